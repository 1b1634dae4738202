package pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.media.StatusImagesFragment;
import app.media.VideoListFragment;
import app.media.StatusDownloadFragment;

import com.Mastergips.whatsdelete.delete.message.recover.R;

/**
 * Pages of the status saver: status images, status videos and saved statuses, with a title and a tab icon each.
 */
public final class StatusPagerAdapter extends FragmentPagerAdapter {

    public final Context context;
    public final String[] titles = {"Images", "Videos", "Saved"};
    public final int[] icons = {R.drawable.status_image, R.drawable.status_video, R.drawable.status_download};

    public StatusPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public int getCount() {
        return titles.length;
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

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
