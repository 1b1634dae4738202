package app.chats;

import android.content.DialogInterface;

// Deletes the chat and its messages, then removes the row from the list.
public final class HistoryDeleteListener implements DialogInterface.OnClickListener {
    public final HistoryListAdapter adapter;
    public final String name;
    public final int position;

    /**
     * name holds the historyId passed by HistoryLongClickListener, not the display name.
     */
    public HistoryDeleteListener(HistoryListAdapter historyListAdapter, String string, int n) {
        this.adapter = historyListAdapter;
        this.name = string;
        this.position = n;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        HistoryListAdapter historyListAdapter = this.adapter;
        String string = this.name;
        int position = this.position;
        // The database rows go first, so if a delete throws, the row stays in the list and in the
        // adapter count.
        historyListAdapter.dbHelper.deleteChat(string);
        historyListAdapter.dbHelper.deleteChatMessages(string);
        historyListAdapter.chats.remove(position);
        historyListAdapter.notifyDataSetChanged();
        historyListAdapter.notifyItemRemoved(position);
        historyListAdapter.notifyDataSetChanged();
    }
}
