/*
 * Computes trade zakat from capital, profit and a start date, and shows whether it is due. When
 * the view is created, the fragment binds its views, restores any saved haul date and records
 * today's date. It then requests price data for the chosen currency and hooks number formatting
 * and a date picker to the inputs. Picking a date in onSetDate converts it to the Hijri calendar,
 * adds one Hijri year and converts back, storing the Gregorian result in vardatehaul. hasilNiaga
 * compares capital plus profit with the lower of the gold and silver thresholds, and today with
 * vardatehaul, then fills the result card; restForm empties the inputs and hides that card.
 */
package com.zenvavio.newhitungzakat.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.zenvavio.newhitungzakat.R;
import com.zenvavio.newhitungzakat.session.SessionManager;
import com.zenvavio.newhitungzakat.utils.NumberTextWatcher;
import com.zenvavio.newhitungzakat.utils.Util;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.Chronology;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;

/**
 * Niaga Fragment
 */
public class NiagaFragment extends Fragment {

    @Bind(R.id.edittext_untung)
    EditText untungEditText;

    @Bind(R.id.edittext_modal)
    EditText modalEditText;

    @Bind(R.id.edittext_tanggal)
    EditText tanggalEditText;

    @Bind(R.id.textview_hasil)
    TextView hasilTextView;

    @Bind(R.id.textview_tanggal_awal)
    TextView tanggalAwalTextView;

    @Bind(R.id.textview_nishab)
    TextView nishabTextView;

    @Bind(R.id.textview_hargaemas)
    TextView hargaEmasTextView;

    @Bind(R.id.textview_wajibzakat)
    TextView wajibZakatTextView;

    @Bind(R.id.textview_nominal)
    TextView nominalTextView;

    @Bind(R.id.textview_masahaul)
    TextView masaHaulTextView;

    @Bind(R.id.textview_hasil_zakat)
    TextView hasilZakatTextView;

    @Bind(R.id.textview_hargaperak)
    TextView hargaPerakTextView;

    @Bind(R.id.textview_nishab_perak)
    TextView nishabPerakTextView;

    @Bind(R.id.cardview_hasil)
    CardView hasilCardView;

    @Bind(R.id.cardview_quote)
    CardView quoteCardView;

    @Bind(R.id.textview_reset)
    TextView resetTextView;

    /**
     * Today's date at local midnight, set in setCalendar. It is compared with vardatehaul by day,
     * because both come from yyyy-MM-dd strings.
     */
    private Date vardatenow;
    /**
     * Gregorian haul date at local midnight, set by onSetDate and kept across rotation. It is null
     * until a date is picked or restored.
     */
    private Date vardatehaul;
    /**
     * Silver threshold, hargaPerak times 595, recomputed on every hasilNiaga.
     */
    private BigDecimal hargaNishabPerak;

    /**
     * Gold price used for the last result, either from the session or the fixed fallback.
     */
    private Double hargaEmas;
    /**
     * Gold threshold, hargaEmas times 85; with the fallback 497000.0 it is 42,245,000.
     */
    private BigDecimal hargaNishabEmas;

    private Double hargaPerak;


