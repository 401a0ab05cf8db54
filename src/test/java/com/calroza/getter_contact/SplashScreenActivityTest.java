/*
 * Checks that the launcher intent resolves to SplashScreenActivity, and that the splash starts
 * SearchActivity and finishes itself.
 */
package com.calroza.getter_contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.calroza.getter_contact.MainActivities.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void launcherOpensTheSearchScreenAfterTheSplash() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity the package manager finds for a launcher intent limited to this
        // package must be the splash.
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        assertEquals(SplashScreenActivity.class.getName(), entry.activityInfo.name);

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        // Waits two seconds of real time on the test thread; by then the splash must have started
        // the search screen and be finishing.
        Thread.sleep(2000);

        assertEquals(SearchActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
