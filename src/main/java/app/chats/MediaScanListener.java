package app.chats;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Shares a video of the SavedStatusAdapter through a chooser once the media scanner has indexed it.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final SavedStatusAdapter adapter;

    public MediaScanListener(SavedStatusAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        VideoScanCompletedListener.share(adapter.context, uri);
    }
}
