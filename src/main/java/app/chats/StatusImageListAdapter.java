package app.chats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mastergips.whatsdelete.delete.message.recover.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * A grid of status images. Tapping one opens StatusImageDialogListener for that position.
 */
public final class StatusImageListAdapter extends RecyclerView.Adapter<StatusImageListAdapter.ImageViewHolder> {
    public final Context context;
    public final List<File> files;
    public StatusImageListAdapter(Context context, List<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public final StatusImageListAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.status_images, parent, false);
        return new StatusImageListAdapter.ImageViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return files.size();
    }

    @Override
    public final void onBindViewHolder(StatusImageListAdapter.ImageViewHolder holder, int position) {
        Glide.with(context).load(files.get(position).toString()).into(holder.image);
        // The listener keeps the position from bind time, so the list must not change without
        // notifying the adapter.
        holder.image.setOnClickListener(new StatusImageDialogListener(this, position));
    }


    public static final class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ImageViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.imageView);
        }
    }
}
