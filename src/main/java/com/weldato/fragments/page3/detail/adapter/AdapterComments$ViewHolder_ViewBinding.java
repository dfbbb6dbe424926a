/*
 * Connects a row holder of the comments list to the nine views in its row layout: a photo, name,
 * date, five star images and the comment text. ButterKnife.bind in the holder's constructor builds
 * it with the row view as source. Each field is looked up by id and type, and unbind sets them
 * back to null.
 */
package com.weldato.fragments.page3.detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldato.R;

public class AdapterComments$ViewHolder_ViewBinding implements Unbinder {
  private AdapterComments.ViewHolder target;

  @UiThread
  public AdapterComments$ViewHolder_ViewBinding(AdapterComments.ViewHolder target, View source) {
    this.target = target;

    target.imageViewPerson = Utils.findRequiredViewAsType(source, R.id.imageViewPerson, "field 'imageViewPerson'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    // The five star images are looked up one by one; the adapter shows the first n of them for an
    // n-star comment.
    target.imageViewStar0 = Utils.findRequiredViewAsType(source, R.id.imageViewStar0, "field 'imageViewStar0'", ImageView.class);
    target.imageViewStar1 = Utils.findRequiredViewAsType(source, R.id.imageViewStar1, "field 'imageViewStar1'", ImageView.class);
    target.imageViewStar2 = Utils.findRequiredViewAsType(source, R.id.imageViewStar2, "field 'imageViewStar2'", ImageView.class);
    target.imageViewStar3 = Utils.findRequiredViewAsType(source, R.id.imageViewStar3, "field 'imageViewStar3'", ImageView.class);
    target.imageViewStar4 = Utils.findRequiredViewAsType(source, R.id.imageViewStar4, "field 'imageViewStar4'", ImageView.class);
    target.textViewComment = Utils.findRequiredViewAsType(source, R.id.textViewComment, "field 'textViewComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterComments.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewPerson = null;
    target.textViewName = null;
    target.textViewDate = null;
    target.imageViewStar0 = null;
    target.imageViewStar1 = null;
    target.imageViewStar2 = null;
    target.imageViewStar3 = null;
    target.imageViewStar4 = null;
    target.textViewComment = null;
  }
}
