/*
 * Click handler that sends a plain-text store link built from the running package name, so the
 * link follows the installed app's id with no constant to keep in sync.
 */
package app.notify;

import android.content.Intent;
import android.view.View;

import com.example.unseen_whatsapp.BackActivity;

/**
 * Shares the app's store link as plain text through a chooser.
 */
public final class ShareAppListener implements View.OnClickListener {
    public final BackActivity activity;

    public ShareAppListener(BackActivity backActivity) {
        this.activity = backActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
        // The chooser lets the user pick the sending app on every share.
        this.activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
