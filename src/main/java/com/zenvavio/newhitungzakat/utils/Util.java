/*
 * Util holds static helpers for fetching rates, storing them, formatting money and small screen
 * tasks. loadParseJson and loadParseXML each call getRequest, which sends the request on a
 * background thread through OkHttp. On success the body goes to getParseJson or getParseXML, and
 * those store their results with SessionManager. The static fields currTemp, goldTemp, silverTemp
 * and ResponBody keep their values from one call to the next, and the callbacks write them from
 * OkHttp's background threads.
 */
package com.zenvavio.newhitungzakat.utils;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.zenvavio.newhitungzakat.R;
import com.zenvavio.newhitungzakat.session.SessionManager;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class Util {

    /**
     * The parser sets this from each currency tag. Because it starts as "usd", price tags that
     * come before any currency tag count as usd prices.
     */
    public static String currTemp = "usd";
    /**
     * An empty string means no gold price has been read yet. It is never reset, so a price read in
     * an earlier parse still counts in a later one.
     */
    public static String goldTemp = "";
    public static String silverTemp = "";

    /**
     * This holds the body of the most recent successful request and is overwritten by each later
     * one.
     */
    public static String ResponBody = "";

    /**
     * The loop adds one copy of spad for each character schar is short of len, whatever the length
     * of spad. For example, lPad("7", "0", 3) gives "007". A string already at len or longer comes
     * back unchanged.
     */
    public static String lPad(String schar, String spad, int len) {
        String sret = schar;
        for (int i = sret.length(); i < len; i++) {
            sret = spad + sret;
        }
        return sret;
    }


    /**
     * month starts at 0, so 0 gives the first month's name in the default locale.
     */
    public static String getMonth(int month) {
        return new DateFormatSymbols().getMonths()[month];
    }

    /**
     * A request is built only when Type is exactly "XML" or "Json"; the Json form also asks for
     * JSON through its headers. Each call makes a new OkHttpClient and returns at once. callBack
     * runs later on OkHttp's thread, not the caller's.
     */
    public static void getRequest(String Type, String Url, final ResponeCallBack callBack){
        Request request = null;
        if("XML".equals(Type)){
            request = new Request.Builder()
                    .url(Url)
                    .build();
        }else if ("Json".equals(Type)){
             request = new Request.Builder()
                    .url(Url)
                     .addHeader("Content-Type","application/json")
                     .addHeader("Accept","application/json")
                    .build();
        }

         OkHttpClient client = new OkHttpClient();
        final Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ERORR","Failed to execute "+e,e);
                // The message passed to callBack can be null when the exception carries none.
                callBack.onFailure(e.getMessage());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
            // A non-success status closes the body, tells callBack of the failure and throws here.
            if(!response.isSuccessful()){
                response.close();
                callBack.onFailure("Unexpected code "+response);
                throw new IOException("Unexpected code "+response);
             }

                // The body can be read only once, so it is kept in body and ResponBody, and this
                // call's own copy is passed on.
                String body = response.body().string();
                ResponBody = body;
                callBack.onSuccess(body);
              }
        });
    }

    /**
     * Because the interface is package-private, only code in this package can pass a callback to
     * getRequest.
     */
    interface ResponeCallBack{
        void onSuccess(String body);
        void onFailure(String error);
    }


    /**
     * kurs is the key looked up under "quotes". Errors from the request are only printed, so the
     * session stays as it was.
     */
    public static void loadParseJson(final Context context,final String kurs) {
        getRequest("Json", ApiConstant.UrlCurrencies, new ResponeCallBack() {
            @Override
            public void onSuccess(String body) {
                Util.getParseJson(body, context ,kurs);
            }
            @Override
            public void onFailure(String error) {
                System.out.println("LOL error " + error);
            }
        });
    }

    /**
     * strJson must be an object whose "quotes" member is itself an object keyed by kurs. For
     * example, {"quotes":{"ABC":2.5}} with kurs "ABC" stores kursName "ABC" and kursValue "2.5".
     * If either key is missing, a JSONException is printed and nothing is saved.
     */
    public static void getParseJson(String strJson,Context context, String kurs) {
        Log.v("LOL KURS ",kurs);

        JSONObject data;
        SessionManager session = new SessionManager(context);
        try {
            data = new JSONObject(strJson);
            // Reading "quotes" with getString and then parsing that string again gives a
            // JSONObject of the quotes.
            JSONObject node = new JSONObject(data.getString("quotes"));
            String currentKurs = node.getString(kurs);
            Log.v("LOL Kurs " + kurs, currentKurs);
            session.converterKurs(kurs,currentKurs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void loadParseXML(final Context context) {
        getRequest("XML", ApiConstant.UrlMetals, new ResponeCallBack() {
            @Override
            public void onSuccess(String body) {
                try {
                    Util.getParseXML(body, context);
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                System.out.println("LOL error " + error);
            }
        });
    }

    public static void getParseXML(String xmlRead,Context context) throws XmlPullParserException, IOException {
        System.out.println("LOL getParseXML ");
        SessionManager session = new SessionManager(context);
        // The attributes are read with a null namespace, so only attributes without a prefix
        // match.
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser xpp = factory.newPullParser();
        xpp.setInput(new StringReader(xmlRead));
        int eventType = xpp.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                String tagName = xpp.getName();
                if (tagName.equalsIgnoreCase("currency")) {
                    //detect ccurency parameter example usd,eur ect.
                    currTemp = xpp.getAttributeValue(null, "access");

                }
                // Only prices under the usd currency are read. The access attribute picks gold or
                // silver, and nextText reads the element's text.
                if (tagName.equalsIgnoreCase("price")) {
                    if (currTemp.equalsIgnoreCase("usd")) {
                        //detect gold or silver value
                        if (xpp.getAttributeValue(null, "access").equalsIgnoreCase("gold")) {
                            goldTemp = xpp.nextText();
                        } else if (xpp.getAttributeValue(null, "access").equalsIgnoreCase("silver")) {
                            silverTemp = xpp.nextText();
                        }
                        // A save happens only once both prices are non-empty. For example, a usd
                        // price tag for gold of 60 followed by one for silver of 0.8 saves
                        // ("usd","60","0.8") after the second tag. From then on, every usd price
                        // tag saves again.
                        if(goldTemp.length() > 0 && silverTemp.length()>0){
                            session.saveCurrencyPrice(currTemp,goldTemp,silverTemp);
                            System.out.println("LOL session Price Has been Update ");
                            System.out.println("LOL curr = " + currTemp + " gold=" + goldTemp+ " silver "+ silverTemp);

                        }
                    }

                }
            }
            eventType = xpp.next();
        }
    }

    /**
     * text is a string resource id. The tooltip closes when touched inside or outside, once it is
     * active after 1000 ms, or after 3000 ms.
     */
    public static void toolTip(Context context, View view, int text) {

        Tooltip.make(context,
                new Tooltip.Builder()
                        .anchor(view, Tooltip.Gravity.BOTTOM)
                        .fitToScreen(true)
                        .closePolicy(new Tooltip.ClosePolicy()
                                .insidePolicy(true, false)
                                .outsidePolicy(true, false), 3000)
                        .text(context.getResources().getString(text))
                .withArrow(true)
                .activateDelay(1000).maxWidth(500).withStyleId(R.style.ToolTipLayoutDefaultStyle_Custom)
                .build()
        ).
                show();
    }

    public static void animationFromBottom(Context context, View view){
        Animation enterAnimation  = AnimationUtils.loadAnimation(context,
                R.anim.enter_from_bottom);
        // The animation is loaded from resources again on each call and starts at once on view.
        view.startAnimation(enterAnimation);
    }

    public static void hideKeyboard(Activity activity){
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The root view's window token lets this close the keyboard whichever view in the window
        // has focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
    }


    /**
     * With the symbol cleared and the maximum fraction digits set to 0, the result is a whole
     * number with ',' grouping. Lowering the maximum also lowers the minimum fraction digits to 0.
     * For example, in a locale with groups of three, 1234567.5 rounds half-even to "1,234,568".
     * setParseIntegerOnly affects only parsing, not this output.
     */
    public static String formatCurrency(BigDecimal totalNominalZakat){
        NumberFormat baseFormat = DecimalFormat.getCurrencyInstance(Locale.getDefault());
        DecimalFormatSymbols dfs= new DecimalFormatSymbols();
        baseFormat.setParseIntegerOnly(true);
        baseFormat.setMaximumFractionDigits(0);

        dfs.setCurrencySymbol("");
        dfs.setGroupingSeparator(',');
        dfs.setMonetaryDecimalSeparator(',');
        ((DecimalFormat)baseFormat).setDecimalFormatSymbols(dfs);

        return baseFormat.format(totalNominalZakat);
    }

    /**
     * The minimum fraction digits stay as the locale's currency format sets them. For example,
     * 1234.5678 gives "1,234.568" in a locale with groups of three.
     */
    public static String formatCurrency(Double totalNominalZakat){
        NumberFormat baseFormat = DecimalFormat.getCurrencyInstance(Locale.getDefault());
        DecimalFormatSymbols dfs= new DecimalFormatSymbols();
        baseFormat.setParseIntegerOnly(true);
        // This allows up to three fraction digits, set off with '.' so they differ from the groups.
        baseFormat.setMaximumFractionDigits(3);

        dfs.setCurrencySymbol("");
        dfs.setGroupingSeparator(',');
        dfs.setMonetaryDecimalSeparator('.');
        ((DecimalFormat)baseFormat).setDecimalFormatSymbols(dfs);

        return baseFormat.format(totalNominalZakat);
    }

    /**
     * This reads the app's default preferences, not SessionManager's file, and returns "IDR" when
     * "listCurrency" has never been set.
     */
    public static String getCurrency(Activity activity){
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("listCurrency", "IDR");
    }

}
