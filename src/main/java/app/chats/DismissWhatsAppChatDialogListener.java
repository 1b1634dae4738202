package app.chats;

import android.content.DialogInterface;

/**
 * It holds no state, so one shared INSTANCE serves every search delete dialog.
 */
public final class DismissWhatsAppChatDialogListener implements DialogInterface.OnClickListener {
    public static final DismissWhatsAppChatDialogListener INSTANCE = new DismissWhatsAppChatDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
    }
}
