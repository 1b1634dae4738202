package app.chats;

import android.content.DialogInterface;

// Deletes the chat and its messages, then removes the row from the list.
public final class SearchDeleteListener implements DialogInterface.OnClickListener {
    public final SearchListAdapter adapter;
    public final String id;
    public final int position;

    /**
     * id holds the chat's userId passed by SearchLongClickListener, not the display name.
     */
    public SearchDeleteListener(SearchListAdapter adapter, String id, int position) {
        this.adapter = adapter;
        this.id = id;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The database rows go first, so if a delete throws, the row stays in the list and in the
        // adapter count.
        adapter.dbHelper.deleteChat(id);
        adapter.dbHelper.deleteChatMessages(id);
        adapter.chats.remove(position);
        adapter.notifyDataSetChanged();
        adapter.notifyItemRemoved(position);
        adapter.notifyDataSetChanged();
    }
}
