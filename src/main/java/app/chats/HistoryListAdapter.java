package app.chats;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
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
 * Lists history entries from the MessageItem history fields. A tap opens the chat and a long press
 * asks to delete it.
 */
public final class HistoryListAdapter
extends RecyclerView.Adapter {
    public NotificationDatabase dbHelper;
    public final Context context;
    public final List<MessageItem> chats;

    public HistoryListAdapter(Context context, List<MessageItem> chats) {
        this.context = context;
        this.chats = chats;
    }

    @Override
    public final int getItemCount() {
        return this.chats.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.list_item, viewGroup, false);
        // dbHelper is assigned each time a holder is created. Listeners reach it only from bound
        // rows, which always come after a holder exists.
        this.dbHelper = new NotificationDatabase(this.context);
        return new ChatViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        ChatViewHolder historyViewHolder = (ChatViewHolder) viewHolder;
        MessageItem messageItem2 = this.chats.get(n);
        // 0 is View.VISIBLE.
        historyViewHolder.card.setVisibility(0);
        historyViewHolder.title.setText(messageItem2.userName);
        ImageView imageView = historyViewHolder.icon;
        byte[] historyIcon = messageItem2.icon;
        // historyIcon must not be null. Bytes that do not decode give a null bitmap, which leaves
        // the image empty.
        imageView.setImageBitmap(BitmapFactory.decodeByteArray(historyIcon, 0, historyIcon.length));
        historyViewHolder.lastMessage.setText(messageItem2.lastMessage);
        // Unread chats are shown in bold.
        if (messageItem2.status.equals("new")) {
            // Style 1 is bold. HistoryClickListener sets both views back to style 0.
            historyViewHolder.lastMessage.setTypeface(Typeface.SANS_SERIF, 1);
            historyViewHolder.title.setTypeface(null, 1);
        } else {
            historyViewHolder.lastMessage.setTypeface(null, 0);
            historyViewHolder.title.setTypeface(null, 0);
        }
        // The listeners are rebuilt on each bind so they capture this row's item and position.
        historyViewHolder.card.setOnClickListener(new HistoryClickListener(this, messageItem2, historyViewHolder));
        historyViewHolder.card.setOnLongClickListener(new HistoryLongClickListener(this, messageItem2, n));
    }

    /**
     * Holds the list_item views. The icon is looked up with the id from com.karumi.dexter.R, not
     * the app's R.
     */
    public static final class ChatViewHolder
    extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView lastMessage;
        public ImageView icon;
        public CardView card;

        public ChatViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.tiltle);
            this.lastMessage = (TextView) view.findViewById(R.id.lastMessage);
            this.icon = (ImageView) view.findViewById(com.karumi.dexter.R.id.icon);
            this.card = (CardView) view.findViewById(R.id.cardView);
        }
    }
}
