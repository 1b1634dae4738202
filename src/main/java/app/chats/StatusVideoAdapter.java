/*
 * Binds a list of video files to status_download cells; each holder looks up its views once. Each
 * bind shows the play icon, loads a thumbnail from the file path with Glide, and attaches a dialog
 * listener holding this adapter and the position. Through that adapter, the dialog and its save
 * and scan listeners read context and files.
 */
package app.chats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.Mastergips.whatsdelete.delete.message.recover.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * Grid of status video files. Each cell shows a Glide thumbnail with a play icon, and a tap
 * opens StatusVideoDialogListener for that position.
 */
public final class StatusVideoAdapter extends RecyclerView.Adapter<StatusVideoAdapter.VideoViewHolder> {

    public final Context context;
    /**
     * Shared with the listeners, which index it by the bound position, so any change needs a
     * notify call to keep positions in step.
     */
    public final List<File> files;

    public StatusVideoAdapter(Context context, List<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public final int getItemCount() {
        return files.size();
    }

    @Override
    public final void onBindViewHolder(StatusVideoAdapter.VideoViewHolder holder, int position) {
        // Set on every bind because a recycled holder keeps whatever visibility it had before.
        holder.playIcon.setVisibility(View.VISIBLE);

        // For a local video path, Glide decodes a frame from the file to use as the thumbnail.
        Glide.with(context)
                .load(this.files.get(position).toString())
                .into(holder.imageView);

        holder.cardLayout.setOnClickListener(
                new StatusVideoDialogListener(this, position));
    }

    @Override
    public final StatusVideoAdapter.VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.status_download, parent, false);
        return new StatusVideoAdapter.VideoViewHolder(itemView);
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView playIcon;
        public RelativeLayout cardLayout;

        public VideoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            playIcon = itemView.findViewById(R.id.playIcon);
            // The click target has the cardView id but is held as a RelativeLayout; if the layout
            // uses another type there, this assignment fails with a cast error.
            cardLayout = itemView.findViewById(R.id.cardView);
        }
    }
}
