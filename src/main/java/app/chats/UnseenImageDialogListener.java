/*
 * Opens a full-screen dialog for one image from ImageAdapter. It wires the dialog's save, status
 * and share buttons to listeners that hold the dialog's image view. It then has Glide load the
 * file at the stored position into that view.
 */
package app.chats;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.Mastergips.whatsdelete.delete.message.recover.R;
import com.bumptech.glide.Glide;

/**
 * Listener for unseen image dialog
 */
public final class UnseenImageDialogListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final int position;
    
    public UnseenImageDialogListener(ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Builds the same dialog as ImoImageDialogListener, but for ImageAdapter. The three
        // listeners read unseenImage when clicked.
        Dialog dialog = new Dialog(adapter.context, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.unseen_images);
        ImageView unseenImage = dialog.findViewById(R.id.unseen_image);
        ((ImageView) dialog.findViewById(R.id.downloadImage)).setOnClickListener(new SaveImageListener(adapter, unseenImage));
        dialog.findViewById(R.id.imageStatus).setOnClickListener(new UnseenImageStatusListener(adapter, unseenImage));
        dialog.findViewById(R.id.shareImage).setOnClickListener(new ShareImageListener(adapter, unseenImage));
        // The file is looked up by position at tap time. If the list changes after binding, a
        // different entry may be shown.
        Glide.with(adapter.context).load(adapter.files.get(position).toString()).into(unseenImage);
        dialog.show();
    }
}
