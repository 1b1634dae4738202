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

    public FolderClickListener(FolderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, FoldersActivity.class);
        // The index is sent, not the folder name.
        intent.putExtra("whichPosition", position);
        adapter.context.startActivity(intent);
    }
}
