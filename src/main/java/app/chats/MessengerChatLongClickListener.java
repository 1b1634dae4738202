/*
 * On a long press, shows a confirmation dialog with the chat's user name. Delete hands the
 * adapter, the user id and the bound position to NotificationDeleteListener. Cancel uses the
 * shared DismissNotificationDialogListener instance.
 */
package app.chats;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.Mastergips.whatsdelete.delete.message.recover.R;

import app.models.MessageItem;

/**
 * Listener for chat long press
 */
public final class MessengerChatLongClickListener implements View.OnLongClickListener {
    public final MessengerChatListAdapter adapter;
    public final MessageItem chat;
    public final int position;
    
    public MessengerChatLongClickListener(MessengerChatListAdapter adapter, MessageItem chat, int position) {
        this.adapter = adapter;
        this.chat = chat;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        final String id = chat.userId;
        final String name = chat.userName;
        
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        LayoutInflater inflater = LayoutInflater.from(adapter.context);
        // Inflated with no parent, because AlertDialog adds the view itself through setView.
        View layout = inflater.inflate(R.layout.del_layout, null);

        TextView txtName = layout.findViewById(R.id.delMsg);
        txtName.setText(name);
        
        builder.setView(layout);
        
        builder.setNegativeButton("Cancel", DismissNotificationDialogListener.INSTANCE);
        builder.setPositiveButton("Delete", new NotificationDeleteListener(adapter, id, position));
        builder.setTitle("Delete");
        builder.setIcon(R.drawable.icon);
        builder.show();
        
        // Returning true consumes the long press, so the card's click listener does not also fire
        // when the finger lifts.
        return true;
    }
}
