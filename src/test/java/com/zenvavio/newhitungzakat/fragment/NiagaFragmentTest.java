/*
 * Tests the trade calculator, which adds capital and profit before weighing them against the
 * nisab. With served prices, 30,000,000 + 20,000,000 owe 2.5%, or 1,250,000; with nothing served,
 * 3,000,000 picked today, under the default silver nisab, owes nothing. The third test runs the
 * shared leap-year haul check on tab 1 with both amount fields filled.
 */
package com.zenvavio.newhitungzakat.fragment;

import static com.zenvavio.newhitungzakat.TestApp.assertReset;
import static com.zenvavio.newhitungzakat.TestApp.click;
import static com.zenvavio.newhitungzakat.TestApp.message;
import static com.zenvavio.newhitungzakat.TestApp.text;
import static com.zenvavio.newhitungzakat.TestApp.type;
import static com.zenvavio.newhitungzakat.TestApp.pickDate;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zenvavio.newhitungzakat.R;
import com.zenvavio.newhitungzakat.TestApp;
import com.zenvavio.newhitungzakat.activity.MainActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NiagaFragmentTest {

    private MainActivity activity;
    private View niaga;

    /**
     * Writes the documents before launch, then opens tab 1 and keeps its view for the test's
     * typing and reading.
     */
    private void open(String currencies, String metals) throws Exception {
        TestApp.serve(currencies, metals);
        activity = TestApp.launch();
        niaga = TestApp.tab(activity, 1).getView();
    }

    @Test
    public void capitalAndProfitTogetherOweTwoAndAHalfPercent() throws Exception {
        open(TestApp.CURRENCIES, TestApp.METALS);
        TestApp.awaitPrices("USDIDR");
        type(niaga, R.id.edittext_modal, "30000000");
        type(niaga, R.id.edittext_untung, "20000000");
        assertEquals("30,000,000", text(niaga, R.id.edittext_modal));
        pickDate(niaga, 2020, Calendar.JANUARY, 15);
        click(niaga, R.id.textview_hasil);

        // The same prices as on the savings tab give the same nisabs: 136,000,000 for gold and
        // 11,900,000 for silver.
        assertEquals("IDR 136,000,000", text(niaga, R.id.textview_nishab));
        assertEquals("IDR 11,900,000", text(niaga, R.id.textview_nishab_perak));
        assertEquals(activity.getString(R.string.ya), text(niaga, R.id.textview_wajibzakat));
        assertEquals("IDR 1,250,000", text(niaga, R.id.textview_nominal));
        assertEquals(message(activity, R.string.result4, R.string.referensi_acuan_perak), text(niaga, R.id.textview_hasil_zakat));

        // Reset must clear all three inputs, the date included.
        assertReset(niaga, R.id.edittext_modal, R.id.edittext_untung, R.id.edittext_tanggal);
    }

    @Test
    public void belowTheDefaultNisabBeforeTheHaulNothingIsDue() throws Exception {
        open(null, null);
        type(niaga, R.id.edittext_modal, "2000000");
        type(niaga, R.id.edittext_untung, "1000000");
        Calendar today = Calendar.getInstance();
        pickDate(niaga, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        click(niaga, R.id.textview_hasil);

        // 42,245,000 is the gold nisab from the default price. The sum, 3,000,000, is also below
        // the silver nisab of 3,996,876.8.
        assertEquals("IDR 42,245,000", text(niaga, R.id.textview_nishab));
        assertEquals(activity.getString(R.string.belum), text(niaga, R.id.textview_wajibzakat));
        assertEquals("IDR 0", text(niaga, R.id.textview_nominal));
        // result1 is the message for an amount below the nisab before the haul, the one case the
        // savings tests do not reach.
        assertEquals(message(activity, R.string.result1, R.string.referensi_acuan_perak), text(niaga, R.id.textview_hasil_zakat));
    }

    @Test
    public void thePickedDateShowsInBothCalendarsWithItsHaulAHijriYearLater() throws Exception {
        TestApp.assertHaulOfALeapYearsLastDay(1, R.id.edittext_modal, R.id.edittext_untung);
    }
}
