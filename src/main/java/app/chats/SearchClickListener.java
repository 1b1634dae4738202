package app.chats;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import app.models.MessageItem;

import com.example.unseen_whatsapp.Messages_activity;

/**
 * Opens Messages_activity for a WhatsApp chat using the same extra keys as the other chat lists,
 * then marks it read.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final SearchListAdapter adapter;
    public final SearchListAdapter.ChatViewHolder holder;
    public final MessageItem chat;

    public SearchClickListener(SearchListAdapter adapter, MessageItem chat, SearchListAdapter.ChatViewHolder holder) {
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
        // Only lastMessage is reset, because SearchListAdapter bolds only that view for status
        // "new".
        holder.lastMessage.setTypeface(null, Typeface.NORMAL);
        adapter.context.startActivity(intent);
        // userId is the key for both the extras and markAsOld.
        adapter.dbHelper.markAsOld(chat.userId);
    }
}
