/*
 * Connects ActivityOwnerActivity's annotated fields and click methods to the views of its layout.
 * The one-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor looks up each required id, casts the view and stores it in the target field. It also
 * wires textViewBack and imageViewBack through debouncing listeners that call the activity's
 * methods of the same name. unbind reverses this once by nulling the fields and detaching both
 * listeners, and a second call throws.
 */
package com.weldato.fragments.page3.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldato.R;

public class ActivityOwnerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private ActivityOwnerActivity target;

  /**
   * Kept so unbind can remove this view's click listener afterwards.
   */
  private View textViewBackView;

  private View imageViewBackView;

  @UiThread
  public ActivityOwnerActivity_ViewBinding(ActivityOwnerActivity target) {
    // The decor view contains the content view, so every layout id can be found; this must run
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOwnerActivity_ViewBinding(final ActivityOwnerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.textViewBack, "field 'textViewBack' and method 'textViewBack'");
    target.textViewBack = Utils.castView(view, R.id.textViewBack, "field 'textViewBack'", TextView.class);
    textViewBackView = view;
    // The debouncing listener ignores a repeated tap that comes before the first tap has been
    // handled, so a quick double tap navigates back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textViewBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'imageViewBack'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageViewBack();
      }
    });
    // Views without click bindings are found and cast in one step.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imageViewCompany = Utils.findRequiredViewAsType(source, R.id.imageViewCompany, "field 'imageViewCompany'", ImageView.class);
    target.textViewLocation = Utils.findRequiredViewAsType(source, R.id.textViewLocation, "field 'textViewLocation'", TextView.class);
    target.textViewCompanyUserName = Utils.findRequiredViewAsType(source, R.id.textViewCompanyUserName, "field 'textViewCompanyUserName'", TextView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.textViewCompanyName, "field 'textViewCompanyName'", TextView.class);
    target.containerProgressBar = Utils.findRequiredViewAsType(source, R.id.containerProgressBar, "field 'containerProgressBar'", LinearLayout.class);
    target.containerContent = Utils.findRequiredViewAsType(source, R.id.containerContent, "field 'containerContent'", LinearLayout.class);
    target.textViewCountPast = Utils.findRequiredViewAsType(source, R.id.textViewCountPast, "field 'textViewCountPast'", TextView.class);
    target.textViewCountUpcoming = Utils.findRequiredViewAsType(source, R.id.textViewCountUpcoming, "field 'textViewCountUpcoming'", TextView.class);
    target.scrollContainerActivitiesPast = Utils.findRequiredViewAsType(source, R.id.scrollContainerActivitiesPast, "field 'scrollContainerActivitiesPast'", LinearLayout.class);
    target.scrollContainerActivitiesUpcoming = Utils.findRequiredViewAsType(source, R.id.scrollContainerActivitiesUpcoming, "field 'scrollContainerActivitiesUpcoming'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOwnerActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewBack = null;
    target.imageViewBack = null;
    target.imageView = null;
    target.imageViewCompany = null;
    target.textViewLocation = null;
    target.textViewCompanyUserName = null;
    target.textViewCompanyName = null;
    target.containerProgressBar = null;
    target.containerContent = null;
    target.textViewCountPast = null;
    target.textViewCountUpcoming = null;
    target.scrollContainerActivitiesPast = null;
    target.scrollContainerActivitiesUpcoming = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    textViewBackView.setOnClickListener(null);
    textViewBackView = null;
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
