/*
 * Runs the phone-number search screen. It reads the saved last country and the numbered history
 * entries from shared preferences, loads country codes from a JSON file, and hands these lists to
 * two RecyclerView adapters. onCreate must bind views, then prepare data, then attach listeners,
 * because preparation reads the views and the listeners use the helpers it creates. Searching,
 * reopening a history entry and choosing a country share state through public static fields. The
 * lookups themselves go to DatabaseHelper.loadPerson, which also receives the loading overlay and
 * its progress bar.
 */
package com.calroza.getter_contact.MainActivities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calroza.getter_contact.Adapters.AdapterCountries.DataAdapter;
import com.calroza.getter_contact.Helpers.DatabaseHelper;
import com.calroza.getter_contact.Helpers.FileJSONHelper;
import com.calroza.getter_contact.Helpers.SharedPreferencesHelper;
import com.calroza.getter_contact.Helpers.Values.Countries;
import com.calroza.getter_contact.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchActivity extends AppCompatActivity {
    private EditText eTNumber;
    private ImageView iVCountry, iVMenuSearch, iVMenuSettings, iVDeleteAllHistory;
    private TextView tVOpenHistory, tVDeleteHistory, tVChooseCountry, tVPhoneCodeSearch;
    private ProgressBar pBLoading;
    private View vFragmentActionHistory, vFragmentCountries, vFragmentLoading;
    private DataAdapter dataAdapterCountries;
    private com.calroza.getter_contact.Adapters.AdapterHistory.DataAdapter dataAdapterHistory;
    private RecyclerView rVCountries, rVHistory;
    /**
     * These lists are final and refilled in place, so the same objects given to the adapters in
     * setHistory and setCountries are the ones that change.
     */
    private final ArrayList<String> nicknames = new ArrayList<>();
    private final ArrayList<String> numbers = new ArrayList<>();
    private final ArrayList<String> dates = new ArrayList<>();
    private final ArrayList<String> phoneCode = new ArrayList<>();
    private final ArrayList<String> countryName = new ArrayList<>();
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Index into phoneCode and the country image array; -1 means the picker was opened from the
     * flag icon and no choice is confirmed yet.
     */
    public static int currentCountry;
    /**
     * A value of -1 makes the open-history handler ignore taps.
     */
    public static int currentHistory;
    public static String currentPersonName, currentPhoneCode, currentPhoneNumber;
    private AdView adView;
    private DatabaseHelper databaseHelper;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads history each time this screen returns to the foreground. onCreate has already
        // built dataAdapterHistory before this first runs.
        updateHistory();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        createElements();
        preparation();
        click();
    }

    private void AD() {
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void createElements (){
        adView = findViewById(R.id.adView);

        eTNumber = findViewById(R.id.edit_text_phone_number);

        rVHistory = findViewById(R.id.recycler_view_history);
        rVCountries = findViewById(R.id.recycler_view_countries);

        tVOpenHistory = findViewById(R.id.text_view_action_open);
        tVDeleteHistory = findViewById(R.id.text_view_action_delete);
        tVChooseCountry = findViewById(R.id.text_view_choose);
        tVPhoneCodeSearch = findViewById(R.id.text_view_phone_code_search);

        pBLoading = findViewById(R.id.progress_bar_loading);

        iVMenuSearch = findViewById(R.id.image_view_menu_search);
        iVMenuSettings = findViewById(R.id.image_view_menu_settings);
        iVDeleteAllHistory = findViewById(R.id.image_view_delete_all);
        iVCountry = findViewById(R.id.image_view_country);

        vFragmentActionHistory = findViewById(R.id.fragment_action);
        vFragmentCountries = findViewById(R.id.fragment_countries);
        vFragmentLoading = findViewById(R.id.fragment_loading);
    }

    private void preparation() {
        iVMenuSearch.setBackground(getDrawable(R.drawable.custom_selected_menu));

        databaseHelper = new DatabaseHelper(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(getApplication());

        // setCurrentCountry uses this saved index directly, so it must fall within phoneCode and
        // the image array.
        currentCountry = sharedPreferencesHelper.getInfoInt("LastCountry", "last_country");

        AD();
        // Order matters here: the lists are filled before the adapters are built, and countries
        // must be loaded before setCurrentCountry reads phoneCode at currentCountry.
        loadHistory();
        loadCountries();
        setHistory();
        setCountries();
        setCurrentCountry();
    }

    private void loadHistory () {
        clearList();
        // Entries are stored under 1-based keys. With number_history of 3, the loop reads suffixes
        // 1, 2 and 3, because the bound adds 1 to make the count inclusive.
        for (int i = 1; i < sharedPreferencesHelper.getInfoInt("History", "number_history") + 1; i++) {
            nicknames.add(sharedPreferencesHelper.getInfoString("History", "history_nickname_" + i));
            numbers.add(sharedPreferencesHelper.getInfoString("History", "history_number_" + i));
            // The date is three int values joined with dots in day, month, year order, with no
            // zero padding.
            dates.add(sharedPreferencesHelper.getInfoInt("History", "history_date_day_" + i) + "." +
                    sharedPreferencesHelper.getInfoInt("History", "history_date_month_" + i) + "." +
                    sharedPreferencesHelper.getInfoInt("History", "history_date_year_" + i));
        }
    }

    private void clearList() {
        nicknames.clear();
        numbers.clear();
        dates.clear();

        // Also removes the RecyclerView's current child views along with the list contents.
        rVHistory.removeAllViews();
    }

    private void loadCountries() {
        JSONArray codeJSON = FileJSONHelper.createJSON(this);
        try {
            // Each JSON object supplies a code and a country name at the same index, which keeps
            // phoneCode and countryName aligned. A JSONException ends the loop and is only
            // printed, so entries read before it remain.
            for (int i = 0; i < codeJSON.length(); i++) {
                phoneCode.add(codeJSON.getJSONObject(i).getString("code"));
                countryName.add(codeJSON.getJSONObject(i).getString("country"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setHistory() {
        rVHistory.setLayoutManager(new LinearLayoutManager(this));
        dataAdapterHistory = new com.calroza.getter_contact.Adapters.AdapterHistory.DataAdapter(this,
                nicknames, numbers, dates, vFragmentActionHistory);
        rVHistory.setAdapter(dataAdapterHistory);
    }

    private void setCountries() {
        rVCountries.setLayoutManager(new LinearLayoutManager(this));
        dataAdapterCountries = new DataAdapter(this, phoneCode, countryName);
        rVCountries.setAdapter(dataAdapterCountries);
    }


    private void click(){
        eTNumber.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN of Enter is handled, and Enter is consumed even when the field is
            // empty. Every other key returns false, so the EditText still processes it.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                    if (!eTNumber.getText().toString().equals("")) {
                        // The shown code and the typed number are copied into the static fields
                        // before the field is cleared; clearing first would lose the number.
                        currentPhoneCode = tVPhoneCodeSearch.getText().toString();
                        currentPhoneNumber = eTNumber.getText().toString();

                        eTNumber.setText("");
                        // A fresh search passes the literal string "null" as the person name,
                        // while the history path passes currentPersonName.
                        databaseHelper.loadPerson(currentPhoneNumber, currentPhoneCode , "null",
                                vFragmentLoading, pBLoading);

                        closeKeyboard();
                        animationLoading();
                    }
                    return true;
                    }
            }
            return false;
        });

        iVMenuSettings.setOnClickListener(v -> {
            startActivity(new Intent(this, SettingsActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            closeKeyboard();
        });

        iVCountry.setOnClickListener(v -> {
            // Resetting to -1 keeps the picker open until a country is chosen, because
            // tVChooseCountry ignores taps while the index is -1.
            currentCountry = -1;
            vFragmentCountries.setVisibility(View.VISIBLE); closeKeyboard();
        });

        tVOpenHistory.setOnClickListener(v -> {
            if (currentHistory != -1) {
                // Uses the static number, code and name, which must already describe the selected
                // history entry whenever currentHistory is not -1.
                databaseHelper.loadPerson(currentPhoneNumber, currentPhoneCode,  currentPersonName,
                        vFragmentLoading, pBLoading);
                vFragmentActionHistory.setVisibility(View.GONE);

                animationLoading();
            }
        });

        tVDeleteHistory.setOnClickListener(v -> {
            // Removes the entry from preferences, then hides the overlay and rebuilds the list.
            sharedPreferencesHelper.deleteHistory(currentHistory);
            vFragmentActionHistory.setVisibility(View.GONE);
            updateHistory();
        });

        iVDeleteAllHistory.setOnClickListener(v -> {
            // Deletes the whole History preferences file; updateHistory then reloads whatever
            // number_history reads afterwards.
            deleteSharedPreferences("History");
            updateHistory();
        });

        tVChooseCountry.setOnClickListener(v -> {
            if (currentCountry != -1) {
                vFragmentCountries.setVisibility(View.GONE);
                // Shows the confirmed index, then saves it as the last country so the next
                // onCreate starts with it.
                setCurrentCountry(); sharedPreferencesHelper.setLastCountry(currentCountry);
            }
        });

        tVPhoneCodeSearch.setOnClickListener(v -> {
            // Unlike the flag icon, this path keeps currentCountry, so the previous choice can be
            // confirmed again without picking.
            vFragmentCountries.setVisibility(View.VISIBLE); closeKeyboard();
        });

        vFragmentCountries.setOnClickListener(v -> vFragmentCountries.setVisibility(View.GONE));
        vFragmentActionHistory.setOnClickListener(v -> vFragmentActionHistory.setVisibility(View.GONE));
        // An empty listener makes the loading overlay consume taps, so views beneath it cannot be
        // pressed while it is shown.
        vFragmentLoading.setOnClickListener(v -> {});
    }

    private void closeKeyboard () {
        ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                eTNumber.getWindowToken(), 0);
    }

    private void updateHistory () {
        // loadHistory refills the shared lists in place, and notifyDataSetChanged makes the
        // adapter redraw from them.
        clearList(); loadHistory(); dataAdapterHistory.notifyDataSetChanged();
    }

    private void animationLoading () {
        // Rotates relative to the current angle, so each call adds one and a half turns (540
        // degrees) over 5.4 seconds rather than returning to a fixed angle.
        pBLoading.animate().rotation(pBLoading.getRotation() + 540).setDuration(5400).
                setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }

    private void setCurrentCountry () {
        // Both lookups index with currentCountry directly, so -1 or an index past either array
        // would throw.
        iVCountry.setImageResource(Countries.getCountryImages()[currentCountry]);
        tVPhoneCodeSearch.setText(phoneCode.get(currentCountry));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner is destroyed when the activity ends, and the field is then cleared.
        if (adView != null) adView.destroy();
        adView = null;
    }
}
