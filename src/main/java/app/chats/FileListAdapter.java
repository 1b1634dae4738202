/*
 * Shows a list of recovered files as rows of one shared layout, styled by a type string fixed at
 * construction. For documents, audios and voices, a row shows the name with an icon, and tapping
 * the icon opens the file built from a fixed folder path plus the entry, through
 * DocumentOpenListener, AudioOpenListener or VoiceOpenListener. For videos and images, Glide loads
 * the file into the large image view. A tap there passes only the position to
 * VideoItemClickListener or FolderImageClickListener, which read the list again when clicked.
 */
package app.chats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.notify.PathUtils;

import com.Mastergips.whatsdelete.delete.message.recover.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public final class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> {
    public final List<File> files;
    public final Context context;
    public final String documentsPath;
    public final String voicesPath;
    public final String audiosPath;
    public final String type;

    /**
     * The three folder paths are built once here from fixed suffixes. Only the documents, audios
     * and voices branches of onBindViewHolder use them.
     */
    public FileListAdapter(Context context, List<File> files, String type) {
        StringBuilder builder = new StringBuilder();
        this.documentsPath = PathUtils.buildPath(builder, "/UnSeenChat/Documents/");
        builder = new StringBuilder();
        this.voicesPath = PathUtils.buildPath(builder, "/UnSeenChat/Voices/");
        builder = new StringBuilder();
        this.audiosPath = PathUtils.buildPath(builder, "/UnSeenChat/Audio/");
        this.files = files;
        this.context = context;
        this.type = type;
    }

    @Override
    public final int getItemCount() {
        return files.size();
    }

    @Override
    public final FileListAdapter.FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type uses the all_images layout. Each bind branch chooses which of its children to
        // show and fill.
        View view = LayoutInflater.from(context).inflate(R.layout.all_images, parent, false);
        return new FileListAdapter.FileViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(FileListAdapter.FileViewHolder holder, int position) {
        // String.matches tests the whole string against a regex. These literals have no
        // metacharacters, so it amounts to equality, and at most one of the five separate ifs can
        // run. Any other type binds nothing and leaves the row as inflated.
        if (type.matches("documents")) {
            holder.image.setVisibility(View.GONE);
            holder.layout.setVisibility(View.VISIBLE);
            // The label is the File's toString, which is its path as it was given to the list, not
            // just the last name part.
            holder.fileName.setText(files.get(position).toString());

            // The checks are case-sensitive. A name with none of these endings shows no icon.
            if (files.get(position).toString().endsWith(".doc") || files.get(position).toString().endsWith(".docx")) {
                holder.fileImage.setImageResource(R.drawable.file_docx);
            } else if (files.get(position).toString().endsWith(".pdf")) {
                holder.fileImage.setImageResource(R.drawable.file_pdf);
            } else if (files.get(position).toString().endsWith(".rar")) {
                holder.fileImage.setImageResource(R.drawable.file_rar);
            } else if (files.get(position).toString().endsWith(".apk")) {
                holder.fileImage.setImageResource(R.drawable.file_apk);
            } else if (files.get(position).toString().endsWith(".zip")) {
                holder.fileImage.setImageResource(R.drawable.file_zip);
            } else if (files.get(position).toString().endsWith(".txt")) {
                holder.fileImage.setImageResource(R.drawable.file_txt);
            } else if (files.get(position).toString().endsWith(".pptx")) {
                holder.fileImage.setImageResource(R.drawable.file_pptx);
            } else {
                holder.fileImage.setImageDrawable(null);
            }

            // The open target is the documents folder path followed by the entry's text. For
            // example, an entry "report.pdf" becomes documentsPath + "report.pdf".
            File file = new File(documentsPath + String.valueOf(files.get(position)));
            // Only the icon takes the tap, not the whole row.
            holder.fileImage.setOnClickListener(new DocumentOpenListener(this, file));
        }

        // Same as the documents branch, but every entry gets the fixed music icon whatever its
        // ending.
        if (type.matches("audios")) {
            holder.image.setVisibility(View.GONE);
            holder.layout.setVisibility(View.VISIBLE);
            holder.fileName.setText(files.get(position).toString());
            holder.fileImage.setImageResource(R.drawable.music_icon);

            File file = new File(audiosPath + String.valueOf(files.get(position)));
            holder.fileImage.setOnClickListener(new AudioOpenListener(this, file));
        }

        if (type.matches("voices")) {
            holder.image.setVisibility(View.GONE);
            holder.layout.setVisibility(View.VISIBLE);
            holder.fileName.setText(files.get(position).toString());
            holder.fileImage.setImageResource(R.drawable.voice_icon);

            File file = new File(voicesPath + String.valueOf(files.get(position)));
            holder.fileImage.setOnClickListener(new VoiceOpenListener(this, file));
        }

        if (type.matches("videos")) {
            // Glide loads straight from the entry's path. The listener keeps the position and
            // looks the file up in files only when tapped.
            Glide.with(context).load(files.get(position).toString()).into(holder.image);
            holder.image.setOnClickListener(new VideoItemClickListener(this, position));
        }

        if (type.matches("images")) {
            Glide.with(context).load(files.get(position).toString()).into(holder.image);
            holder.image.setOnClickListener(new FolderImageClickListener(this, position));
        }
    }

    /**
     * Holds all four views of the shared row layout. Which of them show depends on the adapter's
     * type.
     */
    public static final class FileViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public ImageView fileImage;
        public TextView fileName;
        public ImageView image;


        public FileViewHolder(View view) {
            super(view);

            fileImage = view.findViewById(R.id.fileImage);
            image = view.findViewById(R.id.imageView);
            fileName = view.findViewById(R.id.filesView);
            layout = view.findViewById(R.id.linearLayout);

        }
    }
}
