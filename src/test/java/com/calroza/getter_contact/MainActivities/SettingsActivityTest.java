/*
 * Robolectric tests of the settings screen, reached as a user would, by tapping the settings icon
 * on a freshly built search screen. Each tap is checked by the intent it leaves in the shadow's
 * started-activity queue: links open with ACTION_VIEW, sharing goes through a chooser, and the
 * info row starts InfoActivity. The review row must leave neither a toast nor a started activity.
 */
package com.calroza.getter_contact.MainActivities;

import static com.calroza.getter_contact.MainActivities.Screens.open;
import static com.calroza.getter_contact.MainActivities.Screens.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.calroza.getter_contact.InformationActivities.InfoActivity;
import com.calroza.getter_contact.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * open() fails with the class actually started unless the icon started SettingsActivity.
     */
    private static SettingsActivity settings() {
        SearchActivity search = search();
        search.findViewById(R.id.image_view_menu_settings).performClick();
        return open(SettingsActivity.class, search);
    }

    @Test
    public void settingsOpensItsLinksSharingAndReviewAndCloses() {
        SettingsActivity settings = settings();

        settings.findViewById(R.id.terms_use).performClick();
        Intent terms = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://policies.example/app/terms.html", terms.getDataString());
        settings.findViewById(R.id.privacy_policy).performClick();
        assertEquals("https://policies.example/app/privacy.html", shadowOf(settings).getNextStartedActivity().getDataString());

        // The share text sits in the intent wrapped inside the chooser's EXTRA_INTENT.
        settings.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Who called from an unknown number?"));

        settings.findViewById(R.id.estimate).performClick();
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());

        // Going to search both starts a SearchActivity and finishes settings; open() checks which
        // class was started.
        settings.findViewById(R.id.image_view_menu_search).performClick();
        open(SearchActivity.class, settings);
        assertTrue(settings.isFinishing());

        // A second settings screen checks the back image separately, since the first one is
        // already finishing.
        SettingsActivity again = settings();
        again.findViewById(R.id.image_view_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void infoShowsTheVersionAndGoesBack() {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.info).performClick();
        InfoActivity info = open(InfoActivity.class, settings);

        TextView version = info.findViewById(R.id.text_view_version);
        // InfoActivity shows "Version " plus the build's version name, which here is 1.7.
        assertEquals("Version 1.7", version.getText().toString());
        info.findViewById(R.id.image_view_back).performClick();
        assertTrue(info.isFinishing());
    }
}
