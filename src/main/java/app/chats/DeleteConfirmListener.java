package app.chats;

import android.content.DialogInterface;

/**
 * Confirm action of the delete dialog. It removes the chat and its messages for id from db, then
 * drops the row from items.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final ChatListAdapter adapter;
    public final String id;
    public final int position;

    public DeleteConfirmListener(ChatListAdapter adapter, String id, int position) {
        this.adapter = adapter;
        this.id = id;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        adapter.dbHelper.deleteChat(id);
        adapter.dbHelper.deleteChatMessages(id);
        // remove shifts later rows down, so position must still point at this chat when the user
        // confirms.
        adapter.chats.remove(position);
        adapter.notifyDataSetChanged();
        adapter.notifyItemRemoved(position);
        adapter.notifyDataSetChanged();
    }
}
