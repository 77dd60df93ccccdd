package com.zenvavio.newhitungzakat.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zenvavio.newhitungzakat.utils.ApiConstant;

public class SessionManager {
    // Shared Pref mode

    private int PRIVATE_MODE = Context.MODE_PRIVATE;
    private final Context _context;
    private final SharedPreferences pref;
    private final SharedPreferences.Editor editor;
    // Shared preferences file name
    private static final String PREFER_NAME = "Grabspanet";

    private String kursname;
    private String kursvalue;
    private String currency;
    private String gold = "";
    private String silver = "";

    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        // One editor is kept and reused; each commit writes synchronously.
        editor = pref.edit();
    }

    /**
     * Both arguments must be non-null, because the log lines below call toString on them.
     */
    public void converterKurs(String kursname, String kursvalue) {
        editor.putString(ApiConstant.kursName, kursname);
        editor.putString(ApiConstant.kursValue, kursvalue);
        this.kursname = kursname;
        this.kursvalue = kursvalue;
        editor.commit();
        Log.v("LOL Session", " has been Update , variabel kursname " + kursname.toString() + "= getKursname test " + getKursname());
        Log.v("LOL Session", " has been Update , variabel kursvalue " + kursvalue.toString() + "= getKursvalue test " + getKursvalue());
    }

    /**
     * gold must be non-null, because the log line calls toString on it.
     */
    public void saveCurrencyPrice(String curr, String gold, String silver) {
        editor.putString(ApiConstant.currency, curr);
        editor.putString(ApiConstant.gold, gold);
        editor.putString(ApiConstant.silver, silver);
        this.currency = curr;
        this.gold = gold;
        this.silver = silver;
        editor.commit();
        Log.v("LOL Session", " has been Update , variabel emas " + gold.toString() + "= getGold test " + getGold());
    }

    /**
     * The field is used only when the key is missing from the file; a fresh instance has null
     * fields, so a missing key returns null, except gold and silver, which return "" so that the
     * callers use their default prices.
     */
    public String getCurrency() {
        return pref.getString(ApiConstant.currency, currency);
    }

    public String getGold() {
        return pref.getString(ApiConstant.gold, gold);
    }

    public String getSilver() {
        return pref.getString(ApiConstant.silver, silver);
    }

    public String getKursvalue() {
        return pref.getString(ApiConstant.kursValue, kursvalue);
    }

    public String getKursname() {
        return pref.getString(ApiConstant.kursName, kursname);
    }

    /**
     * This removes every key in the file, rates and metal prices alike.
     */
    public void clearSession() {
        // Clearing all data from Shared Preferences
        editor.clear();
        editor.commit();
    }
}
