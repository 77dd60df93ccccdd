/*
 * Wires the FitrahFragment layout to its fields and click handlers. bind looks up each id in the
 * inflated view tree, casts the view to the field's type and stores it on the target. It then
 * attaches click listeners that forward to the fragment's methods hasilFitrah, restForm,
 * infoJumlahJiwa and infoHargaBeras. The two info icons only get listeners and are not kept as
 * fields. unbind clears the seven stored fields but leaves the listeners on the views.
 */
package com.zenvavio.newhitungzakat.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvavio.newhitungzakat.R;

// Generated code from Butter Knife. Do not modify!
public class FitrahFragment$$ViewBinder<T extends com.zenvavio.newhitungzakat.fragment.FitrahFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, so after each lookup it holds the view whose listener is set just
    // below.
    View view;
    view = finder.findRequiredView(source, R.id.edittext_jumlahjiwa, "field 'jumlahJiwaEditText'");
    target.jumlahJiwaEditText = finder.castView(view, R.id.edittext_jumlahjiwa, "field 'jumlahJiwaEditText'");
    view = finder.findRequiredView(source, R.id.edittext_hargaberas, "field 'hargaBerasEditText'");
    target.hargaBerasEditText = finder.castView(view, R.id.edittext_hargaberas, "field 'hargaBerasEditText'");
    view = finder.findRequiredView(source, R.id.textview_hasil, "field 'hasilTextView' and method 'hasilFitrah'");
    target.hasilTextView = finder.castView(view, R.id.textview_hasil, "field 'hasilTextView'");
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap on the result view runs hasilFitrah once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.hasilFitrah();
        }
      });
    view = finder.findRequiredView(source, R.id.textview_nominal, "field 'nominalTextView'");
    target.nominalTextView = finder.castView(view, R.id.textview_nominal, "field 'nominalTextView'");
    view = finder.findRequiredView(source, R.id.cardview_hasil, "field 'hasilCardView'");
    target.hasilCardView = finder.castView(view, R.id.cardview_hasil, "field 'hasilCardView'");
    view = finder.findRequiredView(source, R.id.cardview_quote, "field 'quoteCardView'");
    target.quoteCardView = finder.castView(view, R.id.cardview_quote, "field 'quoteCardView'");
    view = finder.findRequiredView(source, R.id.textview_reset, "field 'resetTextView' and method 'restForm'");
    target.resetTextView = finder.castView(view, R.id.textview_reset, "field 'resetTextView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.restForm();
        }
      });
    // The icon views are looked up only to attach listeners, because the fragment has no field for
    // them.
    view = finder.findRequiredView(source, R.id.imageview_jiwa, "method 'infoJumlahJiwa'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.infoJumlahJiwa();
        }
      });
    view = finder.findRequiredView(source, R.id.imageview_hargaberas, "method 'infoHargaBeras'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.infoHargaBeras();
        }
      });
  }

  /**
   * Sets every field assigned in bind back to null, so the fragment holds no references to views
   * of a layout that is gone. If a handler runs after this, it reads these fields as null.
   */
  @Override public void unbind(T target) {
    target.jumlahJiwaEditText = null;
    target.hargaBerasEditText = null;
    target.hasilTextView = null;
    target.nominalTextView = null;
    target.hasilCardView = null;
    target.quoteCardView = null;
    target.resetTextView = null;
  }
}
