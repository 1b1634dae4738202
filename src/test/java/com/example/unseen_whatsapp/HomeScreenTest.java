/*
 * Robolectric tests of the home screen and the exit screen. MainActivity starts
 * MediaListenerService, walks through a three-step permission dialog that ends in the notification
 * listener settings, and asks for storage through Dexter. It swaps an allow layout with its app
 * buttons according to Dexter's answer, and each app button opens one chat screen. answerDexter
 * finds Dexter's request among the activities the screen has started, runs DexterActivity with it,
 * and answers every requested permission the same way. BackActivity's rate, more, share, home and
 * exit buttons are checked through the intents they start and through finishing.
 */
package com.example.unseen_whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.Mastergips.whatsdelete.delete.message.recover.R;
import com.example.unseen_whatsapp.Services.MediaListenerService;
import com.example.unseen_whatsapp.Services.NotificationService;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * The action string the dialog's last step and ChatListsTest expect when notification access
     * is missing.
     */
    private static final String LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";

    @Test
    public void withoutAccessThePermissionDialogStepsToTheListenerSettings() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The listener service is started as the screen is created, before any dialog step.
        assertEquals(MediaListenerService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView image = dialog.findViewById(R.id.imageViewMain);
        View next = dialog.findViewById(R.id.actionButton);
        int[] steps = {R.drawable.permission_one, R.drawable.permission_two, R.drawable.permission_three};
        // The three steps must show their images in order, with nothing started until the third
        // click; that click closes the dialog and opens the listener settings.
        for (int step : steps) {
            assertEquals(step, shadowOf(image.getDrawable()).getCreatedFromResId());
            assertTrue(shadowOf(home).getNextStartedActivity() == null);
            next.performClick();
        }
        assertFalse(dialog.isShowing());
        assertEquals(LISTENER_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void deniedStoragePermissionsShowTheAllowLayoutAndAllowAsksAgain() {
        // Marks the listener as enabled before the screen is built, so these runs deal only with
        // the storage request.
        allowNotificationAccess();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A denial shows the allow layout and hides the app buttons.
        answerDexter(home, PackageManager.PERMISSION_DENIED);
        assertEquals(View.VISIBLE, home.allowLayout.getVisibility());
        assertEquals(View.GONE, home.buttonsLayout.getVisibility());

        // The allow button makes a second Dexter request, and answering it with a grant swaps the
        // two layouts back.
        home.findViewById(R.id.allowButton).performClick();
        answerDexter(home, PackageManager.PERMISSION_GRANTED);
        assertEquals(View.GONE, home.allowLayout.getVisibility());
        assertEquals(View.VISIBLE, home.buttonsLayout.getVisibility());
    }

    @Test
    public void eachButtonOpensItsScreenAndBackFinishes() {
        allowNotificationAccess();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        answerDexter(home, PackageManager.PERMISSION_GRANTED);
        // buttons[i] must open screens[i], so the two arrays are kept in the same order.
        int[] buttons = {R.id.btnWhatsApp, R.id.btnMessenger, R.id.btnInstagram, R.id.btnImo};
        Class<?>[] screens = {WhatApp.class, Messenger.class, InstaGram.class, IMO_act.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Back on the home screen finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitScreenButtonsDoWhatTheirNamesSay() {
        ActivityController<BackActivity> controller = Robolectric.buildActivity(BackActivity.class).setup();
        BackActivity back = controller.get();
        ShadowActivity shadow = shadowOf(back);
        // The rate intent must open this package's store page by its market URI.
        String store = "market://details?id=" + back.getPackageName();

        back.findViewById(R.id.btnRate).performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(store), rate.getData());

        back.findViewById(R.id.btnMore).performClick();
        assertEquals("market", shadow.getNextStartedActivity().getData().getScheme());

        back.findViewById(R.id.btnShare).performClick();
        // Share starts a chooser; the wrapped ACTION_SEND must carry text that contains the
        // package name.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(back.getPackageName()));

        back.findViewById(R.id.btnHome).performClick();
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Home starts MainActivity and finishes the exit screen.
        assertTrue(back.isFinishing());

        // A fresh instance is used, because the previous one is already finishing after Home.
        BackActivity exit = Robolectric.buildActivity(BackActivity.class).setup().get();
        exit.findViewById(R.id.btnExit).performClick();
        assertTrue(exit.isFinishing());
    }

    private static void allowNotificationAccess() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/" + NotificationService.class.getName());
    }

    /** Runs Dexter's own activity for the home screen's request and answers it with the given result. */
    private static void answerDexter(MainActivity home, int result) {
        Intent request;
        // Takes started activities from the queue, skipping any that are not Dexter's, until
        // Dexter's request intent turns up.
        while (!(request = shadowOf(home).getNextStartedActivity()).getComponent().getClassName().equals(DexterActivity.class.getName())) {
        }
        // Running DexterActivity with that intent makes it issue the permission request, which the
        // shadow records.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        // Every requested permission gets the same result, so the request as a whole is granted or
        // denied.
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        // Idling lets Dexter's callbacks reach the home screen so that the layout swap happens
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
