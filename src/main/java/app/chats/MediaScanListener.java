package app.chats;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Shares a video of the VideoListAdapter through a chooser once the media scanner has indexed it.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final VideoListAdapter adapter;

    public MediaScanListener(VideoListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        VideoScanCompletedListener.share(adapter.context, uri);
    }
}
