package app.chats;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Shares a video of the StatusVideoAdapter through a chooser once the media scanner has indexed it.
 */
public final class StatusVideoScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public final StatusVideoAdapter adapter;

    public StatusVideoScanCompletedListener(StatusVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        VideoScanCompletedListener.share(adapter.context, uri);
    }
}
