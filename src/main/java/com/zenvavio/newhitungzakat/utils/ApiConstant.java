package com.zenvavio.newhitungzakat.utils;

/**
 * SessionManager reads and writes its session values under the keys here.
 */
public class ApiConstant {

    // The system property zakat.rates.url points the app at another rates server.
    public static final String UrlCurrencies = System.getProperty("zakat.rates.url", "https://zakatdata.example") + "/currencies.json";
    public static final String UrlMetals = System.getProperty("zakat.rates.url", "https://zakatdata.example") + "/metals.xml";

    //session
    public static final String kursName = "kursName";
    public static final String kursValue = "kursValue";
    public static final String currency ="currency";
    public static final String gold = "gold";
    public static final String silver = "silver";

}
