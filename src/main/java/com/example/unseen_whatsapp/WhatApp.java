/*
 * Serves as the WhatsApp section's main screen. onCreate starts MediaListenerService, then builds
 * a ViewPager whose tabs come from TabPagerAdapter. Each tab gets a custom view with the adapter's
 * title and icon. After a result for permission request 100, the app schedules itself to reopen,
 * then ends its process.
 */
package com.example.unseen_whatsapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.Mastergips.whatsdelete.delete.message.recover.R;
import com.example.unseen_whatsapp.Services.MediaListenerService;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import pager.TabPagerAdapter;

public class WhatApp extends AppCompatActivity {
    public RotateAnimation refreshAnimation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp);
        Toolbar toolbar=findViewById(R.id.whatsAppToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("WhatApp");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

       Intent serviceIntent = new Intent(this,MediaListenerService.class);
       // This runs on every onCreate. If the service is already running, Android delivers only a
       // new start command, so the observers are not created twice.
       startService(serviceIntent);

        // The animation spins from 0 to 360 degrees around the view's center in 1000 ms. A repeat
        // count of 0 means it plays once.
        refreshAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        refreshAnimation.setInterpolator(new LinearInterpolator());
        refreshAnimation.setDuration(1000);
        refreshAnimation.setRepeatCount(0);

        final TabLayout tabLayout=findViewById(R.id.tabLayout);
        tabLayout.setVisibility(View.VISIBLE);
        final ViewPager viewPager=findViewById(R.id.viewpager);
        final TabPagerAdapter adapter=new TabPagerAdapter(getSupportFragmentManager(),this);
        // Tabs are created from the adapter's titles once the adapter is set. The loop below
        // therefore runs after setAdapter and sees every tab.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);

            // Set icons for each tab individually
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    // Inflate the custom tab view
                    View customTab= LayoutInflater.from(adapter.context).inflate(R.layout.custom_tab,null);
                    ImageView icon=customTab.findViewById(R.id.icon);
                    TextView name=customTab.findViewById(R.id.tabName);
                    // Set the text and icon
                    name.setText(adapter.titles[i]);
                    icon.setImageResource(adapter.icons[i]);
                    // Set the custom view to the tab
                    tab.setCustomView(customTab);
                }
            }
            TabLayout.Tab tab=tabLayout.getTabAt(0);
            if (tab!=null) {
                ImageView icon = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.icon);
            }
        // The listener is added after the custom views exist, so every tab it handles already has
        // its custom view.
        tabLayout.addOnTabSelectedListener(new TabSelectionListener());
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults) {
        if (requestCode == 100){
            // Only the first permission's result is checked; a cancelled request has none.
            if (grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
                Intent intent=new Intent(this,WhatApp.class);
                // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 123456
                // before a new one is made for WhatApp.
                PendingIntent pendingIntent=PendingIntent.getActivity(this,123456,intent,PendingIntent.FLAG_CANCEL_CURRENT);
                AlarmManager alarmManager=(AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // The alarm fires 100 ms after now, on wall-clock RTC time, and reopens WhatApp in
                // a fresh process after the exit below.
                alarmManager.set(AlarmManager.RTC,System.currentTimeMillis()+100,pendingIntent);
            }
            // The process exits whenever request 100 returns, whether or not it was granted. It is
            // relaunched only when the first permission was granted.
            System.exit(0);
        }else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
