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
 * Lists search results from the MessageItem search fields. A tap opens the chat and a long press
 * asks to delete it.
 */
public final class SearchListAdapter
extends RecyclerView.Adapter {
    public NotificationDatabase dbHelper;
    public final Context context;
    public final List<MessageItem> chats;

    public SearchListAdapter(Context context, List<MessageItem> chats) {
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
        ChatViewHolder searchViewHolder = (ChatViewHolder) viewHolder;
        MessageItem messageItem2 = this.chats.get(n);
        // 0 is View.VISIBLE.
        searchViewHolder.card.setVisibility(0);
        searchViewHolder.title.setText(messageItem2.userName);
        ImageView imageView = searchViewHolder.icon;
        byte[] searchIcon = messageItem2.icon;
        // searchIcon must not be null. Bytes that do not decode give a null bitmap, which leaves
        // the image empty.
        imageView.setImageBitmap(BitmapFactory.decodeByteArray(searchIcon, 0, searchIcon.length));
        searchViewHolder.lastMessage.setText(messageItem2.lastMessage);
        // Unread results get a bold last message only. The title keeps its style, unlike the chat
        // and history lists.
        if (messageItem2.status.equals("new")) {
            searchViewHolder.lastMessage.setTypeface(Typeface.SANS_SERIF, 1);
        } else {
            searchViewHolder.lastMessage.setTypeface(null, 0);
        }
        // The listeners are rebuilt on each bind so they capture this row's item and position.
        searchViewHolder.card.setOnClickListener(new SearchClickListener(this, messageItem2, searchViewHolder));
        searchViewHolder.card.setOnLongClickListener(new SearchLongClickListener(this, messageItem2, n));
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
            TextView date = (TextView) view.findViewById(R.id.timeTextview);
            this.icon = (ImageView) view.findViewById(com.karumi.dexter.R.id.icon);
            this.card = (CardView) view.findViewById(R.id.cardView);
        }
    }
}
