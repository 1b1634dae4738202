/*
 * Opens a full-screen, untitled dialog for one image of the adapter's list. It wires the save,
 * status and share buttons to listeners that all get the same ImageView, then starts loading the
 * file at position into that view and shows the dialog. The buttons read the view, not the file.
 */
package app.chats;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.Mastergips.whatsdelete.delete.message.recover.R;
import com.bumptech.glide.Glide;

/**
 * Listener for IMO image dialog
 */
public final class ImoImageDialogListener implements View.OnClickListener {
    public final ImoImageListAdapter adapter;
    public final int position;
    
    public ImoImageDialogListener(ImoImageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = new Dialog(adapter.context, android.R.style.Theme_Light);
        // requestWindowFeature must run before setContentView, because Android throws once content
        // has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.unseen_images);
        ImageView unseenImage = dialog.findViewById(R.id.unseen_image);
        ImageView saveImageView = dialog.findViewById(R.id.downloadImage);
        saveImageView.setOnClickListener(new SaveImageClickListener(adapter, unseenImage));
        dialog.findViewById(R.id.imageStatus).setOnClickListener(new ImageStatusListener(adapter, unseenImage));
        dialog.findViewById(R.id.shareImage).setOnClickListener(new ShareImageClickListener(adapter, unseenImage));
        // Glide loads asynchronously. The save, status and share listeners read unseenImage when
        // clicked, so they see whatever has loaded by then.
        Glide.with(adapter.context).load(adapter.files.get(position).toString()).into(unseenImage);
        dialog.show();
    }
}
