package tabs;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.media.ImoChatFragment;
import app.media.ImoImagesFragment;
import app.media.ImoVideosFragment;

import com.Mastergips.whatsdelete.delete.message.recover.R;

/**
 * Pages of the IMO screen: chats, images and videos, with a title and a tab icon each.
 */
public final class TabPagerAdapter2 extends FragmentPagerAdapter {

    public final Context context;
    public final String[] titles = {"Chats", "Images", "Videos"};
    public final int[] icons = {R.drawable.tab_chats, R.drawable.tab_images, R.drawable.tab_videos};

    public TabPagerAdapter2(FragmentManager fragmentManager, Context context) {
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
                return new ImoChatFragment(context);
            case 1:
                return new ImoImagesFragment(context);
            default:
                return new ImoVideosFragment(context);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
