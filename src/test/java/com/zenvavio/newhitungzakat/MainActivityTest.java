/*
 * Robolectric tests of the main screen, each starting from a freshly launched MainActivity with
 * the rates server answering the sample currencies and metal prices. They check the four tab
 * titles and that Hitung on each empty calculator asks for the missing input. They also check that
 * every info icon opens its help text in a popup that closes after three seconds, that the
 * reference tab lists the resource arrays, and that the options menu starts SettingsActivity.
 */
package com.zenvavio.newhitungzakat;

import static com.zenvavio.newhitungzakat.TestApp.click;
import static com.zenvavio.newhitungzakat.TestApp.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvavio.newhitungzakat.activity.MainActivity;
import com.zenvavio.newhitungzakat.activity.SettingsActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() throws Exception {
        TestApp.serve(TestApp.CURRENCIES, TestApp.METALS);
        // The documents are written before launch, so any load the app starts finds them.
        activity = TestApp.launch();
    }

    @Test
    public void opensOnFourTitledTabsWhoseCalculatorsBind() {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        int[] titles = {R.string.harta, R.string.niaga, R.string.fitrah, R.string.referensi};
        for (int position = 0; position < 4; position++) {
            assertEquals(activity.getString(titles[position]), pager.getAdapter().getPageTitle(position));
        }

        // Hitung on an empty form is bound on each calculator: it asks the user to complete it.
        for (int position = 0; position < 3; position++) {
            // Toasts are cleared first, so the message checked is the one this tab's click raised
            // and not one left from the tab before.
            ShadowToast.reset();
            // tab() makes the page current and idles the looper, so the fragment and its view
            // exist before the click.
            click(tab(activity, position).getView(), R.id.textview_hasil);
            assertEquals(activity.getString(R.string.lengkapi), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void everyInfoIconShowsItsHelpUntilItTimesOut() {
        // Each row holds the tab position, the icon's view id and the help string it must show.
        int[][] icons = {{0, R.id.imageview_jumlahharta, R.string.helpharta}, {0, R.id.imageview_tanggalharta, R.string.helpsejakharta},
                {1, R.id.imageview_modal, R.string.helpmodal}, {1, R.id.imageview_untung, R.string.helpuntung},
                {1, R.id.imageview_tanggal, R.string.helpsejakDagang}, {2, R.id.imageview_jiwa, R.string.helpjiwa},
                {2, R.id.imageview_hargaberas, R.string.helphargaberas}};
        for (int[] icon : icons) {
            click(tab(activity, icon[0]).getView(), icon[1]);
            PopupWindow tooltip = shadowOf(activity.getApplication()).getLatestPopupWindow();
            assertTrue(tooltip.isShowing());
            assertEquals(activity.getString(icon[2]), ((TextView) tooltip.getContentView()).getText().toString());
            // Advancing the main looper's clock by 3000 ms runs the delayed dismissal, so the
            // popup is gone by then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            assertFalse(tooltip.isShowing());
        }
    }

    @Test
    public void referenceTabListsTheReferencesFromResources() {
        ListFragment referensi = (ListFragment) tab(activity, 3);
        ListAdapter adapter = referensi.getListView().getAdapter();
        String[] titles = activity.getResources().getStringArray(R.array.referensi_judul);
        assertEquals(titles.length, adapter.getCount());
        // Row 2 is built through the adapter's getView, so the check covers the override that
        // fills both text views from the same index.
        View item = adapter.getView(2, null, referensi.getListView());
        assertEquals(titles[2], ((TextView) item.findViewById(android.R.id.text1)).getText().toString());
        assertEquals(activity.getResources().getStringArray(R.array.referensi_isi)[2],
                ((TextView) item.findViewById(android.R.id.text2)).getText().toString());
    }

    @Test
    public void optionsMenuOpensTheSettings() {
        // The click goes through the activity's onOptionsItemSelected. The started intent is only
        // recorded, so its component is read back instead of a new screen being checked.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
