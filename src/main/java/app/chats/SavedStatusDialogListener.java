/*
 * Opens a full-screen preview of a saved status. The file's kind is guessed from the path string,
 * and its content comes from the adapter's list at the stored position. Images load into an image
 * view through Glide, and videos play in a VideoView with media controls. The dialog's share
 * button goes to ShareFileClickListener with the same path and position.
 */
package app.chats;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.Mastergips.whatsdelete.delete.message.recover.R;
import com.bumptech.glide.Glide;

import java.net.URLConnection;

public final class SavedStatusDialogListener implements View.OnClickListener {
    public final SavedStatusAdapter adapter;
    public final String path;
    public final int position;


    public SavedStatusDialogListener(SavedStatusAdapter adapter, String path, int position) {
        this.adapter = adapter;
        this.path = path;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = new Dialog(adapter.context, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.video_layout);

        ImageView download = dialog.findViewById(R.id.download);
        ImageView imageView = dialog.findViewById(R.id.downloadedImageView);
        View shareStatus = dialog.findViewById(R.id.shareStatusVideo);
        // The MIME type is guessed from the name alone. For example, "a.jpg" gives image/jpeg, so
        // isImage is true. An unknown ending gives null and leaves both views hidden.
        String contentType = URLConnection.guessContentTypeFromName(path);
        boolean isImage = false;
        if (contentType != null && contentType.startsWith("image"))
            isImage = true;

        if (isImage) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(adapter.context).load(adapter.files.get(position).toString()).into(imageView);
        }

        if (SavedStatusAdapter.isVideo(path)) {
            // This is the same view that is looked up again below as a VideoView.
            View videoFrame = dialog.findViewById(R.id.videoView);
            videoFrame.setVisibility(View.VISIBLE);
        }

        shareStatus.setOnClickListener(new ShareFileClickListener(adapter, path, position));
        // The download button is always hidden in this preview, so only share stays usable.
        download.setVisibility(View.GONE);
        VideoView videoView = dialog.findViewById(R.id.videoView);
        if (SavedStatusAdapter.isVideo(path)) {
            // Playback starts before dialog.show(), and the controller is attached to the same
            // VideoView in both directions.
            videoView.setVideoPath(adapter.files.get(position).toString());
            MediaController mediaController = new MediaController(adapter.context);

            videoView.setMediaController(mediaController);
            mediaController.setMediaPlayer(videoView);
            videoView.setVisibility(View.VISIBLE);
            videoView.start();
        }

        dialog.show();
    }
}
