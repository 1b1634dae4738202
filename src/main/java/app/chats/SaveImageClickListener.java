/*
 * Saves an image shown in an ImoImageListAdapter dialog. On a tap, it passes the adapter's context
 * and the held ImageView to SaveImageListener.save.
 */
package app.chats;

import android.view.View;
import android.widget.ImageView;

/**
 * Listener for saving image
 */
public final class SaveImageClickListener implements View.OnClickListener {
    public final ImoImageListAdapter adapter;
    public final ImageView image;
    
    public SaveImageClickListener(ImoImageListAdapter adapter, ImageView image) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public final void onClick(View v) {
        SaveImageListener.save(adapter.context, image);
    }
}
