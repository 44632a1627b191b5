/*
 * Gives the tools fragment its list and logo from the root view and nulls them on unbind; no row
 * taps are bound here.
 */
package com.solsatro.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsatro.app.R;

/**
 * Looks up both required views by id. It fails at bind time if either is missing or has another
 * type.
 */
public class ToolsFragment_ViewBinding implements Unbinder {
  private ToolsFragment target;

  @UiThread
  public ToolsFragment_ViewBinding(ToolsFragment target, View source) {
    this.target = target;

    // Ids are looked up under source only, so the rv_chart id shared with other screens' lists
    // resolves to this fragment's own list.
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'rvHome'", RecyclerView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target into a local before clearing the field lets the lines below null its views
    // after this binding has let go of it.
    ToolsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHome = null;
    target.ivLogo = null;
  }
}
