package app.chats;

import android.content.DialogInterface;

/**
 * It holds no state, so one shared INSTANCE serves every IMO chat delete dialog.
 */
public final class DismissHistoryDialogListener implements DialogInterface.OnClickListener {
    public static final DismissHistoryDialogListener INSTANCE = new DismissHistoryDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
