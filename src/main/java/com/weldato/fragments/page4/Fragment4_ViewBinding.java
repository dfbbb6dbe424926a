/*
 * Connects a Fragment4 to its layout. The constructor finds each required view by id in the given
 * root, stores it in the matching field and routes taps on the settings button to
 * buttonSettings(). unbind undoes this once, nulling the fields and removing the listener; a
 * second call throws.
 */
package com.weldato.fragments.page4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldato.R;

public class Fragment4_ViewBinding implements Unbinder {
  private Fragment4 target;

  /**
   * Holds the settings button so unbind can remove the click listener from the same view.
   */
  private View view2131361878;

  @UiThread
  public Fragment4_ViewBinding(final Fragment4 target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.linearLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayoutEmpty, "field 'linearLayoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonSettings, "field 'buttonSettings' and method 'buttonSettings'");
    target.buttonSettings = Utils.castView(view, R.id.buttonSettings, "field 'buttonSettings'", Button.class);
    view2131361878 = view;
    // The debouncing listener drops a tap that follows another too quickly, so a double tap
    // selects the tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonSettings();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.linearLayoutEmpty = null;
    target.buttonSettings = null;

    // Removing the listener drops the view's reference to the fragment.
    view2131361878.setOnClickListener(null);
    view2131361878 = null;
  }
}
