package app.chats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.models.FolderInfo;

import com.Mastergips.whatsdelete.delete.message.recover.R;

import java.util.List;

/**
 * Shows each FolderInfo as an icon and a name. Tapping the icon opens that folder by its index.
 */
public final class FolderListAdapter
extends RecyclerView.Adapter<FolderListAdapter.FolderViewHolder> {
    public final Context context;
    public final List<FolderInfo> folders;

    public FolderListAdapter(Context context, List<FolderInfo> folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public final int getItemCount() {
        return this.folders.size();
    }

    @Override
    public final FolderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the parent but not attached, so RecyclerView can add the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_folders, viewGroup, false);
        return new FolderViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(FolderViewHolder holder, int position) {
        FolderInfo folderInfo = this.folders.get(position);
        holder.icon.setImageResource(folderInfo.image);
        holder.name.setText(folderInfo.name);
        // Only the icon is clickable, not the whole row. The listener captures the position at
        // bind time.
        holder.icon.setOnClickListener(new FolderClickListener(this, position));
    }

    /**
     * Holds the two views found in layout_folders so binding does not look them up again.
     */
    public static final class FolderViewHolder
    extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public FolderViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.folderImage);
            this.name = view.findViewById(R.id.folderName);
        }
    }
}
