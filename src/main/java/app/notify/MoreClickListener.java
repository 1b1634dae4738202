package app.notify;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.unseen_whatsapp.BackActivity;

/**
 * Opens the store's search for the publisher, in the web store when no store app is installed.
 */
public final class MoreClickListener implements View.OnClickListener {
    public final BackActivity activity;

    public MoreClickListener(BackActivity backActivity) {
        this.activity = backActivity;
    }

    @Override
    public final void onClick(View view) {
        String label = this.activity.getApplicationInfo().loadLabel(this.activity.getPackageManager()).toString();
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + label)));
        } catch (ActivityNotFoundException e) {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:" + label)));
        }
    }
}
