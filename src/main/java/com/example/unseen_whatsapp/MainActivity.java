/*
 * Home screen. It starts the ads SDK, shows a native ad, and begins loading an interstitial. It
 * then checks notification-listener access and starts MediaListenerService. The four app buttons
 * go through whichButton: when interstitialAd is non-null, the ad is shown and either k_2 callback
 * opens the target screen; otherwise the screen opens directly. With listener access, storage
 * permissions are checked through Dexter. Without it, the system listener settings open, or a
 * step-by-step permission dialog is shown and kept in a static field.
 */
package com.example.unseen_whatsapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import b3.e_2;
import b3.k_2;
import b3.n_2;

import com.Mastergips.whatsdelete.delete.message.recover.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.example.unseen_whatsapp.Services.MediaListenerService;
import com.karumi.dexter.Dexter;

import androidx.appcompat.app.AppCompatActivity;

import app.notify.AdLoadCallback;
import notify.NativeAdLoader;
import app.notify.PermissionErrorListener;
import app.notify.PermissionStepListener;
import app.notify.PermissionsListener;
import app.notify.RecheckPermissionListener;

public class MainActivity extends AppCompatActivity {

    public RelativeLayout buttonsLayout;
    public LinearLayout allowLayout;
    public j3.a_2 interstitialAd;
    /**
     * Static, so it outlives any single instance. onDestroy dismisses and clears it only when its
     * owner activity is the instance being destroyed.
     */
    public static Dialog permissionDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        /*
         * Ads SDK initialization
         */
        DefaultAdCallback initCallback = new DefaultAdCallback();
        // The callback passed here is DefaultAdCallback, whose a() does nothing.
        n_2.a(this, initCallback);

        FrameLayout showNativeAD = findViewById(R.id.native_ad);
        // Only the constructor is called, with the container the ad goes into. The instance is not
        // stored.
        new NativeAdLoader(this, showNativeAD);

        /*
         * Admob Ads
         */
        String interstitialKEY = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        final e_2.a_2 adRequestBuilder = new e_2.a_2();
        final e_2 adRequest = new e_2(adRequestBuilder);
        AdLoadCallback adLoadCallback = new AdLoadCallback(this);
        // While interstitialAd is null, whichButton skips the ad and opens the chosen screen
        // directly.
        j3.a_2.a(this, interstitialKEY, adRequest, adLoadCallback);

        allowLayout = findViewById(R.id.allowLinear);

        ImageButton btnWhatsApp, btnMessenger, btnInstagram, btnImo;

        btnWhatsApp = findViewById(R.id.btnWhatsApp);
        btnMessenger = findViewById(R.id.btnMessenger);
        btnInstagram = findViewById(R.id.btnInstagram);
        btnImo = findViewById(R.id.btnImo);
        buttonsLayout = findViewById(R.id.buttonsLayout);

        ImageView allowImage = findViewById(R.id.allowImageView);
        // Loads allow_gif as an animated GIF. The signature ties its cache entry to the app version
        // and the night mode.
        Glide.with(this).asGif().load(R.drawable.allow_gif).signature(AndroidResourceSignature.obtain(this)).into(allowImage);

        // Runs on every create, so the access check and any dialog repeat whenever the activity is
        // recreated.
        checkNotificationAccess();
        findViewById(R.id.allowButton).setOnClickListener(new RecheckPermissionListener(this));

