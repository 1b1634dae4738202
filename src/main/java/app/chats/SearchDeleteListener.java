package app.chats;

import android.content.DialogInterface;

// Deletes the chat and its messages, then removes the row from the list.
public final class SearchDeleteListener implements DialogInterface.OnClickListener {
    public final SearchListAdapter adapter;
    public final String name;
    public final int position;

    /**
     * name holds the searchId passed by SearchLongClickListener, not the display name.
     */
    public SearchDeleteListener(SearchListAdapter searchListAdapter, String string, int n) {
        this.adapter = searchListAdapter;
        this.name = string;
        this.position = n;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        SearchListAdapter searchListAdapter = this.adapter;
        String string = this.name;
        int position = this.position;
        // The database rows go first, so if a delete throws, the row stays in the list and in the
        // adapter count.
        searchListAdapter.dbHelper.deleteChat(string);
        searchListAdapter.dbHelper.deleteChatMessages(string);
        searchListAdapter.chats.remove(position);
        searchListAdapter.notifyDataSetChanged();
        searchListAdapter.notifyItemRemoved(position);
        searchListAdapter.notifyDataSetChanged();
    }
}
