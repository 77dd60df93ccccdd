/*
 * Wires HartaFragment's layout to its fields and click handlers. bind looks up each required view
 * by id in source, casts it into the matching field on target, and attaches debounced click
 * listeners that call hasilHarta, restForm, infoJumlahHarta and infoTanggalHarta on the fragment.
 * unbind later clears the same fifteen fields. bind must run after the layout is inflated, because
 * every lookup is required and fails when an id is absent; HartaFragment.onCreateView starts it
 * through ButterKnife.bind(this, view).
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
 * Binder for HartaFragment or a subclass of it; the type parameter T lets the anonymous listeners
 * call the target's methods without a cast.
 */
public class HartaFragment$$ViewBinder<T extends com.zenvavio.newhitungzakat.fragment.HartaFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup follows one pattern: findRequiredView resolves the id against source, then
   * castView converts the view to the field's type. The string argument only labels the error
   * ButterKnife reports when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edittext_harta, "field 'hartaEditText'");
    target.hartaEditText = finder.castView(view, R.id.edittext_harta, "field 'hartaEditText'");
    view = finder.findRequiredView(source, R.id.edittext_tanggal, "field 'tanggalEditText'");
    target.tanggalEditText = finder.castView(view, R.id.edittext_tanggal, "field 'tanggalEditText'");
    // The result text view is both a field and a click target, so the same view variable gets its
    // listener before it is reassigned further down.
    view = finder.findRequiredView(source, R.id.textview_hasil, "field 'hasilTextView' and method 'hasilHarta'");
    target.hasilTextView = finder.castView(view, R.id.textview_hasil, "field 'hasilTextView'");
    // Taps go through ButterKnife's DebouncingOnClickListener, whose doClick ignores the clicked
    // view and only calls the fragment method; target is final so the listener can still reach it
    // after bind returns.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hasilHarta();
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
    view = finder.findRequiredView(source, R.id.cardview_hasil, "field 'hasilCardView'");
    target.hasilCardView = finder.castView(view, R.id.cardview_hasil, "field 'hasilCardView'");
    view = finder.findRequiredView(source, R.id.cardview_quote, "field 'quoteCardView'");
    target.quoteCardView = finder.castView(view, R.id.cardview_quote, "field 'quoteCardView'");
    // The reset text view is likewise both a field and the trigger for restForm, which hides it
    // again.
    view = finder.findRequiredView(source, R.id.textview_reset, "field 'resetTextView' and method 'restForm'");
    target.resetTextView = finder.castView(view, R.id.textview_reset, "field 'resetTextView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.restForm();
        }
      });
    // The two info icons are bound only for clicks, so no field holds them and unbind has nothing
    // of theirs to clear.
    view = finder.findRequiredView(source, R.id.imageview_jumlahharta, "method 'infoJumlahHarta'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.infoJumlahHarta();
        }
      });
    view = finder.findRequiredView(source, R.id.imageview_tanggalharta, "method 'infoTanggalHarta'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.infoTanggalHarta();
        }
      });
  }

  /**
   * Nulls each view field so the fragment drops its references to the views; the listeners set in
   * bind remain attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.hartaEditText = null;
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
