/*
 * Attaches Fragment3 to its inflated layout. The constructor looks up each view by id and stores
 * it in the matching fragment field. It also sends clicks on the comment container, the buy button
 * and the quick-search row to the fragment methods of the same names; unbind then nulls every
 * field and removes those three listeners. Every lookup is required, so a layout that lacks one of
 * these ids, or has the wrong view class for one, fails when binding instead of later inside the
 * fragment.
 */
package com.weldato.fragments.page3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldato.R;
import com.google.android.gms.maps.MapView;

import de.hdodenhof.circleimageview.CircleImageView;

public class Fragment3_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and the first unbind nulls it. A null value here is how a repeated
   * unbind is detected.
   */
  private Fragment3 target;

  /**
   * These three fields keep the clickable views apart from the fragment's fields, because unbind
   * nulls the fragment's fields before it clears the listeners.
   */
  private View viewContainerComment;

  private View viewButtonBuy;

  private View viewLinearLayoutQuickSearch;

  @UiThread
  public Fragment3_ViewBinding(final Fragment3 target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup, its cast and its listener setup; it is reused
    // for all three.
    View view;
    // findRequiredViewAsType finds and casts in one step. A missing id, or a view of another
    // class, throws IllegalStateException with the quoted description in its message.
    target.scrollViewMain = Utils.findRequiredViewAsType(source, R.id.scrollViewMain, "field 'scrollViewMain'", ScrollView.class);
    target.scrollContainerSearchView = Utils.findRequiredViewAsType(source, R.id.scrollContainerSearchView, "field 'scrollContainerSearchView'", LinearLayout.class);
    target.scrollContainerCategories = Utils.findRequiredViewAsType(source, R.id.scrollContainerCategories, "field 'scrollContainerCategories'", LinearLayout.class);
    target.recyclerViewDashboard = Utils.findRequiredViewAsType(source, R.id.recyclerViewDashboard, "field 'recyclerViewDashboard'", RecyclerView.class);
    target.textViewCountPopularSearch = Utils.findRequiredViewAsType(source, R.id.textViewCountPopularSearch, "field 'textViewCountPopularSearch'", TextView.class);
    target.recyclerViewPopularSearches = Utils.findRequiredViewAsType(source, R.id.recyclerViewPopularSearches, "field 'recyclerViewPopularSearches'", RecyclerView.class);
    target.scrollContainerChilds = Utils.findRequiredViewAsType(source, R.id.scrollContainerChilds, "field 'scrollContainerChilds'", LinearLayout.class);
    target.textViewTitleSuggested = Utils.findRequiredViewAsType(source, R.id.textViewTitleSuggested, "field 'textViewTitleSuggested'", TextView.class);
    target.textViewCountSuggested = Utils.findRequiredViewAsType(source, R.id.textViewCountSuggested, "field 'textViewCountSuggested'", TextView.class);
    target.recyclerViewCategories = Utils.findRequiredViewAsType(source, R.id.recyclerViewCategories, "field 'recyclerViewCategories'", RecyclerView.class);
    target.recyclerViewCompanies = Utils.findRequiredViewAsType(source, R.id.recyclerViewCompanies, "field 'recyclerViewCompanies'", RecyclerView.class);
    target.scrollContainerSurvey = Utils.findRequiredViewAsType(source, R.id.scrollContainerSurvey, "field 'scrollContainerSurvey'", LinearLayout.class);
    target.textViewSurveyQuestion = Utils.findRequiredViewAsType(source, R.id.textViewSurveyQuestion, "field 'textViewSurveyQuestion'", TextView.class);
    target.radioGroupSurvey = Utils.findRequiredViewAsType(source, R.id.radioGroupSurvey, "field 'radioGroupSurvey'", RadioGroup.class);
    // Ids are referenced as generated R.id constants, so renaming one in the layout alone breaks
    // this file at compile time rather than at run time.
    target.containerOpportunityOfTheWeek = Utils.findRequiredViewAsType(source, R.id.containerOpportunityOfTheWeek, "field 'containerOpportunityOfTheWeek'", LinearLayout.class);
    target.imageViewOppornutiyOfTheWeek = Utils.findRequiredViewAsType(source, R.id.imageViewOppornutiyOfTheWeek, "field 'imageViewOppornutiyOfTheWeek'", ImageView.class);
    target.textViewOppornutiyOfTheWeekActivityName = Utils.findRequiredViewAsType(source, R.id.textViewOppornutiyOfTheWeekActivityName, "field 'textViewOppornutiyOfTheWeekActivityName'", TextView.class);
    target.textViewActivityNumberOfShare = Utils.findRequiredViewAsType(source, R.id.textViewActivityNumberOfShare, "field 'textViewActivityNumberOfShare'", TextView.class);
    target.textViewActivityNumberOfLike = Utils.findRequiredViewAsType(source, R.id.textViewActivityNumberOfLike, "field 'textViewActivityNumberOfLike'", TextView.class);
    target.textViewOppornutiyOfTheWeekAddress1 = Utils.findRequiredViewAsType(source, R.id.textViewOppornutiyOfTheWeekAddress1, "field 'textViewOppornutiyOfTheWeekAddress1'", TextView.class);
    target.textViewOppornutiyOfTheWeekAddress2 = Utils.findRequiredViewAsType(source, R.id.textViewOppornutiyOfTheWeekAddress2, "field 'textViewOppornutiyOfTheWeekAddress2'", TextView.class);
    target.textViewOppornutiyOfTheWeekPrice = Utils.findRequiredViewAsType(source, R.id.textViewOppornutiyOfTheWeekPrice, "field 'textViewOppornutiyOfTheWeekPrice'", TextView.class);
    target.textViewOppornutiyOfTheWeekNumberOfComment = Utils.findRequiredViewAsType(source, R.id.textViewOppornutiyOfTheWeekNumberOfComment, "field 'textViewOppornutiyOfTheWeekNumberOfComment'", TextView.class);
    // The lookup expects a CircleImageView and throws if the layout puts another view class under
    // this id.
    target.circleImageViewOppornutiyOfTheWeekPerson = Utils.findRequiredViewAsType(source, R.id.circleImageViewOppornutiyOfTheWeekPerson, "field 'circleImageViewOppornutiyOfTheWeekPerson'", CircleImageView.class);
    target.textViewOppornutiyOfTheWeekPersonName = Utils.findRequiredViewAsType(source, R.id.textViewOppornutiyOfTheWeekPersonName, "field 'textViewOppornutiyOfTheWeekPersonName'", TextView.class);
    target.textViewOppornutiyOfTheWeekAge = Utils.findRequiredViewAsType(source, R.id.textViewOppornutiyOfTheWeekAge, "field 'textViewOppornutiyOfTheWeekAge'", TextView.class);
    target.textViewOppornutiyOfTheWeekDescription = Utils.findRequiredViewAsType(source, R.id.textViewOppornutiyOfTheWeekDescription, "field 'textViewOppornutiyOfTheWeekDescription'", TextView.class);
    target.textViewOppornutiyOfTheWeekPrice2 = Utils.findRequiredViewAsType(source, R.id.textViewOppornutiyOfTheWeekPrice2, "field 'textViewOppornutiyOfTheWeekPrice2'", TextView.class);
    target.textViewOppornutiyOfTheWeekNumberOfComment2 = Utils.findRequiredViewAsType(source, R.id.textViewOppornutiyOfTheWeekNumberOfComment2, "field 'textViewOppornutiyOfTheWeekNumberOfComment2'", TextView.class);
    // Clickable views are first fetched as a plain View, so one reference serves the cast into the
    // field, the stored copy for unbind and the listener. The description names both the field and
    // the method for the error message.
    view = Utils.findRequiredView(source, R.id.containerComment, "field 'containerComment' and method 'containerComment'");
    target.containerComment = Utils.castView(view, R.id.containerComment, "field 'containerComment'", LinearLayout.class);
    viewContainerComment = view;
    // The listener calls through the final constructor parameter rather than this.target, so it
    // keeps reaching the fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.containerComment();
      }
    });
    // The MapView is only assigned here; this binder forwards no lifecycle calls to it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // Two sets of five star images are each bound to their own field, with no array.
    target.imageViewStar1 = Utils.findRequiredViewAsType(source, R.id.imageViewStar1, "field 'imageViewStar1'", ImageView.class);
    target.imageViewStar2 = Utils.findRequiredViewAsType(source, R.id.imageViewStar2, "field 'imageViewStar2'", ImageView.class);
    target.imageViewStar3 = Utils.findRequiredViewAsType(source, R.id.imageViewStar3, "field 'imageViewStar3'", ImageView.class);
    target.imageViewStar4 = Utils.findRequiredViewAsType(source, R.id.imageViewStar4, "field 'imageViewStar4'", ImageView.class);
    target.imageViewStar5 = Utils.findRequiredViewAsType(source, R.id.imageViewStar5, "field 'imageViewStar5'", ImageView.class);
    target.imageViewStarr1 = Utils.findRequiredViewAsType(source, R.id.imageViewStarr1, "field 'imageViewStarr1'", ImageView.class);
    target.imageViewStarr2 = Utils.findRequiredViewAsType(source, R.id.imageViewStarr2, "field 'imageViewStarr2'", ImageView.class);
    target.imageViewStarr3 = Utils.findRequiredViewAsType(source, R.id.imageViewStarr3, "field 'imageViewStarr3'", ImageView.class);
    target.imageViewStarr4 = Utils.findRequiredViewAsType(source, R.id.imageViewStarr4, "field 'imageViewStarr4'", ImageView.class);
    target.imageViewStarr5 = Utils.findRequiredViewAsType(source, R.id.imageViewStarr5, "field 'imageViewStarr5'", ImageView.class);
    // A click on buttonBuy calls buttonBuy. Renaming either side must keep this pairing.
    view = Utils.findRequiredView(source, R.id.buttonBuy, "field 'buttonBuy' and method 'buttonBuy'");
    // castView checks the view against Button and throws with 'field buttonBuy' in the message on
    // a mismatch.
    target.buttonBuy = Utils.castView(view, R.id.buttonBuy, "field 'buttonBuy'", Button.class);
    viewButtonBuy = view;
    // Any click that arrives before the main thread runs the queued re-enable is ignored, so a
    // fast double tap calls buttonBuy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonBuy();
      }
    });
    // The quick-search row follows the same pattern, sending its clicks to
    // linearLayoutQuickSearch().
    view = Utils.findRequiredView(source, R.id.linearLayoutQuickSearch, "field 'linearLayoutQuickSearch' and method 'linearLayoutQuickSearch'");
    target.linearLayoutQuickSearch = Utils.castView(view, R.id.linearLayoutQuickSearch, "field 'linearLayoutQuickSearch'", LinearLayout.class);
    viewLinearLayoutQuickSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearLayoutQuickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying into a local lets the field be nulled first, so a second unbind hits the check and
    // throws instead of clearing an already cleared fragment.
    Fragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to this view tree, so a fragment that outlives
    // its view does not keep the old views in memory.
    target.scrollViewMain = null;
    target.scrollContainerSearchView = null;
    target.scrollContainerCategories = null;
    target.recyclerViewDashboard = null;
    target.textViewCountPopularSearch = null;
    target.recyclerViewPopularSearches = null;
    target.scrollContainerChilds = null;
    target.textViewTitleSuggested = null;
    target.textViewCountSuggested = null;
    target.recyclerViewCategories = null;
    target.recyclerViewCompanies = null;
    target.scrollContainerSurvey = null;
    target.textViewSurveyQuestion = null;
    target.radioGroupSurvey = null;
    target.containerOpportunityOfTheWeek = null;
    target.imageViewOppornutiyOfTheWeek = null;
    target.textViewOppornutiyOfTheWeekActivityName = null;
    target.textViewActivityNumberOfShare = null;
    target.textViewActivityNumberOfLike = null;
    target.textViewOppornutiyOfTheWeekAddress1 = null;
    target.textViewOppornutiyOfTheWeekAddress2 = null;
    target.textViewOppornutiyOfTheWeekPrice = null;
    target.textViewOppornutiyOfTheWeekNumberOfComment = null;
    target.circleImageViewOppornutiyOfTheWeekPerson = null;
    target.textViewOppornutiyOfTheWeekPersonName = null;
    target.textViewOppornutiyOfTheWeekAge = null;
    target.textViewOppornutiyOfTheWeekDescription = null;
    target.textViewOppornutiyOfTheWeekPrice2 = null;
    target.textViewOppornutiyOfTheWeekNumberOfComment2 = null;
    target.containerComment = null;
    target.mapView = null;
    target.imageViewStar1 = null;
    target.imageViewStar2 = null;
    target.imageViewStar3 = null;
    target.imageViewStar4 = null;
    target.imageViewStar5 = null;
    target.imageViewStarr1 = null;
    target.imageViewStarr2 = null;
    target.imageViewStarr3 = null;
    target.imageViewStarr4 = null;
    target.imageViewStarr5 = null;
    target.buttonBuy = null;
    target.linearLayoutQuickSearch = null;

    // Listeners are removed through the stored views because the matching target fields are
    // already null. Using target.containerComment here would throw NullPointerException.
    viewContainerComment.setOnClickListener(null);
    viewContainerComment = null;
    viewButtonBuy.setOnClickListener(null);
    viewButtonBuy = null;
    viewLinearLayoutQuickSearch.setOnClickListener(null);
    // After this, neither the binder nor the three views' listeners refer to the fragment.
    viewLinearLayoutQuickSearch = null;
  }
}
