/*
 * Shows SettingsFragment as the whole content of the screen. It goes through the framework
 * fragment manager rather than the support one, and that is where SettingsFragmentTest looks for
 * it.
 */
package com.zenvavio.newhitungzakat.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zenvavio.newhitungzakat.fragment.SettingsFragment;

/**
 * Hosts SettingsFragment: language and currency.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new SettingsFragment())
                .commit();
    }
}
