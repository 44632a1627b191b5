/*
 * Gives the fragment its list and its tab bar from the root view and takes them back on unbind;
 * there are no click bindings.
 */
package com.solsatro.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsatro.app.R;

/**
 * Looks up both required views by id. It fails at bind time if either is missing or has another
 * type.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'rvHome'", RecyclerView.class);
    // mTabLayout reads R.id.tabs; MainActivity's own bar uses the same id, but this lookup
    // searches only source, the fragment's root.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind finds null and throws before any field is
    // touched.
    this.target = null;

    target.rvHome = null;
    target.mTabLayout = null;
  }
}
