/*
 * A fragment that lists .mp4 files from a status folder in a two-column grid. onCreateView picks
 * the folder, falling back when it is null or missing, then fills the grid. Pull-to-refresh
 * rescans the same folder. Results go into the shared StatusCache.videos list, which is handed to
 * the adapter.
 */
package app.media;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Mastergips.whatsdelete.delete.message.recover.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.chats.StatusVideoAdapter;
import storage.StatusCache;
import storage.StoragePaths;

public class VideoListFragment extends Fragment {

    public static final int DEFAULT_POSITION = 0;

    public File statusFolder = StoragePaths.statusDirectory;

    public final void updateVideoList(ImageView videosText, RecyclerView recyclerView) {
        // The old list, which an earlier adapter was given, is emptied before the reference is
        // replaced. The cast holds because findVideos builds an ArrayList.
        StatusCache.videos.clear();
        StatusCache.videos = (ArrayList<File>) findVideos(statusFolder);

        // An empty result shows the placeholder image and leaves the current adapter in place.
        if (StatusCache.videos.size() == 0) {
            Log.d("sssVideos", "not found");
            videosText.setVisibility(View.VISIBLE);
        } else {
            Log.d("vvvvvvvvvv", "found");
            videosText.setVisibility(View.GONE);
            recyclerView.setAdapter(new StatusVideoAdapter(getContext(), StatusCache.videos));
        }
    }

    // Walks the folder tree breadth-first and collects .mp4 files, newest-listed first.
    public final List<File> findVideos(File file) {
        ArrayList<File> videos = new ArrayList<>();
        try {
            // listFiles returns null for a non-directory or on an I/O error, and Arrays.asList
            // then throws. The catch turns this into an empty list here. A later nested failure
            // stops the scan and returns the files found so far, without reversing them.
            LinkedList<File> queue = new LinkedList<>(Arrays.asList(file.listFiles()));
            while (!queue.isEmpty()) {
                File entry = queue.remove();
                if (entry.isDirectory()) {
                    queue.addAll(Arrays.asList(entry.listFiles()));
                } else if (entry.getName().endsWith(".mp4")) {
                    videos.add(entry);
                }
            }
            // Reverses traversal order, so a.mp4 found before b.mp4 ends up after it.
            Collections.reverse(videos);
        } catch (Exception e) {
            Log.d("errorrrrrr", e.toString());
        }
        return videos;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_videos, container, false);

        // A missing or null folder falls back to StoragePaths.fallbackDirectory before any listing.
        if (statusFolder == null || !statusFolder.exists()) {
            statusFolder = StoragePaths.fallbackDirectory;
        }

        if (statusFolder.exists()) {
            findVideos(statusFolder);
        } else {
            Log.d("fileExistence", "empty");
        }

        RecyclerView recyclerView = v.findViewById(R.id.status_videos);
        ImageView videosText = v.findViewById(R.id.videosText);

        // The 2 sets the number of grid columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        updateVideoList(videosText, recyclerView);
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_from_bottom));

        SwipeRefreshLayout swipeRefresh = v.findViewById(R.id.pullToRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The rescan runs inside the refresh callback before the spinner is stopped.
                updateVideoList(videosText, recyclerView);
                swipeRefresh.setRefreshing(false);
            }
        });

        return v;
    }
}
