/*
 * Shows an exit screen whose six buttons slide in from the left while customView slides in from
 * the right. Each clickable button gets its own listener object built with this activity. Pressing
 * back returns to MainActivity and closes this screen.
 */
package com.example.unseen_whatsapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.Mastergips.whatsdelete.delete.message.recover.R;

import androidx.appcompat.app.AppCompatActivity;

import app.notify.BackFinishListener;
import app.notify.BackToMainListener;
import app.notify.MoreClickListener;
import app.notify.RateClickListener;
import app.notify.ShareAppListener;

public class BackActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The default back handling runs first. MainActivity is then started explicitly, and
        // finish() keeps this screen from staying on the back stack behind it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);

        ImageButton btnDone, btnPrivacy, btnShare, btnRate, btnHome, btnMore;

        btnDone = findViewById(R.id.btnExit);
        btnMore = findViewById(R.id.btnMore);
        btnHome = findViewById(R.id.btnHome);
        btnRate = findViewById(R.id.btnRate);
        btnShare = findViewById(R.id.btnShare);
        btnPrivacy = findViewById(R.id.btnPrivacy);

        Animation animLR = AnimationUtils.loadAnimation(this, R.anim.from_left);
        Animation animRL = AnimationUtils.loadAnimation(this, R.anim.from_right);

        // One Animation instance is shared by all six buttons, so they start and move together.
        btnHome.setAnimation(animLR);
        btnShare.setAnimation(animLR);
        btnRate.setAnimation(animLR);
        btnMore.setAnimation(animLR);
        btnDone.setAnimation(animLR);
        btnPrivacy.setAnimation(animLR);
        findViewById(R.id.customView).setAnimation(animRL);

        // Each listener is constructed with this activity, which is all it receives from here.
        btnMore.setOnClickListener(new MoreClickListener(this));
        btnHome.setOnClickListener(new BackToMainListener(this));

        btnRate.setOnClickListener(new RateClickListener(this));
        btnShare.setOnClickListener(new ShareAppListener(this));
        btnDone.setOnClickListener(new BackFinishListener(this));
    }
}
