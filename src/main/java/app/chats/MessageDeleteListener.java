package app.chats;

import android.content.DialogInterface;

// Deletes the stored notification, then removes the row from the list.
public final class MessageDeleteListener implements DialogInterface.OnClickListener {
    public final MessageListAdapter adapter;
    public final String id;
    public final int position;

    /**
     * id is the messageId of one stored notification, not a chat key.
     */
    public MessageDeleteListener(MessageListAdapter adapter, String id, int position) {
        this.adapter = adapter;
        this.id = id;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The row is matched on notify_id through a bound argument, so the id text is never parsed
        // as SQL.
        adapter.dbHelper.getWritableDatabase().execSQL("DELETE FROM WhatsApp_Notifcation WHERE notify_id=?", new Object[]{id});
        // The list entry is removed only after the delete statement returns. A failure leaves the
        // row shown.
        adapter.messages.remove(position);
        adapter.notifyDataSetChanged();
        adapter.notifyItemRemoved(position);
        adapter.notifyDataSetChanged();
    }
}
