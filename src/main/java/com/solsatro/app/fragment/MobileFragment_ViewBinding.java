/*
 * Wires the fragment's input, a tappable label and three result labels, with taps on the label
 * reaching onViewClicked. unbind nulls the fields, then removes the listener, and a second unbind
 * throws.
 */
package com.solsatro.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsatro.app.R;

/**
 * Looks up the five required views by id and sends tv_show's clicks to onViewClicked.
 */
public class MobileFragment_ViewBinding implements Unbinder {
  private MobileFragment target;

  private View viewTvShow;

  @UiThread
  public MobileFragment_ViewBinding(final MobileFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once as a plain View and then cast, so one reference serves both the field
    // and the listener; castView throws if tv_show is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onViewClicked'");
    target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    // viewTvShow keeps its own reference because unbind nulls tvShow before it removes the
    // listener.
    viewTvShow = view;
    // Debounced, so a rapid double tap on the label calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // All five views are required, so no lookup here can leave a field null.
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShow = null;
    target.etPhone = null;
    target.tvOperator = null;
    target.tvCity = null;
    target.tvProvince = null;

    viewTvShow.setOnClickListener(null);
    viewTvShow = null;
  }
}
