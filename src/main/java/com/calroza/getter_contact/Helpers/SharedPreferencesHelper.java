/*
 * Stores app state in named SharedPreferences files "History", "EditedProfiles", "Comments" and
 * "LastCountry". The history is a numbered list whose entries share the suffix 1..number_history
 * across five keys (nickname, number, day, month, year), with the counter kept in the same file.
 * Each setInfo call opens its own editor and commits with apply, which writes asynchronously.
 */
package com.calroza.getter_contact.Helpers;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SharedPreferencesHelper {

    @NonNull private final Context context;

    public SharedPreferencesHelper(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Appends entry count+1: with number_history at 2 it writes the five history_*_3 keys and sets
     * the counter to 3; an empty file reads the counter as 0, so the first entry is 1.
     */
    public void setHistory(@NonNull String nickname, @NonNull String number){
        int number_history = getInfoInt("History", "number_history") + 1;

        setInfo("History", "number_history", number_history);

        setInfo("History", "history_nickname_" + number_history , nickname);
        setInfo("History", "history_number_" + number_history , number);

        // Day, month and year are formatted from separate Date instances and stored as ints.
        int day = Integer.parseInt(new SimpleDateFormat("dd").format(new Date()));
        setInfo("History", "history_date_day_" + number_history, day);

        int month = Integer.parseInt(new SimpleDateFormat("MM").format(new Date()));
        setInfo("History", "history_date_month_" + number_history, month);

        int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
        setInfo("History", "history_date_year_" + number_history, year);
    }

    public void setNewNicknameSubscriber(@NonNull String number, @NonNull String nickname){
        setInfo("EditedProfiles", number, nickname);
    }

    /**
     * Marks that feedback exists for this number, using the number itself as the key.
     */
    public void setFlagFeedback(@NonNull String number){
        setInfo("Comments", number, true);
    }

    public void setLastCountry(int countryIndex){
        setInfo("LastCountry", "last_country", countryIndex);
    }

    /**
     * Each getter falls back to a fixed default when the key is missing: 0, 0, false, and for
     * strings the literal "null".
     */
    public int getInfoInt(String type, String info){
        return context.getSharedPreferences(type, MODE_PRIVATE).getInt(info, 0);
    }

    public long getInfoLong(String type, String info){
        return context.getSharedPreferences(type, MODE_PRIVATE).getLong(info, 0);
    }

    public boolean getInfoBoolean(String type, String info){
        return context.getSharedPreferences(type, MODE_PRIVATE).getBoolean(info, false);
    }

    public String getInfoString(String type, String info){
        return context.getSharedPreferences(type, MODE_PRIVATE).getString(info, "null");
    }

    private void setInfo(String type, String info, int value){
        context.getSharedPreferences(type, MODE_PRIVATE).edit().putInt(info, value).apply();
    }

    private void setInfo(String type, String info, long value){
        context.getSharedPreferences(type, MODE_PRIVATE).edit().putLong(info, value).apply();
    }

    private void setInfo(String type, String info, boolean value){
        context.getSharedPreferences(type, MODE_PRIVATE).edit().putBoolean(info, value).apply();
    }

    private void setInfo(String type, String info, String value){
        context.getSharedPreferences(type, MODE_PRIVATE).edit().putString(info, value).apply();
    }

    /**
     * Removes entry position+1 by moving each later entry down one slot and lowering the counter;
     * with number_history 5 and position 2 the loop copies entry 4 into 3 and 5 into 4 and sets
     * the counter to 4, leaving the old entry-5 keys in the file past the counter.
     */
    public void deleteHistory(int position){
        int number_history = getInfoInt("History", "number_history");


        setInfo("History", "number_history", number_history - 1);

        for (int i = position + 1; i < number_history; i++){

            setInfo("History", "history_nickname_" + i, getInfoString("History", "history_nickname_" + (i + 1)) );
            setInfo("History", "history_number_" + i, getInfoString("History", "history_number_" + (i + 1)) );

            setInfo("History", "history_date_day_" + i, getInfoInt("History", "history_date_day_" + (i + 1)));
            setInfo("History", "history_date_month_" + i, getInfoInt("History", "history_date_month_" + (i + 1)));
            setInfo("History", "history_date_year_" + i, getInfoInt("History", "history_date_year_" + (i + 1)));
        }

    }

}
