/*
 * Finds the nine views of a dashboard row (name, price, five star images, voter count text and
 * main image) in a given root and stores them in the holder's fields. Unbind nulls all nine and
 * drops its holder reference first, so a second call throws.
 */
package com.weldato.fragments.page3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldato.R;

public class AdapterDashboard$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private AdapterDashboard.ViewHolder target;

  @UiThread
  public AdapterDashboard$ViewHolder_ViewBinding(AdapterDashboard.ViewHolder target, View source) {
    this.target = target;

    target.textViewActivityName = Utils.findRequiredViewAsType(source, R.id.textViewActivityName, "field 'textViewActivityName'", TextView.class);
    target.textViewActivityPrice = Utils.findRequiredViewAsType(source, R.id.textViewActivityPrice, "field 'textViewActivityPrice'", TextView.class);
    // The five stars are bound one per id, in the order the rating code fills them.
    target.imageViewStar1 = Utils.findRequiredViewAsType(source, R.id.imageViewStar1, "field 'imageViewStar1'", ImageView.class);
    target.imageViewStar2 = Utils.findRequiredViewAsType(source, R.id.imageViewStar2, "field 'imageViewStar2'", ImageView.class);
    target.imageViewStar3 = Utils.findRequiredViewAsType(source, R.id.imageViewStar3, "field 'imageViewStar3'", ImageView.class);
    target.imageViewStar4 = Utils.findRequiredViewAsType(source, R.id.imageViewStar4, "field 'imageViewStar4'", ImageView.class);
    target.imageViewStar5 = Utils.findRequiredViewAsType(source, R.id.imageViewStar5, "field 'imageViewStar5'", ImageView.class);
    // Each lookup fails with an error naming the field if its id is missing from source or the
    // view is not of the given class.
    target.textViewActivityNumberOfVoter = Utils.findRequiredViewAsType(source, R.id.textViewActivityNumberOfVoter, "field 'textViewActivityNumberOfVoter'", TextView.class);
    target.imageViewActivityImage = Utils.findRequiredViewAsType(source, R.id.imageViewActivityImage, "field 'imageViewActivityImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterDashboard.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above instead of nulling
    // the fields twice.
    this.target = null;

    target.textViewActivityName = null;
    target.textViewActivityPrice = null;
    target.imageViewStar1 = null;
    target.imageViewStar2 = null;
    target.imageViewStar3 = null;
    target.imageViewStar4 = null;
    target.imageViewStar5 = null;
    target.textViewActivityNumberOfVoter = null;
    target.imageViewActivityImage = null;
  }
}
