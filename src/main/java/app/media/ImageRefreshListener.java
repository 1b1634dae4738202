/*
 * Pull-to-refresh handler for the status images grid: it reruns the fragment's image scan on its
 * current directory, then stops the spinner, since the scan finishes before returning.
 */
package app.media;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ImageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final StatusImagesFragment fragment;
    public final SwipeRefreshLayout refreshLayout;

    public ImageRefreshListener(StatusImagesFragment fragment, SwipeRefreshLayout refreshLayout) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final void onRefresh() {
        fragment.loadImages(fragment.directory);
        refreshLayout.setRefreshing(false);
    }
}
