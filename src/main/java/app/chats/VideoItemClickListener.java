/*
 * Plays a video from FileListAdapter's list in a full-screen dialog, using the video_layout also
 * used for saved statuses. The file is looked up by the stored position when tapped, playback
 * starts at once, and the share button goes to VideoShareListener with the same position.
 */
package app.chats;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.MediaController;
import android.widget.VideoView;

import com.Mastergips.whatsdelete.delete.message.recover.R;

public final class VideoItemClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final int position;


    public VideoItemClickListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = new Dialog(adapter.context, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.video_layout);

        // This layout's download button is never used here, so it is hidden.
        dialog.findViewById(R.id.download).setVisibility(View.GONE);

        VideoView videoView = dialog.findViewById(R.id.videoView);
        // String.valueOf on a File gives its path, as toString does.
        videoView.setVideoPath(String.valueOf(adapter.files.get(position)));
        MediaController mediaController = new MediaController(adapter.context);

        videoView.setMediaController(mediaController);
        mediaController.setMediaPlayer(videoView);
        videoView.setVisibility(View.VISIBLE);
        // start runs before dialog.show(), so playback is already under way when the dialog
        // appears.
        videoView.start();

        dialog.findViewById(R.id.shareStatusVideo).setOnClickListener(new VideoShareListener(adapter, position));
        dialog.show();
    }
}
