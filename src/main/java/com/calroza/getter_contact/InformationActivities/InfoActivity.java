/*
 * Shows "Version " plus the build's version name, and closes the screen with a fade when the back
 * image is tapped.
 */
package com.calroza.getter_contact.InformationActivities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calroza.getter_contact.BuildConfig;
import com.calroza.getter_contact.R;

/**
 * Info screen: the app's name and version, with a back control.
 */
public class InfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        ((TextView) findViewById(R.id.text_view_version)).setText("Version " + BuildConfig.VERSION_NAME);

        findViewById(R.id.image_view_back).setOnClickListener(view -> {
            finish();
            // Called right after finish so that this exit uses a fade instead of the default
            // transition.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });
    }
}
