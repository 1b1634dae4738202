package app.chats;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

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
        // The image must hold a BitmapDrawable at click time. Before Glide finishes, or with
        // another drawable type, this line cannot supply the picture.
        BitmapDrawable drawable = (BitmapDrawable) image.getDrawable();
        Bitmap bitmap = drawable.getBitmap();

        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        // Each share adds a new, untitled copy to the device image store, and that copy's URI is
        // sent.
        intent.putExtra("android.intent.extra.STREAM", 
            Uri.parse(MediaStore.Images.Media.insertImage(adapter.context.getContentResolver(), bitmap, null, null)));
        adapter.context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
