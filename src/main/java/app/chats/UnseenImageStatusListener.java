package app.chats;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Sends the image shown in the ImageAdapter dialog to WhatsApp, through a copy in the image store.
 */
public final class UnseenImageStatusListener implements View.OnClickListener {

    public final ImageAdapter adapter;
    public final ImageView imageView;

    public UnseenImageStatusListener(ImageAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        String uri = MediaStore.Images.Media.insertImage(adapter.context.getContentResolver(), bitmap, null, null);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        intent.setPackage("com.whatsapp");
        try {
            adapter.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.context, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
