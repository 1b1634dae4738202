/*
 * Shows saved status files in a two-column grid and reloads them on pull-to-refresh.
 * loadStatusMedia walks the folder, stores the result in the static StatusCache.files list and
 * builds a SavedStatusAdapter over it. onCreateView calls it once and hands the same views to a
 * StatusMediaRefreshListener, which calls it again on each pull.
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
import java.util.LinkedList;

import app.chats.SavedStatusAdapter;
import com.Mastergips.whatsdelete.delete.message.recover.R;
import app.notify.PathUtils;
import storage.StatusCache;

/**
 * Shows saved status files from the "/UnSeenChat/StatusMedia/" folder, with pull-to-refresh.
 */
public class StatusDownloadFragment extends Fragment {
    /**
     * Public so the refresh listener can call it; it updates only the two views passed in.
     */
    public final void loadStatusMedia(ImageView nullImage, RecyclerView recyclerView) {
        // The full folder path comes from PathUtils with this relative folder name.
        String path = PathUtils.buildPath(new StringBuilder(), "/UnSeenChat/StatusMedia/");
        File directory = new File(path);
        StatusCache.files.clear();
        ArrayList<File> temp = new ArrayList<>();
        try {
            // A missing folder gives null from listFiles and throws here, leaving temp empty. A
            // nested folder that fails keeps the files found so far, unreversed.
            LinkedList<File> queue = new LinkedList<>(Arrays.asList(directory.listFiles()));
            while (!queue.isEmpty()) {
                File file = queue.remove();
                if (file.isDirectory()) {
                    queue.addAll(Arrays.asList(file.listFiles()));
                } else {
                    temp.add(file);
                }
            }
            // Reverses walk order, so files found last are shown first.
            Collections.reverse(temp);
        } catch (Exception e) {
            Log.d("error", e.toString());
        }
        // The static field is pointed at the new list, so other code reading StatusCache.files
        // sees this load.
        StatusCache.files = temp;
        // With no files, only the empty-state image is shown and no adapter is set; the shown one
        // was emptied by the clear above and is told so.
        if (StatusCache.files.size() == 0) {
            nullImage.setVisibility(View.VISIBLE);
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        } else {
            nullImage.setVisibility(View.GONE);
            // The adapter is built over the cached list itself.
            SavedStatusAdapter adapter = new SavedStatusAdapter(getActivity(), StatusCache.files);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download, container, false);
        ImageView nullImage = view.findViewById(R.id.downloadText);
        RecyclerView recyclerView = view.findViewById(R.id.status_image);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        loadStatusMedia(nullImage, recyclerView);
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_from_bottom);
        recyclerView.setLayoutAnimation(animation);
        SwipeRefreshLayout pullToRefresh = view.findViewById(R.id.pullToRefresh);
        // The listener keeps these same view references and reloads into them on each pull.
        pullToRefresh.setOnRefreshListener(new StatusMediaRefreshListener(this, nullImage, recyclerView, pullToRefresh));
        return view;
    }
}
