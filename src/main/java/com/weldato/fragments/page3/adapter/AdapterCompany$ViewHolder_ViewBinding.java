/*
 * Finds a company row's round image and name text in a given root and stores them in the holder;
 * unbind nulls both and throws if it is called a second time.
 */
package com.weldato.fragments.page3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldato.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterCompany$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCompany.ViewHolder target;

  @UiThread
  public AdapterCompany$ViewHolder_ViewBinding(AdapterCompany.ViewHolder target, View source) {
    this.target = target;

    // The image must be a CircleImageView in the layout, or the lookup fails with an error naming
    // the field.
    target.imageViewCompany = Utils.findRequiredViewAsType(source, R.id.imageViewCompany, "field 'imageViewCompany'", CircleImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.textViewCompanyName, "field 'textViewCompanyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCompany.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCompany = null;
    target.textViewCompanyName = null;
  }
}
