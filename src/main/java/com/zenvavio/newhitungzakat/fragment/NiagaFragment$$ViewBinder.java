/*
 * Connects a NiagaFragment's fields and click handlers to the views of its inflated layout, and
 * later drops those field references. bind looks up each view by id in source through the Finder,
 * casts it to the field's type and stores it on target. Five of the views also get click listeners
 * that call back into the fragment. unbind nulls the sixteen view fields that bind set and leaves
 * the listeners on the views.
 */
package com.zenvavio.newhitungzakat.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvavio.newhitungzakat.R;

/**
 * T is the concrete fragment type, so target's package-private fields can be assigned directly
 * from this class in the same package.
 */
public class NiagaFragment$$ViewBinder<T extends NiagaFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that ButterKnife.bind was given. Every lookup uses findRequiredView, so a
   * layout missing any of these ids makes bind throw instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edittext_modal, "field 'modalEditText'");
    target.modalEditText = finder.castView(view, R.id.edittext_modal, "field 'modalEditText'");
    view = finder.findRequiredView(source, R.id.edittext_untung, "field 'untungEditText'");
    target.untungEditText = finder.castView(view, R.id.edittext_untung, "field 'untungEditText'");
    view = finder.findRequiredView(source, R.id.edittext_tanggal, "field 'tanggalEditText'");
    target.tanggalEditText = finder.castView(view, R.id.edittext_tanggal, "field 'tanggalEditText'");
    // The description names both the field and the click method, so a failed lookup reports both
    // uses of this id.
    view = finder.findRequiredView(source, R.id.textview_hasil, "field 'hasilTextView' and method 'hasilNiaga'");
    target.hasilTextView = finder.castView(view, R.id.textview_hasil, "field 'hasilTextView'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // hasilNiaga twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.hasilNiaga();
      }
    });
    view = finder.findRequiredView(source, R.id.textview_tanggal_awal, "field 'tanggalAwalTextView'");
    target.tanggalAwalTextView = finder.castView(view, R.id.textview_tanggal_awal, "field 'tanggalAwalTextView'");
    view = finder.findRequiredView(source, R.id.textview_nishab, "field 'nishabTextView'");
    target.nishabTextView = finder.castView(view, R.id.textview_nishab, "field 'nishabTextView'");
    view = finder.findRequiredView(source, R.id.textview_hargaemas, "field 'hargaEmasTextView'");
    target.hargaEmasTextView = finder.castView(view, R.id.textview_hargaemas, "field 'hargaEmasTextView'");
    view = finder.findRequiredView(source, R.id.textview_wajibzakat, "field 'wajibZakatTextView'");
    target.wajibZakatTextView = finder.castView(view, R.id.textview_wajibzakat, "field 'wajibZakatTextView'");
    view = finder.findRequiredView(source, R.id.textview_nominal, "field 'nominalTextView'");
    target.nominalTextView = finder.castView(view, R.id.textview_nominal, "field 'nominalTextView'");
    view = finder.findRequiredView(source, R.id.textview_masahaul, "field 'masaHaulTextView'");
    target.masaHaulTextView = finder.castView(view, R.id.textview_masahaul, "field 'masaHaulTextView'");
    view = finder.findRequiredView(source, R.id.textview_hasil_zakat, "field 'hasilZakatTextView'");
    target.hasilZakatTextView = finder.castView(view, R.id.textview_hasil_zakat, "field 'hasilZakatTextView'");
    view = finder.findRequiredView(source, R.id.textview_hargaperak, "field 'hargaPerakTextView'");
    target.hargaPerakTextView = finder.castView(view, R.id.textview_hargaperak, "field 'hargaPerakTextView'");
    view = finder.findRequiredView(source, R.id.textview_nishab_perak, "field 'nishabPerakTextView'");
    target.nishabPerakTextView = finder.castView(view, R.id.textview_nishab_perak, "field 'nishabPerakTextView'");
    // The two cards are cast to CardView, matching the fields' declared type.
    view = finder.findRequiredView(source, R.id.cardview_hasil, "field 'hasilCardView'");
    target.hasilCardView = finder.castView(view, R.id.cardview_hasil, "field 'hasilCardView'");
    view = finder.findRequiredView(source, R.id.cardview_quote, "field 'quoteCardView'");
    target.quoteCardView = finder.castView(view, R.id.cardview_quote, "field 'quoteCardView'");
    // The reset text is both stored and wired to restForm, like the result text above.
    view = finder.findRequiredView(source, R.id.textview_reset, "field 'resetTextView' and method 'restForm'");
    target.resetTextView = finder.castView(view, R.id.textview_reset, "field 'resetTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.restForm();
      }
    });
    // The three info icons are looked up only to attach listeners. No field keeps them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.imageview_modal, "method 'infoModal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.infoModal();
      }
    });
    view = finder.findRequiredView(source, R.id.imageview_untung, "method 'infoUntung'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.infoUntung();
      }
    });
    view = finder.findRequiredView(source, R.id.imageview_tanggal, "method 'infoTanggal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.infoTanggal();
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order, so the fragment no longer holds
   * views of the old layout.
   */
  @Override public void unbind(T target) {
    target.modalEditText = null;
    target.untungEditText = null;
    target.tanggalEditText = null;
    target.hasilTextView = null;
    target.tanggalAwalTextView = null;
    target.nishabTextView = null;
    target.hargaEmasTextView = null;
    target.wajibZakatTextView = null;
    target.nominalTextView = null;
    target.masaHaulTextView = null;
    target.hasilZakatTextView = null;
    target.hargaPerakTextView = null;
    target.nishabPerakTextView = null;
    target.hasilCardView = null;
    target.quoteCardView = null;
    target.resetTextView = null;
  }
}
