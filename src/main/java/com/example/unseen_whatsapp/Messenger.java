/*
 * Lists the conversations recorded from Messenger notifications and rebuilds that list whenever a
 * local "whatsApp_messages" broadcast arrives. loadMessages reads rows from
 * NotificationDatabase.queryByApp and appends a MessageItem per row to the shared messages list.
 * The list is then shown through a fresh MessengerChatListAdapter. The receiver empties the list
 * before each reload. The receiver is registered in onCreate and unregistered in onDestroy.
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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chats.MessengerChatListAdapter;
import app.notify.NotificationDatabase;

import com.Mastergips.whatsdelete.delete.message.recover.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.models.MessageItem;

public class Messenger extends AppCompatActivity {
    public ImageView emptyImage;
    public RecyclerView messagesRecycler;
    public NotificationDatabase database;
    public final ArrayList<MessageItem> messages = new ArrayList<MessageItem>();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.messenger);
        Toolbar toolbar = findViewById(R.id.messengerToolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Messenger");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        emptyImage=findViewById(R.id.nullDatabase);
        messagesRecycler=findViewById(R.id.messengerMessages);
        messagesRecycler.setLayoutManager(new LinearLayoutManager(this));
        database=new NotificationDatabase(this);
        loadMessages();
        // The receiver is registered after the first load, so only broadcasts sent after the list
        // is first shown cause a reload.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver,new IntentFilter("whatsApp_messages"));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, so the destroyed activity's
        // receiver no longer fires.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
    }

    public final BroadcastReceiver updateReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The list is cleared first because loadMessages only appends; without this, each
            // broadcast would add a second copy of every row.
            messages.clear();
            loadMessages();
        }
    };
    public final void loadMessages(){
        // Columns are read by position, so queryByApp must return name, last message, icon blob,
        // user id, time and status in that order.
        Cursor cursor=database.queryByApp("Messenger");
        // With no rows the empty image is shown and any adapter already set stays in place, told
        // that the list was cleared.
        if (cursor.getCount()==0){
            emptyImage.setVisibility(View.VISIBLE);
            Log.d("Table_is","Empty");
            if (messagesRecycler.getAdapter()!=null){
                messagesRecycler.getAdapter().notifyDataSetChanged();
            }
        }else {
            emptyImage.setVisibility(View.GONE);
            while (cursor.moveToNext()){
                MessageItem item=new MessageItem();
                item.userName=cursor.getString(0);
                item.lastMessage=cursor.getString(1);
                item.icon=cursor.getBlob(2);
                item.userId=cursor.getString(3);
                item.time=cursor.getString(4);
                item.status=cursor.getString(5);
                messages.add(item);
            }
            // A new adapter is attached on every non-empty load, so the scroll position is not
            // carried across reloads.
            MessengerChatListAdapter adapter =new MessengerChatListAdapter(this,messages);
            messagesRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        cursor.close();


    }

}
