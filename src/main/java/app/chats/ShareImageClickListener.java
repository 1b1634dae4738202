/*
 * Shares an image shown in an ImoImageListAdapter dialog. On a tap, it passes the adapter's
 * context and the held ImageView to ShareImageListener.share.
 */
package app.chats;

import android.view.View;
import android.widget.ImageView;

/**
 * Listener for sharing image
 */
public final class ShareImageClickListener implements View.OnClickListener {
    public final ImoImageListAdapter adapter;
    public final ImageView image;
    
    public ShareImageClickListener(ImoImageListAdapter adapter, ImageView image) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public final void onClick(View v) {
        ShareImageListener.share(adapter.context, image);
    }
}
