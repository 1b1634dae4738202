package app.chats;

import android.content.Intent;
import android.view.View;

import app.models.MessageItem;

import com.example.unseen_whatsapp.Messages_activity;

/**
 * Opens Messages_activity for a history entry using the shared extra keys, clears its bold styling
 * and marks it read.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final HistoryListAdapter adapter;
    public final HistoryListAdapter.ChatViewHolder holder;
    public final MessageItem chat;

    public HistoryClickListener(HistoryListAdapter historyListAdapter, MessageItem messageItem, HistoryListAdapter.ChatViewHolder historyViewHolder) {
        this.adapter = historyListAdapter;
        this.chat = messageItem;
        this.holder = historyViewHolder;
    }

    @Override
    public final void onClick(View view) {
        HistoryListAdapter historyListAdapter = this.adapter;
        MessageItem messageItem = this.chat;
        HistoryListAdapter.ChatViewHolder historyViewHolder = this.holder;
        Intent intent = new Intent(historyListAdapter.context, Messages_activity.class);
        intent.putExtra("userId", messageItem.userId);
        intent.putExtra("userIcon", messageItem.icon);
        intent.putExtra("userName", messageItem.userName);
        // Style 0 is normal. This undoes the bold that HistoryListAdapter sets on both views for
        // status "new".
        historyViewHolder.title.setTypeface(null, 0);
        historyViewHolder.lastMessage.setTypeface(null, 0);
        historyListAdapter.context.startActivity(intent);
        // Marks the chat as read by its historyId only after the launch was requested.
        historyListAdapter.dbHelper.markAsOld(messageItem.userId);
    }
}
