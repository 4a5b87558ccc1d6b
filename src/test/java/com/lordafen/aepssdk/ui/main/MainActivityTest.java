/*
 * Checks that tapping a cell in MainActivity's menu list opens ActionActivity and passes that
 * cell's label, here Balance Enquiry, under the AEPS_ANDROID key the form reads.
 */
package com.lordafen.aepssdk.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lordafen.aepssdk.ui.action.ActionActivity;
import com.peldario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdk.aeps.core.util.constants.AepsConstants;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void aTapOnAMenuCellOpensTheFormWithItsLabel() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = activity.findViewById(R.id.menuRecyclerView);
        // Position 1 is the second cell. setup has already laid out the list, so its view holder
        // exists.
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Balance Enquiry", next.getStringExtra(AepsConstants.INSTANCE.getAEPS_ANDROID()));
    }
}
