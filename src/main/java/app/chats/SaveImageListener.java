/*
 * Writes the image an ImageView shows to a JPEG file in the StatusMedia folder, then broadcasts a
 * scan request for that file. The click handler forwards its adapter's context and its view to the
 * static save, which can also be called on its own.
 */
package app.chats;

import android.content.Context;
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

public final class SaveImageListener implements View.OnClickListener {

    public final ImageAdapter adapter;
    public final ImageView imageView;

    @Override
    public final void onClick(View view) {
        save(this.adapter.context, this.imageView);
    }

    /** Saves the bitmap that imageView shows into the StatusMedia folder. */
    public static void save(Context context, ImageView imageView) {
        // Nothing to save until a bitmap has loaded.
        if (!(imageView.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        // The folder path comes from PathUtils.buildPath with a fresh builder. The result of
        // mkdirs is not checked, so a folder that can't be created shows up as an exception when
        // the stream opens.
        File directory = new File(PathUtils.buildPath(new StringBuilder(), "/UnSeenChat/StatusMedia"));
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // A random UUID name means saving the same image twice gives two files rather than one
        // overwritten file.
        String fileName = UUID.randomUUID() + ".JPEG";
        File file = new File(directory, fileName);
        try {
            OutputStream stream = new FileOutputStream(file);
            // Quality 100 is the top of the 0 to 100 scale, so the JPEG is encoded with the least
            // loss.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
            Toast.makeText(context, "Image Saved", Toast.LENGTH_SHORT).show();
            // Let the media scanner pick up the saved image
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
        } catch (Exception e) {
            // Any failure, such as a file that cannot be opened for writing, is shown as its
            // message, and no scan is requested.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public SaveImageListener(ImageAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }
}
