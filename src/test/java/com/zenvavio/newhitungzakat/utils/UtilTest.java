/*
 * Tests how Util's parsers write prices into SessionManager. A document that lacks the asked pair,
 * isn't JSON, or is malformed XML leaves the stored values unchanged. A good document stores the
 * asked pair's rate and the gold and silver prices listed under usd.
 */
package com.zenvavio.newhitungzakat.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import com.zenvavio.newhitungzakat.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SessionManager session = new SessionManager(context);

    @Test
    public void aMissingPairOrABrokenDocumentLeavesTheStoredValues() throws Exception {
        // Known values are stored first, so any write by the bad documents would show.
        session.converterKurs("USDIDR", "16000");
        session.saveCurrencyPrice("usd", "100", "1.25");

        Util.getParseJson("{\"quotes\": {\"USDIDR\": 15000}}", context, "USDMYR");
        Util.getParseJson("Service Unavailable", context, "USDIDR");
        try {
            // The attribute value is unquoted, which XmlPullParser rejects by throwing rather than
            // by returning.
            Util.getParseXML("<metals><price access=gold>5</price></metals>", context);
            fail("a malformed document parses");
        } catch (XmlPullParserException expected) {
        }

        assertEquals("USDIDR", session.getKursname());
        assertEquals("16000", session.getKursvalue());
        assertEquals("100", session.getGold());
        assertEquals("1.25", session.getSilver());
    }

    @Test
    public void aDocumentStoresItsPairAndItsUsdPrices() throws Exception {
        Util.getParseJson("{\"quotes\": {\"USDIDR\": 15000, \"USDMYR\": 4.5}}", context, "USDMYR");
        // The eur entry comes first and has a different gold price, so the stored 100 shows that
        // only the usd entry is read.
        Util.getParseXML("<metals><currency access=\"eur\"><price access=\"gold\">95</price></currency>"
                + "<currency access=\"usd\"><price access=\"gold\">100</price><price access=\"silver\">1.25</price></currency></metals>", context);

        assertEquals("USDMYR", session.getKursname());
        assertEquals("4.5", session.getKursvalue());
        assertEquals("100", session.getGold());
        assertEquals("1.25", session.getSilver());
    }
}
