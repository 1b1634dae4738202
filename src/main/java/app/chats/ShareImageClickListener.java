package app.chats;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

/**
 * Listener for sharing image
 */
public final class ShareImageClickListener implements View.OnClickListener {
    public final StatusImageListAdapter adapter;
    public final ImageView image;
    
    public ShareImageClickListener(StatusImageListAdapter adapter, ImageView image) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public final void onClick(View v) {
        // Before Glide finishes, or with another drawable type, there is no picture to share.
        if (!(image.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        BitmapDrawable drawable = (BitmapDrawable) image.getDrawable();
        Bitmap bitmap = drawable.getBitmap();

        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        // Each share adds a new, untitled copy to the device image store, and that copy's URI is
        // sent. The store gives null when it refuses the copy.
        String uri = MediaStore.Images.Media.insertImage(adapter.context.getContentResolver(), bitmap, null, null);
        if (uri == null) {
            Toast.makeText(adapter.context, "Image not shared", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra("android.intent.extra.STREAM", Uri.parse(uri));
        adapter.context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
