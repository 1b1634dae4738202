package com.example.unseen_whatsapp;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.R;

import java.util.Objects;

/**
 * Each callback looks up the icon in the tab's custom view. requireNonNull throws for a tab
 * without one, so every tab needs a custom view before selection events arrive.
 */
public final class TabSelectionListener implements TabLayout.d_2 {

    @Override
    public void c(TabLayout.g tab) {
        if (tab != null) {
            View tabView = tab.e;
            Objects.requireNonNull(tabView);
            ImageView icon = tabView.findViewById(R.id.icon);

        }
    }

    @Override
    public void a() {
    }

    @Override
    public void b(TabLayout.g tab) {
        View tabView = tab.e;
        Objects.requireNonNull(tabView);
        ImageView icon = tabView.findViewById(R.id.icon);

    }
}
