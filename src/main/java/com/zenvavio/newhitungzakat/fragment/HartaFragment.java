/*
 * Decides whether an entered amount of wealth owes zakat and shows the result. On creation,
 * setCalendar records today's date and requests price data for the current currency. Picking a
 * start date in onSetDate converts it to the Hijri calendar, adds one Hijri year and stores the
 * Gregorian end date in vardatehaul. hasilHarta then compares the amount with the lower of two
 * thresholds (gold price times 85, silver price times 595) and today with vardatehaul, and fills
 * the result card with either 2.5% of the amount or a reason it is not yet due. restForm clears
 * the inputs and hides the card.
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

import java.io.IOException;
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
import org.xmlpull.v1.XmlPullParserException;

/**
 * The layout fields are filled by HartaFragment$$ViewBinder during onCreateView and are null
 * before that.
 */
public class HartaFragment extends Fragment {
	
	@Bind(R.id.edittext_harta) EditText hartaEditText;
	@Bind(R.id.edittext_tanggal) EditText tanggalEditText;
	@Bind(R.id.textview_hasil) TextView hasilTextView;
	@Bind(R.id.textview_tanggal_awal) TextView tanggalAwalTextView;
	@Bind(R.id.textview_nishab) TextView nishabTextView;
	@Bind(R.id.textview_hargaemas) TextView hargaEmasTextView;
	@Bind(R.id.textview_wajibzakat) TextView wajibZakatTextView;
	@Bind(R.id.textview_nominal) TextView nominalTextView;
	@Bind(R.id.textview_masahaul) TextView masaHaulTextView;
	@Bind(R.id.textview_hasil_zakat) TextView hasilZakatTextView;
	@Bind(R.id.textview_hargaperak) TextView hargaPerakTextView;
	@Bind(R.id.textview_nishab_perak) TextView nishabPerakTextView;
	@Bind(R.id.cardview_hasil) CardView hasilCardView;
	@Bind(R.id.cardview_quote) CardView quoteCardView;
	@Bind(R.id.textview_reset) TextView resetTextView;
	
	/**
	 * Last date used: set to today by setCalendar and overwritten by each picker choice; mMonth is
	 * zero-based like Calendar.MONTH.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	private SessionManager sessionmanager;
	
	/**
	 * The prices and thresholds are recomputed on every hasilHarta call; the Double unit prices
	 * are multiplied into BigDecimal thresholds.
	 */
	private Double hargaEmas;
	private BigDecimal hargaNishabEmas;
	private Double hargaPerak;
	private BigDecimal hargaNishabPerak;
	/**
	 * Both dates are parsed from yyyy-MM-dd strings through formatter, so each is local midnight
	 * and comparing them compares whole days.
	 */
	private Date vardatehaul, vardatenow;
	
