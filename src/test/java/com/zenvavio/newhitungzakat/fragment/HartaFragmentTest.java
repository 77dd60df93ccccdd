/*
 * Tests the savings calculator. With served prices, it checks the gold and silver prices per gram
 * in rupiah, both nisabs, that savings held since a date over a Hijri year ago owe 2.5%, and that
 * reset restores the empty form. With nothing served, the app's default prices set the nisab, and
 * the result message changes with the amount and the date. The third test runs the shared
 * leap-year haul check on this tab.
 */
package com.zenvavio.newhitungzakat.fragment;

import static com.zenvavio.newhitungzakat.TestApp.click;
import static com.zenvavio.newhitungzakat.TestApp.assertReset;
import static com.zenvavio.newhitungzakat.TestApp.message;
import static com.zenvavio.newhitungzakat.TestApp.pickDate;
import static com.zenvavio.newhitungzakat.TestApp.text;
import static com.zenvavio.newhitungzakat.TestApp.type;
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
public class HartaFragmentTest {

    private MainActivity activity;
    private View harta;

    /**
     * Serves the documents first, then launches and makes tab 0 current; each test calls this
     * before touching harta.
     */
    private void open(String currencies, String metals) throws Exception {
        TestApp.serve(currencies, metals);
        activity = TestApp.launch();
        harta = TestApp.tab(activity, 0).getView();
    }

    @Test
    public void savingsAboveTheNisabHeldAHijriYearOweTwoAndAHalfPercent() throws Exception {
        open(TestApp.CURRENCIES, TestApp.METALS);
        // Prices arrive asynchronously, so the test polls for the stored USDIDR rate and gold
        // price, for up to ten seconds, before Hitung.
        TestApp.awaitPrices("USDIDR");
        type(harta, R.id.edittext_harta, "50000000");
        assertEquals("50,000,000", text(harta, R.id.edittext_harta));
        pickDate(harta, 2020, Calendar.JANUARY, 15);
        click(harta, R.id.textview_hasil);

        // 100 USD gold, 1.25 USD silver a gram, at 16,000 IDR a dollar.
        assertEquals("IDR 1,600,000.00", text(harta, R.id.textview_hargaemas));
        // 1,600,000 a gram × 85 = 136,000,000, and for silver two lines below, 20,000 × 595 =
        // 11,900,000.
        assertEquals("IDR 136,000,000", text(harta, R.id.textview_nishab));
        assertEquals("IDR 20,000.00", text(harta, R.id.textview_hargaperak));
        assertEquals("IDR 11,900,000", text(harta, R.id.textview_nishab_perak));
        assertEquals(activity.getString(R.string.ya), text(harta, R.id.textview_wajibzakat));
        // 2.5% of 50,000,000 is 1,250,000. result4 is the message for an amount above the nisab
        // that has been held for the haul.
        assertEquals("IDR 1,250,000", text(harta, R.id.textview_nominal));
        assertEquals(message(activity, R.string.result4, R.string.referensi_acuan_perak), text(harta, R.id.textview_hasil_zakat));
        assertEquals(View.VISIBLE, harta.findViewById(R.id.cardview_hasil).getVisibility());
        assertEquals(View.GONE, harta.findViewById(R.id.cardview_quote).getVisibility());

        assertReset(harta, R.id.edittext_harta, R.id.edittext_tanggal);
    }

    @Test
    public void withNoStoredPricesTheDefaultsSetTheNisab() throws Exception {
        open(null, null);
        // Above the default silver nisab (3,996,876.8), below the gold one, and the haul not reached.
        type(harta, R.id.edittext_harta, "10000000");
        Calendar today = Calendar.getInstance();
        pickDate(harta, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        click(harta, R.id.textview_hasil);

        assertEquals("IDR 497,000.00", text(harta, R.id.textview_hargaemas));
        assertEquals("IDR 6,717.44", text(harta, R.id.textview_hargaperak));
        // 497,000 × 85 = 42,245,000 for gold. For silver, 6,717.44 × 595 = 3,996,876.8, the nisab
        // that the 10,000,000 exceeds.
        assertEquals("IDR 42,245,000", text(harta, R.id.textview_nishab));
        assertEquals(activity.getString(R.string.belum), text(harta, R.id.textview_wajibzakat));
        // Nothing is due before the haul, even above the silver nisab; result3 is the message for
        // this case.
        assertEquals("IDR 0", text(harta, R.id.textview_nominal));
        assertEquals(message(activity, R.string.result3, R.string.referensi_acuan_perak), text(harta, R.id.textview_hasil_zakat));

        // The haul reached below the nisab.
        type(harta, R.id.edittext_harta, "1000000");
        pickDate(harta, 2020, Calendar.JANUARY, 15);
        click(harta, R.id.textview_hasil);
        assertEquals(message(activity, R.string.result2, R.string.referensi_acuan_perak), text(harta, R.id.textview_hasil_zakat));
    }

    @Test
    public void thePickedDateShowsInBothCalendarsWithItsHaulAHijriYearLater() throws Exception {
        TestApp.assertHaulOfALeapYearsLastDay(0, R.id.edittext_harta);
    }
}
