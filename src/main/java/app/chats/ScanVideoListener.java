package app.chats;

import android.media.MediaScannerConnection;
import android.view.View;

/**
 * Asks the media scanner to index the tapped entry of the DownloadAdapter; the result goes to
 * DownloadScanCompletedListener.
 */
public final class ScanVideoListener implements View.OnClickListener {

    public final DownloadAdapter adapter;
    public final int position;

    public ScanVideoListener(DownloadAdapter downloadAdapter, int position) {
        this.adapter = downloadAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MediaScannerConnection.scanFile(this.adapter.context,
                new String[]{this.adapter.files.get(this.position).toString()}, null,
                new DownloadScanCompletedListener(this.adapter));
    }
}