	private final Chronology iso = ISOChronology.getInstanceUTC(); // Gregorian (ISO) calendar
	private final Chronology hijri = IslamicChronology.getInstanceUTC(); // Hijri (Islamic) calendar
	private final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Indexed by Joda's one-based Hijri month, so slot 0 is a filler and Muharram sits at index 1.
	 */
	private final String[] hijriArray = {"La", "Muharram", "Safar", "Rabi' I", "Rabi' II", "Jumada I", "Jumada II", 
			"Rajab", "Sha'ban", "Ramadan", "Shawwal", "Dhu al-Qi‘dah", "Dhu al-Hijjah"} ;
	
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
		   Bundle savedInstanceState) {

       View view = inflater.inflate(R.layout.fragment_harta, container, false);
       ButterKnife.bind(this, view);
       sessionmanager = new SessionManager(getActivity());
       // Only the haul end date is restored; vardatenow is recomputed by setCalendar just below.
       if (savedInstanceState != null) {
    	   vardatehaul = (Date) savedInstanceState.getSerializable("vardatehaul");
       }
       // Failures while loading prices are only logged, so the view is still returned; hasilHarta
       // uses its fixed default price for any metal whose session value is empty.
       try {
    	   setCalendar();
       } catch (IOException e) {
		e.printStackTrace();
       } catch (XmlPullParserException e) {
		e.printStackTrace();
       }

       setCallBack();
       
       return view;
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
	   super.onSaveInstanceState(outState);
	   // The picked haul date outlives a rotation, as the date field's text does.
	   outState.putSerializable("vardatehaul", vardatehaul);
   }
   
	private void setCalendar() throws IOException, XmlPullParserException{
	    /* Get current date of calendar */
		
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		// Builds today as yyyy-MM-dd, adding 1 because Calendar months start at 0; for example, 5
		// March gives mMonth 2 and the month part 03.
		String DateNow = mYear+"-"+Util.lPad(String.valueOf(mMonth+1),"0",2)+"-"+Util.lPad(String.valueOf(mDay),"0",2);
		try {
			vardatenow = formatter.parse(DateNow);
		} catch (ParseException e) {
			e.printStackTrace();
		}	
		// getPriceGold returns nothing; hasilHarta reads the prices from sessionmanager instead.
		getPriceGold(Util.getCurrency(getActivity()));
    }
	/**
	 * The amount field gets NumberTextWatcher, and the date field opens a date picker when a touch
	 * is released.
	 */
	private void setCallBack(){
		hartaEditText.addTextChangedListener(new NumberTextWatcher(hartaEditText));
		tanggalEditText.setOnTouchListener(new View.OnTouchListener() {			
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        // Only ACTION_UP opens the picker, so one tap shows one dialog; returning true
		        // consumes that event, while other actions are passed on to the EditText.
		        if(event.getAction() == MotionEvent.ACTION_UP){
		            final CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()
                    .setThemeCustom(R.style.BetterPickerTheme);
		            cdp.setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {					
						@Override
						public void onDateSet(CalendarDatePickerDialogFragment dialog,
								int year, int monthOfYear, int dayOfMonth) {
			            	    onSetDate(year, monthOfYear, dayOfMonth);
						}
					});
		            cdp.show(getFragmentManager(), "DATEPICKER");
		            return true;
		        }else{
		        	return false;
		        }
		    }
		});
	}
	
	@OnClick(R.id.imageview_jumlahharta)public void infoJumlahHarta(){
		Util.toolTip(getActivity(),hartaEditText,R.string.helpharta);
	}
	
	@OnClick(R.id.imageview_tanggalharta)public void infoTanggalHarta(){
		Util.toolTip(getActivity(),tanggalEditText,R.string.helpsejakharta);
	}
	
	@OnClick(R.id.textview_hasil)public void hasilHarta(){
    	Util.hideKeyboard(getActivity());
    	// Both inputs must be non-empty; otherwise only a toast appears and the result card stays
    	// as it was.
    	if((hartaEditText.getText().toString().length()>0) && (tanggalEditText.getText().toString().length()>0)){
	   		Util.animationFromBottom(getActivity(), hasilCardView);
	   		resetTextView.setVisibility(View.VISIBLE);
	   		hasilCardView.setVisibility(View.VISIBLE);
	        quoteCardView.setVisibility(View.GONE);
    	
    	
    	// Strips grouping marks before parsing, so "10.000.000" becomes "10000000".
    	String valHarta = hartaEditText.getText().toString()
                .replace(",", "").replace(".", "");
 	   // Each unit price is the session string multiplied by the stored exchange rate; an empty
 	   // gold or silver string selects the fixed default for that metal.
 	   if (sessionmanager.getGold().length() > 0) {
 		   hargaEmas = Double.parseDouble(sessionmanager
 			       .getGold()) * Double.parseDouble(sessionmanager.getKursvalue());
			} else {
				// DEFAULT CONTENT
				hargaEmas = 497000.0;
			}
	 	   // With the default gold price, 497000.0 × 85 = 42,245,000.
	 	   hargaNishabEmas =  BigDecimal.valueOf(hargaEmas * 85);
				 	   
	 	   if (sessionmanager.getSilver().length() > 0) {
	 		   hargaPerak = Double.parseDouble(sessionmanager
	 			       .getSilver()) * Double.parseDouble(sessionmanager.getKursvalue());
				} else {
					// DEFAULT CONTENT
					hargaPerak = 6717.44;
				}
	 	   		// With the default silver price, 6717.44 × 595 = 3,996,876.8, so when both
	 	   		// defaults apply the silver threshold is the lower one.
	 	   		hargaNishabPerak = BigDecimal.valueOf(hargaPerak * 595);
 	   
	 	   		String valueHargaEmas = Util.getCurrency(getActivity()) + " " + Util.formatCurrency(hargaEmas);
	 	   		hargaEmasTextView.setText(valueHargaEmas);
 
 	   		String valueHargaNishabEmas = Util.getCurrency(getActivity()) + " " + Util.formatCurrency(hargaNishabEmas);
	 	   		nishabTextView.setText(valueHargaNishabEmas);
 	   		
 	   		String valueHargaPerak = Util.getCurrency(getActivity()) + " " + Util.formatCurrency(hargaPerak);
 	   		hargaPerakTextView.setText(valueHargaPerak);
 	   		
 	   		String valueHargaNishabPerak = Util.getCurrency(getActivity()) + " " + Util.formatCurrency(hargaNishabPerak);
	 	   		nishabPerakTextView.setText(valueHargaNishabPerak);
	 	   
	 	   		// TANPA KOMA 
	 	   		BigDecimal DHarta = new BigDecimal(0.0); 
	 	   		BigDecimal DAcuan = new BigDecimal(0.0);
	 	   		String referensiAcuan = "";
	 	   
            // The guard leaves DHarta at zero when the text held only commas and dots.
            if (valHarta.length() > 0) {
            	DHarta = new BigDecimal(Double.parseDouble(valHarta));
            }
            
            // SETTING REFERENCE NISAB SILVER / GOLD (the lower one is used)
	 	    if(Double.parseDouble(hargaNishabEmas.toString()) > Double.parseDouble(hargaNishabPerak.toString())){
	 	    	DAcuan  = new BigDecimal(Double.parseDouble(hargaNishabPerak.toString()));
	 	    	referensiAcuan = "( " + getString(R.string.referensi_acuan_perak) + " )";
	 	    }else{
	 	    	DAcuan  = new BigDecimal(Double.parseDouble(hargaNishabEmas.toString()));
	 	    	referensiAcuan = "( " + getString(R.string.referensi_acuan_emas) + " )";
	 	    }
	 	    
        	// Zakat is due only when the amount reaches the threshold and today is on or after the
        	// haul end date, so the end date itself counts as completed.
        	if (Double.parseDouble(DHarta.toString()) >= Double.parseDouble(DAcuan.toString()) 
        			&& vardatenow.compareTo(vardatehaul) >= 0) {
        		// The amount due is 2.5% of the whole amount; for example, 10,000,000 gives
        		// 250,000.
        		BigDecimal Total = new BigDecimal(0.025 * Double.parseDouble(DHarta.toString()));
        		String fTotal = Util.getCurrency(getActivity()) + " " + Util.formatCurrency(Total);
        		nominalTextView.setText(fTotal);
				wajibZakatTextView.setText(getResources().getString(R.string.ya));
				hasilZakatTextView.setText(getString(R.string.result4)+" "+referensiAcuan);						
        	}else{
        		// Not due: the nominal shows zero and the message names which condition is
        		// missing.
        		String nolNominal = Util.getCurrency(getActivity()) + " 0";
        		nominalTextView.setText(nolNominal);
        		wajibZakatTextView.setText(getResources().getString(R.string.belum));
        		String result = "";
        		// result3 means the amount is enough but the haul is not reached; result2 means
        		// the haul is reached but the amount is below the threshold; result1 means neither
        		// condition is met.
        		if ((Double.parseDouble(DHarta.toString()) >= Double
						.parseDouble(DAcuan.toString()))
						&& (vardatenow.compareTo(vardatehaul) < 0)) {
					result = getString(R.string.result3);
				} else if ((Double.parseDouble(DHarta.toString()) < Double
						.parseDouble(DAcuan.toString()))
						&& (vardatenow.compareTo(vardatehaul) >= 0)) {
					result = getString(R.string.result2);
				} else {
					result = getString(R.string.result1);
				}
				hasilZakatTextView.setText(result+" "+referensiAcuan);		
        	}
	
    	}else{
    		Toast.makeText(getActivity(), getString(R.string.lengkapi),Toast.LENGTH_LONG).show();
    	}	
	}
	
	/**
	 * Clearing both fields makes hasilHarta refuse to compute until they are filled again;
	 * vardatehaul keeps its old value until onSetDate runs again.
	 */
	@OnClick(R.id.textview_reset)public void restForm(){
		hartaEditText.setText(null);
		tanggalEditText.setText(null);
		resetTextView.setVisibility(View.GONE);
   		hasilCardView.setVisibility(View.GONE);
        quoteCardView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Called from the picker listener with a zero-based month.
	 */
	public void onSetDate(int year,int monthOfYear, int dayOfMonth)
    {
		mYear = year; mMonth = monthOfYear; mDay = dayOfMonth;       
		// The display text is the padded day, the month name and the year; Util.getMonth takes the
		// zero-based month.
		String sdate =  Util.lPad(""+ mDay,"0",2) + " " + Util.getMonth(mMonth)+"  "+ mYear;
		/* Converting from Gregorian date to Hijri date */
		LocalDate inputIso =  new LocalDate(mYear, mMonth + 1, mDay, iso); 
		LocalDate inputHijri = new LocalDate (inputIso.toDateTimeAtStartOfDay(DateTimeZone.UTC), hijri);
		// LocalDate.toString yields yyyy-MM-dd, so the parts are the Hijri year, month and day.
		String[] arrInput = inputHijri.toString().split("-");
		
		// haul ends one Hijri year after the chosen date; the 30th of a leap year's last month
		// becomes the 29th when the next year has no 30th
		int haulyear = Integer.parseInt(arrInput[0])+1;
		int haulmonth = Integer.parseInt(arrInput[1]);
		int haulday = inputHijri.plusYears(1).getDayOfMonth();
		
		
		// The Hijri end date text uses the month name looked up by the one-based month.
		String haulhijridate = Util.lPad(haulday+"","0",2)+" "+hijriArray[haulmonth]+" "+String.valueOf(haulyear); 
		/* Converting the haul date from Hijri to Gregorian */
		LocalDate HaulHijri = new LocalDate(haulyear, haulmonth, haulday, hijri);
		LocalDate HaulMasehi = new LocalDate (HaulHijri.toDateTimeAtStartOfDay(DateTimeZone.UTC), iso);	
		String[] arrHaul = HaulMasehi.toString().split("-");
		int haulmasehiyear = Integer.parseInt(arrHaul[0]);
		int haulmasehimonth = Integer.parseInt(arrHaul[1]);
		int haulmasehiday = Integer.parseInt(arrHaul[2]);
		String haulmasehidate = Util.lPad(haulmasehiday+"","0",2)+" "+Util.getMonth(haulmasehimonth-1)+" "+String.valueOf(haulmasehiyear);
		// Rebuilt as yyyy-MM-dd so that formatter yields a local-midnight Date comparable with
		// vardatenow.
		String DateHaul = String.valueOf(haulmasehiyear)+"-"+Util.lPad(String.valueOf(haulmasehimonth),"0",2)+"-"+Util.lPad(haulmasehiday+"","0",2);
		try {
			vardatehaul = formatter.parse(DateHaul);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Shows the start date in both calendars on two lines, Gregorian first and Hijri second.
		tanggalAwalTextView.setText(sdate+"\n"+Util.lPad(arrInput[2],"0",2)+" "+hijriArray[Integer.parseInt(arrInput[1])]+" "+arrInput[0]);
		tanggalEditText.setText(sdate);
		masaHaulTextView.setText(haulmasehidate+"\n"+haulhijridate);
    }
	
	/**
	 * Chooses the price request key for the currency symbol.
	 */
	public void getPriceGold(String currency) throws XmlPullParserException, IOException{
		final String USDEUR = "USDEUR";
		final String USDUSD = "USDUSD";
		final String USDMYR = "USDMYR";
		final String USDIDR = "USDIDR";
		currency.replace("€",USDEUR);
		currency.replace("$",USDUSD);
		currency.replace("RM",USDMYR);
		currency.replace("IDR",USDIDR);

		// A symbol other than the four checked here skips the JSON load, while the XML load below
		// runs in every case.
		if(currency.equalsIgnoreCase("€")){
			Util.loadParseJson(getActivity(), USDEUR);//if Euro 
		}else if(currency.equalsIgnoreCase("$")){
			Util.loadParseJson(getActivity(), USDUSD);//if US Dollar
		}else if(currency.equalsIgnoreCase("RM")){
			Util.loadParseJson(getActivity(), USDMYR);//If MYS Ringgit
		}else if(currency.equalsIgnoreCase("IDR")){
			Util.loadParseJson(getActivity(), USDIDR);//If IDR Rupiah
		}
		Util.loadParseXML(getActivity());
	}
}
