/*
 * Shows status images in a two-column grid with pull-to-refresh. onCreateView picks the folder,
 * falling back when the first one is absent, and loads it. ImageRefreshListener then calls
 * loadImages again on the same directory field, so both depend on the choice made here.
 */
package app.media;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.Objects;

import app.chats.ImageAdapter;
import com.Mastergips.whatsdelete.delete.message.recover.R;
import storage.StoragePaths;

public class StatusImagesFragment extends Fragment {

    /**
     * May be swapped for the fallback folder in onCreateView; the refresh listener reads this
     * field.
     */
    public File directory = StoragePaths.statusDirectory;
    public ImageView emptyView;
    public RecyclerView recyclerView;


    /**
     * Walks the folder breadth-first and keeps names ending in .jpg, .jpeg, .gif or .png. The
     * match is case-sensitive, so "a.PNG" or "b.mp4" are dropped.
     */
    public final void loadImages(File file) {
        ArrayList<File> images = new ArrayList<>();
        try {
            File[] files = file.listFiles();
            // A folder that cannot be listed becomes a NullPointerException here, caught below;
            // the views then stay as they were.
            Objects.requireNonNull(files);
            LinkedList<File> queue = new LinkedList<>(Arrays.asList(files));
            while (!queue.isEmpty()) {
                File entry = queue.remove();
                if (entry.isDirectory()) {
                    File[] children = entry.listFiles();
                    Objects.requireNonNull(children);
                    queue.addAll(Arrays.asList(children));
                } else if (!entry.getName().endsWith(".jpg") && !entry.getName().endsWith(".jpeg") && !entry.getName().endsWith(".gif") && !entry.getName().endsWith(".png")) {

                } else {
                    Log.d("lastModifiedFile", new Date(entry.lastModified()).toString());
                    images.add(entry);
                }
            }
            // With no matches the empty image shows and no adapter is set.
            if (images.size() == 0) {
                Log.d("statusImages", "not Found");
                this.emptyView.setVisibility(View.VISIBLE);
            } else {
                // Reversed only when something was found: a walk giving a, b, c shows c, b, a.
                Collections.reverse(images);
                Log.d("statusImages", "found");
                this.emptyView.setVisibility(View.GONE);
                ImageAdapter adapter = new ImageAdapter(getContext(), images);
                this.recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            Log.d("statusImageError", e.toString());
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        this.recyclerView = view.findViewById(R.id.status_image);
        this.emptyView = view.findViewById(R.id.imageText);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_from_bottom);
        this.recyclerView.setLayoutAnimation(animation);
        // A null or missing main folder is replaced before loading.
        if (this.directory == null || !this.directory.exists()) {
            this.directory = StoragePaths.fallbackDirectory;
        }
        // If the fallback is missing too, nothing loads and only a log line is written; the
        // refresh listener will still try this folder.
        if (this.directory.exists()) {
            loadImages(this.directory);
        } else {
            Log.d("fileExistence", "empty");
        }
        SwipeRefreshLayout pullToRefresh = view.findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new ImageRefreshListener(this, pullToRefresh));
        return view;
    }
}
