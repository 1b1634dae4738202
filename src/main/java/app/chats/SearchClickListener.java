package app.chats;

import android.content.Intent;
import android.view.View;

import app.models.MessageItem;

import com.example.unseen_whatsapp.Messages_activity;

/**
 * Opens Messages_activity for a search result using the same extra keys as the chat and history
 * lists, then marks it read.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final SearchListAdapter adapter;
    public final SearchListAdapter.ChatViewHolder holder;
    public final MessageItem chat;

    public SearchClickListener(SearchListAdapter searchListAdapter, MessageItem messageItem, SearchListAdapter.ChatViewHolder searchViewHolder) {
        this.adapter = searchListAdapter;
        this.chat = messageItem;
        this.holder = searchViewHolder;
    }

    @Override
    public final void onClick(View view) {
        SearchListAdapter searchListAdapter = this.adapter;
        MessageItem messageItem = this.chat;
        SearchListAdapter.ChatViewHolder searchViewHolder = this.holder;
        Intent intent = new Intent(searchListAdapter.context, Messages_activity.class);
        intent.putExtra("userId", messageItem.userId);
        intent.putExtra("userIcon", messageItem.icon);
        intent.putExtra("userName", messageItem.userName);
        // Only lastMessage is reset, because SearchListAdapter bolds only that view for status
        // "new".
        searchViewHolder.lastMessage.setTypeface(null, 0);
        searchListAdapter.context.startActivity(intent);
        // searchId is the key for both the extras and markAsOld.
        searchListAdapter.dbHelper.markAsOld(messageItem.userId);
    }
}
