/*
 * Checks the screen that shows one chat's stored messages, opened with the chat's key, name and
 * icon in the intent extras. Messages are saved through NotificationDatabase on the application
 * context before the activity is built, so the screen lists what is already stored. The test
 * checks the header and that only the chosen key's rows appear in the RecyclerView. It checks that
 * a sender label shows only for a real sender name, and that deleting a row removes just that
 * message from the database. A second activity opened for a key with no rows checks the empty
 * state.
 */
package com.example.unseen_whatsapp;

import static com.example.unseen_whatsapp.ChatListsTest.cancelThenDeleteFirst;
import static com.example.unseen_whatsapp.ChatListsTest.count;
import static com.example.unseen_whatsapp.ChatListsTest.row;
import static com.example.unseen_whatsapp.ChatListsTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Mastergips.whatsdelete.delete.message.recover.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notify.NotificationDatabase;

/** One chat's messages: header, times, group senders, and deleting one message. */
@RunWith(RobolectricTestRunner.class)
public class MessagesActivityTest {

    @Test
    public void showsTheChatsMessagesAndDeletesOne() {
        NotificationDatabase db = new NotificationDatabase(RuntimeEnvironment.getApplication());
        byte[] png = ChatListsTest.png();
        db.insertMessage("team", "Team", "hi all", png, "10:00", "Ann", "WhatsApp");
        // The sender value "sender_number" is the one the service stores for a non-group chat, and
        // rows carrying it are expected to hide the sender label.
        db.insertMessage("team", "Team", "ok", png, "10:05", "sender_number", "WhatsApp");
        db.insertMessage("bob", "Bob", "bye", png, "09:00", "sender_number", "WhatsApp");
        Messages_activity activity = Robolectric.buildActivity(Messages_activity.class, open("team", png)).setup().get();
        View screen = activity.getWindow().getDecorView();
        assertEquals("Team", text(screen, R.id.userName));
        // The icon byte array from the shared helper is decoded for the header image, and 3 is the
        // width that same helper reports for it.
        assertEquals(3, ChatListsTest.width(activity.findViewById(R.id.userImage)));
        assertEquals(View.GONE, activity.findViewById(R.id.noData).getVisibility());

        RecyclerView list = activity.messagesRecycler;
        // Only the two "team" rows are listed, and the "bob" row stays out because the list is
        // filtered by the userId extra.
        assertEquals(2, list.getAdapter().getItemCount());
        View group = row(list, 0);
        assertEquals("hi all", text(group, R.id.tvMessages));
        assertEquals("10:00", text(group, R.id.tvTime));
        assertEquals(View.VISIBLE, group.findViewById(R.id.sender).getVisibility());
        assertEquals("Ann", text(group, R.id.sender));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.sender).getVisibility());

        // Cancel keeps the message; Delete removes that one only, and the next row shows no sender.
        cancelThenDeleteFirst(list, 2);
        View left = row(list, 0);
        assertEquals("ok", text(left, R.id.tvMessages));
        assertEquals(View.GONE, left.findViewById(R.id.sender).getVisibility());
        // The database, not just the adapter, lost the deleted message, and the other chat's row
        // was left alone.
        assertEquals(1, count(db, "team"));
        assertEquals(1, count(db, "bob"));

        // A chat with no stored messages shows the no-data image.
        Messages_activity empty = Robolectric.buildActivity(Messages_activity.class, open("none", png)).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noData).getVisibility());
    }

    /**
     * Every screen opened here is titled "Team", whatever key is passed, so only the key decides
     * which messages load.
     */
    private static Intent open(String key, byte[] icon) {
        return new Intent(RuntimeEnvironment.getApplication(), Messages_activity.class)
                .putExtra("userId", key).putExtra("userName", "Team").putExtra("userIcon", icon);
    }
}
