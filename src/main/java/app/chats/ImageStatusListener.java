/*
 * Turns a tap in the image dialog into a send. onClick hands the adapter's context and the
 * dialog's ImageView to the static send method, which UnseenImageStatusListener also calls. send
 * reads the bitmap the view shows at tap time and inserts it into the image media store to get a
 * URI. It then starts an ACTION_SEND intent for that URI, limited to one package, and shows a
 * toast when the insert fails or no activity takes the intent.
 */
package app.chats;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Sends the image shown in the ImoImageListAdapter dialog to WhatsApp, through a copy in the image store.
 */
public final class ImageStatusListener implements View.OnClickListener {

    public final ImoImageListAdapter adapter;
    public final ImageView imageView;

    public ImageStatusListener(ImoImageListAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        send(adapter.context, imageView);
    }

    /** Sends the bitmap that imageView shows to WhatsApp. */
    public static void send(Context context, ImageView imageView) {
        // A null drawable, or one of any other type, fails instanceof, so the tap ends with no
        // message.
        if (!(imageView.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
        // insertImage gives null when the store insert fails, and nothing is sent then.
        if (uri == null) {
            Toast.makeText(context, "Image not shared", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        // With a package set, no chooser appears, and if that app is absent startActivity throws
        // ActivityNotFoundException, caught below.
        intent.setPackage("com.whatsapp");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
