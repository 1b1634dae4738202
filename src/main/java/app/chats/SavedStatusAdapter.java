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
import java.net.URLConnection;
import java.util.List;

/**
 * A grid of status files, images and videos alike. Each is loaded through Glide, and a click opens
 * SavedStatusDialogListener for that position.
 */
public final class SavedStatusAdapter extends RecyclerView.Adapter<SavedStatusAdapter.VideoViewHolder> {
    public final Context context;
    public final List<File> files;

    public SavedStatusAdapter(Context context, List<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public final SavedStatusAdapter.VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.status_download, parent, false);
        return new SavedStatusAdapter.VideoViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return files.size();
    }

    @Override
    public final void onBindViewHolder(SavedStatusAdapter.VideoViewHolder holder, int position) {
        String path = String.valueOf(files.get(position));
        Glide.with(context).load(files.get(position).toString()).into(holder.image);

        // The play icon marks entries whose name is guessed to be a video.
        if (isVideo(path)) {
            holder.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }

        holder.layout.setOnClickListener(new SavedStatusDialogListener(this, path, position));
    }

    // Decides by the MIME type guessed from the file name
    public static boolean isVideo(String path) {
        // Only the name is checked, not the content. "clip.mp4" gives "video/mp4" and returns
        // true; "a.jpg", or a name with no known extension, returns false.
        String content = URLConnection.guessContentTypeFromName(path);
        if (content != null && content.startsWith("video")) {
            return true;
        } else {
            return false;
        }
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public ImageView playIcon;
        public ImageView image;
        public VideoViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imageView);
            playIcon = view.findViewById(R.id.playIcon);
            // The click target has the cardView id but is held as a RelativeLayout, so the
            // status_download layout must use that type.
            layout = view.findViewById(R.id.cardView);
        }
    }



}
