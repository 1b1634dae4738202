/*
 * Shows IMO messages stored by the notification database as a vertical list, and reloads them
 * whenever a "whatsApp_messages" local broadcast arrives. Each created view opens the database,
 * finds its views, registers the receiver, clears the list and loads it. Destroying the view
 * unregisters the receiver. Loading appends to the one shared list, so every caller clears it
 * first.
 */
package app.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.chats.HistoryListAdapter;
import com.Mastergips.whatsdelete.delete.message.recover.R;
import app.models.MessageItem;
import app.notify.NotificationDatabase;

public final class ImoChatFragment extends Fragment {
    public Context context;
    /**
     * Kept across views and handed to each new adapter; loadMessages only adds to it.
     */
    public final ArrayList<MessageItem> messages = new ArrayList<>();
    public NotificationDatabase database;
    public ImageView nullImage;
    public RecyclerView recyclerView;

    /** The system makes the fragment again through this one after a restart; onAttach sets context. */
    public ImoChatFragment() {
    }

    /**
     * The context given here is used until onAttach replaces it with the host's.
     */
    public ImoChatFragment(Context context) {
        this.context = context;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.imo_chat, container, false);
        // A new database helper is made for every view the pager creates.
        this.database = new NotificationDatabase(context);
        this.nullImage = view.findViewById(R.id.nullDatabase);
        this.recyclerView = view.findViewById(R.id.imoMessages);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The WhatsApp list listens for the same action, so one broadcast reloads both lists.
        LocalBroadcastManager.getInstance(context).registerReceiver(this.receiver, new IntentFilter("whatsApp_messages"));
        // The pager makes this view again after a tab change; the list still holds the last load.
        messages.clear();
        loadMessages();
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Registered with each view, so released with it.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Cleared first because loadMessages appends; without it every broadcast would repeat
            // all earlier rows.
            messages.clear();
            loadMessages();
        }
    };

    /**
     * Same column positions as the other chat list: 0 name, 1 text, 2 icon, 3 key, 4 time,
     * 5 status.
     */
    public final void loadMessages() {
        // Only rows filed under the app key "IMO" are read.
        Cursor cursor = this.database.queryByApp("IMO");
        if (cursor.getCount() == 0) {
            this.nullImage.setVisibility(View.VISIBLE);
            Log.d("Table_is", "Empty");
            // The list was cleared: the shown adapter drops its rows too.
            if (this.recyclerView.getAdapter() != null) {
                this.recyclerView.getAdapter().notifyDataSetChanged();
            }
        } else {
            this.nullImage.setVisibility(View.GONE);
            while (cursor.moveToNext()) {
                MessageItem item = new MessageItem();
                item.userName = cursor.getString(0);
                item.lastMessage = cursor.getString(1);
                item.icon = cursor.getBlob(2);
                item.userId = cursor.getString(3);
                item.time = cursor.getString(4);
                item.status = cursor.getString(5);
                this.messages.add(item);
            }
            // A fresh adapter replaces any earlier one on each load that has rows.
            HistoryListAdapter adapter = new HistoryListAdapter(context, this.messages);
            this.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        // Closed on both branches, after every row has been copied out.
        cursor.close();
    }
}
