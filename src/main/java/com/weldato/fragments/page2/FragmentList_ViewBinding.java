/*
 * Finds the list fragment's RecyclerView and its empty and progress LinearLayouts by id in the
 * given root, and stores them on the fragment. unbind clears them again.
 */
package com.weldato.fragments.page2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldato.R;

/**
 * Binds the result list and its empty and progress containers. The caller passes the inflated root.
 */
public class FragmentList_ViewBinding implements Unbinder {
  private FragmentList target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or has another view type, so the
   * layout must contain all three.
   */
  @UiThread
  public FragmentList_ViewBinding(FragmentList target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.containerEmpty = Utils.findRequiredViewAsType(source, R.id.containerEmpty, "field 'containerEmpty'", LinearLayout.class);
    target.containerProgressBar = Utils.findRequiredViewAsType(source, R.id.containerProgressBar, "field 'containerProgressBar'", LinearLayout.class);
  }

  /**
   * The target is cleared before the fields are, so a second call fails the null check and throws
   * instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.containerEmpty = null;
    target.containerProgressBar = null;
  }
}
