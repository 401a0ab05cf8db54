/*
 * Shows a splash screen that starts the mobile ads SDK. After a 1500 ms timer it opens the search
 * screen with a fade and closes itself.
 */
package com.calroza.getter_contact;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.calroza.getter_contact.MainActivities.SearchActivity;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreenActivity extends AppCompatActivity {

    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty callback ignores the initialization result, and the timer does not wait for
        // it.
        MobileAds.initialize(this, status -> {
        });

        timer = new Timer();
        // The task runs on the Timer's own background thread, not on the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreenActivity.this, SearchActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // Finishing removes the splash screen, so going back from the search screen does
                // not return to it.
                finish();
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash screen early cancels the pending start of the search screen.
        timer.cancel();
    }
}
