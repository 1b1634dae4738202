package app.chats;

import android.content.DialogInterface;

// Deletes the chat and its messages, then removes the row from the list.
public final class NotificationDeleteListener implements DialogInterface.OnClickListener {
    public final MessengerChatListAdapter adapter;
    public final String id;
    public final int position;

    /**
     * id is the key for both deleteChat and deleteChatMessages.
     */
    public NotificationDeleteListener(MessengerChatListAdapter adapter, String id, int position) {
        this.adapter = adapter;
        this.id = id;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The database rows go first, so if a delete throws, the row stays in the list and in the
        // adapter count.
        adapter.helper.deleteChat(id);
        adapter.helper.deleteChatMessages(id);
        adapter.chats.remove(position);
        adapter.notifyDataSetChanged();
        adapter.notifyItemRemoved(position);
        adapter.notifyDataSetChanged();
    }
}