        //Calling service
        startService(new Intent(this, MediaListenerService.class));
    }


    /**
     * The suppression covers switching on R.id values, which Lint flags because they may not be
     * compile-time constants. The method is public with a single View parameter, the signature an
     * XML onClick attribute requires.
     */
    @SuppressLint("NonConstantResourceId")
    public void whichButton(View v) {
        switch (v.getId()) {
            case R.id.btnWhatsApp:
                // d(this) is called, then b() receives a k_2 whose f() and g() both start WhatApp.
                // Either callback therefore leads to the same screen.
                if (interstitialAd != null) {
                    interstitialAd.d(this);
                    interstitialAd.b(new k_2() {
                        @Override
                        public void f() {
                            startActivity(new Intent(MainActivity.this, WhatApp.class) );
                        }
                        @Override
                        public void g() {
                            startActivity(new Intent(MainActivity.this, WhatApp.class) );
                        }
                    });
                } else {
                    startActivity(new Intent(this, WhatApp.class));
                }

                break;

            case R.id.btnMessenger:
                // Same pattern as the first case, with Messenger as the target.
                if (interstitialAd != null) {
                    interstitialAd.d(this);
                    interstitialAd.b(new k_2() {
                        @Override
                        public void f() {
                            startActivity(new Intent(MainActivity.this, Messenger.class) );
                        }
                        @Override
                        public void g() {
                            startActivity(new Intent(MainActivity.this, Messenger.class) );
                        }
                    });
                } else {
                    startActivity(new Intent(this, Messenger.class));
                }

                break;

            case R.id.btnInstagram:
                // Same pattern, with InstaGram as the target.
                if (interstitialAd != null) {
                    interstitialAd.d(this);
                    interstitialAd.b(new k_2() {
                        @Override
                        public void f() {
                            startActivity(new Intent(MainActivity.this, InstaGram.class) );
                        }
                        @Override
                        public void g() {
                            startActivity(new Intent(MainActivity.this, InstaGram.class) );
                        }
                    });
                } else {
                    startActivity(new Intent(this, InstaGram.class));
                }

                break;

            case R.id.btnImo:
                // Same pattern, with IMO_act as the target.
                if (interstitialAd != null) {
                    interstitialAd.d(this);
                    interstitialAd.b(new k_2() {
                        @Override
                        public void f() {
                            startActivity(new Intent(MainActivity.this, IMO_act.class) );
                        }
                        @Override
                        public void g() {
                            startActivity(new Intent(MainActivity.this, IMO_act.class) );
                        }
                    });
                } else {
                    startActivity(new Intent(this, IMO_act.class));
                }

                break;

        }

    }

    @Override
    public final void onBackPressed() {
        // super is not called. Back just finishes this screen, which is where BackActivity's own
        // back press leads.
        finish();
    }


    @Override
    public final void onResume() {
        super.onResume();
        //Load animations
        Animation topAnim, bottomAnim, leftToRightAnimText, rightToLeftAnimText;
        topAnim = AnimationUtils.loadAnimation(this, R.anim.top_animation1);
        bottomAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_animation1);
        leftToRightAnimText = AnimationUtils.loadAnimation(this, R.anim.lefttoright1);
        rightToLeftAnimText = AnimationUtils.loadAnimation(this, R.anim.righttoleft1);

    }


    /*
     * Notification access permission
     */

    public static int permissionStep = 0;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The dialog belongs to this screen's window, and the static field must not keep the screen.
        if (permissionDialog != null && permissionDialog.getOwnerActivity() == this) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    public final void checkNotificationAccess() {
        // The setting holds the enabled listener components as a colon-separated string. A
        // substring test for the package name accepts any listener from this app.
        String enabledListeners = Settings.Secure.getString(this.getContentResolver(), "enabled_notification_listeners");
        String packageName = getPackageName();
        if (enabledListeners != null && enabledListeners.contains(packageName)) {
            //We're good!
            Log.d("isNotificationEnabled", "Yes it is");
            // Dexter checks read and write external storage with onSameThread. Results go to
            // PermissionsListener and errors to PermissionErrorListener.
            Dexter.withContext(this).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionsListener(MainActivity.this)).withErrorListener(new PermissionErrorListener(MainActivity.this)).onSameThread().check();
        } else {
            Log.d("isNotificationEnabled", "No its not");
            //We don't have notification access rights yet
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            // isFirstTime defaults to false, so a fresh install takes the dialog branch. The
            // settings screen opens only after true has been stored under that key.
            if (pref.getBoolean("isFirstTime", false)) {
                //Open settings for user agreement
                startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
            } else {
                //If we're here, it means that this is the first time that user is running our
                //application. So show the permission dialog.
                permissionDialog = new Dialog(this, android.R.style.Theme_Light);
                permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                permissionDialog.setContentView(R.layout.permissions_dialogue);
                ImageView iv = permissionDialog.findViewById(R.id.imageViewMain);
                ImageView actionButton = permissionDialog.findViewById(R.id.actionButton);
                iv.setImageResource(R.drawable.permission_one);

                // The listener receives the image view and its own button. The first step's image
                // is permission_one, set just above.
                actionButton.setOnClickListener(new PermissionStepListener(MainActivity.this, iv, actionButton));
                permissionDialog.show();
            }
        }
    }

}
