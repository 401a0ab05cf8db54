/*
 * Runs the settings screen: it shows a banner ad, highlights the settings menu item and wires each
 * row to an action. The actions are returning to search, opening the terms or privacy pages in a
 * browser, sharing a store link, starting the in-app review flow and opening InfoActivity. As in
 * the search screen, onCreate binds views first, because preparation and the listeners use them.
 */
package com.calroza.getter_contact.MainActivities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.calroza.getter_contact.InformationActivities.InfoActivity;
import com.calroza.getter_contact.R;

public class SettingsActivity extends AppCompatActivity {
    private ImageView iVBack, iVSearch, iVSettings, iVEdit;
    private View vFragmentShare, vFragmentEstimate, vFragmentTermUse,
            vFragmentPrivacyPolicy, vFragmentInfo;
    private AdView adView;

    @Override
    protected void onResume() {
        super.onResume();
        // The status bar colour is applied again each time this screen returns to the foreground.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.greenTop));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        createElements();
        preparation();
        click();
    }

    private void AD() {
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void createElements() {
        adView = findViewById(R.id.adView);

        iVBack = findViewById(R.id.image_view_back);
        iVSearch = findViewById(R.id.image_view_menu_search);
        iVSettings = findViewById(R.id.image_view_menu_settings);
        iVEdit = findViewById(R.id.image_view_edit);

        vFragmentTermUse = findViewById(R.id.terms_use);
        vFragmentShare = findViewById(R.id.share);
        vFragmentEstimate = findViewById(R.id.estimate);
        vFragmentInfo = findViewById(R.id.info);
        vFragmentPrivacyPolicy = findViewById(R.id.privacy_policy);
    }

    private void preparation() {
        iVSettings.setBackground(getDrawable(R.drawable.custom_selected_menu));
        // The edit icon is hidden on this screen.
        iVEdit.setVisibility(View.GONE);

        AD();
    }

    private void click() {
        iVSearch.setOnClickListener(v -> {
            // The search screen that opened settings is brought back rather than started again.
            startActivity(new Intent(this, SearchActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            // Finishing here removes settings from the back stack, so going back from search does
            // not return to it.
            finish();
        });

        iVBack.setOnClickListener(v -> {
            finish();
            // The fade is requested after finish so that it applies to closing this screen.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });

        // Both policy rows open a fixed web address through openActivity.
        vFragmentTermUse.setOnClickListener(v -> openActivity("https://policies.example/app/terms.html"));

        vFragmentPrivacyPolicy.setOnClickListener(v -> openActivity("https://policies.example/app/privacy.html"));

        vFragmentShare.setOnClickListener(v -> {
                    // Any exception while building or starting the share chooser is caught and
                    // reported only as a generic Error toast.
                    try {
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Subject");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "\nWhose number? Who called from an unknown number? Find out for free!" +
                                "\n\nhttps://play.google.com/store/apps/details?id=com.calroza.getter_contact\n\n");
                        startActivity(Intent.createChooser(sendIntent, "Share with your friends..."));
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
                    }
        });

        vFragmentEstimate.setOnClickListener(v -> {
            // The review request runs asynchronously. Only when it succeeds is the review flow
            // launched with the returned ReviewInfo; a failed request shows the Error toast.
            ReviewManager manager = ReviewManagerFactory.create(this);
            Task<ReviewInfo> request = manager.requestReviewFlow();

            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                    flow.addOnCompleteListener(task1 -> {
                    });
                } else Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
            });
        });

        vFragmentInfo.setOnClickListener(v -> {
            startActivity(new Intent(this, InfoActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });
    }

    private void openActivity (String link) {
        // An ACTION_VIEW intent with a web URI lets the system pick an app to show the page, and
        // the fade applies to leaving this screen.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Default back handling closes the screen, then the same fade used elsewhere in this
        // screen is applied.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
