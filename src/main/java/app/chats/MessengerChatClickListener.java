package app.chats;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import com.example.unseen_whatsapp.Messages_activity;

import app.models.MessageItem;

/**
 * Listener for chat item click
 */
public final class MessengerChatClickListener implements View.OnClickListener {
    public final MessengerChatListAdapter adapter;
    public final MessageItem chat;
    public final MessengerChatListAdapter.ChatViewHolder holder;
    
    public MessengerChatClickListener(MessengerChatListAdapter adapter, MessageItem chat, MessengerChatListAdapter.ChatViewHolder holder) {
        this.adapter = adapter;
        this.chat = chat;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, Messages_activity.class);
        intent.putExtra("userId", chat.userId);
        intent.putExtra("userIcon", chat.icon);
        intent.putExtra("userName", chat.userName);
        
        // The row is shown as read at once, undoing the bold style that onBindViewHolder sets for
        // "new" chats.
        holder.title.setTypeface(null, Typeface.NORMAL);
        holder.lastMessage.setTypeface(null, Typeface.NORMAL);
        
        adapter.context.startActivity(intent);
        // helper is assigned in the adapter's onCreateViewHolder, which always runs before any
        // holder is bound, so it is set by the time a row can be clicked.
        adapter.helper.markAsOld(chat.userId);
    }
}
