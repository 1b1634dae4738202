package pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.media.StatusDownloadFragment;
import app.media.StatusImagesFragment;
import app.media.VideoListFragment;

import com.Mastergips.whatsdelete.delete.message.recover.R;

/**
 * Pages of the status saver: status images, status videos and saved statuses, with a title and a tab icon each.
 */
public final class StatusPagerAdapter extends TabPagerAdapter {

    public StatusPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager, context, new String[]{"Images", "Videos", "Saved"}, new int[]{R.drawable.status_image, R.drawable.status_video, R.drawable.status_download});
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new StatusImagesFragment();
            case 1:
                return new VideoListFragment();
            default:
                return new StatusDownloadFragment();
        }
    }
}
