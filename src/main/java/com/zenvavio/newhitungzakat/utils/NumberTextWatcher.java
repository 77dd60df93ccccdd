package com.zenvavio.newhitungzakat.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Groups the digits of an amount field as they are typed: 12500000 shows as 12,500,000. The
 * fragments strip ',' and '.' again before parsing.
 */
public class NumberTextWatcher implements TextWatcher {

    private final EditText editText;
    private final DecimalFormat format;

    public NumberTextWatcher(EditText editText) {
        this.editText = editText;
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(',');
        format = new DecimalFormat("#,###", symbols);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replace(",", "").replace(".", "");
        String grouped = digits.isEmpty() ? "" : format.format(new BigInteger(digits));
        // Setting the grouped text calls this again, which then finds nothing to change.
        if (!grouped.equals(s.toString())) {
            editText.setText(grouped);
            editText.setSelection(grouped.length());
        }
    }
}
