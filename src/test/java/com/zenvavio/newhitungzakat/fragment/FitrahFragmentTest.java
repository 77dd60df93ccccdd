/*
 * Checks the fitrah tab: 3 people at a rice price of 12,000 give 3 × 2.5 × 12,000 = IDR 90,000.
 * The price field shows its grouping as it is typed, and reset empties both fields.
 */
package com.zenvavio.newhitungzakat.fragment;

import static com.zenvavio.newhitungzakat.TestApp.assertReset;
import static com.zenvavio.newhitungzakat.TestApp.click;
import static com.zenvavio.newhitungzakat.TestApp.text;
import static com.zenvavio.newhitungzakat.TestApp.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zenvavio.newhitungzakat.R;
import com.zenvavio.newhitungzakat.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FitrahFragmentTest {

    @Test
    public void riceForEachPersonIsTwoAndAHalfTimesItsPrice() throws Exception {
        // Nothing is served, so the result rests only on the typed amounts.
        TestApp.serve(null, null);
        View fitrah = TestApp.tab(TestApp.launch(), 2).getView();
        type(fitrah, R.id.edittext_jumlahjiwa, "3");
        type(fitrah, R.id.edittext_hargaberas, "12000");
        // The grouping shows as soon as the text is set, before Hitung.
        assertEquals("12,000", text(fitrah, R.id.edittext_hargaberas));
        click(fitrah, R.id.textview_hasil);
        assertEquals("IDR 90,000", text(fitrah, R.id.textview_nominal));
        assertEquals(View.VISIBLE, fitrah.findViewById(R.id.cardview_hasil).getVisibility());

        assertReset(fitrah, R.id.edittext_jumlahjiwa, R.id.edittext_hargaberas);
    }
}
