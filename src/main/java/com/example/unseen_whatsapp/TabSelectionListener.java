/*
 * Reacts to tab changes in the IMO tab bar. On select and on unselect it looks up the icon view
 * inside the tab's custom view. Reselect does nothing.
 */
package com.example.unseen_whatsapp;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.Mastergips.whatsdelete.delete.message.recover.R;

import java.util.Objects;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only selection checks the tab for null. Both callbacks throw through requireNonNull if a
        // tab has no custom view, so every tab needs one before this listener is added.
        if (tab != null) {
            View tabView = tab.getCustomView();
            Objects.requireNonNull(tabView);
            ImageView icon = tabView.findViewById(R.id.icon);

        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        Objects.requireNonNull(tabView);
        ImageView icon = tabView.findViewById(R.id.icon);

    }
}
