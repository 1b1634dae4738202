/*
 * Robolectric tests of the chat lists on the WhatsApp, Messenger, Instagram and IMO screens.
 * chatList seeds NotificationDatabase with saveChat and insertMessage, then sends the local
 * broadcast "whatsApp_messages" to make the open screen reload. It checks the empty state, the
 * rows, the unread state (shown as a bold last message), opening a chat in Messages_activity,
 * deleting through a long-click dialog, a page rebuild, a restart, and that the screen no longer
 * reloads once destroyed. Notification access is granted by writing the secure setting
 * enabled_notification_listeners; without it, WhatApp sends the user to the listener settings.
 */
package com.example.unseen_whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mastergips.whatsdelete.delete.message.recover.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

import app.media.ImoChatFragment;
import app.media.WhatsAppChatFragment;
import app.notify.NotificationDatabase;

/** The chat lists of the four apps, fed through the store's own calls. */
@RunWith(RobolectricTestRunner.class)
public class ChatListsTest {

    @Test
    public void whatsAppScreenShowsThreeTabsAndAsksForNotificationAccess() {
        WhatApp off = Robolectric.buildActivity(WhatApp.class).setup().get();
        // With no listener enabled, the first thing WhatApp starts is the notification listener
        // settings screen.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(off).getNextStartedActivity().getAction());
        TabLayout tabs = off.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        String[] names = {"Chats", "Status", "Media"};
        for (int i = 0; i < 3; i++) {
            View custom = tabs.getTabAt(i).getCustomView();
            assertEquals(names[i], text(custom, R.id.tabName));
            assertTrue(((ImageView) custom.findViewById(R.id.icon)).getDrawable() != null);
        }
        // Selecting a tab must move the pager to the same index once the main looper is idled.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) off.findViewById(R.id.viewpager)).getCurrentItem());

        grantAccess();
        WhatApp on = Robolectric.buildActivity(WhatApp.class).setup().get();
        // Once access is granted, a new WhatApp starts no activity at all.
        assertNull(shadowOf(on).getNextStartedActivity());
    }

    @Test
    public void whatsAppChats() {
        // Without access, WhatApp starts the listener settings when created, as the first test
        // shows; granting it keeps that start out of this run.
        grantAccess();
        chatList(WhatApp.class, "WhatsApp", R.id.list);
    }

    @Test
    public void messengerAndInstagramChats() {
        chatList(Messenger.class, "Messenger", R.id.messengerMessages);
        chatList(InstaGram.class, "Instagram", R.id.instaMessages);
    }

    @Test
    public void imoChats() {
        chatList(IMO_act.class, "IMO", R.id.imoMessages);
    }

