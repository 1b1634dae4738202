/*
 * Fragment pager base class: the titles and icons arrays are passed in, getCount is the length of
 * titles, and getItem maps each position to a new fragment; subclasses pass their own arrays and
 * override getItem.
 */
package pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.media.WhatsAppChatFragment;
import app.media.StatusFragment;
import app.media.MediaFragment;

import com.Mastergips.whatsdelete.delete.message.recover.R;

/**
 * Pages of the WhatsApp screen: chats, status and media, with a title and a tab icon each. The
 * other tabbed screens' adapters extend it with their own pages.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public final Context context;
    public final String[] titles;
    public final int[] icons;

    public TabPagerAdapter(FragmentManager fragmentManager, Context context) {
        this(fragmentManager, context, new String[]{"Chats", "Status", "Media"}, new int[]{R.drawable.tab_chats, R.drawable.tab_status, R.drawable.tab_media});
    }

    public TabPagerAdapter(FragmentManager fragmentManager, Context context, String[] titles, int[] icons) {
        // This behaviour keeps off-screen pages at STARTED, so only the visible page reaches
        // onResume.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        // The page count follows titles alone, so getItem must return a fragment for every index
        // below it; with three titles that is 0 to 2.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new WhatsAppChatFragment(context);
            case 1:
                return new StatusFragment();
            // Every position past 1 falls through to MediaFragment, so the default branch serves
            // index 2 of the three pages.
            default:
                return new MediaFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
