/*
 * Click handler for the exit screen's return-home control.
 */
package app.notify;

import android.content.Intent;
import android.view.View;

import com.example.unseen_whatsapp.BackActivity;
import com.example.unseen_whatsapp.MainActivity;

/**
 * Goes back to the home screen and closes the exit screen.
 */
public final class BackToMainListener implements View.OnClickListener {
    public final BackActivity activity;

    public BackToMainListener(BackActivity backActivity) {
        this.activity = backActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        // Finishing after the start takes the exit screen off the back stack, so Back from home
        // does not return to it.
        this.activity.finish();
    }
}