    // Class
    private SessionManager sessionmanager;
    // Calendar
    private final Chronology iso = ISOChronology.getInstanceUTC();
    /**
     * Both chronologies are UTC, so a start-of-day instant taken in UTC and converted between them
     * keeps the same calendar day.
     */
    private final Chronology hijri = IslamicChronology.getInstanceUTC();
    /**
     * Parses the yyyy-MM-dd strings built in setCalendar and onSetDate in the default time zone,
     * so both dates land on that day's midnight.
     */
    private final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Indexed by the Hijri month number 1 to 12 as Joda returns it, so element 0 is a filler that
     * no month reaches.
     */
    private final String[]    arrHijri = new String[] { "La", "Muharram", "Safar", "Rabi\' I", "Rabi\' II", "Jumada I", "Jumada II", "Rajab", "Sha\'ban", "Ramadan", "Shawwal" , "Dhu al-Qi\u2018dah", "Dhu al-Hijjah" };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_niaga, container, false);
        // Binding must come before setCallBack, which attaches listeners to the bound EditTexts.
        ButterKnife.bind(this, view);
        sessionmanager = new SessionManager(getActivity());
        // The date field's text comes back after a rotation. Without this restore, hasilNiaga
        // would accept the field as filled while vardatehaul is null.
        if (savedInstanceState != null) {
            vardatehaul = (Date) savedInstanceState.getSerializable("vardatehaul");
        }
        setCalendar();
        setCallBack();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The picked haul date outlives a rotation, as the date field's text does.
        outState.putSerializable("vardatehaul", vardatehaul);
    }

    private void setCalendar() {
        // Calendar.MONTH is zero-based, hence mMonth + 1 below; for example, March gives 2, which
        // pads to 03.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        // Building the string and parsing it back drops the time of day, so vardatenow is today's
        // midnight, like vardatehaul.
        String DateNow = mYear + "-" + Util.lPad(String.valueOf(mMonth + 1), "0", 2) + "-" + Util.lPad(String.valueOf(mDay), "0", 2);
        try {
            vardatenow= formatter.parse(DateNow);
        } catch (ParseException e) { e.printStackTrace(); }

        // Requests rates for the currency from settings each time the view is created; hasilNiaga
        // reads prices from SessionManager.
        getPriceGold(Util.getCurrency(getActivity()));
    }

    private void setCallBack() {
        // hasilNiaga strips both commas and dots from these fields before parsing, whatever
        // grouping the watcher inserts.
        modalEditText.addTextChangedListener(new NumberTextWatcher(modalEditText));
        untungEditText.addTextChangedListener(new NumberTextWatcher(untungEditText));

        // The date field opens a picker instead of taking typed text. On ACTION_UP the dialog is
        // shown and returning true consumes the touch; other actions return false and get default
        // handling.
        tanggalEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()
                            .setThemeCustom(R.style.BetterPickerTheme);

                    cdp.setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                        @Override
                        public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                            // monthOfYear is passed on unchanged; onSetDate treats it as
                            // zero-based and adds 1 for Joda.
                            onSetDate(year, monthOfYear, dayOfMonth);
                        }
                    });
                    cdp.show(getFragmentManager(), "DATEPICKER");
                    handled = true;
                }
                return handled;
            }
        });
    }

    @OnClick(R.id.textview_hasil)
    public void hasilNiaga() {
        Util.hideKeyboard(getActivity());

        // All three inputs must be non-empty. Otherwise only a toast is shown and any earlier
        // result stays on screen.
        if(!(untungEditText.getText().toString().length() > 0 && modalEditText.getText().toString().length() > 0 && tanggalEditText.getText().toString().length() > 0)) {
            Toast.makeText(getActivity(), getString(R.string.lengkapi), Toast.LENGTH_LONG).show();
        }
        else {
            Util.animationFromBottom(getActivity(), hasilCardView);
            resetTextView.setVisibility(View.VISIBLE);
            hasilCardView.setVisibility(View.VISIBLE);
            quoteCardView.setVisibility(View.GONE);

            // Both separators are removed so the amount parses as a whole number; for example,
            // 1,500,000 becomes 1500000.
            String valprofit = untungEditText.getText().toString().replace(",", "").replace(".", "");
            String valcapita = modalEditText.getText().toString().replace(",", "").replace(".", "");

            // Price is the stored gold price times the stored rate. The fixed value is used when
            // no gold price is stored.
            if(sessionmanager.getGold().length() > 0)
                hargaEmas = Double.parseDouble(sessionmanager.getGold()) * Double.parseDouble(sessionmanager.getKursvalue());
            else
                hargaEmas = 497000.0;

            hargaNishabEmas = BigDecimal.valueOf(hargaEmas * 85);

            if(sessionmanager.getSilver().length() > 0)
                hargaPerak = Double.parseDouble(sessionmanager.getSilver()) * Double.parseDouble(sessionmanager.getKursvalue());
            else
                hargaPerak = 6717.44;

            // With both fallbacks, silver gives 6717.44 × 595 = 3,996,876.8, below gold's
            // 42,245,000.
            hargaNishabPerak = BigDecimal.valueOf(hargaPerak * 595);

            String valueHargaEmas = Util.getCurrency(getActivity()) + " " + Util.formatCurrency(hargaEmas);
            hargaEmasTextView.setText(valueHargaEmas);
            String valueHargaNishabEmas = Util.getCurrency(getActivity()) + " " + Util.formatCurrency(hargaNishabEmas);
            nishabTextView.setText(valueHargaNishabEmas);

            String valueHargaPerak = Util.getCurrency(getActivity()) + " " + Util.formatCurrency(hargaPerak);
            hargaPerakTextView.setText(valueHargaPerak);

            String valueHargaNishabPerak = Util.getCurrency(getActivity()) + " " + Util.formatCurrency(hargaNishabPerak);
            nishabPerakTextView.setText(valueHargaNishabPerak);

            // These stay zero when the stripped text is empty, as with a field holding only
            // separators.
            BigDecimal DProfit = new BigDecimal(0);
            BigDecimal DCapita = new BigDecimal(0);

            if (valprofit.length() > 0)
                DProfit = new BigDecimal(Double.parseDouble(valprofit));

            if (valcapita.length() > 0)
                DCapita = new BigDecimal(Double.parseDouble(valcapita));

            // Total wealth is profit plus capital; for example, 1500000 and 3500000 give 5000000.
            BigDecimal DSum = new BigDecimal(Double.parseDouble(DProfit.toString()) + Double.parseDouble(DCapita.toString()));

            /** ---------------------*/
            /** Penentuan Hisab      */
            /** ---------------------*/
            String referensiAcuan;
            BigDecimal DAcuan;

            // The lower threshold becomes the reference, and referensiAcuan names the metal that
            // set it; with the fallbacks, silver wins at 3,996,876.8.
            if(Double.parseDouble(hargaNishabEmas.toString()) > Double.parseDouble(hargaNishabPerak.toString())) {
                DAcuan = new BigDecimal(Double.parseDouble(hargaNishabPerak.toString()));
                referensiAcuan = "( " + getString(R.string.referensi_acuan_perak) + " )";
            }
            else {
                DAcuan = new BigDecimal(Double.parseDouble(hargaNishabEmas.toString()));
                referensiAcuan = "( " + getString(R.string.referensi_acuan_emas) + " )";
            }

            // Zakat is due only when the total reaches the reference and today is on or after the
            // haul date. vardatenow.compareTo relies on vardatehaul having been set by onSetDate
            // or restored state.
            if(Double.parseDouble(DSum.toString()) >= Double.parseDouble(DAcuan.toString()) && vardatenow.compareTo(vardatehaul) >= 0) {

                // The amount is 2.5 percent of the total; for example, 5000000 gives 125000.
                BigDecimal Total = new BigDecimal(0.025 * Double.parseDouble(DSum.toString()));
                String fTotal = Util.getCurrency(getActivity()) + " " + Util.formatCurrency(Total);
                nominalTextView.setText(fTotal);

                wajibZakatTextView.setText(getResources().getString(R.string.ya));
                hasilZakatTextView.setText(getString(R.string.result4) + " " + referensiAcuan);
            }
            else {
                String nolNominal = Util.getCurrency(getActivity()) + " 0";
                nominalTextView.setText(nolNominal);

                wajibZakatTextView.setText(getResources().getString(R.string.belum));
                String result;
                // The remaining cases are these: threshold met but haul not reached gives result3,
                // threshold missed but haul reached gives result2, and both missed gives result1.
                if (Double.parseDouble(DSum.toString()) >= Double.parseDouble(DAcuan.toString()) && vardatenow.compareTo(vardatehaul) < 0)
                    result = getString(R.string.result3);
                else if (Double.parseDouble(DSum.toString()) < Double.parseDouble(DAcuan.toString()) && vardatenow.compareTo(vardatehaul) >= 0)
                    result = getString(R.string.result2);
                else
                    result = getString(R.string.result1);

                hasilZakatTextView.setText(result + " " + referensiAcuan);
            }
        }

    }

    @OnClick(R.id.textview_reset)
    public void restForm() {
        // Only the inputs and visibility are reset. vardatehaul keeps the last pick, but the
        // emptied date field makes hasilNiaga ask for a date again.
        modalEditText.setText(null);
        untungEditText.setText(null);
        tanggalEditText.setText(null);

        resetTextView.setVisibility(View.GONE);
        hasilCardView.setVisibility(View.GONE);
        quoteCardView.setVisibility(View.VISIBLE);
    }

    /**
     * Date parts of today or of the last pick; mMonth is zero-based, as in Calendar and the
     * picker.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    public void onSetDate(int year, int monthOfYear, int dayOfMonth) {
        mYear = year;
        mMonth = monthOfYear;
        mDay = dayOfMonth;

        // Util.getMonth takes the zero-based month, as the haulmasehimonth - 1 call below also
        // shows.
        String sdate = Util.lPad("" + mDay, "0", 2) + " " + Util.getMonth(mMonth) + "  " + mYear;

        // Joda months are 1-based, hence mMonth+1.
        LocalDate inputIso = new LocalDate(mYear, mMonth+1, mDay, iso);
        LocalDate inputHijri = new LocalDate(inputIso.toDateTimeAtStartOfDay(DateTimeZone.UTC), hijri);
        // LocalDate.toString gives yyyy-MM-dd, so the parts are [year, month, day]. The haul falls
        // on the same Hijri day and month one Hijri year later, or on the 29th where the next year's
        // last month has no 30th.
        String[] arrInput = inputHijri.toString().split("-");

        /** Penentuan Hari Haul */
        /** tahun = tahun hijriah, bulan = bulan hijriah, hari = hari hijriah */
        int haulyear = Integer.parseInt(arrInput[0]) + 1;
        // Kept as an int index into arrHijri; for example, the month part 09 becomes 9.
        int haulmonth = Integer.parseInt(arrInput[1]);
        int haulday = inputHijri.plusYears(1).getDayOfMonth();
        // The Hijri haul is shown as a padded day, the month name from arrHijri and the year.
        String haulhijridate = Util.lPad(haulday + "", "0", 2) + " " + arrHijri[haulmonth] + " " + String.valueOf(haulyear);

        /** Penentuan Hari Haul Masehi */
        LocalDate HaulHijri = new LocalDate(haulyear, haulmonth, haulday, hijri);
        // The start of the Hijri haul day in UTC, read back in the ISO chronology, gives the
        // Gregorian haul date.
        LocalDate HaulMasehi = new LocalDate(HaulHijri.toDateTimeAtStartOfDay(DateTimeZone.UTC), iso);

        // ISO LocalDate.toString is also yyyy-MM-dd, so the parts are year, 1-based month and day.
        String[] arrHaul = HaulMasehi.toString().split("-");
        int haulmasehiyear = Integer.parseInt(arrHaul[0]);
        int haulmasehimonth = Integer.parseInt(arrHaul[1]);
        int haulmasehiday = Integer.parseInt(arrHaul[2]);
        String haulmasehidate = Util.lPad(haulmasehiday + "", "0", 2) + " " + Util.getMonth(haulmasehimonth - 1) + " " + String.valueOf(haulmasehiyear);

        // Rebuilt as yyyy-MM-dd so formatter parses it to local midnight, matching vardatenow. A
        // ParseException leaves vardatehaul at its earlier value.
        String DateHaul = String.valueOf(haulmasehiyear)+"-"+Util.lPad(String.valueOf(haulmasehimonth), "0", 2)+"-"+ Util.lPad(haulmasehiday + "", "0", 2);
        try {
            vardatehaul= formatter.parse(DateHaul);
        } catch (ParseException e) { e.printStackTrace(); }

        // Shows the picked date in both calendars: Gregorian on the first line, and the Hijri day,
        // month name and year on the second.
        tanggalAwalTextView.setText(sdate+"\n"+Util.lPad(arrInput[2], "0", 2)+ " " + arrHijri[Integer.parseInt(arrInput[1])] + " " + arrInput[0]);
        masaHaulTextView.setText(haulmasehidate+"\n"+haulhijridate);

        // The field that hasilNiaga checks is filled only after vardatehaul has been updated.
        tanggalEditText.setText(sdate);
    }

    public void getPriceGold(String currency){
            currency.replace("\u20ac", "USDEUR");
            currency.replace("$", "USDUSD");
            currency.replace("RM", "USDMYR");
            currency.replace("IDR", "USDIDR");

            // Maps the currency symbol to a rate code for Util.loadParseJson. Any other value
            // loads no rate, while Util.loadParseXML runs in every case.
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

    //info
    @OnClick(R.id.imageview_modal)
    public void infoModal() {
        // Shows the help text anchored to the matching input; the other two info handlers work the
        // same way.
        Util.toolTip(getActivity(), modalEditText, R.string.helpmodal);
    }

    @OnClick(R.id.imageview_untung)
    public void infoUntung() {
        Util.toolTip(getActivity(), untungEditText, R.string.helpuntung);
    }

    @OnClick(R.id.imageview_tanggal)
    public void infoTanggal() {
        Util.toolTip(getActivity(), tanggalEditText, R.string.helpsejakDagang);
    }

}
