package app.notify;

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
        RateClickListener.openStore(this.activity, "market://search?q=pub:" + label, "https://play.google.com/store/search?q=pub:" + label);
    }
}
