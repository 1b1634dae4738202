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
 * Lists the WhatsApp chats from the MessageItem chat fields. A tap opens the chat and a long press
 * asks to delete it.
 */
public final class SearchListAdapter
extends RecyclerView.Adapter<SearchListAdapter.ChatViewHolder> {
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
    public final ChatViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.list_item, viewGroup, false);
        // dbHelper is assigned each time a holder is created. Listeners reach it only from bound
        // rows, which always come after a holder exists.
        this.dbHelper = new NotificationDatabase(this.context);
        return new ChatViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ChatViewHolder holder, int position) {
        MessageItem chat = this.chats.get(position);
        holder.card.setVisibility(View.VISIBLE);
        holder.title.setText(chat.userName);
        byte[] chatIcon = chat.icon;
        // chatIcon must not be null. Bytes that do not decode give a null bitmap, which leaves
        // the image empty.
        holder.icon.setImageBitmap(BitmapFactory.decodeByteArray(chatIcon, 0, chatIcon.length));
        holder.lastMessage.setText(chat.lastMessage);
        // Unread chats get a bold last message only. The title keeps its style, unlike the
        // Instagram and IMO lists.
        if (chat.status.equals("new")) {
            holder.lastMessage.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            holder.lastMessage.setTypeface(null, Typeface.NORMAL);
        }
        // The listeners are rebuilt on each bind so they capture this row's item and position.
        holder.card.setOnClickListener(new SearchClickListener(this, chat, holder));
        holder.card.setOnLongClickListener(new SearchLongClickListener(this, chat, position));
    }

    /**
     * Holds the list_item views.
     */
    public static final class ChatViewHolder
    extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView lastMessage;
        public ImageView icon;
        public CardView card;

        public ChatViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.tiltle);
            this.lastMessage = view.findViewById(R.id.lastMessage);
            this.icon = view.findViewById(R.id.icon);
            this.card = view.findViewById(R.id.cardView);
        }
    }
}
