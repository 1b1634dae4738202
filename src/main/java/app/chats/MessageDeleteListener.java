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
    public MessageDeleteListener(MessageListAdapter messageListAdapter, String string, int n) {
        this.adapter = messageListAdapter;
        this.id = string;
        this.position = n;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        MessageListAdapter messageListAdapter = this.adapter;
        String string = this.id;
        int position = this.position;
        // The row is matched on notify_id through a bound argument, so the id text is never parsed
        // as SQL.
        messageListAdapter.dbHelper.getWritableDatabase().execSQL("DELETE FROM WhatsApp_Notifcation WHERE notify_id=?", new Object[]{string});
        // The list entry is removed only after the delete statement returns. A failure leaves the
        // row shown.
        messageListAdapter.messages.remove(position);
        messageListAdapter.notifyDataSetChanged();
        messageListAdapter.notifyItemRemoved(position);
        messageListAdapter.notifyDataSetChanged();
    }
}
