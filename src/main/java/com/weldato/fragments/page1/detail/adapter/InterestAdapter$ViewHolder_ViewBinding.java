/*
 * Connects one row view of the interest list to its ViewHolder: the constructor finds the switch
 * by id and stores it in the holder, and unbind clears that field again. Each binding object can
 * be unbound once.
 */
package com.weldato.fragments.page1.detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldato.R;

public class InterestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InterestAdapter.ViewHolder target;

  @UiThread
  public InterestAdapter$ViewHolder_ViewBinding(InterestAdapter.ViewHolder target, View source) {
    this.target = target;

    target.switchInterest = Utils.findRequiredViewAsType(source, R.id.switchInterest, "field 'switchInterest'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchInterest = null;
  }
}
