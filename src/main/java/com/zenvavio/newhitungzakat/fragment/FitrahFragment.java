/*
 * Computes a fitrah amount from a number of people and a rice price, then shows it in a result
 * card. onCreateView inflates the layout, binds the views through the generated binder and
 * attaches a number-formatting watcher to the price field. The result view checks both fields,
 * swaps the quote card for the result card and writes the currency-formatted total. The reset view
 * clears both fields and swaps the cards back. The info icons show tool tips anchored to the
 * matching input.
 */
package com.zenvavio.newhitungzakat.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvavio.newhitungzakat.R;
import com.zenvavio.newhitungzakat.utils.NumberTextWatcher;
import com.zenvavio.newhitungzakat.utils.Util;

import java.math.BigDecimal;

public class FitrahFragment extends Fragment {

    @Bind(R.id.edittext_jumlahjiwa)
    EditText jumlahJiwaEditText;
    @Bind(R.id.edittext_hargaberas)
    EditText hargaBerasEditText;
    @Bind(R.id.textview_hasil)
    TextView hasilTextView;
    @Bind(R.id.textview_nominal)
    TextView nominalTextView;
    @Bind(R.id.cardview_hasil)
    CardView hasilCardView;
    @Bind(R.id.cardview_quote)
    CardView quoteCardView;
    @Bind(R.id.textview_reset)
    TextView resetTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fitrah, container, false);
        // Has to run before any field is used, because it fills every @Bind field and hooks up the
        // @OnClick methods.
        ButterKnife.bind(this, view);

        // Only the price field is reformatted while typing; the people count is parsed exactly as
        // typed.
        hargaBerasEditText.addTextChangedListener(new NumberTextWatcher(hargaBerasEditText));

        return view;
    }

    @OnClick(R.id.imageview_jiwa)
    public void infoJumlahJiwa(){
        Util.toolTip(getActivity(), jumlahJiwaEditText, R.string.helpjiwa);
    }

    @OnClick(R.id.imageview_hargaberas)
    public void infoHargaBeras(){
        Util.toolTip(getActivity(), hargaBerasEditText, R.string.helphargaberas);
    }

    @OnClick(R.id.textview_hasil)
    public void hasilFitrah(){
        // The keyboard is hidden before the check, so it also closes when the toast is shown.
        Util.hideKeyboard(getActivity());
        // This only tests that both fields are non-empty; their contents are parsed further down.
        if (jumlahJiwaEditText.getText().toString().length() > 0 &&
                hargaBerasEditText.getText().toString().length() > 0){
            Util.animationFromBottom(getActivity(), hasilCardView);
            resetTextView.setVisibility(View.VISIBLE);
            hasilCardView.setVisibility(View.VISIBLE);
            quoteCardView.setVisibility(View.GONE);
            // The count is parsed as a double first, so "3" becomes 3 and a decimal entry is
            // accepted as well.
            BigDecimal valueJumlahJiwa = new BigDecimal(Double.parseDouble(jumlahJiwaEditText.getText().toString()));

            // Removes every comma and dot, so "15.000" or "15,000" becomes 15000 before parsing.
            String valueHargaBeras = hargaBerasEditText.getText().toString().replace(",", "").replace(".","");
            // Amount per person is the price times 2.5, for example 15000 × 2.5 = 37500.
            BigDecimal valueNominalZakat = new BigDecimal(Double.parseDouble(valueHargaBeras) * 2.5);

            // With 4 people, the total is 37500 × 4 = 150000, shown after the currency prefix from
            // Util.
            BigDecimal totalNominalZakat = valueNominalZakat.multiply(valueJumlahJiwa);
            String stringTotal = Util.getCurrency(getActivity()) + " " + Util.formatCurrency(totalNominalZakat);
            nominalTextView.setText(stringTotal);
        } else{
            Toast.makeText(getActivity(), getString(R.string.lengkapi), Toast.LENGTH_LONG).show();
        }
    }


    @OnClick(R.id.textview_reset)
    public void restForm(){
        // nominalTextView keeps its old text; the result card is hidden instead, and the next
        // calculation overwrites the text.
        jumlahJiwaEditText.setText(null);
        hargaBerasEditText.setText(null);
        resetTextView.setVisibility(View.GONE);
        hasilCardView.setVisibility(View.GONE);
        quoteCardView.setVisibility(View.VISIBLE);
    }
}
