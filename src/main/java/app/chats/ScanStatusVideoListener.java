package app.chats;

import android.media.MediaScannerConnection;
import android.view.View;

/**
 * Asks the media scanner to index the tapped entry of the StatusVideoAdapter; the result goes to
 * StatusVideoScanCompletedListener.
 */
public final class ScanStatusVideoListener implements View.OnClickListener {

    public final StatusVideoAdapter adapter;
    public final int position;

    public ScanStatusVideoListener(StatusVideoAdapter downloadAdapter, int position) {
        this.adapter = downloadAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MediaScannerConnection.scanFile(this.adapter.context,
                new String[]{this.adapter.files.get(this.position).toString()}, null,
                new StatusVideoScanCompletedListener(this.adapter));
    }
}
