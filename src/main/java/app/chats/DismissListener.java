/*
 * Dialog button handler that only dismisses its dialog; it keeps no state, so one shared static
 * instance serves.
 */
package app.chats;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener instance = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
