/*
 * Shows a list of files as a grid. onCreateViewHolder inflates one card per reusable view, and
 * onBindViewHolder fills it for a position from files and ties its click to that position.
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
 * Grid of video files. Glide draws a frame of each file as its thumbnail, and tapping the card
 * opens ImoVideoDialogListener for that position.
 */
public final class ImoVideoAdapter extends RecyclerView.Adapter<ImoVideoAdapter.VideoViewHolder> {

    public final Context context;
    /**
     * Kept by reference, so the item count and every bound position are read straight from the
     * caller's list.
     */
    public final List<File> files;

    public ImoVideoAdapter(Context context, List<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public final int getItemCount() {
        return files.size();
    }

    @Override
    public final void onBindViewHolder(VideoViewHolder holder, int position) {
        // Glide replaces any earlier load into the same view, so a recycled holder shows only its
        // new file.
        Glide.with(this.context)
                .load(files.get(position).toString())
                .into(holder.imageView);

        // Set click listener
        holder.cardLayout.setOnClickListener(
                new ImoVideoDialogListener(this, position));
    }

    @Override
    public final VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent gives the inflated card its layout params, but it is not attached here; the
        // RecyclerView attaches it.
        View itemView = LayoutInflater.from(this.context)
                .inflate(R.layout.layout_imo_videos, parent, false);
        return new VideoViewHolder(itemView);
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public RelativeLayout cardLayout;

        public VideoViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in layout_imo_videos, or binding fails on a null view.
            imageView = itemView.findViewById(R.id.imageView);
            cardLayout = itemView.findViewById(R.id.cardView);
        }
    }
}
