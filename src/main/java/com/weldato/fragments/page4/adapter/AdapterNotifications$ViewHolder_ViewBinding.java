/*
 * Fills a notification row holder's two text fields with the views found by id in the row layout,
 * failing if either is missing; unbind nulls them and refuses a second call with an
 * IllegalStateException.
 */
package com.weldato.fragments.page4.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldato.R;

public class AdapterNotifications$ViewHolder_ViewBinding implements Unbinder {
  private AdapterNotifications.ViewHolder target;

  @UiThread
  public AdapterNotifications$ViewHolder_ViewBinding(AdapterNotifications.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewNotification = Utils.findRequiredViewAsType(source, R.id.textViewNotification, "field 'textViewNotification'", TextView.class);
    target.textViewSendTime = Utils.findRequiredViewAsType(source, R.id.textViewSendTime, "field 'textViewSendTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNotifications.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.textViewNotification = null;
    target.textViewSendTime = null;
  }
}
