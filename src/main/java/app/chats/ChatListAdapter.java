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
 * Lists chats from the MessageItem chat fields. A tap opens the chat and a long press asks to
 * delete it.
 */
public final class ChatListAdapter
extends RecyclerView.Adapter {
    public NotificationDatabase dbHelper;
    public final Context context;
    public final List<MessageItem> chats;

    public ChatListAdapter(Context context, List<MessageItem> chats) {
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
        ChatViewHolder chatViewHolder = (ChatViewHolder) viewHolder;
        MessageItem messageItem2 = this.chats.get(n);
        // 0 is View.VISIBLE.
        chatViewHolder.card.setVisibility(0);
        chatViewHolder.title.setText(messageItem2.userName);
        ImageView imageView = chatViewHolder.icon;
        byte[] chatIcon = messageItem2.icon;
        // chatIcon must not be null. Bytes that do not decode give a null bitmap, which leaves the
        // image empty.
        imageView.setImageBitmap(BitmapFactory.decodeByteArray(chatIcon, 0, chatIcon.length));
        chatViewHolder.lastMessage.setText(messageItem2.lastMessage);
        // Unread chats are shown in bold.
        if (messageItem2.status.equals("new")) {
            // Style 1 is bold. ChatClickListener sets both views back to style 0.
            chatViewHolder.lastMessage.setTypeface(Typeface.SANS_SERIF, 1);
            chatViewHolder.title.setTypeface(null, 1);
        } else {
            chatViewHolder.lastMessage.setTypeface(null, 0);
            chatViewHolder.title.setTypeface(null, 0);
        }
        // The listeners are rebuilt on each bind so they capture this row's item and position.
        chatViewHolder.card.setOnClickListener(new ChatClickListener(this, messageItem2, chatViewHolder));
        chatViewHolder.card.setOnLongClickListener(new ChatLongClickListener(this, messageItem2, n));
    }

    /**
     * Holds the list_item views. The icon is looked up with the id from com.karumi.dexter.R, not
     * the app's R.
     */
    public static final class ChatViewHolder
    extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public TextView lastMessage;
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
