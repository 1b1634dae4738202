package app.chats;

import android.media.MediaScannerConnection;
import android.view.View;

/**
 * Asks the media scanner to index the tapped entry of the ImoVideoAdapter; the result goes to
 * VideoScanCompletedListener.
 */
public final class ScanImoVideoListener implements View.OnClickListener {

    public final ImoVideoAdapter adapter;
    public final int position;

    public ScanImoVideoListener(ImoVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MediaScannerConnection.scanFile(this.adapter.context,
                new String[]{this.adapter.files.get(this.position).toString()}, null,
                new VideoScanCompletedListener(this.adapter));
    }
}
