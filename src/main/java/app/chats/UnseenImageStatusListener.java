package app.chats;

import android.view.View;
import android.widget.ImageView;

/**
 * Sends the image shown in the ImageAdapter dialog to WhatsApp, through a copy in the image store.
 */
public final class UnseenImageStatusListener implements View.OnClickListener {

    public final ImageAdapter adapter;
    public final ImageView imageView;

    public UnseenImageStatusListener(ImageAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        ImageStatusListener.send(adapter.context, imageView);
    }
}
