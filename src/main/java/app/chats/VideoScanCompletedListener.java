package app.chats;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Shares a video of the ImoVideoAdapter through a chooser once the media scanner has indexed it.
 */
public final class VideoScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public final ImoVideoAdapter adapter;

    public VideoScanCompletedListener(ImoVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        share(adapter.context, uri);
    }

    /** Shares the scanned video through a chooser. */
    public static void share(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The scanner may call back on another thread, and the context need not be an activity.
        Intent chooser = Intent.createChooser(intent, "Share via");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
