/*
 * Shows the splash layout and passes a SplashCallback to n_2.a. A background thread then waits
 * three seconds, opens MainActivity and finishes the splash screen.
 */
package com.example.unseen_whatsapp;

import android.content.Intent;
import android.os.Bundle;

import b3.n_2;

import com.Mastergips.whatsdelete.delete.message.recover.R;

import androidx.appcompat.app.AppCompatActivity;

public class Splash extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        n_2.a(this,new SplashCallback());
        Thread thread=new Thread( ) {
            public void run() {
                try {
                    // The wait runs off the main thread, so the splash layout stays responsive
                    // while it sleeps.
                    sleep(3000);
                    Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                    startActivity(intent);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };

        thread.start();
    }
}
