/*
 * Connects DetailActivity's fields to the views in its layout and sends clicks on four of those
 * views to DetailActivity methods of the same name. The constructor finds each view by id under
 * source, casts it to the field's type and assigns it. For the back container, comment container,
 * direction button and buy button it also attaches a debounced click listener and keeps the view
 * in a field of its own. unbind nulls every bound field, removes those four listeners through the
 * saved views, and clears target so that a second call fails.
 */
package com.weldato.fragments.page3.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldato.R;
import com.google.android.gms.maps.MapView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are gone, and
   * unbind checks for it to reject a second call.
   */
  private DetailActivity target;

  /**
   * Saved so that unbind can detach the click listener after the target's own field has been set
   * to null; the three view fields below serve the same purpose.
   */
  private View linearLayoutBackView;

  private View containerCommentView;

  private View buttonDirectionView;

  private View buttonBuyView;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view under source has this id; the description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.linearLayoutBack, "field 'linearLayoutBack' and method 'linearLayoutBack'");
    // castView throws if the found view is not a LinearLayout, so a change to this view's type in
    // the layout fails here at bind time instead of later.
    target.linearLayoutBack = Utils.castView(view, R.id.linearLayoutBack, "field 'linearLayoutBack'", LinearLayout.class);
    linearLayoutBackView = view;
    // DebouncingOnClickListener drops further clicks until its reset, posted to the main thread,
    // has run, so a quick double tap calls linearLayoutBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearLayoutBack();
      }
    });
    // A view without a click handler is found and cast in a single call; each of these lines fails
    // the same way as above if the id or the type does not match.
    target.viewPagerImage = Utils.findRequiredViewAsType(source, R.id.viewPagerImage, "field 'viewPagerImage'", ViewPager.class);
    target.scrollContainerCategories = Utils.findRequiredViewAsType(source, R.id.scrollContainerCategories, "field 'scrollContainerCategories'", LinearLayout.class);
    target.textViewActivityName = Utils.findRequiredViewAsType(source, R.id.textViewActivityName, "field 'textViewActivityName'", TextView.class);
    target.textViewActivityName2 = Utils.findRequiredViewAsType(source, R.id.textViewActivityName2, "field 'textViewActivityName2'", TextView.class);
    target.textViewOrganization = Utils.findRequiredViewAsType(source, R.id.textViewOrganization, "field 'textViewOrganization'", TextView.class);
    target.textViewActivityAge = Utils.findRequiredViewAsType(source, R.id.textViewActivityAge, "field 'textViewActivityAge'", TextView.class);
    target.textViewActivityOwnerAbout = Utils.findRequiredViewAsType(source, R.id.textViewActivityOwnerAbout, "field 'textViewActivityOwnerAbout'", TextView.class);
    target.textViewActivityNotes = Utils.findRequiredViewAsType(source, R.id.textViewActivityNotes, "field 'textViewActivityNotes'", TextView.class);
    target.textViewActivityDescription = Utils.findRequiredViewAsType(source, R.id.textViewActivityDescription, "field 'textViewActivityDescription'", TextView.class);
    target.textViewActivityAddress1 = Utils.findRequiredViewAsType(source, R.id.textViewActivityAddress1, "field 'textViewActivityAddress1'", TextView.class);
    target.textViewActivityAddress2 = Utils.findRequiredViewAsType(source, R.id.textViewActivityAddress2, "field 'textViewActivityAddress2'", TextView.class);
    target.textViewActivityPrice = Utils.findRequiredViewAsType(source, R.id.textViewActivityPrice, "field 'textViewActivityPrice'", TextView.class);
    target.textViewActivityPrice2 = Utils.findRequiredViewAsType(source, R.id.textViewActivityPrice2, "field 'textViewActivityPrice2'", TextView.class);
    target.textViewActivityNumberOfComment = Utils.findRequiredViewAsType(source, R.id.textViewActivityNumberOfComment, "field 'textViewActivityNumberOfComment'", TextView.class);
    target.textViewActivityNumberOfComment2 = Utils.findRequiredViewAsType(source, R.id.textViewActivityNumberOfComment2, "field 'textViewActivityNumberOfComment2'", TextView.class);
    target.textViewActivityNumberOfShare = Utils.findRequiredViewAsType(source, R.id.textViewActivityNumberOfShare, "field 'textViewActivityNumberOfShare'", TextView.class);
    target.textViewActivityNumberOfLike = Utils.findRequiredViewAsType(source, R.id.textViewActivityNumberOfLike, "field 'textViewActivityNumberOfLike'", TextView.class);
    target.circleImageViewPerson = Utils.findRequiredViewAsType(source, R.id.circleImageViewPerson, "field 'circleImageViewPerson'", ImageView.class);
    target.textViewPersonName = Utils.findRequiredViewAsType(source, R.id.textViewPersonName, "field 'textViewPersonName'", TextView.class);
    // Follows the same pattern as the back view: the view is kept in containerCommentView so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.containerComment, "field 'containerComment' and method 'containerComment'");
    target.containerComment = Utils.castView(view, R.id.containerComment, "field 'containerComment'", LinearLayout.class);
    containerCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.containerComment();
      }
    });
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.buttonDirection, "field 'buttonDirection' and method 'buttonDirection'");
    target.buttonDirection = Utils.castView(view, R.id.buttonDirection, "field 'buttonDirection'", Button.class);
    buttonDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonDirection();
      }
    });
    // The field named widget is bound to the calendarView id, so the field name and the id differ
    // here.
    target.widget = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'widget'", MaterialCalendarView.class);
    target.scrollContainerTimes = Utils.findRequiredViewAsType(source, R.id.scrollContainerTimes, "field 'scrollContainerTimes'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonBuy, "field 'buttonBuy' and method 'buttonBuy'");
    target.buttonBuy = Utils.castView(view, R.id.buttonBuy, "field 'buttonBuy'", Button.class);
    buttonBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonBuy();
      }
    });
  }

  /**
   * After this method returns, every bound field of the target is null and none of the four click
   * handlers can fire; a subclass that overrides it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call throws, while the rest of this call
    // keeps working on the local copy.
    this.target = null;

    target.linearLayoutBack = null;
    target.viewPagerImage = null;
    target.scrollContainerCategories = null;
    target.textViewActivityName = null;
    target.textViewActivityName2 = null;
    target.textViewOrganization = null;
    target.textViewActivityAge = null;
    target.textViewActivityOwnerAbout = null;
    target.textViewActivityNotes = null;
    target.textViewActivityDescription = null;
    target.textViewActivityAddress1 = null;
    target.textViewActivityAddress2 = null;
    target.textViewActivityPrice = null;
    target.textViewActivityPrice2 = null;
    target.textViewActivityNumberOfComment = null;
    target.textViewActivityNumberOfComment2 = null;
    target.textViewActivityNumberOfShare = null;
    target.textViewActivityNumberOfLike = null;
    target.circleImageViewPerson = null;
    target.textViewPersonName = null;
    target.containerComment = null;
    target.gridLayout = null;
    target.mapView = null;
    target.buttonDirection = null;
    target.widget = null;
    target.scrollContainerTimes = null;
    target.buttonBuy = null;

    // The listeners are removed through the saved views because the target fields that held the
    // same views were set to null above.
    linearLayoutBackView.setOnClickListener(null);
    linearLayoutBackView = null;
    containerCommentView.setOnClickListener(null);
    containerCommentView = null;
    buttonDirectionView.setOnClickListener(null);
    buttonDirectionView = null;
    buttonBuyView.setOnClickListener(null);
    buttonBuyView = null;
  }
}
