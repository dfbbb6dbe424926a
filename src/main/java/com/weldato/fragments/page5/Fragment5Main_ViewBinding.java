/*
 * Binds Fragment5Main's viewPager field to the required view with that id in the root, failing if
 * it is absent or not a CustomViewPager; unbind clears it and throws if called again.
 */
package com.weldato.fragments.page5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldato.CustomViewPager;
import com.weldato.R;

public class Fragment5Main_ViewBinding implements Unbinder {
  private Fragment5Main target;

  @UiThread
  public Fragment5Main_ViewBinding(Fragment5Main target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment5Main target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
