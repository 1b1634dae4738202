package app.notify;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.unseen_whatsapp.BackActivity;

/**
 * Opens the app's store page, in the web store when no store app is installed.
 */
public final class RateClickListener implements View.OnClickListener {
    public final BackActivity activity;

    public RateClickListener(BackActivity backActivity) {
        this.activity = backActivity;
    }

    @Override
    public final void onClick(View view) {
        String packageName = this.activity.getPackageName();
        openStore(this.activity, "market://details?id=" + packageName, "https://play.google.com/store/apps/details?id=" + packageName);
    }

    /** Opens the store app's page, or the web store's when no store app is installed. */
    public static void openStore(Activity activity, String storeLink, String webLink) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webLink)));
        }
    }
}
