/*
 * Connects a FragmentProfile's view fields to views inside a given root view, and sends taps on
 * the settings image to the fragment's imageViewSettings method. The constructor finds each view
 * by resource id and stores it on the target. It also keeps the settings view in view2131362059 so
 * that unbind can later remove its listener. unbind drops the target reference, nulls every bound
 * field and removes the click listener, and it may be called only once per binding.
 */
package com.weldato.fragments.page5;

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

public class FragmentProfile_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private FragmentProfile target;

  /**
   * The settings view, kept so unbind can remove the listener attached in the constructor.
   */
  private View view2131362059;

  @UiThread
  public FragmentProfile_ViewBinding(final FragmentProfile target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, naming the field, if the id is missing from source
    // or the view is not of the given class, so a layout change that drops or retypes one of these
    // views fails here.
    target.imageViewPerson = Utils.findRequiredViewAsType(source, R.id.imageViewPerson, "field 'imageViewPerson'", ImageView.class);
    target.imageViewBackround = Utils.findRequiredViewAsType(source, R.id.imageViewBackround, "field 'imageViewBackround'", ImageView.class);
    target.textViewLocation = Utils.findRequiredViewAsType(source, R.id.textViewLocation, "field 'textViewLocation'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textViewUserName, "field 'textViewUserName'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.linearLayoutJoinedActivities = Utils.findRequiredViewAsType(source, R.id.linearLayoutJoinedActivities, "field 'linearLayoutJoinedActivities'", LinearLayout.class);
    target.linearLayoutWillBeJoinedActivities = Utils.findRequiredViewAsType(source, R.id.linearLayoutWillBeJoinedActivities, "field 'linearLayoutWillBeJoinedActivities'", LinearLayout.class);
    target.textViewCountJoinedActivities = Utils.findRequiredViewAsType(source, R.id.textViewCountJoinedActivities, "field 'textViewCountJoinedActivities'", TextView.class);
    target.scrollContainerJoinedActivities = Utils.findRequiredViewAsType(source, R.id.scrollContainerJoinedActivities, "field 'scrollContainerJoinedActivities'", LinearLayout.class);
    target.scrollContainerWillBeJoinedActivities = Utils.findRequiredViewAsType(source, R.id.scrollContainerWillBeJoinedActivities, "field 'scrollContainerWillBeJoinedActivities'", LinearLayout.class);
    // The settings view is looked up once and used for both the field and the click listener, so
    // both always refer to the same view.
    view = Utils.findRequiredView(source, R.id.imageViewSettings, "field 'imageViewSettings' and method 'imageViewSettings'");
    target.imageViewSettings = Utils.castView(view, R.id.imageViewSettings, "field 'imageViewSettings'", ImageView.class);
    view2131362059 = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the current one has
    // finished, so a quick double tap calls imageViewSettings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageViewSettings();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentProfile target = this.target;
    // A second call throws instead of passing silently. The target is nulled before the fields, so
    // the check still holds if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewPerson = null;
    target.imageViewBackround = null;
    target.textViewLocation = null;
    target.textViewUserName = null;
    target.textViewName = null;
    target.linearLayoutJoinedActivities = null;
    target.linearLayoutWillBeJoinedActivities = null;
    target.textViewCountJoinedActivities = null;
    target.scrollContainerJoinedActivities = null;
    target.scrollContainerWillBeJoinedActivities = null;
    target.imageViewSettings = null;

    // Removing the listener breaks the link from the view back to the fragment through the target
    // captured by the anonymous listener.
    view2131362059.setOnClickListener(null);
    view2131362059 = null;
  }
}
