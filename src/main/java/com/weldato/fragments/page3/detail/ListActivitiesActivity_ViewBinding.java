/*
 * Binds ListActivitiesActivity's progress container, empty container and RecyclerView by id,
 * throwing if a view is missing or has the wrong type. No click listeners are set, so unbind only
 * nulls the three fields and clears target, which makes a second call throw.
 */
package com.weldato.fragments.page3.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldato.R;

public class ListActivitiesActivity_ViewBinding implements Unbinder {
  private ListActivitiesActivity target;

  @UiThread
  public ListActivitiesActivity_ViewBinding(ListActivitiesActivity target) {
    // The decor view is the search root, so the ids can be anywhere in the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListActivitiesActivity_ViewBinding(ListActivitiesActivity target, View source) {
    this.target = target;

    target.containerProgressBar = Utils.findRequiredViewAsType(source, R.id.containerProgressBar, "field 'containerProgressBar'", LinearLayout.class);
    target.containerEmpty = Utils.findRequiredViewAsType(source, R.id.containerEmpty, "field 'containerEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListActivitiesActivity target = this.target;
    // target is null only after an earlier call to unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerProgressBar = null;
    target.containerEmpty = null;
    target.recyclerView = null;
  }
}
