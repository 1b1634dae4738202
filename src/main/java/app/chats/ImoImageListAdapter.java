/*
 * Backs a RecyclerView grid with a list of image files. onCreateViewHolder inflates a
 * status_images cell and keeps its ImageView in ImageViewHolder. onBindViewHolder has Glide load
 * the file at that position into it and attaches an ImoImageDialogListener. context and files are
 * public because the dialog and its button listeners read them back through the adapter.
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

/**
 * A grid of IMO images. Tapping one opens ImoImageDialogListener for that position.
 */
public final class ImoImageListAdapter extends RecyclerView.Adapter<ImoImageListAdapter.ImageViewHolder> {
    public final Context context;
    /**
     * The adapter keeps the caller's list reference, and this list is read by index at bind time
     * and again when a dialog opens.
     */
    public final List<File> files;
    public ImoImageListAdapter(Context context, List<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public final ImoImageListAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.status_images, parent, false);
        return new ImoImageListAdapter.ImageViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        // An empty list gives no cells, so nothing is bound or clickable.
        return files.size();
    }

    @Override
    public final void onBindViewHolder(ImoImageListAdapter.ImageViewHolder holder, int position) {
        Glide.with(context).load(files.get(position).toString()).into(holder.image);
        // The listener keeps the position from bind time, so the list must not change without
        // notifying the adapter.
        holder.image.setOnClickListener(new ImoImageDialogListener(this, position));
    }


    public static final class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ImageViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imageView);
        }
    }
}
