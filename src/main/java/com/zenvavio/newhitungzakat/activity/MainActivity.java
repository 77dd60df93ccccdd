/*
 * Builds the app's main screen: it first applies any language saved under the "LANG" preference,
 * then inflates the layout and fills its ViewPager with a MainAdapter whose pages are the four
 * tabs. The options menu handles one item, which starts SettingsActivity, and passes every other
 * item to the superclass.
 */
package com.zenvavio.newhitungzakat.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.zenvavio.newhitungzakat.R;
import com.zenvavio.newhitungzakat.adapter.MainAdapter;

import java.util.Locale;

/**
 * Shows the four tabs of MainAdapter; the options menu opens the settings.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language saved by SettingsFragment holds after a restart.
        String lang = PreferenceManager.getDefaultSharedPreferences(this).getString("LANG", null);
        // With no saved choice, the device locale is left as it is.
        if (lang != null) {
            Configuration config = getResources().getConfiguration();
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            config.locale = locale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        // The locale is set before the layout is inflated, so the layout's strings and the tab
        // titles come from the chosen language's resources.
        setContentView(R.layout.activity_main);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new MainAdapter(getSupportFragmentManager(), this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
