/*
 * Dexter callback for the storage permission request: when the check completes it toggles
 * MainActivity's buttonsLayout and allowLayout, so exactly one of them is visible.
 */
package app.notify;

import android.view.View;

import com.example.unseen_whatsapp.MainActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Shows the app buttons when every storage permission is granted, otherwise the allow layout.
 */
public final class PermissionsListener implements MultiplePermissionsListener {
    public final MainActivity activity;

    public PermissionsListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // One denied permission is enough to hide the buttons and show the allow layout.
        boolean granted = report.areAllPermissionsGranted();
        this.activity.buttonsLayout.setVisibility(granted ? View.VISIBLE : View.GONE);
        this.activity.allowLayout.setVisibility(granted ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken token) {
        // Continuing without a rationale lets Dexter go straight on to the system request.
        token.continuePermissionRequest();
    }
}
