package app.chats;

import android.content.Intent;
import android.view.View;

import com.example.unseen_whatsapp.FoldersActivity;

/**
 * Opens FoldersActivity for the tapped folder and passes its list index as the "whichPosition"
 * extra.
 */
public final class FolderClickListener implements View.OnClickListener {
    public final FolderListAdapter adapter;
    public final int position;

    public FolderClickListener(FolderListAdapter folderListAdapter, int n) {
        this.adapter = folderListAdapter;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        FolderListAdapter folderListAdapter = this.adapter;
        int n = this.position;
        Intent intent = new Intent(folderListAdapter.context, FoldersActivity.class);
        // The index is sent, not the folder name.
        intent.putExtra("whichPosition", n);
        folderListAdapter.context.startActivity(intent);
    }
}
