/*
 * Binds the views of Fragment2Main's layout to its fields and wires two click handlers to the
 * fragment's methods. The constructor looks up each required view by id, stores it in the fragment
 * and keeps the two clickable views. unbind clears every field, detaches those listeners and can
 * run once.
 */
package com.weldato.fragments.page2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldato.CustomViewPager;
import com.weldato.R;

public class Fragment2Main_ViewBinding implements Unbinder {
  private Fragment2Main target;

  private View linearLayoutMapFilterView;

  private View floatingActionButtonMapListView;

  @UiThread
  public Fragment2Main_ViewBinding(final Fragment2Main target, View source) {
    this.target = target;

    View view;
    target.linearLayoutTopBar = Utils.findRequiredViewAsType(source, R.id.linearLayoutTopBar, "field 'linearLayoutTopBar'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", Spinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", Spinner.class);
    target.autoCompleteTextSearch = Utils.findRequiredViewAsType(source, R.id.autoCompleteTextSearch, "field 'autoCompleteTextSearch'", AutoCompleteTextView.class);
    // Uses findRequiredView and then castView because this view serves as both a typed field and a
    // click source. The untyped View is kept for the listener.
    view = Utils.findRequiredView(source, R.id.linearLayoutMapFilter, "field 'linearLayoutMapFilter' and method 'linearLayoutMapFilter'");
    target.linearLayoutMapFilter = Utils.castView(view, R.id.linearLayoutMapFilter, "field 'linearLayoutMapFilter'", LinearLayout.class);
    // Kept here so unbind can remove the listener even after the fragment's field is set to null.
    linearLayoutMapFilterView = view;
    // ButterKnife's debouncing listener forwards clicks to the fragment's linearLayoutMapFilter
    // method, which opens the filter page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearLayoutMapFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.floatingActionButtonMapList, "field 'floatingActionButtonMapList' and method 'floatingActionButtonMapList'");
    target.floatingActionButtonMapList = Utils.castView(view, R.id.floatingActionButtonMapList, "field 'floatingActionButtonMapList'", FloatingActionButton.class);
    floatingActionButtonMapListView = view;
    // Clicks on the floating button go to floatingActionButtonMapList, which switches between the
    // map and list pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatingActionButtonMapList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment2Main target = this.target;
    // target becomes null on the first unbind, so a second call throws here before anything is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutTopBar = null;
    target.viewPager = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.autoCompleteTextSearch = null;
    target.linearLayoutMapFilter = null;
    target.floatingActionButtonMapList = null;

    // Listeners are removed from the kept views, because the fragment fields have already been
    // cleared above.
    linearLayoutMapFilterView.setOnClickListener(null);
    linearLayoutMapFilterView = null;
    floatingActionButtonMapListView.setOnClickListener(null);
    floatingActionButtonMapListView = null;
  }
}
