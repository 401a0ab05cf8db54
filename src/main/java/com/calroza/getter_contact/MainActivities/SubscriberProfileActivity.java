/*
 * Shows one subscriber's profile and lets the user rate them, comment on them and give them a
 * local nickname; the subscriber comes from the static subscriber field, which must be assigned
 * before the activity starts. onCreate binds the views, then preparation fills in the nickname,
 * number, country, rating and comment list and starts an interstitial ad, and then click wires the
 * handlers. Leaving feedback moves the rating by one step and appends a comment, writes both to
 * the database, and sets a per-number preference flag that blocks a second review. Nickname edits
 * are kept only in shared preferences, keyed by the subscriber's number.
 */
package com.calroza.getter_contact.MainActivities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.calroza.getter_contact.Adapters.AdapterFeedback.DataAdapter;
import com.calroza.getter_contact.Helpers.DatabaseHelper;
import com.calroza.getter_contact.Helpers.FileJSONHelper;
import com.calroza.getter_contact.Helpers.Models.Subscriber;
import com.calroza.getter_contact.Helpers.SharedPreferencesHelper;
import com.calroza.getter_contact.Helpers.Values.Constants;
import com.calroza.getter_contact.Helpers.Values.Countries;
import com.calroza.getter_contact.Helpers.Values.IDs;
import com.calroza.getter_contact.R;

import org.json.JSONArray;
import org.json.JSONException;

public class SubscriberProfileActivity extends AppCompatActivity {

    // --- ELEMENTS --- //

    private final ImageView[] iVIcoFeedback = new ImageView[Constants.NUMBER_ICON_COMMENT];

    private EditText eTComment, eTNewNickname;

    private ImageView iVBack, iVCountry, iVEdit;

    private ProgressBar pBRating;

    private RecyclerView rVComments;

    private TextView tVIndex, tVNickname, tVNumber, tVCountry, tVFeedback, tVLeaveFeedback, tVSaveNewNickname;

    private View vFragmentLeaveFeedback, vFragmentEditSubscriberProfile;

    // --- HELPERS --- //

    private InterstitialAd mInterstitialAd;

    private DatabaseHelper databaseHelper;

    /**
     * Created in the field initialiser with this activity as its context; it backs the
     * edited-nickname lookup, the one-review-per-number flag and nickname saving.
     */
    private final SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(this);

    // --- OTHER VARIABLE --- //

    public static Subscriber subscriber;

    /**
     * Stays 0 until an icon is tapped, and the submit handler rejects a review while it is 0; icon
     * i sets it to i + 1.
     */
    private int feedback = 0; // positive: 1, 2, 3, 4, or 5 | negative: 6, 7, 8, 9, or 10

