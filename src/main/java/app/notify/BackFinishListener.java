package app.notify;

import android.view.View;

import com.example.unseen_whatsapp.BackActivity;

/**
 * Exits the app: finishes this screen and every one below it.
 */
public final class BackFinishListener implements View.OnClickListener {
    public final BackActivity activity;

    public BackFinishListener(BackActivity backActivity) {
        this.activity = backActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finishAffinity();
    }
}
