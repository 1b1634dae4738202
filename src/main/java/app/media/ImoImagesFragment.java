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

import app.chats.ImoImageListAdapter;
import com.Mastergips.whatsdelete.delete.message.recover.R;

/**
 * Shows image files found at any depth under the "IMO images" folder on external storage.
 */
public final class ImoImagesFragment extends Fragment {

    public Context context;
    public final File imagesDirectory = new File(Environment.getExternalStorageDirectory(), "/IMO/IMO images");
    public RecyclerView recyclerView;
    public ImageView emptyView;

    /** The system makes the fragment again through this one after a restart; onAttach sets context. */
    public ImoImagesFragment() {
    }

    public ImoImagesFragment(Context context) {
        this.context = context;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.imo_images, container, false);
        this.emptyView = view.findViewById(R.id.nullDatabase);
        this.recyclerView = view.findViewById(R.id.list);
        this.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        loadImages(this.imagesDirectory);
        return view;
    }

    /**
     * Walks the tree breadth-first with a queue and expands folders as they come off it. Only
     * names ending in .jpg, .gif or .png are kept, and the match is case-sensitive, so "a.JPG" is
     * skipped. If any folder cannot be listed, listFiles gives null and Arrays.asList throws. The
     * catch then logs it, sets no adapter and shows the empty-state image.
     */
    private final void loadImages(File file) {
        ArrayList<File> images = new ArrayList<>();
        try {
            LinkedList<File> queue = new LinkedList<>(Arrays.asList(file.listFiles()));
            while (!queue.isEmpty()) {
                File entry = queue.remove();
                if (entry.isDirectory()) {
                    queue.addAll(Arrays.asList(entry.listFiles()));
                } else if (!entry.getName().endsWith(".jpg") && !entry.getName().endsWith(".gif") && !entry.getName().endsWith(".png")) {

                } else {
                    Log.d("lastModifiedFile", new Date(entry.lastModified()).toString());
                    images.add(entry);
                }
            }
            if (images.size() == 0) {
                Log.d("imoImages", "not found");
                this.emptyView.setVisibility(View.VISIBLE);
            } else {
                Log.d("imoImages", "found");
                ImoImageListAdapter adapter = new ImoImageListAdapter(getContext(), images);
                this.recyclerView.setAdapter(adapter);
            }
            Collections.reverse(images);
        } catch (Exception e) {
            Log.d("errorrrrrrr", e.toString());
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
