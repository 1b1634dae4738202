package app.chats;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.notify.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Listener for saving image
 */
public final class SaveImageClickListener implements View.OnClickListener {
    public final StatusImageListAdapter adapter;
    public final ImageView image;
    
    public SaveImageClickListener(StatusImageListAdapter adapter, ImageView image) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public final void onClick(View v) {
        // Nothing to save until a bitmap has loaded.
        if (!(image.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        BitmapDrawable drawable = (BitmapDrawable) image.getDrawable();
        Bitmap bitmap = drawable.getBitmap();
        
        // Saved images go into the StatusMedia folder, which is created on the first save.
        String path = PathUtils.buildPath(new StringBuilder(), "/UnSeenChat/StatusMedia");
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        
        // A random UUID for each save means repeated saves of one image never overwrite each
        // other.
        String fileName = UUID.randomUUID() + ".JPEG";
        File file = new File(directory, fileName);
        
        try {
            OutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
            Toast.makeText(adapter.context, "Image Saved", Toast.LENGTH_SHORT).show();
            // The scan broadcast makes the new file visible to gallery apps.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(file));
            adapter.context.sendBroadcast(intent);
        } catch (Exception e) {
            // A failure opening or writing the file ends here. Its message, which may be null, is
            // shown as a toast.
            String error = e.getMessage();
            Toast.makeText(adapter.context, error, Toast.LENGTH_SHORT).show();
        }
    }
}
