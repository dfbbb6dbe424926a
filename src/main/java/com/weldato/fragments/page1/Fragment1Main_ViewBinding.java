/*
 * Connects Fragment1Main's viewPager field to the view with id viewPager in the inflated layout,
 * and fails if that view is missing or of another type. unbind clears the field and may run only
 * once.
 */
package com.weldato.fragments.page1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldato.CustomViewPager;
import com.weldato.R;

public class Fragment1Main_ViewBinding implements Unbinder {
  private Fragment1Main target;

  @UiThread
  public Fragment1Main_ViewBinding(Fragment1Main target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment1Main target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
