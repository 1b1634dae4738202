package app.chats;

import android.content.DialogInterface;

/**
 * It holds no state, so one shared INSTANCE serves every message delete dialog.
 */
public final class DismissMessageDialogListener implements DialogInterface.OnClickListener {
    public static final DismissMessageDialogListener INSTANCE = new DismissMessageDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
