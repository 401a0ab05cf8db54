/*
 * Robolectric tests of the search screen that drive it through Screens and then check what the
 * lookup left behind: the document in the in-memory Firestore, the history kept in shared
 * preferences, and the profile that was opened. The Firestore instance is static, so tests that
 * store a number each use a different one. Stored ids join the code and the local number with
 * "//--//", as in "+213//--//5550001", while the history row shows them run together. Task
 * listeners are posted to the main looper, so every read is followed by idle() before its result
 * is looked at.
 */
package com.calroza.getter_contact.MainActivities;

import static com.calroza.getter_contact.MainActivities.Screens.idle;
import static com.calroza.getter_contact.MainActivities.Screens.lookUp;
import static com.calroza.getter_contact.MainActivities.Screens.row;
import static com.calroza.getter_contact.MainActivities.Screens.search;
import static com.calroza.getter_contact.MainActivities.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.calroza.getter_contact.Helpers.DatabaseHelper;
import com.calroza.getter_contact.Helpers.FileJSONHelper;
import com.calroza.getter_contact.Helpers.Models.Subscriber;
import com.calroza.getter_contact.Helpers.SharedPreferencesHelper;
import com.calroza.getter_contact.Helpers.Values.Files;
import com.calroza.getter_contact.R;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Queries one collection by its "number" field; the success listener runs only once idle()
     * drains the main looper, so without that step the list would stay empty and get(0) would
     * throw.
     */
    private static QuerySnapshot stored(String collection, String number) {
        List<QuerySnapshot> found = new ArrayList<>();
        FirebaseFirestore.getInstance().collection(collection).whereEqualTo("number", number).get()
                .addOnSuccessListener(found::add);
        idle();
        return found.get(0);
    }

    /**
     * Opens the country list from the flag image and checks that Choose is ignored until a row is
     * picked. It then picks row 3, which the list shows as Algeria (+213).
     */
    @Test
    public void choosingACountrySetsTheCodeAndIsRestoredOnTheNextStart() {
        SearchActivity search = search();
        View countries = search.findViewById(R.id.fragment_countries);

        search.findViewById(R.id.image_view_country).performClick();
        assertEquals(View.VISIBLE, countries.getVisibility());
        search.findViewById(R.id.text_view_choose).performClick();
        assertEquals("choose does nothing before a row is tapped", View.VISIBLE, countries.getVisibility());

        // row() lays the list out first; otherwise the holder for position 3 would not be bound
        // and could be null.
        RecyclerView.ViewHolder algeria = row(search, R.id.recycler_view_countries, 3);
        assertEquals("Algeria", text(algeria.itemView, R.id.text_view_country_name));
        assertEquals("(+213)", text(algeria.itemView, R.id.text_view_phone_code));
        algeria.itemView.performClick();
        // A tapped row is marked with the gray background before Choose is pressed.
        assertEquals(search.getColor(R.color.gray),
                ((ColorDrawable) row(search, R.id.recycler_view_countries, 3).itemView.getBackground()).getColor());
        search.findViewById(R.id.text_view_choose).performClick();

        assertEquals(View.GONE, countries.getVisibility());
        assertEquals("+213", text(search.getWindow().getDecorView(), R.id.text_view_phone_code_search));
        // A second, freshly built search screen shows the same code, so the choice is kept beyond
        // the activity that made it.
        assertEquals("+213", text(search().getWindow().getDecorView(), R.id.text_view_phone_code_search));
    }

    /**
     * After Algeria is chosen, a number not seen before is stored under Numbers_Algeria with
     * rating 50 and a nickname taken from the first column of algeria.xls.
     */
    @Test
    public void aNewNumberIsStoredWithANameFromTheCountrySheetAndOpensItsProfile() throws Exception {
        SearchActivity search = search();
        search.findViewById(R.id.image_view_country).performClick();
        row(search, R.id.recycler_view_countries, 3).itemView.performClick();
        search.findViewById(R.id.text_view_choose).performClick();

        lookUp(search, "5550001");

        // The stored id is the chosen code, "//--//", then the typed number.
        QuerySnapshot snapshot = stored("Numbers_Algeria", "+213//--//5550001");
        assertFalse(snapshot.isEmpty());
        Subscriber subscriber = snapshot.toObjects(Subscriber.class).get(0);
        assertEquals(50, subscriber.getRating());
        List<String> names = new ArrayList<>();
        try (InputStream sheet = search.getAssets().open("algeria.xls")) {
            new HSSFWorkbook(sheet).getSheetAt(0).forEach(row -> names.add(row.getCell(0).toString()));
        }
        // The check is > 0 rather than >= 0 because row 0 of the sheet is its header, so the
        // nickname must come from a row below it.
        assertTrue(names.indexOf(subscriber.getNickname()) > 0);
        // The lookup also adds one history entry, counted under number_history in the History
        // preferences.
        assertEquals(1, new SharedPreferencesHelper(search).getInfoInt("History", "number_history"));
    }

    /**
     * The first lookup stores the number under the default code +93. Comments and rating are then
     * changed in the store directly, and the second lookup must read them back rather than create
     * a new subscriber.
     */
    @Test
    public void aKnownNumberComesBackWithItsStoredRatingAndComments() {
        SearchActivity search = search();
        lookUp(search, "5550002");
        ArrayList<String> comments = new ArrayList<>();
        // A comment is stored as the icon number, "//--//", then the text.
        comments.add("2//--//Nice");
        new DatabaseHelper(search).setComment("+93//--//5550002", comments);
        new DatabaseHelper(search).setRating("+93//--//5550002", 61);

        lookUp(search, "5550002");

        // The profile screen keeps the looked-up subscriber in a static field, which is read here
        // directly.
        assertEquals(61, SubscriberProfileActivity.subscriber.getRating());
        assertEquals(comments, SubscriberProfileActivity.subscriber.getComments());
    }

    /**
     * Enter with no number typed starts no activity and leaves the loading overlay hidden.
     */
    @Test
    public void enterOnAnEmptyFieldDoesNothing() {
        SearchActivity search = search();
        EditText field = search.findViewById(R.id.edit_text_phone_number);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();

        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(View.GONE, search.findViewById(R.id.fragment_loading).getVisibility());
    }

    /**
     * Two lookups make two history entries. A new search screen is then built so that its list is
     * made after both lookups.
     */
    @Test
    public void historyListsLookupsAndOpensDeletesAndEmpties() {
        SearchActivity search = search();
        lookUp(search, "5550003");
        String first = SubscriberProfileActivity.subscriber.getNickname();
        lookUp(search, "5550004");
        search = search();

        RecyclerView.ViewHolder entry = row(search, R.id.recycler_view_history, 0);
        assertEquals(first, text(entry.itemView, R.id.text_view_nickname));
        // The history row shows the number without the separator; the date is one or two digits,
        // one or two digits and four digits, joined by dots.
        assertEquals("+935550003", text(entry.itemView, R.id.text_view_phone_number));
        assertTrue(text(entry.itemView, R.id.date).matches("\\d{1,2}\\.\\d{1,2}\\.\\d{4}"));

        // Tapping an entry opens an action panel with open and delete choices rather than acting
        // at once.
        entry.itemView.performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.fragment_action).getVisibility());
        search.findViewById(R.id.text_view_action_open).performClick();
        idle();
        // Open runs the lookup again; the subscriber found keeps the nickname given on the first
        // lookup.
        Screens.open(SubscriberProfileActivity.class, search);
        assertEquals("+93//--//5550003", SubscriberProfileActivity.subscriber.getNumber());
        assertEquals(first, SubscriberProfileActivity.subscriber.getNickname());

        row(search, R.id.recycler_view_history, 0).itemView.performClick();
        search.findViewById(R.id.text_view_action_delete).performClick();
        RecyclerView history = search.findViewById(R.id.recycler_view_history);
        // The count is 2 after one deletion because Open's lookup appended a third entry for
        // 5550003. Removing entry 0 from [5550003, 5550004, 5550003] moves 5550004 to the top.
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals("+935550004", text(row(search, R.id.recycler_view_history, 0).itemView, R.id.text_view_phone_number));

        // The delete-all image empties the list in place, so the same adapter reports 0.
        search.findViewById(R.id.image_view_delete_all).performClick();
        assertEquals(0, history.getAdapter().getItemCount());
    }

    /**
     * Works on the preferences directly. Keys are numbered from 1 (Ann 1, Bob 2, Cid 3), while
     * deleteHistory takes a position from 0, so deleting 0 removes Ann and shifts Bob to 1 and Cid
     * to 2.
     */
    @Test
    public void deletingAHistoryEntryShiftsTheLaterOnesDown() {
        SharedPreferencesHelper history = new SharedPreferencesHelper(search());
        history.setHistory("Ann", "+1//--//1");
        history.setHistory("Bob", "+1//--//2");
        history.setHistory("Cid", "+1//--//3");

        history.deleteHistory(0);

        assertEquals(2, history.getInfoInt("History", "number_history"));
        assertEquals("Bob", history.getInfoString("History", "history_nickname_1"));
        assertEquals("+1//--//3", history.getInfoString("History", "history_number_2"));
    }

    /**
     * Code +999 is not in the country list, so loadPerson stores the number in Numbers_Undefined
     * instead of a country collection.
     */
    @Test
    public void aCodeMissingFromTheListIsStoredUnderUndefined() {
        SearchActivity search = search();
        new DatabaseHelper(search).loadPerson("5550005", "+999", "Zed",
                search.findViewById(R.id.fragment_loading), (ProgressBar) search.findViewById(R.id.progress_bar_loading));
        idle();

        assertFalse(stored("Numbers_Undefined", "+999//--//5550005").isEmpty());
    }

    /**
     * Files.getFileName maps each position in the country JSON to a sheet name, or to "other" for
     * countries without a sheet of their own. Each named sheet must appear in its country's name,
     * lowered and with spaces turned to underscores.
     */
    @Test
    public void everySheetBelongsToTheCountryAtItsPositionAndHasNamesBelowItsHeader() throws Exception {
        SearchActivity search = search();
        JSONArray countries = FileJSONHelper.createJSON(search);
        assertEquals(225, countries.length());

        int sheets = 0;
        for (int i = 0; i < countries.length(); i++) {
            String file = Files.getFileName(i);
            if (!file.equals("other")) {
                sheets++;
                String country = countries.getJSONObject(i).getString("country").toLowerCase().replace(' ', '_');
                assertTrue(file + " at " + i + " is " + country, country.contains(file));
            }
            // The "other" sheet is opened too, so every position must lead to a readable workbook.
            // getLastRowNum is 0-based, so a non-zero value means at least one row under the
            // header.
            try (InputStream sheet = search.getAssets().open(file + Files.getFormat())) {
                assertNotEquals(file, 0, new HSSFWorkbook(sheet).getSheetAt(0).getLastRowNum());
            }
        }
        // 50 of the 225 positions have a sheet of their own; the other 175 use "other".
        assertEquals(50, sheets);
    }
}
