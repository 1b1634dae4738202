/*
 * Shows stored Instagram notifications as a chat list. On create it sets up a banner, loads rows
 * from NotificationDatabase into messages, and displays them with ChatListAdapter. A local
 * receiver for "whatsApp_messages" clears and reloads the list on each such broadcast. onDestroy
 * unregisters that receiver.
 */
package com.example.unseen_whatsapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b3.e_2;
import b3.g;
import b3.h_2;

import com.Mastergips.whatsdelete.delete.message.recover.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;


import app.notify.NotificationDatabase;

import app.chats.ChatListAdapter;

import app.models.MessageItem;

public class InstaGram extends AppCompatActivity {

    public RecyclerView recyclerView;
    public h_2 adView;
    public ImageView noData;
    public NotificationDatabase dbHelper;

    /**
     * Shared by onReceive and loadMessages. loadMessages only appends, so the list must be cleared
     * before each reload or every row would appear twice.
     */
    public final ArrayList<MessageItem> messages = new ArrayList<>();
    /**
     * LocalBroadcastManager delivers on the main thread, so clearing and refilling the list here
     * runs on the same thread as the RecyclerView.
     */
    public final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reload the messages when a broadcast is received
            messages.clear();
            loadMessages();
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inta_gram);

        Toolbar toolbar = findViewById(R.id.instaToolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle("IntaGram");
        actionBar.setDisplayHomeAsUpEnabled(true);


        getSupportActionBar().setDisplayShowHomeEnabled(true);


        LinearLayout showBanner = findViewById(R.id.banner_container);
        adView = new h_2(this);

        adView.setAdSize(g.h);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        showBanner.addView(adView);
        e_2 adRequest = new e_2(new e_2.a_2());
        adView.a(adRequest);

          // Must exist before loadMessages is first called below.
          dbHelper = new NotificationDatabase(this);

        noData = findViewById(R.id.nullDatabase);

        recyclerView = findViewById(R.id.instaMessages);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        loadMessages();
        // Registered only after the first load. From here until onDestroy, each matching broadcast
        // triggers a full reload.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("whatsApp_messages"));

    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
    }

    public final void loadMessages() {
        MessageItem item;
        // Expected column order: 0 title, 1 text, 2 icon blob, 3 key, 4 time, 5 status.
        Cursor cursor = dbHelper.queryByApp("Instagram");

        // With rows present, each row is copied by column index into a new MessageItem. For
        // example, three rows leave three items in messages.
        if (cursor.getCount() == 0) {
            // Show the empty-state image
            noData.setVisibility(View.VISIBLE);
            Log.d("instaGram","Empty");
            // The list was cleared: the shown adapter drops its rows too.
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        } else {
            noData.setVisibility(View.GONE);
            while (cursor.moveToNext()) {
                item = new MessageItem();
                item.userName = cursor.getString(0);
                item.lastMessage = cursor.getString(1);
                item.icon = cursor.getBlob(2);
                item.userId = cursor.getString(3);
                item.time = cursor.getString(4);
                item.status = cursor.getString(5);
                messages.add(item);

            }

            // A new adapter wrapping the same messages list is created on every reload that finds
            // rows.
            ChatListAdapter adapter = new ChatListAdapter(this,messages);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        // Closed after either branch, once all rows have been copied out.
        cursor.close();
    }
}
