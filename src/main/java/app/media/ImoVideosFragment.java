/*
 * Lists every file found under the IMO videos folder on external storage in a two-column grid.
 * onCreateView inflates the shared chat layout, sets the grid and runs loadVideos once. There is
 * no refresh, so new files show only when the view is made again.
 */
package app.media;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;

import app.chats.ImoVideoAdapter;
import com.Mastergips.whatsdelete.delete.message.recover.R;

public final class ImoVideosFragment extends Fragment {

    public Context context;
    /**
     * File(parent, child) joins the storage root and this relative path, leading slash included.
     */
    public final File videosDirectory = new File(Environment.getExternalStorageDirectory(), "/IMO/IMO videos");
    public ImageView emptyView;
    public RecyclerView recyclerView;

    /** The system makes the fragment again through this one after a restart; onAttach sets context. */
    public ImoVideosFragment() {
    }

    public ImoVideosFragment(Context context) {
        this.context = context;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the chat layout, which holds the nullDatabase image and the list ids read below.
        View view = inflater.inflate(R.layout.frag_chat, container, false);
        this.emptyView = view.findViewById(R.id.nullDatabase);
        this.recyclerView = view.findViewById(R.id.list);
        this.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        loadVideos(this.videosDirectory);
        return view;
    }

    /**
     * Same breadth-first walk as the images list, but with no extension filter: every non-folder
     * entry is kept. A folder that cannot be listed throws into the catch, which shows the empty-state
     * image.
     */
    private final void loadVideos(File file) {
        ArrayList<File> videos = new ArrayList<>();
        try {
            // If the folder is missing, listFiles gives null and the walk throws before any file
            // is found.
            LinkedList<File> queue = new LinkedList<>(Arrays.asList(file.listFiles()));
            while (!queue.isEmpty()) {
                // Entries are taken from the head while child entries join the tail, so top-level
                // files come before nested ones.
                File entry = queue.remove();
                if (entry.isDirectory()) {
                    queue.addAll(Arrays.asList(entry.listFiles()));
                } else {
                    Log.d("lastModifiedFile", new Date(entry.lastModified()).toString());
                    videos.add(entry);
                }
            }
            // An empty result shows the image but still sets an empty adapter below.
            if (videos.size()==0){
                this.emptyView.setVisibility(View.VISIBLE);
            }
            // Reverses walk order: a walk giving a, b, sub/c is shown as c, b, a.
            Collections.reverse(videos);
            ImoVideoAdapter adapter = new ImoVideoAdapter(context, videos);
            this.recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            Log.d("errorrrrrrr", e.toString());
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
