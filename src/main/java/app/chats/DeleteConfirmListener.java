package app.chats;

import android.content.DialogInterface;

/**
 * Confirm action of the delete dialog. It removes the chat and its messages for path from db, then
 * drops the row from items.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final ChatListAdapter adapter;
    public final String path;
    public final int position;

    public DeleteConfirmListener(ChatListAdapter chatListAdapter, String path, int position) {
        this.adapter = chatListAdapter;
        this.path = path;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        adapter.dbHelper.deleteChat(path);
        adapter.dbHelper.deleteChatMessages(path);
        // remove shifts later rows down, so position must still point at this chat when the user
        // confirms.
        adapter.chats.remove(position);
        adapter.notifyDataSetChanged();
        adapter.notifyItemRemoved(position);
        adapter.notifyDataSetChanged();
    }
}
