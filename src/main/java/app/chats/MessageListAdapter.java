package app.chats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
extends RecyclerView.Adapter {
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
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Uses the all_messages layout, unlike the chat lists, which use list_item.
        View view = LayoutInflater.from(this.context).inflate(R.layout.all_messages, viewGroup, false);
        this.dbHelper = new NotificationDatabase(this.context);
        return new MessageViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
        MessageItem messageItem2 = this.messages.get(n);
        messageViewHolder.messageText.setText(messageItem2.messageText);
        messageViewHolder.time.setText(messageItem2.messageTime);
        // The sender is only shown when one was stored.
        if (!messageItem2.messageSender.matches("sender_number")) {
            // matches takes a regex over the whole string. "sender_number" has no special
            // characters, so this acts as an exact equality test. 0 is View.VISIBLE.
            messageViewHolder.sender.setVisibility(0);
            messageViewHolder.sender.setText(messageItem2.messageSender);
        } else {
            // 8 is View.GONE, for a reused row that showed a sender before.
            messageViewHolder.sender.setVisibility(8);
        }
        // Rows get no click listener and only react to a long press.
        messageViewHolder.card.setOnLongClickListener(new MessageLongClickListener(this, messageItem2, n));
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
            this.messageText = (TextView) view.findViewById(R.id.tvMessages);
            this.time = (TextView) view.findViewById(R.id.tvTime);
            this.sender = (TextView) view.findViewById(R.id.sender);
            this.card = (CardView) view.findViewById(R.id.cardView);
            ImageView delete = (ImageView) view.findViewById(R.id.delete);
        }
    }
}
