package com.calroza.getter_contact.MainActivities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calroza.getter_contact.R;

import org.robolectric.Robolectric;

/**
 * Drives the screens as a user does: a number typed on the search screen and Enter pressed opens
 * the profile that the lookup started.
 */
class Screens {

    static SearchActivity search() {
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    static SubscriberProfileActivity lookUp(SearchActivity search, String number) {
        EditText field = search.findViewById(R.id.edit_text_phone_number);
        field.setText(number);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
        return open(SubscriberProfileActivity.class, search);
    }

    /** Builds the activity that the given one started last, as Android would. */
    static <T extends Activity> T open(Class<T> type, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs what is posted to the main thread, such as the store's listeners. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out, as a frame would, so that its rows are bound. */
    static RecyclerView.ViewHolder row(Activity activity, int list, int position) {
        RecyclerView recyclerView = activity.findViewById(list);
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 4000);
        return recyclerView.findViewHolderForAdapterPosition(position);
    }
}
