/*
 * Plays the tapped entry of an ImoVideoAdapter in a full-screen dialog with no title. The dialog's
 * share button gets ScanImoVideoListener and its download button gets SaveVideoListener, both
 * built with the same adapter and position.
 */
package app.chats;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.Mastergips.whatsdelete.delete.message.recover.R;

public final class ImoVideoDialogListener implements View.OnClickListener {

    public final ImoVideoAdapter adapter;
    public final int position;

    public ImoVideoDialogListener(ImoVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(this.adapter.context, android.R.style.Theme_Light);
        // Window features must be requested before setContentView; requesting one after the
        // content is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.video_layout);
        ImageView download = dialog.findViewById(R.id.download);
        ((ImageView) dialog.findViewById(R.id.shareStatusVideo)).setOnClickListener(new ScanImoVideoListener(this.adapter, this.position));
        download.setOnClickListener(new SaveVideoListener(this.adapter, this.position));
        VideoView videoView = dialog.findViewById(R.id.videoView);
        // The position is read when the tap happens, so it indexes files as the list stands at
        // that moment.
        videoView.setVideoPath(this.adapter.files.get(this.position).toString());
        MediaController controller = new MediaController(this.adapter.context);
        videoView.setMediaController(controller);
        // The controller and the view are linked both ways, so its play, pause and seek buttons
        // drive this VideoView.
        controller.setMediaPlayer(videoView);
        videoView.setVisibility(View.VISIBLE);
        videoView.start();
        dialog.show();
    }
}
