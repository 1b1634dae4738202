package app.chats;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.models.MessageItem;

import com.Mastergips.whatsdelete.delete.message.recover.R;

// Shows a confirmation dialog for deleting the chat.
public final class HistoryLongClickListener implements View.OnLongClickListener {
    public final HistoryListAdapter adapter;
    public final MessageItem chat;
    public final int position;

    public HistoryLongClickListener(HistoryListAdapter adapter, MessageItem chat, int position) {
        this.adapter = adapter;
        this.chat = chat;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The id is the key for deletion. The name is only shown as the dialog text.
        String id = chat.userId;
        String name = chat.userName;
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        // The parent is null because the dialog hosts this view, not a list row.
        View dialogView = LayoutInflater.from(adapter.context).inflate(R.layout.del_layout, null);
        ((TextView) dialogView.findViewById(R.id.delMsg)).setText(name);
        builder.setView(dialogView);
        // The dismiss listener is a shared stateless INSTANCE. Each dialog gets its own
        // HistoryDeleteListener holding the id and the row index.
        builder.setNegativeButton("Cancel", DismissHistoryDialogListener.INSTANCE);
        builder.setPositiveButton("Delete", new HistoryDeleteListener(adapter, id, position));
        builder.setTitle("Delete");
        builder.setIcon(R.drawable.icon);
        builder.show();
        // Returning true consumes the long press, so the card's click listener does not also fire.
        return true;
    }
}
