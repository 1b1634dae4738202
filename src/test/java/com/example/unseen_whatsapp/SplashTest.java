/*
 * Launches the splash activity and follows the app to its home screen. Splash starts MainActivity
 * from its own thread after a delay, so the test polls until it sees both the started intent and
 * the finishing splash. It then grants notification-listener access and the storage permissions
 * and builds MainActivity from that intent. It also runs the permission activity MainActivity
 * starts, so that the button layout becomes visible. Last, it prints the visible views of the home
 * screen.
 */
package com.example.unseen_whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app from its launcher activity and follows it to the home screen (the README's start command). */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashOpensTheHomeScreenAfterThreeSeconds() throws Exception {
        long start = System.currentTimeMillis();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Splash's thread starts MainActivity and then finishes; waits for both, with a limit a slow machine does not reach.
        Intent next = null;
        // The 60-second deadline ends the loop if the splash never moves on, and the assertions
        // below then report the failure.
        long deadline = System.currentTimeMillis() + 60000;
        while ((next == null || !splash.isFinishing()) && System.currentTimeMillis() < deadline) {
            if (next == null) {
                // getNextStartedActivity consumes the intent it returns, so it is called only
                // until the first non-null result.
                next = shadowOf(splash).getNextStartedActivity();
            }
            Thread.sleep(50);
        }
        // The splash delay is checked as at least 3000 ms since the activity was built.
        assertTrue(System.currentTimeMillis() - start >= 3000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // With notification access and the storage permissions, the home screen shows its four buttons.
        Settings.Secure.putString(splash.getContentResolver(), "enabled_notification_listeners",
                splash.getPackageName() + "/" + com.example.unseen_whatsapp.Services.NotificationService.class.getName());
        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // MainActivity asks for permissions through the Dexter activity it starts. Building that
        // activity and idling the looper delivers the granted result, which shows the buttons.
        Robolectric.buildActivity(DexterActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.buttonsLayout.getVisibility());

        System.out.println("Home screen (" + home.getClass().getSimpleName() + ") shows:");
        print(home.getWindow().getDecorView(), "  ");
    }

    /**
     * Walks the view tree depth first and skips any view that is not visible, together with all of
     * its children. It prints a view only if it has an id, is a TextView or is an ImageView. The
     * indent is passed on unchanged, so every printed line has the same depth.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views with no id have a non-positive id, and looking up a resource name for them would
        // fail, so they get an empty id instead.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String label = view.getContentDescription() != null ? " [" + view.getContentDescription() + "]" : "";
        if (!id.isEmpty() || !text.isEmpty() || view instanceof ImageView) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text + label);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
