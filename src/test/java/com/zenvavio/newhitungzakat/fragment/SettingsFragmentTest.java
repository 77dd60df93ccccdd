/*
 * Tests the settings screen, opened on its own with the sample rates served. Choosing the euro
 * stores the USDEUR rate, and the savings tab then shows prices in euros. Choosing Indonesian
 * saves it under "LANG", starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, and brings the tabs
 * back in that language.
 */
package com.zenvavio.newhitungzakat.fragment;

import static com.zenvavio.newhitungzakat.TestApp.click;
import static com.zenvavio.newhitungzakat.TestApp.text;
import static com.zenvavio.newhitungzakat.TestApp.type;
import static com.zenvavio.newhitungzakat.TestApp.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenvavio.newhitungzakat.R;
import com.zenvavio.newhitungzakat.TestApp;
import com.zenvavio.newhitungzakat.activity.MainActivity;
import com.zenvavio.newhitungzakat.activity.SettingsActivity;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private SettingsActivity settings;

    @Before
    public void openSettings() throws Exception {
        TestApp.serve(TestApp.CURRENCIES, TestApp.METALS);
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** What the list's dialog does when the user picks an entry. */
    private void choose(String key, String value) {
        // The fragment is found through the framework manager under android.R.id.content, where
        // SettingsActivity placed it.
        SettingsFragment fragment = (SettingsFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        ListPreference preference = (ListPreference) fragment.findPreference(key);
        // The value is stored only if the listener accepts it, as the dialog does. The listener
        // runs first, so its work happens even when it refuses.
        if (preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value)) {
            preference.setValue(value);
        }
    }

    @Test
    public void aChosenCurrencyLoadsItsRateAndHitungShowsPricesInIt() throws Exception {
        // The entry value is the symbol; awaitPrices then waits for the USDEUR pair that it leads
        // to.
        choose("listCurrency", "€");
        TestApp.awaitPrices("USDEUR");

        View harta = TestApp.tab(TestApp.launch(), 0).getView();
        type(harta, R.id.edittext_harta, "50000000");
        pickDate(harta, 2020, Calendar.JANUARY, 15);
        click(harta, R.id.textview_hasil);
        // 100 USD a gram of gold at 0.9 EUR a dollar.
        assertEquals("€ 90.00", text(harta, R.id.textview_hargaemas));
        // 90.00 × 85 = 7,650. The amount due, € 1,250,000, is 2.5% of the 50,000,000 as typed and
        // is not converted.
        assertEquals("€ 7,650", text(harta, R.id.textview_nishab));
        assertEquals("€ 1,250,000", text(harta, R.id.textview_nominal));
    }

    @Test
    public void aChosenLanguageIsSavedAndMainActivityComesBackInIt() {
        choose("listPref", "id");
        assertEquals("id", PreferenceManager.getDefaultSharedPreferences(settings).getString("LANG", null));
        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // With this flag, the return reuses a MainActivity already below in the stack and closes
        // what lies above it.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The test machine speaks English; the saved choice shows the Indonesian resources.
        MainActivity main = TestApp.launch();
        assertEquals("Harta", ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter().getPageTitle(0));
    }
}
