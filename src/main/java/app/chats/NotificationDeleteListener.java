package app.chats;

import android.content.DialogInterface;

// Deletes the chat and its messages, then removes the row from the list.
public final class NotificationDeleteListener implements DialogInterface.OnClickListener {
    public final MessengerChatListAdapter adapter;
    public final String name;
    public final int position;

    /**
     * name is the key for both deleteChat and deleteChatMessages.
     */
    public NotificationDeleteListener(MessengerChatListAdapter chatListAdapter2, String string, int n) {
        this.adapter = chatListAdapter2;
        this.name = string;
        this.position = n;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        MessengerChatListAdapter chatListAdapter2 = this.adapter;
        String string = this.name;
        int position = this.position;
        // The database rows go first, so if a delete throws, the row stays in the list and in the
        // adapter count.
        chatListAdapter2.helper.deleteChat(string);
        chatListAdapter2.helper.deleteChatMessages(string);
        chatListAdapter2.chats.remove(position);
        chatListAdapter2.notifyDataSetChanged();
        chatListAdapter2.notifyItemRemoved(position);
        chatListAdapter2.notifyDataSetChanged();
    }
}
