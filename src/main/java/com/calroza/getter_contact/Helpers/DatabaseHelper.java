/*
 * Reads and writes per-number records in Firestore, where each country has its own collection
 * named Constants.NAME_COLLECTION plus the country name that getCountry looks up from the
 * countries JSON, and each document ID is the country code joined directly to the local number.
 * loadPerson queries that collection, creates a record with the default rating when none exists,
 * and fills in a random name from a spreadsheet asset when no nickname is given. It then logs the
 * lookup to history through SharedPreferencesHelper and opens the profile screen, while setComment
 * and setRating later overwrite single fields of the same document.
 */
package com.calroza.getter_contact.Helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.google.firebase.firestore.FirebaseFirestore;
import com.calroza.getter_contact.Helpers.Models.Subscriber;
import com.calroza.getter_contact.Helpers.Values.Constants;
import com.calroza.getter_contact.Helpers.Values.Files;
import com.calroza.getter_contact.MainActivities.SearchActivity;
import com.calroza.getter_contact.MainActivities.SubscriberProfileActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.json.JSONArray;
import org.json.JSONException;

public class DatabaseHelper {
    @NonNull private final FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();

    @NonNull private final Context context;
    @NonNull private final SharedPreferencesHelper sharedPreferencesHelper;

    public DatabaseHelper(@NonNull Context context) {
        this.context = context;
        this.sharedPreferencesHelper = new SharedPreferencesHelper(context);
    }

    /**
     * Part 0 of the split is the country code and part 1 the local number, so "44" + SEPARATOR +
     * "12345" targets document "4412345" in the collection for code "44"; the whole "comments"
     * field is replaced by the given list and nothing observes the update's outcome.
     */
    public void setComment(@NonNull String numberWithSeparator, ArrayList<String> comments){
        firebaseFirestore
                .collection(Constants.NAME_COLLECTION +
                        getCountry(
                                numberWithSeparator.split(Constants.SEPARATOR)[0]))
                .document(
                        numberWithSeparator.split(Constants.SEPARATOR)[0] +
                                numberWithSeparator.split(Constants.SEPARATOR)[1])
                .update("comments",comments);

    }

    /**
     * Builds the same collection and document path as setComment and overwrites only the "rating"
     * field.
     */
    public void setRating(@NonNull String numberWithSeparator, int rating){
        firebaseFirestore
                .collection(Constants.NAME_COLLECTION + getCountry(numberWithSeparator.split(Constants.SEPARATOR)[0]))
                .document(numberWithSeparator.split(Constants.SEPARATOR)[0] + numberWithSeparator.split(Constants.SEPARATOR)[1])
                .update("rating",rating);
    }

    public void loadPerson(@NonNull String number, @NonNull String countryCode, @NonNull String nickname,
                           /*actions with appearance*/
                           @NonNull View loadingAnimation, @NonNull ProgressBar loadingBar) {


        // Shown before the asynchronous query and hidden only inside the success listener.
        loadingAnimation.setVisibility(View.VISIBLE);

        firebaseFirestore
                .collection(Constants.NAME_COLLECTION + getCountry(countryCode))
                .whereEqualTo("number", countryCode + Constants.SEPARATOR + number)
                .get()
                .addOnSuccessListener(queryDocumentSnapshots -> {

                    String personName = nickname;
                    // The literal string "null" is what SharedPreferencesHelper.getInfoString
                    // returns for a missing key, and here it means no nickname was supplied.
                    if (personName.equals("null")){
                        personName = getRandomPersonName();
                    }

                    Subscriber subscriber;

                    if (queryDocumentSnapshots.isEmpty()) {

                        // A number with no record gets Constants.DEFAULT_RATING (50) and an empty
                        // comment list, written under code plus number so setComment and setRating
                        // find it later; the write is not awaited before the profile opens.
                        subscriber = new Subscriber(personName, countryCode + Constants.SEPARATOR + number, Constants.DEFAULT_RATING);

                        firebaseFirestore
                                .collection(Constants.NAME_COLLECTION + getCountry(countryCode))
                                .document(countryCode + number)
                                .set(subscriber);

                    } else {
                        // Only the first match is used, and the chosen nickname is set on the
                        // local object without being written back.
                        subscriber = queryDocumentSnapshots.toObjects(Subscriber.class).get(0);

                        subscriber.setNickname(personName);
                    }

                    // actions with appearance
                    loadingAnimation.setVisibility(View.GONE);
                    loadingBar.animate().cancel();

                    sharedPreferencesHelper.setHistory(personName, subscriber.getNumber());

                    openNextActivity(subscriber);

                });

    }

    /**
     * Parses the countries resource again on every call and scans it for an entry whose "code"
     * equals the argument; with no match or on a JSONException it returns "Undefined", giving the
     * collection NAME_COLLECTION + "Undefined".
     */
    private String getCountry(String code){

        JSONArray countriesArray = FileJSONHelper.createJSON(context);

        try {

            for (int i=0; i < countriesArray.length(); i++){
                if (code.equals(countriesArray.getJSONObject(i).getString("code"))){
                    return countriesArray.getJSONObject(i).getString("country");
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "Undefined";
    }

    /**
     * Returns the text of the first cell of a random row from the first sheet of the country's
     * spreadsheet asset; both an IOException and walking past the last row call the method again
     * for a fresh draw.
     */
    private String getRandomPersonName(){
        try {

            POIFSFileSystem fs = new POIFSFileSystem(getAssetsXLS());

            HSSFWorkbook workbook = new HSSFWorkbook(fs); // Create a workbook using the File System
            HSSFSheet sheet = workbook.getSheetAt(0); // Get the first sheet from the workbook


            Iterator<Row> rows = sheet.rowIterator();

            // Yields 1 to getLastRowNum, so row 0 is never chosen; with getLastRowNum 100 and
            // Math.random() 0.5 the index is (int) 51.0 = 51.
            int randomNamePosition = (int) (Math.random() * sheet.getLastRowNum() + 1);

            int currentRow = 0;

            // Counts rows as the iterator returns them, so rows absent from the sheet are skipped
            // and the index is a position among existing rows.
            while (rows.hasNext()){
                if (currentRow == randomNamePosition){

                    Iterator<Cell> cells = rows.next().cellIterator();

                    return String.valueOf(cells.next());
                }
                rows.next();
                currentRow++;
            }

        } catch (IOException e) {
            return getRandomPersonName();
        }


        return getRandomPersonName();
    }

    /**
     * The asset depends on the static SearchActivity.currentCountry, which must hold the selected
     * country index before loadPerson's listener runs.
     */
    private InputStream getAssetsXLS() throws IOException {
        return context.getAssets().open(Files.getFileName(SearchActivity.currentCountry) + Files.getFormat());
    }


    /**
     * Casts the context to Activity for the transition, so a helper that reaches this point must
     * have been built with an Activity; the Intent carries no extras, and the profile screen gets
     * the subscriber through the static field set at the end.
     */
    private void openNextActivity(@NonNull Subscriber subscriber) {
        // if person was found
        Intent personActivityIntent = new Intent(context, SubscriberProfileActivity.class);
        context.startActivity(personActivityIntent);
        ((Activity)context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); // animation to open the acivity

        // database from firestore
        SubscriberProfileActivity.subscriber = subscriber;
    }
}
