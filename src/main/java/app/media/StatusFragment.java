/*
 * Hosts the status pages in a tabbed pager and gives each tab a custom view with an icon and title
 * from StatusPagerAdapter. Selecting a tab swaps its icon for the coloured one from
 * tabIconsSelected, and unselecting swaps it back from tabIcons. Both arrays are indexed by tab
 * position, so they need an entry for each tab the adapter creates.
 */
package app.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.Mastergips.whatsdelete.delete.message.recover.R;
import pager.StatusPagerAdapter;

public class StatusFragment extends Fragment {
    /**
     * Three entries, one per tab position; a fourth tab would index past the end when unselected.
     */
    public final int[] tabIcons = {
            R.drawable.status_image,
            R.drawable.status_video,
            R.drawable.status_download
    };
    public final int[] tabIconsSelected = {
            R.drawable.status_images_color,
            R.drawable.status_videos_color,
            R.drawable.status_download_color
    };

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_status, container, false);

        TabLayout tabLayout = view.findViewById(R.id.statusTabLayout);
        ViewPager viewPager = view.findViewById(R.id.status_viewpager);
        // Uses the child fragment manager, so the pages belong to this fragment rather than the
        // activity.
        StatusPagerAdapter pagerAdapter = new StatusPagerAdapter(getChildFragmentManager(),getContext());
        // Linked before the adapter is set. The layout then builds its tabs from the adapter once
        // it is set, so the loop below finds them.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        Animation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(1000);
        rotate.setRepeatCount(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                LayoutInflater tabInflater = LayoutInflater.from(pagerAdapter.context);
                // No parent is given, so the root's layout parameters from the tab layout file are
                // not applied here.
                View customTab = tabInflater.inflate(R.layout.custom_tab_status, null);
                ImageView icon = customTab.findViewById(R.id.icon);
                TextView title = customTab.findViewById(R.id.tabName);
                // The adapter's titles and icons must hold an entry for every tab index.
                title.setText(pagerAdapter.titles[i]);
                icon.setImageResource(pagerAdapter.icons[i]);
                tab.setCustomView(customTab);
            }
        }
        // The first tab starts selected, and the listener added next is not told of that, so its
        // coloured icon is set by hand.
        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        View firstTabView = firstTab.getCustomView();
        ImageView firstIcon = firstTabView.findViewById(R.id.icon);
        firstIcon.setImageResource(tabIconsSelected[firstTab.getPosition()]);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                View customTab = tab.getCustomView();
                ImageView icon = customTab.findViewById(R.id.icon);
                icon.setImageResource(tabIconsSelected[tab.getPosition()]);

            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
                View customTab = tab.getCustomView();
                ImageView icon = customTab.findViewById(R.id.icon);
                icon.setImageResource(tabIcons[tab.getPosition()]);
            }
        });
        return view;
    }
}
