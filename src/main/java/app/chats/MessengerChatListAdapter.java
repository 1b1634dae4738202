/*
 * Lists chats built from captured notifications, one card per MessageItem with name, decoded icon
 * and last message. Unread chats, those whose status is "new", are shown in bold. A tap goes to
 * MessengerChatClickListener, which opens the messages screen and marks the chat read through the
 * adapter's helper. A long press goes to MessengerChatLongClickListener, which asks before
 * deleting. Each listener is created fresh on each bind, so it holds that bind's chat and holder.
 */
package app.chats;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.notify.NotificationDatabase;

import com.Mastergips.whatsdelete.delete.message.recover.R;

import app.models.MessageItem;

import java.util.List;

public final class MessengerChatListAdapter extends RecyclerView.Adapter<MessengerChatListAdapter.ChatViewHolder> {
    /**
     * Null until the first onCreateViewHolder. MessengerChatClickListener reads it through the
     * adapter when a card is tapped.
     */
    public NotificationDatabase helper;
    public final Context context;
    public final List<MessageItem> chats;
    
    public MessengerChatListAdapter(Context context, List<MessageItem> chats) {
        this.context = context;
        this.chats = chats;
    }

    @Override
    public final int getItemCount() {
        return chats.size();
    }

    @Override
    public final ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        // Each call to onCreateViewHolder replaces helper with a new database helper. Click
        // listeners read whichever one is current.
        helper = new NotificationDatabase(context);
        return new ChatViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ChatViewHolder holder, int position) {
        final MessageItem chat = chats.get(position);
        holder.cardView.setVisibility(View.VISIBLE);
        holder.title.setText(chat.userName);
        byte[] icon = chat.icon;
        // icon must be non-null, or icon.length throws. Bytes that do not form an image decode to
        // null, which leaves the icon view empty.
        Bitmap convertedIcon = BitmapFactory.decodeByteArray(icon, 0, icon.length);
        holder.icon.setImageBitmap(convertedIcon);
        holder.lastMessage.setText(chat.lastMessage);

        // status must be non-null. A reused row of a read chat gets the normal style back; the
        // click listener restores it at once on a tap.
        if (chat.status.equals("new")) {
            holder.lastMessage.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            holder.title.setTypeface(null, Typeface.BOLD);
        } else {
            holder.lastMessage.setTypeface(null, Typeface.NORMAL);
            holder.title.setTypeface(null, Typeface.NORMAL);
        }

        // A reused holder gets a new listener here, so a tap always acts on the chat bound last.
        holder.cardView.setOnClickListener(new MessengerChatClickListener(this, chat, holder));

        // The position is the one at bind time. The delete listener receives it as it stood then.
        holder.cardView.setOnLongClickListener(new MessengerChatLongClickListener(this, chat, position));
    }

    public static final class ChatViewHolder extends RecyclerView.ViewHolder {
        public TextView lastMessage;
        public TextView title;
        public ImageView icon;
        public CardView cardView;

        public ChatViewHolder(View view) {
            super(view);
            // The view ids must match the list_item layout, including the tiltle spelling.
            title = view.findViewById(R.id.tiltle);
            lastMessage = view.findViewById(R.id.lastMessage);
            icon = view.findViewById(R.id.icon);
            cardView = view.findViewById(R.id.cardView);
        }
    }
}
