package app.chats;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.Mastergips.whatsdelete.delete.message.recover.R;
import com.bumptech.glide.Glide;

// Shows the image full screen in a dialog.
public final class FolderImageClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final int position;

    public FolderImageClickListener(FileListAdapter fileListAdapter, int n) {
        this.adapter = fileListAdapter;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        FileListAdapter fileListAdapter = this.adapter;
        int n = this.position;
        // Theme_Light makes the dialog full screen. Feature 1 is Window.FEATURE_NO_TITLE,
        // requested before setContentView as the platform requires.
        Dialog dialog = new Dialog(fileListAdapter.context, android.R.style.Theme_Light);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.unseen_images);
        // 8 is View.GONE. The download and status views are hidden for folder files.
        dialog.findViewById(R.id.downloadImage).setVisibility(8);
        dialog.findViewById(R.id.imageStatus).setVisibility(8);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.unseen_image);
        // Loads the file at the bind-time index by its toString() form.
        Glide.with(fileListAdapter.context).load(fileListAdapter.files.get(n).toString()).into(imageView);
        dialog.show();
    }
}
