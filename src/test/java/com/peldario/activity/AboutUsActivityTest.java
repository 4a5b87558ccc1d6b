/*
 * Drives the about screen. It checks the toolbar title, the about text and the version label. It
 * checks that the update button opens a market link with a pair of transition animations, and that
 * it falls back to the web store URL when no store app resolves. It also checks that the log link
 * is GONE by default, and visible while AppConstants.isDebug is set, where it opens MainActivity.
 */
package com.peldario.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.peldario.MainActivity;
import com.peldario.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.constants.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @After
    public void tearDown() {
        // isDebug is a static field shared by every test in the JVM, so it is reset after each
        // test. Otherwise the true set below could leak into theLogLinkIsHiddenUntilLoaded,
        // depending on run order.
        AppConstants.isDebug = false;
    }

    @Test
    public void showsTheAboutTextAndOpensTheStoreAndTheLogViewer() {
        // Set before the activity is built, because the log link is expected to be visible right
        // after setup.
        AppConstants.isDebug = true;
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        assertEquals("About Us", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(((TextView) activity.findViewById(R.id.para)).getText().toString().contains("recharge platform"));
        assertEquals("Version 1.1", ((TextView) activity.findViewById(R.id.ver)).getText().toString());

        activity.findViewById(R.id.btn_update).performClick();
        // getNextStartedActivity removes the oldest recorded start, so the later call sees only
        // the log viewer's intent.
        Intent store = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.peldario"), store.getData());
        // The shadow records the enter and exit animation ids passed to overridePendingTransition
        // after the store launch.
        assertEquals(R.anim.abc_anim_android_rl, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.abc_anim, shadow.getPendingTransitionExitAnimationResourceId());

        View log = activity.findViewById(R.id.log);
        assertEquals(View.VISIBLE, log.getVisibility());
        log.performClick();
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAStoreAppTheUpdateOpensTheWebLink() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Only this web intent is registered as resolvable. With checkActivities(true),
        // Robolectric throws ActivityNotFoundException for a started intent that matches no
        // activity. So the market intent cannot start, and the test passes only if the click then
        // starts this web URL.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.playStoreUrlPrefix + "com.peldario"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);

        activity.findViewById(R.id.btn_update).performClick();
        // Only the data URI is compared, so the fallback may use any action and flags as long as
        // it opens the prefix plus the package name.
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void theLogLinkIsHiddenUntilLoaded() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // isDebug is not set here, so the link must be GONE right after setup.
        assertEquals(View.GONE, activity.findViewById(R.id.log).getVisibility());
    }
}
