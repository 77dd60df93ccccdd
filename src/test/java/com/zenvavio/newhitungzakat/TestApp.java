package com.zenvavio.newhitungzakat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.zenvavio.newhitungzakat.activity.MainActivity;
import com.zenvavio.newhitungzakat.session.SessionManager;

import org.joda.time.DateTimeZone;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.Callable;

/**
 * Runs the rates replacement (stubs/rates/RatesServer.java) once per test JVM on a folder of the
 * tests' own, points the app at it, and drives the app as a user does.
 */
public final class TestApp {

    public static final String CURRENCIES = "{\"quotes\": {\"USDIDR\": 16000, \"USDEUR\": 0.9, \"USDMYR\": 4.5, \"USDUSD\": 1}}";
    public static final String METALS = "<metals><currency access=\"usd\"><price access=\"gold\">100</price>"
            + "<price access=\"silver\">1.25</price></currency></metals>";

    /** Serves these documents from now on; null answers 404, as if the server were not reached. */
    public static void serve(String currencies, String metals) throws Exception {
        String dir = System.getProperty("zakat.rates.dir");
        if (dir == null && System.getProperty("zakat.rates.url") != null) {
            return; // a rates server started by hand serves its own files (README)
        }
        if (dir == null) {
            Path folder = Files.createTempDirectory("rates");
            Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "stubs/rates/RatesServer.java", "0", folder.toString()).redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            System.setProperty("zakat.rates.url", line.replaceAll(".*(http://[^ ]+).*", "$1"));
            System.setProperty("zakat.rates.dir", dir = folder.toString());
        }
        write(Paths.get(dir, "currencies.json"), currencies);
        write(Paths.get(dir, "metals.xml"), metals);
    }

    private static void write(Path file, String content) throws Exception {
        if (content == null) {
            Files.deleteIfExists(file);
        } else {
            Files.write(file, content.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static ActivityController<MainActivity> launched;

    public static MainActivity launch() {
        launched = Robolectric.buildActivity(MainActivity.class).setup();
        return launched.get();
    }

    /** Turns the device: the last launched activity is made again from its saved state. */
    public static MainActivity rotate() {
        return launched.recreate().get();
    }

    /** The tab's fragment, made current as a user's swipe does. */
    public static Fragment tab(MainActivity activity, int position) {
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(position);
        idle();
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    /** Waits until the rates and prices that the app loads from the replacement are stored. */
    public static void awaitPrices(final String kursName) throws Exception {
        final SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        await(() -> kursName.equals(session.getKursname()) && session.getGold().length() > 0);
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** Picks the date in betterpickers' dialog, as a user taps a day and Done. */
    public static void pickDate(View form, int year, int month, int day) {
        form.findViewById(R.id.edittext_tanggal).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
        CalendarDatePickerDialogFragment picker = (CalendarDatePickerDialogFragment) ((FragmentActivity)
                form.getContext()).getSupportFragmentManager().findFragmentByTag("DATEPICKER");
        picker.onDayOfMonthSelected(year, month, day);
        picker.getDialog().findViewById(com.codetroopers.betterpickers.R.id.done_button).performClick();
        idle();
    }

    /**
     * Where the app's users live (UTC+7), picks 7 July 2024, 30 Dhu al-Hijjah, the last day of a
     * Hijri leap year: the haul falls on the last day of the next year, the 29th. The picked date
     * outlives a rotation, and Hitung still weighs the amounts against it.
     */
    public static void assertHaulOfALeapYearsLastDay(int position, int... amounts) throws Exception {
        TimeZone zone = TimeZone.getDefault();
        DateTimeZone jodaZone = DateTimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Jakarta"));
        try {
            serve(null, null);
            View form = tab(launch(), position).getView();
            for (int amount : amounts) {
                type(form, amount, "1000000");
            }
            pickDate(form, 2024, Calendar.JULY, 7);
            assertEquals("07 July  2024", text(form, R.id.edittext_tanggal));
            assertEquals("07 July  2024\n30 Dhu al-Hijjah 1445", text(form, R.id.textview_tanggal_awal));
            assertEquals("26 June 2025\n29 Dhu al-Hijjah 1446", text(form, R.id.textview_masahaul));

            MainActivity activity = rotate();
            form = tab(activity, position).getView();
            click(form, R.id.textview_hasil);
            assertEquals(message(activity, R.string.result2, R.string.referensi_acuan_perak), text(form, R.id.textview_hasil_zakat));
            assertEquals("26 June 2025\n29 Dhu al-Hijjah 1446", text(form, R.id.textview_masahaul));
        } finally {
            TimeZone.setDefault(zone);
            DateTimeZone.setDefault(jodaZone);
        }
    }

    /** The result message with the nisab it names, as the calculators show it. */
    public static String message(Activity activity, int result, int reference) {
        return activity.getString(result) + " ( " + activity.getString(reference) + " )";
    }

    /** Reset empties the fields and brings the quote card back in place of the result. */
    public static void assertReset(View form, int... fields) {
        click(form, R.id.textview_reset);
        for (int field : fields) {
            assertEquals("", text(form, field));
        }
        assertEquals(View.GONE, form.findViewById(R.id.cardview_hasil).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.cardview_quote).getVisibility());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
