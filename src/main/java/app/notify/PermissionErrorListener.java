/*
 * Receives errors that Dexter reports while running a permission request and writes them to the
 * log under the "Dexter" tag; nothing is shown to the user and no state changes.
 */
package app.notify;

import android.util.Log;

import com.example.unseen_whatsapp.MainActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Logs an error of the storage permission request.
 */
public final class PermissionErrorListener implements PermissionRequestErrorListener {
    public final MainActivity activity;

    public PermissionErrorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onError(DexterError error) {
        Log.e("Dexter", "Permission request error: " + error);
    }
}
