/*
 * Builds the IMO screen. It sets up a toolbar with an up button and a banner in banner_container.
 * It also fills a ViewPager from ImoTabPagerAdapter, whose tabs each get a custom view with an
 * icon and a title. A one-shot rotation animation is prepared and kept in a field. Tab selection
 * changes are passed to TabSelectionListener.
 */
package com.example.unseen_whatsapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import b3.e_2;
import b3.g;
import b3.h_2;

import com.Mastergips.whatsdelete.delete.message.recover.R;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;


import tabs.ImoTabPagerAdapter;

public class IMO_act extends AppCompatActivity {

    public h_2 adView;
    public RotateAnimation anim;

  @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imo);

      Toolbar toolbar = findViewById(R.id.imoToolbar);
      setSupportActionBar(toolbar);
      ActionBar actionBar = getSupportActionBar();
      Objects.requireNonNull(actionBar).setTitle("IMO");
      actionBar.setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);


      LinearLayout showBanner = findViewById(R.id.banner_container);
      // The view is sized with g.h, given the unit id string, and added to banner_container before
      // a() is called with an e_2 built from a fresh e_2.a_2.
      adView = new h_2(this);
      adView.setAdSize(g.h);
      adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
      showBanner.addView(adView);
      e_2 adRequest = new e_2(new e_2.a_2());
      adView.a(adRequest);

      // Turns a full 360 degrees about the view's centre, at half its width and half its height.
      // The turn runs at constant speed over 1000 ms, and a repeat count of 0 plays it exactly
      // once.
      anim = new RotateAnimation(0, 360,
              Animation.RELATIVE_TO_SELF, 0.5f,
              Animation.RELATIVE_TO_SELF, 0.5f);
      anim.setInterpolator(new LinearInterpolator());
      anim.setDuration(1000L);
      anim.setRepeatCount(0);

      //Tab Layout
      TabLayout tabLayout = findViewById(R.id.tabLayout);
      tabLayout.setVisibility(View.VISIBLE);

      ViewPager viewPager = findViewById(R.id.viewpager);
      ImoTabPagerAdapter adapter = new ImoTabPagerAdapter(getSupportFragmentManager(), this);
      // setupWithViewPager runs before the adapter is set. TabLayout watches the pager for an
      // adapter change and fills its tabs then, so the loop below sees one tab per page.
      tabLayout.setupWithViewPager(viewPager);
      viewPager.setAdapter(adapter);

      for (int i = 0; i < tabLayout.getTabCount(); i++) {
          TabLayout.Tab tab = tabLayout.getTabAt(i);
          if (tab != null) {
              // Inflated with a null parent, so custom_tab's root layout params are not applied.
              // Titles and icons are read with the same index i, so both arrays need at least
              // getTabCount() entries.
              View customTab = LayoutInflater.from(adapter.context).inflate(R.layout.custom_tab, null);
              ImageView icon = customTab.findViewById(R.id.icon);
              TextView tabName = customTab.findViewById(R.id.tabName);
              tabName.setText(adapter.titles[i]);
              icon.setImageResource(adapter.icons[i]);

              tab.setCustomView(customTab);
          }
      }
      // Look up the icon of the first tab
      TabLayout.Tab selectedTab = tabLayout.getTabAt(0);
      if (selectedTab != null) {
          View selectedTabView = selectedTab.getCustomView();
          // requireNonNull throws if tab 0 was given no custom view in the loop above.
          ImageView selectedIcon = Objects.requireNonNull(selectedTabView).findViewById(R.id.icon);
      }

      // Added only after every tab has its custom view, which the listener's requireNonNull calls
      // depend on.
      tabLayout.addOnTabSelectedListener(new TabSelectionListener());
    }
}
