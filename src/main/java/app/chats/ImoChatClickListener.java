package app.chats;

import android.content.Intent;
import android.view.View;

import app.models.MessageItem;

import com.example.unseen_whatsapp.Messages_activity;

/**
 * Opens Messages_activity for a history entry using the shared extra keys, clears its bold styling
 * and marks it read.
 */
public final class ImoChatClickListener implements View.OnClickListener {
    public final ImoChatListAdapter adapter;
    public final ImoChatListAdapter.ChatViewHolder holder;
    public final MessageItem chat;

    public ImoChatClickListener(ImoChatListAdapter historyListAdapter, MessageItem messageItem, ImoChatListAdapter.ChatViewHolder historyViewHolder) {
        this.adapter = historyListAdapter;
        this.chat = messageItem;
        this.holder = historyViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ImoChatListAdapter historyListAdapter = this.adapter;
        MessageItem messageItem = this.chat;
        ImoChatListAdapter.ChatViewHolder historyViewHolder = this.holder;
        Intent intent = new Intent(historyListAdapter.context, Messages_activity.class);
        intent.putExtra("userId", messageItem.userId);
        intent.putExtra("userIcon", messageItem.icon);
        intent.putExtra("userName", messageItem.userName);
        // Style 0 is normal. This undoes the bold that ImoChatListAdapter sets on both views for
        // status "new".
        historyViewHolder.title.setTypeface(null, 0);
        historyViewHolder.lastMessage.setTypeface(null, 0);
        historyListAdapter.context.startActivity(intent);
        // Marks the chat as read by its historyId only after the launch was requested.
        historyListAdapter.dbHelper.markAsOld(messageItem.userId);
    }
}
