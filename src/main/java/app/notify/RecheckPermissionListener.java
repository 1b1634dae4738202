package app.notify;

import android.view.View;

import com.example.unseen_whatsapp.MainActivity;

/**
 * Checks notification access again when the allow button is clicked.
 */
public final class RecheckPermissionListener implements View.OnClickListener {
    public final MainActivity activity;

    public RecheckPermissionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.checkNotificationAccess();
    }
}
