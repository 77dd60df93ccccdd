/*
 * Shows the preference screen from R.xml.preferences and reacts to two of its entries. A language
 * change is saved under LANG and applied at once by switching the locale and restarting
 * MainActivity. A currency change requests price data for the new currency through Util, with the
 * same mapping NiagaFragment uses when it creates its view.
 */
package com.zenvavio.newhitungzakat.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import com.zenvavio.newhitungzakat.R;
import com.zenvavio.newhitungzakat.activity.MainActivity;
import com.zenvavio.newhitungzakat.utils.Util;

import java.util.Locale;

/**
 * Settings Fragment
 */
public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);

        final Preference listPref = findPreference("listPref");
        listPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor editor=sharedPref.edit();
                // Saved under "LANG" in the default preferences. commit writes synchronously, so the
                // value is stored before the activity is recreated.
                editor.putString("LANG", newValue.toString());
                editor.commit();

                setLangRecreate(newValue.toString());
                // Returning true also lets the preference store the new value itself.
                return true;
            }
        });

        final Preference listCurrency = findPreference("listCurrency");
        listCurrency.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                System.out.println(newValue.toString());
                // Returning true below lets the list save the chosen currency.
                getPriceGold(newValue.toString());
                return true;
            }
        });
    }

    public void setLangRecreate(String languageValue){
        // The default locale and resource configuration change before recreate, so the rebuilt
        // activity loads strings in the new language.
        Configuration config = getActivity().getResources().getConfiguration();
        Locale locale = new Locale(languageValue);
        Locale.setDefault(locale);
        config.locale = locale;
        getActivity().getResources().updateConfiguration(config, getActivity().getResources().getDisplayMetrics());
        getActivity().recreate();

        // MainActivity is then started with FLAG_ACTIVITY_CLEAR_TOP, which removes activities
        // above an existing MainActivity in the task, and the switch uses a fade.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void getPriceGold(String currency){
            // An unknown symbol skips the rate request, but the XML data is still loaded.
            if(currency.equalsIgnoreCase("\u20ac")) {
                Util.loadParseJson(getActivity(), "USDEUR");
            }
            else if(currency.equalsIgnoreCase("$")) {
                Util.loadParseJson(getActivity(), "USDUSD");
            }
            else if(currency.equalsIgnoreCase("RM")) {
                Util.loadParseJson(getActivity(), "USDMYR");
            }
            else if(currency.equalsIgnoreCase("IDR")){
                Util.loadParseJson(getActivity(), "USDIDR");
            }
        Util.loadParseXML(getActivity());
    }
}