    @Override
    protected void onResume() {
        super.onResume();

        // Colour the status bar
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.greenTop));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriber_profile);

        // Views must be bound before preparation and click run, because both use them.
        createElements();

        preparation();

        click();
    }

    private void interstitialAD() {
        // The ad is shown straight from onAdLoaded, so it appears as soon as loading finishes and
        // there is no separate show step elsewhere.
        InterstitialAd.load(getApplication(), getResources().getString(R.string.id_interstitial_ad), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;

                // A content callback is attached only when none is set; it drops the reference
                // once the ad has shown or failed to show, so the same ad object is not shown
                // again.
                if (mInterstitialAd.getFullScreenContentCallback() == null) {
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitialAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            mInterstitialAd = null;
                        }
                    });
                }

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(SubscriberProfileActivity.this);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load leaves no ad, and nothing in this class tries again.
                mInterstitialAd = null;
            }
        });
    }

    private void createElements() {
        iVBack = findViewById(R.id.image_view_back);
        iVEdit = findViewById(R.id.image_view_edit);

        iVCountry = findViewById(R.id.image_view_country);

        eTComment = findViewById(R.id.edit_text_comment);
        eTNewNickname = findViewById(R.id.edit_text_new_nickname);

        pBRating = findViewById(R.id.progress_bar_rating);

        tVIndex = findViewById(R.id.text_view_index);
        tVNickname = findViewById(R.id.text_view_nickname);
        tVNumber = findViewById(R.id.text_view_phone_number);
        tVCountry = findViewById(R.id.text_view_country);
        tVFeedback = findViewById(R.id.text_view_feedback);
        tVLeaveFeedback = findViewById(R.id.text_view_leave_feedback);
        tVSaveNewNickname = findViewById(R.id.text_view_save_new_nickname);

        rVComments = findViewById(R.id.list_feedback);

        vFragmentLeaveFeedback = findViewById(R.id.fragment_leave_feedback);
        vFragmentEditSubscriberProfile = findViewById(R.id.fragment_edit_subscriber_profile);

        // Icon i is bound to the i-th ID from IDs.getIcoFeedbackID(), so the order of that array
        // decides which icon gives which feedback value.
        for (int i = 0; i < iVIcoFeedback.length; ++i) {
            iVIcoFeedback[i] = findViewById(IDs.getIcoFeedbackID()[i]);
        }
    }

    private void preparation() {
        // The connection of the class helper with the database
        databaseHelper = new DatabaseHelper(this);

        // Load an interstitial ad and show it as soon as it is loaded
        interstitialAD();

        // Fill the profile
        setInfoSubscriber();

        // Removes any child views before setComments attaches a fresh adapter.
        clearList();

        setComments();
    }

    private void setInfoSubscriber() {
        // Edited nicknames are stored per subscriber number under the EditedProfiles key, and this
        // code treats the literal string "null" as meaning no edit.
        String newNickname = sharedPreferencesHelper.getInfoString("EditedProfiles", subscriber.getNumber());

        // If the subscriber's profile has not been edited, set the previous nickname. Otherwise fill in a new nick.
        if (newNickname.equals("null")) {
            tVNickname.setText(subscriber.getNickname());
        } else {
            // For example, a saved nickname X over an original nickname Y shows as "X (Y)".
            String newText = newNickname + " (" + subscriber.getNickname() + ")";
            tVNickname.setText(newText);
        }

        // Removing the separator and setting the subscriber's number
        tVNumber.setText(subscriber.getNumber().split(Constants.SEPARATOR)[0] + subscriber.getNumber().split(Constants.SEPARATOR)[1]);

        // Set of the country image and the name for the subscriber's profile
        setCountry(subscriber.getNumber().split(Constants.SEPARATOR)[0]);

        setRating();

        setColorRating();
    }

    private void setCountry(String code) {
        // Create the JSON array of countries
        JSONArray jsonArray = FileJSONHelper.createJSON(this);

        try {
            for (int i = 0; i < jsonArray.length(); ++i) {
                // Each entry's code field is compared in turn, and the matching index also picks
                // the flag from Countries.getCountryImages(), so both lists must share the same
                // order. The first match wins; with no match, the flag and country name keep
                // whatever the layout set.
                if (code.equals(jsonArray.getJSONObject(i).getString("code"))) {
                    iVCountry.setImageResource(Countries.getCountryImages()[i]);
                    tVCountry.setText(jsonArray.getJSONObject(i).getString("country"));

                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setRating() {
        // Submitting feedback keeps the rating in 0 to 100, and dividing by 100. gives a
        // two-decimal index in the default locale, so 73 becomes "0.73". Integer halving maps the
        // rating onto progress 0 to 50, so 73 gives 36.
        String index = String.format("%.2f", subscriber.getRating() / 100.);

        tVIndex.setText(index);

        pBRating.setProgress(subscriber.getRating() / 2);
    }

    private void setColorRating() {
        // The bands follow the halved progress: 0–16 is red, 17–33 yellow and 34–50 green, so
        // rating 33 gives 16 (red) and rating 34 gives 17 (yellow). This must run after setRating,
        // which sets the progress read here.
        if ((pBRating.getProgress() >= 0) && (pBRating.getProgress() <= 16)) {
            tVIndex.setTextColor(getColor(R.color.dark_red));
        } else if ((pBRating.getProgress() >= 17) && (pBRating.getProgress() <= 33)) {
            tVIndex.setTextColor(getColor(R.color.dark_yellow));
        } else if ((pBRating.getProgress() >= 34) && (pBRating.getProgress() <= 50)) {
            tVIndex.setTextColor(getColor(R.color.dark_green));
        }
    }

    private void clearList() {
        rVComments.removeAllViews();
    }

    private void setComments() {
        // A new adapter over subscriber.getComments() is built on every call, which is how the
        // list picks up a comment the submit handler has just added.
        rVComments.setLayoutManager(new LinearLayoutManager(this));
        DataAdapter adapter = new DataAdapter(this, subscriber.getComments());
        rVComments.setAdapter(adapter);
    }

    private void click() {
        // NUMBER_ICON_COMMENT must match the length of IDs.getIcoFeedbackID().
        for (int i = 0; i < Constants.NUMBER_ICON_COMMENT; ++i) {
            // Copied into an effectively final local so each lambda keeps its own icon position.
            final int index = i;

            iVIcoFeedback[i].setOnClickListener(view -> {
                setBackgroundIcoFeedback(index);

                // The first icon gives 1 and the last gives NUMBER_ICON_COMMENT; the submit
                // handler counts 1 to 5 as positive and 6 to 10 as negative.
                feedback = index + 1;
            });
        }

        tVFeedback.setOnClickListener(view -> {
            // The Comments flag for this number is set after a successful review, so each number
            // can be reviewed only once while that preference stays.
            if (!sharedPreferencesHelper.getInfoBoolean("Comments", subscriber.getNumber())) {
                vFragmentLeaveFeedback.setVisibility(View.VISIBLE);

                // -1 matches no icon position, so every icon gets the normal background.
                setBackgroundIcoFeedback(-1);
                eTComment.setText("");
            } else {
                Toast.makeText(getApplicationContext(), "You have already left a review", Toast.LENGTH_LONG).show();
            }
        });

        tVLeaveFeedback.setOnClickListener(view -> {
            // A review needs both non-empty text and a selected icon; when both are missing, the
            // icon message is shown.
            if (!String.valueOf(eTComment.getText()).equals("") && (feedback != 0)) {
                vFragmentLeaveFeedback.setVisibility(View.GONE);

                switch (feedback) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5: {
                        // The rating moves by one point and is clamped to 0..100, so a positive
                        // review at 100 or a negative one at 0 leaves it unchanged.
                        if (subscriber.getRating() < 100) {
                            subscriber.setRating(subscriber.getRating() + 1);
                        }

                        break;
                    }
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10: {
                        if (subscriber.getRating() > 0) {
                            subscriber.setRating(subscriber.getRating() - 1);
                        }

                        break;
                    }
                }

                // Stored as the feedback value, the //--// marker and the text, for example
                // "7//--//Late replies" for the seventh icon.
                subscriber.addComment(feedback + "//--//" + eTComment.getText().toString());

                // The full comment list and the new rating are written under the subscriber's
                // number, and the view refresh below reads the same in-memory subscriber.
                databaseHelper.setComment(subscriber.getNumber(), subscriber.getComments());

                databaseHelper.setRating(subscriber.getNumber(), subscriber.getRating());

                // Setting this flag is what makes the tVFeedback handler refuse further reviews
                // for this number.
                sharedPreferencesHelper.setFlagFeedback(subscriber.getNumber());

                // Re-runs the same order used on load: rating text and progress first, then the
                // colour from that progress, then a rebuilt comment list.
                setRating();

                setColorRating();

                setComments();

                closeKeyboard(eTComment);
            } else if (feedback == 0) {
                Toast.makeText(getApplicationContext(), "Select an icon", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Write a review", Toast.LENGTH_LONG).show();
            }
        });

        tVSaveNewNickname.setOnClickListener(view -> {
            if (!String.valueOf(eTNewNickname.getText()).equals("")) {
                vFragmentEditSubscriberProfile.setVisibility(View.GONE);

                // Saved only to preferences under this number, which setInfoSubscriber reads; the
                // label here shows just the new nickname, while the next load shows it as new
                // (original).
                sharedPreferencesHelper.setNewNicknameSubscriber(subscriber.getNumber(), eTNewNickname.getText().toString());

                tVNickname.setText(eTNewNickname.getText());

                closeKeyboard(eTNewNickname);
            } else {
                Toast.makeText(getApplicationContext(), "Enter a new nickname", Toast.LENGTH_LONG).show();
            }
        });

        iVBack.setOnClickListener(view -> {
            // Ends with the same fade transition that onBackPressed uses.
            finish();

            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });

        // Opens the overlay without clearing the nickname field, so earlier input is still there.
        iVEdit.setOnClickListener(view -> vFragmentEditSubscriberProfile.setVisibility(View.VISIBLE));

        // Swallow clicks so they don't reach the views below the overlays
        vFragmentLeaveFeedback.setOnClickListener(view -> {});

        vFragmentEditSubscriberProfile.setOnClickListener(view -> {});
    }

    private void closeKeyboard(EditText eT) {
        // Hides the soft keyboard using the given field's window token; it is called after the
        // overlay holding that field is hidden.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        inputMethodManager.hideSoftInputFromWindow(eT.getWindowToken(), 0);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setBackgroundIcoFeedback(int index) {
        // Only the icon at index gets the selected background and all others get the normal one,
        // so an index outside the array leaves none selected.
        for (int i = 0; i < iVIcoFeedback.length; ++i) {
            if (index != i) {
                iVIcoFeedback[i].setBackground(getDrawable(R.drawable.custom_normal_image_ico));
            } else {
                iVIcoFeedback[i].setBackground(getDrawable(R.drawable.custom_selected_image_ico));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Applies the fade animation so leaving with the system back button matches the back icon.
        super.onBackPressed();

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
