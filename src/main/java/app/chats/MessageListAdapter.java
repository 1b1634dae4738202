package app.chats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.models.MessageItem;
import app.notify.NotificationDatabase;

import com.Mastergips.whatsdelete.delete.message.recover.R;

import java.util.List;

/**
 * Lists single messages from the MessageItem message fields. A long press asks to delete one
 * stored notification by messageId.
 */
public final class MessageListAdapter
extends RecyclerView.Adapter<MessageListAdapter.MessageViewHolder> {
    public NotificationDatabase dbHelper;
    public final Context context;
    public final List<MessageItem> messages;

    public MessageListAdapter(Context context, List<MessageItem> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final MessageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Uses the all_messages layout, unlike the chat lists, which use list_item.
        View view = LayoutInflater.from(this.context).inflate(R.layout.all_messages, viewGroup, false);
        this.dbHelper = new NotificationDatabase(this.context);
        return new MessageViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(MessageViewHolder holder, int position) {
        MessageItem message = this.messages.get(position);
        holder.messageText.setText(message.messageText);
        holder.time.setText(message.messageTime);
        // The sender is only shown when one was stored.
        if (!message.messageSender.matches("sender_number")) {
            // matches takes a regex over the whole string. "sender_number" has no special
            // characters, so this acts as an exact equality test.
            holder.sender.setVisibility(View.VISIBLE);
            holder.sender.setText(message.messageSender);
        } else {
            // For a reused row that showed a sender before.
            holder.sender.setVisibility(View.GONE);
        }
        // Rows get no click listener and only react to a long press.
        holder.card.setOnLongClickListener(new MessageLongClickListener(this, message, position));
    }

    /**
     * Holds the all_messages views: the text, the time, the sender and the card that takes the
     * long press.
     */
    public static final class MessageViewHolder
    extends RecyclerView.ViewHolder {
        public TextView messageText;
        public TextView time;
        public TextView sender;
        public CardView card;

        public MessageViewHolder(View view) {
            super(view);
            this.messageText = view.findViewById(R.id.tvMessages);
            this.time = view.findViewById(R.id.tvTime);
            this.sender = view.findViewById(R.id.sender);
            this.card = view.findViewById(R.id.cardView);
        }
    }
}
