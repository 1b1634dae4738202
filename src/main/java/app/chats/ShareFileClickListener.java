/*
 * Shares a saved status file, the kind guessed from its name. For a video, it asks the media
 * scanner to scan the file and leaves the rest to MediaScanListener's callback. For an image, it
 * decodes the file, inserts a copy into the system image store, and sends that copy's URI through
 * a chooser. A name guessed as neither does nothing.
 */
package app.chats;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.net.URLConnection;

/**
 * Shares a status file from the SavedStatusAdapter dialog. path decides the type and position picks
 * the file, so both must name the same entry.
 */
public final class ShareFileClickListener implements View.OnClickListener {
    public final SavedStatusAdapter adapter;
    public final String path;
    public final int position;


    public ShareFileClickListener(SavedStatusAdapter adapter, String path, int position) {
        this.adapter = adapter;
        this.path = path;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        boolean isVideo = SavedStatusAdapter.isVideo(path);
        boolean isImage = false;
        String contentType;
        if (isVideo) {
            // The path is passed as a one-element array, and the MIME type array is null.
            // MediaScanListener, built with the adapter, receives the result.
            MediaScannerConnection.scanFile(adapter.context, new String[]{adapter.files.get(position).toString()}, null, new MediaScanListener(adapter));

        } else {
            contentType = URLConnection.guessContentTypeFromName(path);
            if (contentType != null && contentType.startsWith("image"))
                isImage = true;

            if (isImage) {
                // The bitmap is read from the list entry at position, not from path.
                Bitmap bitmap = BitmapFactory.decodeFile(adapter.files.get(position).getPath());
                // A file that does not decode gives no bitmap; the store gives no URI when it
                // refuses the copy.
                String uri = bitmap == null ? null : MediaStore.Images.Media.insertImage(adapter.context.getContentResolver(), bitmap, "Status Downloader", null);
                if (uri == null) {
                    Toast.makeText(adapter.context, "Image not shared", Toast.LENGTH_SHORT).show();
                    return;
                }
                // These are the string values of Intent.ACTION_SEND, and below,
                // Intent.EXTRA_STREAM.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                intent.putExtra("android.intent.extra.STREAM", Uri.parse(uri));
                // createChooser makes the app picker appear on each share, titled "Select".
                adapter.context.startActivity(Intent.createChooser(intent, "Select"));

            }
        }
    }
}
