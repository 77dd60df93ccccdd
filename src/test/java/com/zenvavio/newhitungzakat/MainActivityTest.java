package com.zenvavio.newhitungzakat;

import static com.zenvavio.newhitungzakat.TestApp.click;
import static com.zenvavio.newhitungzakat.TestApp.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zenvavio.newhitungzakat.activity.MainActivity;
import com.zenvavio.newhitungzakat.activity.SettingsActivity;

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
            ShadowToast.reset();
            click(tab(activity, position).getView(), R.id.textview_hasil);
            assertEquals(activity.getString(R.string.lengkapi), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void referenceTabListsTheReferencesFromResources() {
        ListFragment referensi = (ListFragment) tab(activity, 3);
        ListAdapter adapter = referensi.getListView().getAdapter();
        String[] titles = activity.getResources().getStringArray(R.array.referensi_judul);
        assertEquals(titles.length, adapter.getCount());
        View item = adapter.getView(2, null, referensi.getListView());
        assertEquals(titles[2], ((TextView) item.findViewById(android.R.id.text1)).getText().toString());
        assertEquals(activity.getResources().getStringArray(R.array.referensi_isi)[2],
                ((TextView) item.findViewById(android.R.id.text2)).getText().toString());
    }

    @Test
    public void optionsMenuOpensTheSettings() {
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
