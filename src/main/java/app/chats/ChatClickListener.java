package app.chats;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import app.models.MessageItem;

import com.example.unseen_whatsapp.Messages_activity;

// Opens the chat's messages and clears its unread state.
public final class ChatClickListener implements View.OnClickListener {
    public final ChatListAdapter adapter;
    public final MessageItem chat;
    public final ChatListAdapter.ChatViewHolder holder;

    /**
     * Keeps the adapter, the chat and the row's holder so the click can open that chat and undo
     * its bold styling.
     */
    public ChatClickListener(ChatListAdapter adapter, MessageItem chat, ChatListAdapter.ChatViewHolder holder) {
        this.adapter = adapter;
        this.chat = chat;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The WhatsApp and IMO click listeners send the same three extra keys, so the three
        // lists stay in step.
        Intent intent = new Intent(adapter.context, Messages_activity.class);
        intent.putExtra("userId", chat.userId);
        intent.putExtra("userIcon", chat.icon);
        intent.putExtra("userName", chat.userName);
        // This undoes the bold that ChatListAdapter sets for status "new".
        holder.title.setTypeface(null, Typeface.NORMAL);
        holder.lastMessage.setTypeface(null, Typeface.NORMAL);
        adapter.context.startActivity(intent);
        // Marks the chat as read by its chatId only after the launch was requested.
        adapter.dbHelper.markAsOld(chat.userId);
    }
}
