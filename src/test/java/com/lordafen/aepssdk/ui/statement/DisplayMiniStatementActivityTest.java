/*
 * Starts the mini statement screen with a JSON reply in its intent extra and checks what it
 * renders: the closing amount in its own text view, and one recycler row per statementList entry
 * with that entry's date, type, amount and narration in the row's fields.
 */
package com.lordafen.aepssdk.ui.statement;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aeps.sdk.util.AepsConstants;
import com.peldario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisplayMiniStatementActivityTest {

    /**
     * Reads one field of a bound row; findViewHolderForAdapterPosition gives null for a row that
     * has not been laid out, so this helper only works for rows on screen after setup, as both
     * rows here are.
     */
    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheClosingAmountAndARowPerEntry() {
        String response = "{\"statusCode\":\"TXN\",\"status\":\"Transaction successful\",\"data\":{\"closingAmount\":\"9300.00\","
                + "\"statementList\":[{\"date\":\"14/12/2026\",\"txnType\":\"DR\",\"amount\":\"500.00\",\"narration\":\"Cash withdrawal\"},"
                + "{\"date\":\"15/12/2026\",\"txnType\":\"CR\",\"amount\":\"300.00\",\"narration\":\"Cash deposit\"}]}}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayMiniStatementActivity.class)
                .putExtra(AepsConstants.IntentKey.RESPONSE_DATA.getKey(), response);
        // setup() runs create, start, resume and makes the activity visible, so the RecyclerView
        // has laid out its rows before the assertions read them.
        DisplayMiniStatementActivity activity = Robolectric.buildActivity(DisplayMiniStatementActivity.class, intent).setup().get();

        // The amount string from the JSON must appear unchanged behind a single prefix character,
        // so any reformatting such as rounding or grouping fails here.
        assertEquals("\u20b99300.00", ((TextView) activity.findViewById(R.id.closingAmountTextView)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.statementRecyclerView);
        // Two entries in statementList must give exactly two adapter items, in the same order.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("14/12/2026", text(list, 0, R.id.dateTextView));
        assertEquals("DR", text(list, 0, R.id.typeTextView));
        assertEquals("500.00", text(list, 0, R.id.amountTextView));
        assertEquals("Cash withdrawal", text(list, 0, R.id.narrationTextView));
        assertEquals("Cash deposit", text(list, 1, R.id.narrationTextView));
    }
}
