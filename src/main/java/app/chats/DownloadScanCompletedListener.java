package app.chats;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Shares a video of the DownloadAdapter through a chooser once the media scanner has indexed it.
 */
public final class DownloadScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public final DownloadAdapter adapter;

    public DownloadScanCompletedListener(DownloadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        VideoScanCompletedListener.share(adapter.context, uri);
    }
}
