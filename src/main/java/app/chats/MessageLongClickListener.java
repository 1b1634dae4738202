package app.chats;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.models.MessageItem;

import com.Mastergips.whatsdelete.delete.message.recover.R;

// Shows a confirmation dialog for deleting the message.
public final class MessageLongClickListener implements View.OnLongClickListener {
    public final MessageListAdapter adapter;
    public final MessageItem chat;
    public final int position;

    public MessageLongClickListener(MessageListAdapter messageListAdapter, MessageItem messageItem, int n) {
        this.adapter = messageListAdapter;
        this.chat = messageItem;
        this.position = n;
    }

    @Override
    public final boolean onLongClick(View view) {
        MessageListAdapter messageListAdapter = this.adapter;
        MessageItem messageItem = this.chat;
        int n = this.position;
        // messageId is the key for deletion. messageText is only shown as the dialog text.
        String string = messageItem.messageId;
        String string2 = messageItem.messageText;
        AlertDialog.Builder builder = new AlertDialog.Builder(messageListAdapter.context);
        // The parent is null because the dialog hosts this view, not a list row.
        View view2 = LayoutInflater.from(messageListAdapter.context).inflate(R.layout.del_layout, null);
        ((TextView) view2.findViewById(R.id.delMsg)).setText(string2);
        builder.setView(view2);
        // The dismiss listener is a shared stateless INSTANCE. Each dialog gets its own
        // MessageDeleteListener holding the id and the row index.
        builder.setNegativeButton("Cancel", DismissMessageDialogListener.INSTANCE);
        builder.setPositiveButton("Delete", new MessageDeleteListener(messageListAdapter, string, n));
        builder.setTitle("Delete");
        builder.setIcon(R.drawable.icon);
        builder.show();
        // Returning true consumes the long press, so the card does not also get a click.
        return true;
    }
}
