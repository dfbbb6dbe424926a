/*
 * Connects a row holder of the activities list to the ten views in its row layout.
 * ButterKnife.bind in the holder's constructor creates this binding with the row view as source.
 * The constructor fills each holder field by id and type, and unbind sets them back to null. The
 * quoted field name is what the library reports when an id is absent or holds another view type.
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

public class AdapterActivities$ViewHolder_ViewBinding implements Unbinder {
  private AdapterActivities.ViewHolder target;

  @UiThread
  public AdapterActivities$ViewHolder_ViewBinding(AdapterActivities.ViewHolder target, View source) {
    this.target = target;

    // Every lookup runs against the row view passed in, so each holder only gets the views of its
    // own row.
    target.imageViewActivity = Utils.findRequiredViewAsType(source, R.id.imageViewActivity, "field 'imageViewActivity'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    target.textViewNumberOfComment = Utils.findRequiredViewAsType(source, R.id.textViewNumberOfComment, "field 'textViewNumberOfComment'", TextView.class);
    target.textViewAge = Utils.findRequiredViewAsType(source, R.id.textViewAge, "field 'textViewAge'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    target.imageViewUser = Utils.findRequiredViewAsType(source, R.id.imageViewUser, "field 'imageViewUser'", ImageView.class);
    target.textViewUserNameSurname = Utils.findRequiredViewAsType(source, R.id.textViewUserNameSurname, "field 'textViewUserNameSurname'", TextView.class);
    target.textViewShareCount = Utils.findRequiredViewAsType(source, R.id.textViewShareCount, "field 'textViewShareCount'", TextView.class);
    target.textViewLikeCount = Utils.findRequiredViewAsType(source, R.id.textViewLikeCount, "field 'textViewLikeCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterActivities.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields stay null until a new binding is made, and
    // onBindViewHolder in AdapterActivities would then fail on them.
    target.imageViewActivity = null;
    target.textViewName = null;
    target.textViewAddress = null;
    target.textViewNumberOfComment = null;
    target.textViewAge = null;
    target.textViewPrice = null;
    target.imageViewUser = null;
    target.textViewUserNameSurname = null;
    target.textViewShareCount = null;
    target.textViewLikeCount = null;
  }
}
