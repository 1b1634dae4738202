package app.chats;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.models.MessageItem;

import com.Mastergips.whatsdelete.delete.message.recover.R;

// Shows a confirmation dialog for deleting the chat.
public final class SearchLongClickListener implements View.OnLongClickListener {
    public final SearchListAdapter adapter;
    public final MessageItem chat;
    public final int position;

    public SearchLongClickListener(SearchListAdapter searchListAdapter, MessageItem messageItem, int n) {
        this.adapter = searchListAdapter;
        this.chat = messageItem;
        this.position = n;
    }

    @Override
    public final boolean onLongClick(View view) {
        SearchListAdapter searchListAdapter = this.adapter;
        MessageItem messageItem = this.chat;
        int n = this.position;
        // searchId is the key for deletion. searchName is only shown as the dialog text.
        String string = messageItem.userId;
        String string2 = messageItem.userName;
        AlertDialog.Builder builder = new AlertDialog.Builder(searchListAdapter.context);
        // The parent is null because the dialog hosts this view, not a list row.
        View view2 = LayoutInflater.from(searchListAdapter.context).inflate(R.layout.del_layout, null);
        ((TextView) view2.findViewById(R.id.delMsg)).setText(string2);
        builder.setView(view2);
        // The dismiss listener is a shared stateless INSTANCE. Each dialog gets its own
        // SearchDeleteListener holding the id and the row index.
        builder.setNegativeButton("Cancel", DismissSearchDialogListener.INSTANCE);
        builder.setPositiveButton("Delete", new SearchDeleteListener(searchListAdapter, string, n));
        builder.setTitle("Delete");
        builder.setIcon(R.drawable.icon);
        builder.show();
        // Returning true consumes the long press, so the card's click listener does not also fire.
        return true;
    }
}
