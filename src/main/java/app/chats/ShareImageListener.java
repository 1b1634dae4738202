package app.chats;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;

public final class ShareImageListener implements View.OnClickListener {

    public final ImageAdapter adapter;
    public final ImageView imageView;

    @Override
    public final void onClick(View view) {
        // The cast requires imageView to hold a BitmapDrawable; any other drawable type throws
        // ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable) this.imageView.getDrawable()).getBitmap();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        // insertImage copies the bitmap into the shared image store and returns its content URI
        // string; it returns null when the insert fails.
        intent.putExtra("android.intent.extra.STREAM",
                Uri.parse(MediaStore.Images.Media.insertImage(this.adapter.context.getContentResolver(), bitmap, null, null)));
        this.adapter.context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public ShareImageListener(ImageAdapter imageAdapter, ImageView imageView) {
        this.adapter = imageAdapter;
        this.imageView = imageView;
    }
}
