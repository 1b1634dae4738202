package app.chats;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import app.models.MessageItem;

import com.example.unseen_whatsapp.Messages_activity;

/**
 * Opens Messages_activity for an IMO chat using the shared extra keys, clears its bold styling
 * and marks it read.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final HistoryListAdapter adapter;
    public final HistoryListAdapter.ChatViewHolder holder;
    public final MessageItem chat;

    public HistoryClickListener(HistoryListAdapter adapter, MessageItem chat, HistoryListAdapter.ChatViewHolder holder) {
        this.adapter = adapter;
        this.chat = chat;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, Messages_activity.class);
        intent.putExtra("userId", chat.userId);
        intent.putExtra("userIcon", chat.icon);
        intent.putExtra("userName", chat.userName);
        // This undoes the bold that HistoryListAdapter sets on both views for status "new".
        holder.title.setTypeface(null, Typeface.NORMAL);
        holder.lastMessage.setTypeface(null, Typeface.NORMAL);
        adapter.context.startActivity(intent);
        // Marks the chat as read by its userId only after the launch was requested.
        adapter.dbHelper.markAsOld(chat.userId);
    }
}
