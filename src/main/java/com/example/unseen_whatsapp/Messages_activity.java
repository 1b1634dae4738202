/*
 * Shows one conversation's saved notification messages, newest at the bottom, under that contact's
 * name and picture, with a banner ad at the top. The contact id, name and icon bytes come from the
 * launching intent. The id is matched against the notify_key column of WhatsApp_Notifcation. A
 * MessageItem is built for each matching row and the list is handed to a MessageListAdapter. If
 * nothing matches, the noData view is shown instead.
 */
package com.example.unseen_whatsapp;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chats.MessageListAdapter;
import app.notify.NotificationDatabase;

import b3.e_2;
import b3.g;
import b3.h_2;

import com.Mastergips.whatsdelete.delete.message.recover.R;

import java.util.ArrayList;

import app.models.MessageItem;

public class Messages_activity extends Activity {
    public RecyclerView messagesRecycler;
    public h_2 adView;
    public final ArrayList<MessageItem>messages=new ArrayList<MessageItem>();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        String userId=getIntent().getStringExtra("userId");
        String userName=getIntent().getStringExtra("userName");
        // getExtras() is dereferenced directly, so the launching intent must carry extras, and
        // userIcon must be present because its length is read below.
        byte[] userIcon=getIntent().getExtras().getByteArray("userIcon");
        //Ads
        adView=new h_2(this);
        LinearLayout layout=findViewById(R.id.banner_container);
        // The banner is built in code and added to banner_container, and its request is issued
        // before the header views are filled in.
        adView.setAdSize(g.h);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        layout.addView(adView);
        e_2.a_2 builder=new e_2.a_2();
        e_2 request=new e_2(builder);
        adView.a(request);
        ImageView imageView=findViewById(R.id.userImage);
        TextView name=findViewById(R.id.userName);
        name.setText(userName);
        // The icon bytes are decoded in full, from offset 0 for userIcon.length bytes, into the
        // header image.
        imageView.setImageBitmap(BitmapFactory.decodeByteArray(userIcon,0,userIcon.length));
        messagesRecycler=findViewById(R.id.allMessages);
        // Create a new vertical LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Reverse layout together with stack-from-end puts item 0 at the bottom, with the list
        // anchored to the bottom edge, as in a chat view.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        messagesRecycler.setLayoutManager(layoutManager);
        NotificationDatabase helper=new NotificationDatabase(this);

        // With no userId nothing is queried, and neither the list nor the noData view is shown.
        if (userId!=null){
            SQLiteDatabase db=helper.getReadableDatabase();
            // The id is bound through the ? placeholder rather than concatenated, so quotes in a
            // key cannot alter the SQL.
            String sql="SELECT * FROM WhatsApp_Notifcation WHERE notify_key=?";
            Cursor cursor=null;
            if (db!=null){
                cursor=db.rawQuery(sql,new String[]{userId});
            }
            if (cursor.getCount()==0){
                Log.d("Messages are","Empty");
                findViewById(R.id.noData).setVisibility(View.VISIBLE);
            }else{
                while (cursor.moveToNext()){
                    MessageItem messageItem=new MessageItem();
                    // Columns are read by position, so this relies on the table's column order: 0
                    // is the id, 2 the sender, 4 the text and 6 the time.
                    messageItem.messageId=cursor.getString(0);
                    messageItem.messageSender=cursor.getString(2);
                    messageItem.messageText=cursor.getString(4);
                    messageItem.messageTime=cursor.getString(6);
                    messages.add(messageItem);
                }
                MessageListAdapter adapter=new MessageListAdapter(this,messages);
                messagesRecycler.setAdapter(adapter);

            }
            // The cursor is closed on both the empty and the filled path.
            cursor.close();
        }
    }
}
