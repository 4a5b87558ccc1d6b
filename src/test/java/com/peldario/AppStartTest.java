/*
 * Resolves the launcher activity through the package manager instead of naming it, builds it with
 * Robolectric, then walks its view tree to check that the first screen's visible, non-empty texts
 * are exactly the three menu entries, in tree order.
 */
package com.peldario;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does: the manifest's Application, then the activity its launcher
 * intent resolves to. Prints the texts the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheAepsMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The component's class name is loaded by reflection and narrowed to Activity; asSubclass
        // throws ClassCastException if the resolved class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println(context.getClass().getSimpleName() + " started " + launcher.getSimpleName() + ", which shows:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // Compared in order and in full, so reordering the menu or showing any other label fails.
        // A Button is a TextView, so button labels count too.
        assertEquals(List.of("Cash Withdrawal", "Balance Enquiry", "Mini Statement"), texts);
    }

    /**
     * Depth-first in child order, so texts come out in layout order. isShown needs the view and
     * all its ancestors to be visible, so texts under GONE or INVISIBLE containers are skipped, as
     * are empty TextViews.
     */
    static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
