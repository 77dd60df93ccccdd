package com.zenvavio.newhitungzakat.utils;

/**
 * The session key strings here match the literals SessionManager reads and writes, so change both
 * together.
 */
public class ApiConstant {

    public static final String UrlCurrencies = "https://zakatdata.example/currencies.json";
    public static final String UrlMetals = "https://zakatdata.example/metals.xml";

    //session
    public static final String kursName = "kursName";
    public static final String kursValue = "kursValue";
    public static final String currency ="currency";
    public static final String gold = "gold";
    public static final String silver = "silver";

}
