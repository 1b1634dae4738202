package app.chats;

import android.content.DialogInterface;

/**
 * It holds no state, so one shared INSTANCE can serve every notification delete dialog.
 */
public final class DismissNotificationDialogListener implements DialogInterface.OnClickListener {
    public static final DismissNotificationDialogListener INSTANCE = new DismissNotificationDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
