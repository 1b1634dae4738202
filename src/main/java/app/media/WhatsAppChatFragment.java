/*
 * Shows WhatsApp messages stored by the notification database as a vertical list. Each time its
 * view is made, it checks whether this app is an enabled notification listener and opens the
 * system settings for that if not. It then finds its views, registers for "whatsApp_messages"
 * broadcasts and loads the list. Every broadcast clears and reloads the one shared list, and the
 * receiver is released with the view.
 */
package app.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.Settings;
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
import app.chats.SearchListAdapter;
import com.Mastergips.whatsdelete.delete.message.recover.R;
import app.models.MessageItem;
import app.notify.NotificationDatabase;

public final class WhatsAppChatFragment extends Fragment {
    public Context context;
    public NotificationDatabase database;
    public RecyclerView recyclerView;
    /**
     * Shared by each load and the adapter; loadMessages only appends to it.
     */
    public final ArrayList<MessageItem> messages = new ArrayList<>();
    public ImageView nullDatabaseImage;

    /** The system makes the fragment again through this one after a restart; onAttach sets context. */
    public WhatsAppChatFragment() {
    }

    /**
     * The given context serves until onAttach replaces it with the host's.
     */
    public WhatsAppChatFragment(Context context) {
        this.context = context;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new database helper is made for each created view, using the attached context.
        database = new NotificationDatabase(getContext());
        View view = inflater.inflate(R.layout.frag_chat, container, false);
        // The setting lists enabled listener components separated by colons; a plain substring
        // test on the package name decides if this app is among them.
        String enabledNotificationListeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (enabledNotificationListeners == null || !enabledNotificationListeners.contains(context.getPackageName())) {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            // The settings screen opens each time the view is made while access is missing; the
            // view is still built and returned either way.
            if (getHost() != null) {
                startActivity(intent);
            } else {
                throw new IllegalStateException("Fragment " + this + " not attached to Activity");
            }
        }
        nullDatabaseImage = view.findViewById(R.id.nullDatabase);
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Same action as the IMO list, so one broadcast reloads both.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
                new IntentFilter("whatsApp_messages"));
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
            // Cleared before loading, since loadMessages appends; otherwise each broadcast would
            // duplicate every row.
            messages.clear();
            loadMessages();
        }
    };

    /**
     * Columns are read by position: 0 name, 1 text, 2 icon bytes, 3 key, 4 time, 5
     * status. On an empty result no adapter is set, and a shown one is told that the list is
     * empty.
     */
    public final void loadMessages() {
        // Only rows filed under the app key "WhatsApp" are read.
        Cursor cursor = this.database.queryByApp("WhatsApp");
        if (cursor.getCount() == 0) {
            this.nullDatabaseImage.setVisibility(View.VISIBLE);
            Log.d("Table", "Empty");
            // The list was cleared: the shown adapter drops its rows too.
            if (this.recyclerView.getAdapter() != null) {
                this.recyclerView.getAdapter().notifyDataSetChanged();
            }
        } else {
            this.nullDatabaseImage.setVisibility(View.GONE);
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
            // A new adapter replaces any earlier one on every non-empty load.
            SearchListAdapter adapter = new SearchListAdapter(getContext(), this.messages);
            this.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        // Closed after both branches, once the rows are copied into items.
        cursor.close();
    }
}
