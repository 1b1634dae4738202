/*
 * Pull-to-refresh handler for saved status media: it reloads into the image and list it was built
 * with, then hides the spinner.
 */
package app.media;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class StatusMediaRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final StatusDownloadFragment fragment;
    public final ImageView nullImage;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public StatusMediaRefreshListener(StatusDownloadFragment fragment, ImageView nullImage, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.fragment = fragment;
        this.nullImage = nullImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final void onRefresh() {
        // Runs on the caller's thread, so the spinner is cleared only after the reload has
        // finished.
        fragment.loadStatusMedia(nullImage, recyclerView);
        refreshLayout.setRefreshing(false);
    }
}
