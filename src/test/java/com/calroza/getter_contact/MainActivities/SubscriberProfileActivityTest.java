/*
 * Robolectric tests of the subscriber profile screen, which shows the subscriber held in the
 * static SubscriberProfileActivity.subscriber. Some tests reach it through a real lookup on the
 * search screen, so the number is also stored in the in-memory Firestore. Others set the field
 * with profileOf and build the screen directly. review() walks the feedback panel: open it, tap an
 * icon, type a comment, submit. The rating runs from 0 to 100 and is shown as an index with two
 * decimals, so 50 reads 0.50.
 */
package com.calroza.getter_contact.MainActivities;

import static com.calroza.getter_contact.MainActivities.Screens.lookUp;
import static com.calroza.getter_contact.MainActivities.Screens.row;
import static com.calroza.getter_contact.MainActivities.Screens.search;
import static com.calroza.getter_contact.MainActivities.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calroza.getter_contact.Helpers.Models.Subscriber;
import com.calroza.getter_contact.Helpers.Values.IDs;
import com.calroza.getter_contact.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubscriberProfileActivityTest {

    /**
     * icon counts from 1 and 0 taps no icon, while the ids from IDs.getIcoFeedbackID() are indexed
     * from 0, hence icon - 1.
     */
    private static void review(SubscriberProfileActivity profile, int icon, String comment) {
        profile.findViewById(R.id.text_view_feedback).performClick();
        if (icon > 0) profile.findViewById(IDs.getIcoFeedbackID()[icon - 1]).performClick();
        ((EditText) profile.findViewById(R.id.edit_text_comment)).setText(comment);
        profile.findViewById(R.id.text_view_leave_feedback).performClick();
    }

    /**
     * Uses the rating as the local number too, so rating 32 gives "+93//--//32"; the screen is
     * built with no intent and shows the static field.
     */
    private static SubscriberProfileActivity profileOf(int rating) {
        SubscriberProfileActivity.subscriber = new Subscriber("Kim", "+93//--//" + rating, rating);
        return Robolectric.buildActivity(SubscriberProfileActivity.class).setup().get();
    }

    @Test
    public void theProfileShowsTheLookedUpNumber() {
        SubscriberProfileActivity profile = lookUp(search(), "5551001");

        View screen = profile.getWindow().getDecorView();
        assertEquals(SubscriberProfileActivity.subscriber.getNickname(), text(screen, R.id.text_view_nickname));
        assertEquals("+935551001", text(screen, R.id.text_view_phone_number));
        assertEquals("Afghanistan", text(screen, R.id.text_view_country));
        assertNotNull(((ImageView) profile.findViewById(R.id.image_view_country)).getDrawable());
        // A new subscriber's rating of 50 gives index 0.50 in dark yellow and a rating bar
        // progress of 25.
        assertEquals("0.50", text(screen, R.id.text_view_index));
        assertEquals(profile.getColor(R.color.dark_yellow), ((TextView) profile.findViewById(R.id.text_view_index)).getCurrentTextColor());
        assertEquals(25, ((ProgressBar) profile.findViewById(R.id.progress_bar_rating)).getProgress());
    }

    @Test
    public void aReviewMovesTheRatingIsStoredAndCanBeLeftOnce() {
        SearchActivity search = search();
        SubscriberProfileActivity profile = lookUp(search, "5551002");

        // Icon 1 moves the rating from 50 to 51, shown as 0.51, and the comment appears as the
        // first row of the feedback list.
        review(profile, 1, "Helpful");

        assertEquals(View.GONE, profile.findViewById(R.id.fragment_leave_feedback).getVisibility());
        assertEquals("0.51", text(profile.getWindow().getDecorView(), R.id.text_view_index));
        RecyclerView.ViewHolder shown = row(profile, R.id.list_feedback, 0);
        assertEquals("Helpful", text(shown.itemView, R.id.edit_text_comment));
        assertNotNull(((ImageView) shown.itemView.findViewById(R.id.ico)).getDrawable());

        // A second attempt is refused with a toast and the panel stays hidden.
        profile.findViewById(R.id.text_view_feedback).performClick();
        assertEquals("You have already left a review", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, profile.findViewById(R.id.fragment_leave_feedback).getVisibility());

        // Looking the number up again reads the stored document, so the rating and the comment
        // "1//--//Helpful" must have reached the store, not only the screen.
        lookUp(search, "5551002");
        assertEquals(51, SubscriberProfileActivity.subscriber.getRating());
        assertEquals("1//--//Helpful", SubscriberProfileActivity.subscriber.getComments().get(0));
    }

    @Test
    public void aNewNicknameShowsOnTheProfileTheHistoryAndTheNextOpening() {
        SearchActivity search = search();
        SubscriberProfileActivity profile = lookUp(search, "5551003");
        String nickname = SubscriberProfileActivity.subscriber.getNickname();

        profile.findViewById(R.id.image_view_edit).performClick();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.fragment_edit_subscriber_profile).getVisibility());
        ((EditText) profile.findViewById(R.id.edit_text_new_nickname)).setText("Uncle Bo");
        profile.findViewById(R.id.text_view_save_new_nickname).performClick();

        // The profile shows the new nickname alone, while the history row and a later opening show
        // it followed by the first nickname in parentheses.
        assertEquals("Uncle Bo", text(profile.getWindow().getDecorView(), R.id.text_view_nickname));
        assertEquals("Uncle Bo (" + nickname + ")",
                text(row(search(), R.id.recycler_view_history, 0).itemView, R.id.text_view_nickname));
        // Rebuilt from the same static subscriber, the screen still shows the combined name, so
        // the change was kept beyond the view text.
        SubscriberProfileActivity reopened = Robolectric.buildActivity(SubscriberProfileActivity.class).setup().get();
        assertEquals("Uncle Bo (" + nickname + ")", text(reopened.getWindow().getDecorView(), R.id.text_view_nickname));
    }

    @Test
    public void ratingBandsColourTheIndexAndReviewsStayWithinZeroAndHundred() {
        // Ratings around the band edges with their expected index colours: 32 red, 34 and 66
        // yellow, 68 green; 33 and 67 are not checked.
        int[][] bands = {{32, R.color.dark_red}, {34, R.color.dark_yellow}, {66, R.color.dark_yellow}, {68, R.color.dark_green}};
        for (int[] band : bands) {
            SubscriberProfileActivity profile = profileOf(band[0]);
            assertEquals(band[0] + "", profile.getColor(band[1]),
                    ((TextView) profile.findViewById(R.id.text_view_index)).getCurrentTextColor());
        }

        SubscriberProfileActivity top = profileOf(100);
        // Rating 100 stays 100 after icon 5, and rating 0 stays 0 after icon 6, with index 0.00,
        // so both bounds hold.
        review(top, 5, "Great");
        assertEquals(100, SubscriberProfileActivity.subscriber.getRating());

        SubscriberProfileActivity bottom = profileOf(0);
        review(bottom, 6, "Rude");
        assertEquals(0, SubscriberProfileActivity.subscriber.getRating());
        assertEquals("0.00", text(bottom.getWindow().getDecorView(), R.id.text_view_index));
    }

    @Test
    public void aReviewNeedsAnIconAndATextAndANicknameCannotBeEmpty() {
        SubscriberProfileActivity profile = profileOf(50);

        // With no icon the toast asks for one; with icon 7 and empty text it asks for a review.
        // Neither submission closes the panel or changes the rating of 50.
        review(profile, 0, "No icon");
        assertEquals("Select an icon", ShadowToast.getTextOfLatestToast());
        review(profile, 7, "");
        assertEquals("Write a review", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.fragment_leave_feedback).getVisibility());
        assertEquals(50, SubscriberProfileActivity.subscriber.getRating());

        profile.findViewById(R.id.image_view_edit).performClick();
        // Saving with the nickname field left empty is refused with a toast.
        profile.findViewById(R.id.text_view_save_new_nickname).performClick();
        assertEquals("Enter a new nickname", ShadowToast.getTextOfLatestToast());
    }
}
