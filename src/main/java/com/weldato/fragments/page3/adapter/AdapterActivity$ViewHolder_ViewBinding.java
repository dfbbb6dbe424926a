/*
 * Looks up the five views of one activity row inside a given root view and stores them in the
 * holder's fields, and unbind later sets those fields back to null. Unbind works once per binding:
 * it drops its holder reference first, so a second call finds null and throws.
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

public class AdapterActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null after unbind, which is how a repeated unbind is caught.
   */
  private AdapterActivity.ViewHolder target;

  @UiThread
  public AdapterActivity$ViewHolder_ViewBinding(AdapterActivity.ViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id in source and a view of the given class; the quoted field name goes
    // into the error raised when either is not met.
    target.textViewActivityName = Utils.findRequiredViewAsType(source, R.id.textViewActivityName, "field 'textViewActivityName'", TextView.class);
    target.textViewActivityPrice = Utils.findRequiredViewAsType(source, R.id.textViewActivityPrice, "field 'textViewActivityPrice'", TextView.class);
    target.textViewActivityDate = Utils.findRequiredViewAsType(source, R.id.textViewActivityDate, "field 'textViewActivityDate'", TextView.class);
    target.textViewActivityAge = Utils.findRequiredViewAsType(source, R.id.textViewActivityAge, "field 'textViewActivityAge'", TextView.class);
    target.imageViewActivityImage = Utils.findRequiredViewAsType(source, R.id.imageViewActivityImage, "field 'imageViewActivityImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.textViewActivityName = null;
    target.textViewActivityPrice = null;
    target.textViewActivityDate = null;
    target.textViewActivityAge = null;
    target.imageViewActivityImage = null;
  }
}
