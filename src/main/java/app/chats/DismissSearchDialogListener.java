package app.chats;

import android.content.DialogInterface;

/**
 * It holds no state, so one shared INSTANCE serves every WhatsApp chat delete dialog.
 */
public final class DismissSearchDialogListener implements DialogInterface.OnClickListener {
    public static final DismissSearchDialogListener INSTANCE = new DismissSearchDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