    /** Empty list, then two chats: show, reload on the broadcast, tap, reload, cancel and delete. */
    private static void chatList(Class<? extends Activity> screen, String app, int listId) {
        // The test writes through the application's own database, the same store the screens list
        // from, so no mock is needed.
        NotificationDatabase db = new NotificationDatabase(RuntimeEnvironment.getApplication());
        byte[] png = png();
        // This chat's app name is app + "X", not app, so the screen must not list it: the no-data
        // view stays visible.
        db.saveChat("x" + app, png, "Other", "11", "not here", app + "X");
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        Activity activity = controller.get();
        View root = chatPage(activity);
        assertEquals(View.VISIBLE, root.findViewById(R.id.nullDatabase).getVisibility());

        db.saveChat(app + "1", png, "Ann", "10", "see you", app);
        // Ann gets two messages and Bob one, so the message counts checked after the delete are 0
        // for Ann and 1 for Bob.
        db.insertMessage(app + "1", "Ann", "hello", png, "09", "sender_number", app);
        db.insertMessage(app + "1", "Ann", "see you", png, "10", "sender_number", app);
        db.saveChat(app + "2", png, "Bob", "09", "bye", app);
        db.insertMessage(app + "2", "Bob", "bye", png, "09", "sender_number", app);
        reload(activity);
        assertEquals(View.GONE, root.findViewById(R.id.nullDatabase).getVisibility());
        RecyclerView list = root.findViewById(listId);
        assertEquals(2, list.getAdapter().getItemCount());
        View ann = row(list, 0);
        assertEquals("Ann", text(ann, R.id.tiltle));
        assertEquals("see you", text(ann, R.id.lastMessage));
        // png() makes a 3 by 2 image, so a width of 3 shows that the stored bytes were decoded and
        // shown unscaled.
        assertEquals(3, width((ImageView) ann.findViewById(R.id.icon)));
        // A chat with nothing opened yet shows its last message in bold.
        assertTrue(bold(ann, R.id.lastMessage));

        View bob = row(list, 1);
        assertTrue(bold(bob, R.id.lastMessage));
        // Tapping a row marks the chat read, so neither its title nor its last message stays bold,
        // and it starts the chat's messages screen.
        bob.performClick();
        assertFalse(bold(bob, R.id.lastMessage) || bold(bob, R.id.tiltle));
        Intent open = shadowOf(activity).getNextStartedActivity();
        // The intent from the tap is replayed into Messages_activity, which must show Bob's name,
        // picture and one message.
        Messages_activity messages = Robolectric.buildActivity(Messages_activity.class, open).setup().get();
        assertEquals("Bob", text(messages.getWindow().getDecorView(), R.id.userName));
        assertEquals(3, width(messages.findViewById(R.id.userImage)));
        assertEquals(1, messages.messagesRecycler.getAdapter().getItemCount());

        // After a reload, Bob must still be shown as read, so the read state is kept in the store
        // and not only in the row.
        reload(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(bold(row(list, 0), R.id.lastMessage));
        assertFalse(bold(row(list, 1), R.id.lastMessage) || bold(row(list, 1), R.id.tiltle));

        // Cancel keeps Ann; Delete removes her and her messages, and Bob moves up still read.
        cancelThenDeleteFirst(list, 2);
        View left = row(list, 0);
        assertEquals("Bob", text(left, R.id.tiltle));
        assertFalse(bold(left, R.id.lastMessage) || bold(left, R.id.tiltle));
        // queryByApp(app) must find only Bob; the chat saved under app + "X" is not counted.
        assertEquals(1, db.queryByApp(app).getCount());
        assertEquals(0, count(db, app + "1"));
        assertEquals(1, count(db, app + "2"));

        // Going to the third tab destroys the chat page's view; coming back makes it anew, listing each chat once.
        // The pager is moved without its smooth scroll, which does not settle here.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Only screens built on a ViewPager have this view; for the others the page-rebuild check
        // is skipped.
        if (pager != null) {
            pager.setCurrentItem(2, false);
            pager.setCurrentItem(0, false);
            shadowOf(Looper.getMainLooper()).idle();
            // The rebuilt page must list the remaining chat once, with no duplicate rows.
            assertEquals(1, ((RecyclerView) chatPage(activity).findViewById(listId)).getAdapter().getItemCount());
        }

        // A restart makes the screen and its tabs again and lists the chat, laid out by the window.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        list = chatPage(activity).findViewById(listId);
        assertEquals("Bob", text(list.getChildAt(0), R.id.tiltle));

        // A reload that finds no chats empties the shown list.
        db.deleteChat(app + "2");
        reload(activity);
        // Zero laid-out children shows that the list was emptied, not just left with stale rows.
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, chatPage(activity).findViewById(R.id.nullDatabase).getVisibility());

        // A closed screen no longer reloads on the broadcast.
        controller.pause().stop().destroy();
        db.saveChat(app + "3", png, "Cy", "12", "hey", app);
        reload(activity);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** The chat fragment's view on the tab screens, else the whole window. */
    static View chatPage(Activity activity) {
        // Starts from the whole window and, on fragment screens, switches to the last chat
        // fragment that has a view, since a pager can hold pages whose views are destroyed.
        View root = activity.getWindow().getDecorView();
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if ((f instanceof WhatsAppChatFragment || f instanceof ImoChatFragment) && f.getView() != null) {
                    root = f.getView();
                }
            }
        }
        return root;
    }

    static void grantAccess() {
        // The setting holds package/class of the listener service, the form the access check
        // compares against.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners",
                RuntimeEnvironment.getApplication().getPackageName() + "/" + com.example.unseen_whatsapp.Services.NotificationService.class.getName());
    }

    static void reload(Activity activity) {
        // LocalBroadcastManager delivers through the main looper, so idling runs the screen's
        // receiver before the method returns.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("whatsApp_messages"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 3 by 2 image at lossless PNG quality makes a width check possible after the bytes are
        // stored and decoded.
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    static int width(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    static int count(NotificationDatabase db, String key) {
        // Counts the stored messages for one chat key straight from the table, apart from any
        // screen.
        return db.getReadableDatabase().rawQuery("SELECT * FROM WhatsApp_Notifcation WHERE notify_key=?", new String[]{key}).getCount();
    }

    static View row(RecyclerView list, int position) {
        // Lays the list out at a fixed 800 px square, because a RecyclerView creates view holders
        // only during layout.
        int spec = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 800, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Long-clicks the first of the list's rows: Cancel keeps them all, then Delete removes that one. */
    static void cancelThenDeleteFirst(RecyclerView list, int rows) {
        // The first long-click's dialog is dismissed with its negative button, so the row count
        // must not change; the second one confirms, and one row must go.
        row(list, 0).performLongClick();
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(rows, list.getAdapter().getItemCount());
        row(list, 0).performLongClick();
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(rows - 1, list.getAdapter().getItemCount());
    }

    static void dialogButton(int which) {
        // Takes the newest dialog, clicks one of its buttons, and idles so the button's action and
        // the dismissal both complete.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    static String text(View root, int id) {
        // String.valueOf turns the shown CharSequence into a String for equality checks.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    static boolean bold(View root, int id) {
        TextView view = root.findViewById(id);
        // A null typeface means the default one, which counts as not bold.
        return view.getTypeface() != null && (view.getTypeface().getStyle() & Typeface.BOLD) != 0;
    }
}
