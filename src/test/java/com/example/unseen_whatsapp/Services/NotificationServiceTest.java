/*
 * Checks how the notification listener service turns posted notifications into stored chats. For
 * each captured app it writes a row to Chats and one to WhatsApp_Notifcation, reposts a copy on
 * notify_channel and sends a local broadcast. The helpers build a notification, hand it straight
 * to onNotificationPosted, and idle the main looper so any posted work finishes before the asserts
 * read the service's database. Further tests check which posts are dropped by title, text, age and
 * summary flag. Others cover how the icon is stored, what the application sets up on start, and
 * the store's listing, update and delete calls.
 */
package com.example.unseen_whatsapp.Services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.unseen_whatsapp.IMO_act;
import com.example.unseen_whatsapp.InstaGram;
import com.example.unseen_whatsapp.Messenger;
import com.example.unseen_whatsapp.WhatApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notify.NotificationDatabase;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    /**
     * JUnit builds a new instance for each test, so each test gets a fresh service and context.
     */
    private final NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
    private final Context ctx = service.getApplicationContext();

    private StatusBarNotification post(String pkg, int id, String title, String text, long when, int flags) {
        return post(Icon.createWithBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)), pkg, id, title, text, when, flags);
    }

    /**
     * The notification is built on channel "x" with the icon as its large icon, and title and text
     * go straight into the extras. Here the when field is the value the service's age check
     * compares.
     */
    private StatusBarNotification post(Icon icon, String pkg, int id, String title, String text, long when, int flags) {
        Notification n = new Notification.Builder(ctx, "x").setLargeIcon(icon).build();
        n.extras.putString(Notification.EXTRA_TITLE, title);
        n.extras.putString(Notification.EXTRA_TEXT, text);
        n.when = when;
        n.flags |= flags;
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, id, null, 0, 0, 0, n, Process.myUserHandle(), when);
        service.onNotificationPosted(sbn);
        // Idling the main looper runs the work the service posted, such as the broadcast and
        // repost, before the test reads results.
        shadowOf(Looper.getMainLooper()).idle();
        return sbn;
    }

    /**
     * Returns the first matching row as strings, or null if there is none; SQLite reports the
     * boolean length(icon) > 0 as "1" or "0".
     */
    private String[] row(String sql, String key) {
        try (Cursor c = service.store.getReadableDatabase().rawQuery(sql, new String[]{key})) {
            if (!c.moveToFirst()) return null;
            String[] r = new String[c.getColumnCount()];
            for (int i = 0; i < r.length; i++) r[i] = c.getString(i);
            return r;
        }
    }

    private int count(String table) {
        try (Cursor c = service.store.getReadableDatabase().rawQuery("SELECT * FROM " + table, null)) {
            return c.getCount();
        }
    }

    @Test
    public void capturesTheFourChatAppsRepostsACopyAndBroadcasts() {
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(ctx).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                received.add(i);
            }
        }, new IntentFilter("whatsApp_messages"));
        // Each entry is the package to post from, the app label the service should store, and the
        // activity the reposted copy must open.
        String[][] apps = {{"com.whatsapp", "WhatsApp", WhatApp.class.getName()},
                {"com.facebook.orca", "Messenger", Messenger.class.getName()},
                {"com.instagram.android", "Instagram", InstaGram.class.getName()},
                {"com.imo.android.imoim", "IMO", IMO_act.class.getName()}};
        NotificationManager nm = ctx.getSystemService(NotificationManager.class);
        for (String[] app : apps) {
            // All four posts share id 7 and when 1000, yet each is stored, so the age check does
            // not compare one of these packages with another.
            String key = post(app[0], 7, "Ann", "hi " + app[1], 1000, 0).getKey();
            assertArrayEquals(app[1], new String[]{"Ann", "hi " + app[1], "1", "new", app[1]}, row(
                    "SELECT name, message, length(icon) > 0, status, app FROM Chats WHERE notify_key=?", key));
            assertArrayEquals(new String[]{"Ann", "hi " + app[1], "sender_number", app[1]},
                    row("SELECT name, message, sender, app FROM WhatsApp_Notifcation WHERE notify_key=?", key));
            // The copy is always reposted under id 1, so each app's copy replaces the last and the
            // manager holds one notification.
            Notification copy = shadowOf(nm).getNotification(1);
            assertEquals("notify_channel", copy.getChannelId());
            assertEquals("Ann", copy.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(app[2], shadowOf(copy.contentIntent).getSavedIntent().getComponent().getClassName());
            Intent sent = received.get(received.size() - 1);
            assertEquals(key, sent.getStringExtra("sbnKey"));
            assertEquals("hi " + app[1], sent.getStringExtra("text"));
        }
        assertEquals(4, received.size());
        assertEquals(4, count("Chats"));
    }

    @Test
    public void splitsWhatsAppGroupTitlesAndDropsFilteredOldAndForeignNotifications() {
        // A WhatsApp title of the form "Group: Member" is split, with the part before the colon as
        // the chat name and the part after it as the sender.
        String key = post("com.whatsapp", 1, "Group: Member", "yo", 1000, 0).getKey();
        assertArrayEquals(new String[]{"Group", "WhatsApp"}, row("SELECT name, app FROM Chats WHERE notify_key=?", key));
        assertArrayEquals(new String[]{"Group", "Member", "yo"}, row("SELECT name, sender, message FROM WhatsApp_Notifcation WHERE notify_key=?", key));

        // Trace of the bar: the first post sets it to 1000. Id 2 at 1000 is not later, so it is
        // dropped. Id 3 is filtered but raises the bar to 2000, and id 4 at 1500 is then dropped.
        post("com.whatsapp", 2, "Bob", "same when", 1000, 0);             // `when` not later: old
        post("com.whatsapp", 3, "WhatsApp Web", "on", 2000, 0);           // filtered title, yet raises the bar
        post("com.whatsapp", 4, "Bob", "older than the filtered one", 1500, 0);
        post("com.whatsapp", 5, "Bob", "summary", 3000, Notification.FLAG_GROUP_SUMMARY);
        post("com.instagram.android", 6, "Bob", "new messages", 3000, 0); // filtered text
        post("org.other.chat", 7, "Bob", "hello", 3000, 0);
        // Only the group message from the start survives, so there is one chat row, one message
        // row and one reposted copy.
        assertEquals(1, count("Chats"));
        assertEquals(1, count("WhatsApp_Notifcation"));
        assertEquals(1, shadowOf(ctx.getSystemService(NotificationManager.class)).size());

        // A when of 2001 beats the bar of 2000 left by id 3, which shows the summary at 3000 was
        // ignored for the bar.
        post("com.whatsapp", 5, "Bob", "after the summary", 2001, 0);   // a summary does not raise the bar
        assertEquals(2, count("Chats"));
    }

    @Test
    public void storesAPhotoInALocaleOfOtherDigitsAndAnIconThatIsNoBitmap() {
        Locale locale = Locale.getDefault();
        // A locale that writes digits in another script checks that capturing still stores the row
        // under the default locale.
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            Icon adaptive = Icon.createWithAdaptiveBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
            String key = post(adaptive, "com.whatsapp", 1, "Ann", "Photo", 1000, 0).getKey();
            // The adaptive icon is not turned into bytes, so the row is saved with an empty icon
            // of length 0 instead of being dropped.
            assertArrayEquals(new String[]{"Ann", "0"}, row("SELECT name, length(icon) FROM Chats WHERE notify_key=?", key));
        } finally {
            // The default locale is process-wide, so it is restored even if the assertion fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void appSetUpCreatesTheFoldersAndTheChannel() {
        // Robolectric creates the manifest's application class, whose start-up has already made
        // the UnSeenChat folders and the notify_channel channel.
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("NotificationApp", app.getClass().getSimpleName());
        for (String dir : new String[]{"Images", "Audio", "IMO Images", "IMO Videos", "Videos", "Documents", "Voices", "StatusMedia"}) {
            assertTrue(dir, new File(Environment.getExternalStorageDirectory(), "UnSeenChat/" + dir).isDirectory());
        }
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("notify_channel"));
    }

    @Test
    public void storeListsOneAppNewestFirstUpdatesAndDeletesByKey() {
        NotificationDatabase db = service.store;
        // saveChat takes the key, icon, name, a timestamp string, the message and the app label.
        // Ordering is by that string, which sorts in time order in this fixed format.
        db.saveChat("k1", new byte[]{1}, "Ann", "2024-01-01 10:00:00.000", "a", "WhatsApp");
        db.saveChat("k2", new byte[]{2}, "Bob", "2024-01-02 10:00:00.000", "b", "WhatsApp");
        db.saveChat("k3", new byte[]{3}, "Cy", "2024-01-03 10:00:00.000", "c", "IMO");
        db.insertMessage("k1", "Ann", "a", new byte[0], "d", "s", "WhatsApp");
        db.insertMessage("k2", "Bob", "b", new byte[0], "d", "s", "WhatsApp");
        // queryByApp returns name, message, icon, key, timestamp and status, filtered to one app
        // and newest first. So the IMO chat is excluded, and Bob comes before Ann.
        try (Cursor c = db.queryByApp("WhatsApp")) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("Bob", c.getString(0));
            assertEquals("b", c.getString(1));
            assertArrayEquals(new byte[]{2}, c.getBlob(2));
            assertEquals("k2", c.getString(3));
            assertEquals("2024-01-02 10:00:00.000", c.getString(4));
            assertEquals("new", c.getString(5));
            c.moveToNext();
            assertEquals("k1", c.getString(3));
        }
        db.markAsOld("k1");
        assertEquals("old", row("SELECT status FROM Chats WHERE notify_key=?", "k1")[0]);
        // Saving an existing key updates its row instead of adding one: the count stays 2, the
        // status goes back to "new" and the later timestamp moves k1 to the top.
        db.saveChat("k1", new byte[]{1}, "Ann", "2024-01-04 10:00:00.000", "later", "WhatsApp");
        try (Cursor c = db.queryByApp("WhatsApp")) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("k1", c.getString(3));
            assertEquals("later", c.getString(1));
            assertEquals("new", c.getString(5));
        }
        // Each delete touches one table and only the given key, leaving k2 and k3 in Chats and
        // k2's message in WhatsApp_Notifcation.
        db.deleteChat("k1");
        db.deleteChatMessages("k1");
        assertEquals(2, count("Chats"));
        assertEquals(1, count("WhatsApp_Notifcation"));
        assertEquals("b", row("SELECT message FROM WhatsApp_Notifcation WHERE notify_key=?", "k2")[0]);
    }
}
