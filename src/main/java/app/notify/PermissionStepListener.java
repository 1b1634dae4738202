/*
 * Advances a guide held in MainActivity's static permissionStep counter and permissionDialog;
 * because the counter is static, every instance of this listener moves the same step.
 */
package app.notify;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.Mastergips.whatsdelete.delete.message.recover.R;
import com.example.unseen_whatsapp.MainActivity;

/**
 * Steps the permission dialog through its images; after the last one it opens the
 * notification-listener settings.
 */
public final class PermissionStepListener implements View.OnClickListener {
    public final MainActivity activity;
    public final ImageView image;
    public final ImageView button;

    public PermissionStepListener(MainActivity mainActivity, ImageView imageView, ImageView actionButton) {
        this.activity = mainActivity;
        this.image = imageView;
        this.button = actionButton;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.permissionStep++;
        // Counting from 0, the first click gives 1 and shows permission_two, the second gives 2
        // and shows permission_three, and any later value closes the guide.
        if (MainActivity.permissionStep == 1) {
            this.image.setImageResource(R.drawable.permission_two);
        } else if (MainActivity.permissionStep == 2) {
            this.image.setImageResource(R.drawable.permission_three);
        } else {
            MainActivity.permissionDialog.dismiss();
            // Resetting to zero means the next run of the dialog again shows permission_two on its
            // first click.
            MainActivity.permissionStep = 0;
            this.activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        }
    }
}
