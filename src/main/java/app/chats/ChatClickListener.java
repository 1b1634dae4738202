package app.chats;

import android.content.Intent;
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
    public ChatClickListener(ChatListAdapter chatListAdapter, MessageItem messageItem, ChatListAdapter.ChatViewHolder chatViewHolder) {
        this.adapter = chatListAdapter;
        this.chat = messageItem;
        this.holder = chatViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ChatListAdapter chatListAdapter = this.adapter;
        MessageItem messageItem = this.chat;
        ChatListAdapter.ChatViewHolder chatViewHolder = this.holder;
        // The search and history click listeners send the same three extra keys, so the three
        // lists stay in step.
        Intent intent = new Intent(chatListAdapter.context, Messages_activity.class);
        intent.putExtra("userId", messageItem.userId);
        intent.putExtra("userIcon", messageItem.icon);
        intent.putExtra("userName", messageItem.userName);
        // Style 0 is normal. This undoes the bold that ChatListAdapter sets for status "new".
        chatViewHolder.title.setTypeface(null, 0);
        chatViewHolder.lastMessage.setTypeface(null, 0);
        chatListAdapter.context.startActivity(intent);
        // Marks the chat as read by its chatId only after the launch was requested.
        chatListAdapter.dbHelper.markAsOld(messageItem.userId);
    }
}
