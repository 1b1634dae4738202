package app.chats;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.Mastergips.whatsdelete.delete.message.recover.R;
import com.bumptech.glide.Glide;

// Shows the image full screen in a dialog.
public final class FolderImageClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final int position;

    public FolderImageClickListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Theme_Light makes the dialog full screen. The no-title feature is requested before
        // setContentView, as the platform requires.
        Dialog dialog = new Dialog(adapter.context, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.unseen_images);
        // The download and status views are hidden for folder files.
        dialog.findViewById(R.id.downloadImage).setVisibility(View.GONE);
        dialog.findViewById(R.id.imageStatus).setVisibility(View.GONE);
        ImageView imageView = dialog.findViewById(R.id.unseen_image);
        // Loads the file at the bind-time index by its toString() form.
        Glide.with(adapter.context).load(adapter.files.get(position).toString()).into(imageView);
        dialog.show();
    }
}
