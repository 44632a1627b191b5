/*
 * Binds seven fields of the landing fragment from its root view and routes the taps of four images
 * through one shared listener to onViewClicked, passing the tapped view along. unbind removes the
 * listeners first and then nulls every field, and throws if called twice.
 */
package com.solsatro.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsatro.app.R;
import com.youth.banner.Banner;

/**
 * Looks up the required views by id and sends the clicks of iv1..iv4 to onViewClicked.
 */
public class FirstFragment_ViewBinding implements Unbinder {
  private FirstFragment target;

  @UiThread
  public FirstFragment_ViewBinding(final FirstFragment target, View source) {
    this.target = target;

    // Created before any lookup and shared by iv1..iv4, so all four reach the same
    // onViewClicked(View), told apart only by the view argument.
    View.OnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // The field rvHome reads the view with id rv_chart, an id other screens' lists use too; the
    // lookup searches only this fragment's root, so they do not clash.
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'rvHome'", RecyclerView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'", ImageView.class);
    target.iv1.setOnClickListener(listener);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2' and method 'onViewClicked'", ImageView.class);
    target.iv2.setOnClickListener(listener);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3' and method 'onViewClicked'", ImageView.class);
    target.iv3.setOnClickListener(listener);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4' and method 'onViewClicked'", ImageView.class);
    target.iv4.setOnClickListener(listener);
    // The layout's view must be a com.youth.banner.Banner, or this type check throws at bind time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners are cleared while the image fields are still set; nulling the fields first
    // would make these calls throw.
    target.iv1.setOnClickListener(null);
    target.iv2.setOnClickListener(null);
    target.iv3.setOnClickListener(null);
    target.iv4.setOnClickListener(null);
    target.ivLogo = null;
    target.rvHome = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.banner = null;
  }
}
