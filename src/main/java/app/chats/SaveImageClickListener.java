package app.chats;

import android.view.View;
import android.widget.ImageView;

/**
 * Listener for saving image
 */
public final class SaveImageClickListener implements View.OnClickListener {
    public final StatusImageListAdapter adapter;
    public final ImageView image;
    
    public SaveImageClickListener(StatusImageListAdapter adapter, ImageView image) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public final void onClick(View v) {
        SaveImageListener.save(adapter.context, image);
    }
}
