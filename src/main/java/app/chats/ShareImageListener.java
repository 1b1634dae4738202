/*
 * Shares the image an ImageView shows. The bitmap is inserted into the device image store, and the
 * content URI that comes back is sent with a SEND intent through a chooser. The click handler
 * forwards its adapter's context and its view to the static share.
 */
package app.chats;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

public final class ShareImageListener implements View.OnClickListener {

    public final ImageAdapter adapter;
    public final ImageView imageView;

    @Override
    public final void onClick(View view) {
        share(this.adapter.context, this.imageView);
    }

    /** Shares the bitmap that imageView shows through a chooser, by a copy in the image store. */
    public static void share(Context context, ImageView imageView) {
        // Until a bitmap has loaded, or with another drawable type, there is nothing to share.
        if (!(imageView.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        Intent intent = new Intent("android.intent.action.SEND");
        // The wildcard type lets any app that accepts images appear in the chooser.
        intent.setType("image/*");
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        // insertImage returns null when the image could not be stored. Each share adds a new entry
        // to the store.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
        if (uri == null) {
            Toast.makeText(context, "Image not shared", Toast.LENGTH_SHORT).show();
            return;
        }
        // The extra carries a content URI from the store rather than a file path, so the receiving
        // app reads the image through the content resolver.
        intent.putExtra("android.intent.extra.STREAM", Uri.parse(uri));
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public ShareImageListener(ImageAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }
}
