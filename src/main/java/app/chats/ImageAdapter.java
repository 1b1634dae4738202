/*
 * Feeds a RecyclerView one image cell per file. Each cell inflates status_images, Glide loads the
 * file's path into its ImageView, and a tap hands this adapter and the cell's position to
 * UnseenImageDialogListener.
 */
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

public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    public final Context context;
    /**
     * Read by getItemCount and onBindViewHolder, and indexed directly by position, so any change
     * needs a matching notify call.
     */
    public final List<File> files;

    public ImageAdapter(
            Context context,
            List<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public final int getItemCount() {
        return this.files.size();
    }

    @Override
    public final void onBindViewHolder(ImageAdapter.ImageViewHolder holder, int position) {
        Glide.with(this.context)
                .load(files.get(position).toString())
                .into(holder.imageView);
        // A new listener is attached on every bind because recycled holders move to new positions;
        // an old one would open the wrong file.
        holder.imageView.setOnClickListener(new UnseenImageDialogListener(this, position));
    }

    @Override
    public final ImageAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.status_images, parent, false);
        return new ImageAdapter.ImageViewHolder(itemView);
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            // The view is looked up once per holder, so binding avoids a findViewById on every
            // scroll.
            this.imageView = view.findViewById(R.id.imageView);
        }
    }
}
