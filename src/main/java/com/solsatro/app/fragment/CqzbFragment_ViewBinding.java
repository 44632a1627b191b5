/*
 * Built with the fragment and its root view, it sets the ivStart field and wires the image's
 * click. unbind undoes both, and a second unbind throws because target is already null.
 */
package com.solsatro.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsatro.app.R;

/**
 * Looks up iv_start and sends its clicks to onViewClicked.
 */
public class CqzbFragment_ViewBinding implements Unbinder {
  private CqzbFragment target;

  private View viewIvStart;

  @UiThread
  public CqzbFragment_ViewBinding(final CqzbFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws at bind time if iv_start is absent, so the layout and this binding
    // must change together.
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onViewClicked'");
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    viewIvStart = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CqzbFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStart = null;

    // The listener captured the fragment, so removing it is what stops the view from still
    // reaching the fragment after unbind.
    viewIvStart.setOnClickListener(null);
    viewIvStart = null;
  }
}
