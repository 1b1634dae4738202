/*
 * Supplies the IMO screen's three tabs to TabPagerAdapter, which uses the titles and icons for
 * counting and naming pages, while this getItem builds the fragments, each given the adapter's
 * context.
 */
package tabs;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.media.ImoChatFragment;
import app.media.ImoImagesFragment;
import app.media.ImoVideosFragment;

import com.Mastergips.whatsdelete.delete.message.recover.R;

import pager.TabPagerAdapter;

/**
 * Pages of the IMO screen: chats, images and videos, with a title and a tab icon each.
 */
public final class ImoTabPagerAdapter extends TabPagerAdapter {

    public ImoTabPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager, context, new String[]{"Chats", "Images", "Videos"}, new int[]{R.drawable.tab_chats, R.drawable.tab_images, R.drawable.tab_videos});
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ImoChatFragment(context);
            case 1:
                return new ImoImagesFragment(context);
            // Positions 2 and above reach the videos fragment; with three titles the pager asks
            // only for 0 to 2.
            default:
                return new ImoVideosFragment(context);
        }
    }
}
