/*
 * Connects DialogClusterActivities to its inflated layout. The constructor fills the list and
 * close-icon fields and sends close-icon clicks to imageViewClose(); unbind undoes both.
 * ButterKnife.bind finds this class by its _ViewBinding name.
 */
package com.weldato.fragments.page2.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldato.R;

public class DialogClusterActivities_ViewBinding implements Unbinder {
  private DialogClusterActivities target;

  /**
   * The clickable view is kept here so unbind can remove its listener after target.imageViewClose
   * has been nulled.
   */
  private View viewImageViewClose;

  @UiThread
  public DialogClusterActivities_ViewBinding(final DialogClusterActivities target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageViewClose, "field 'imageViewClose' and method 'imageViewClose'");
    target.imageViewClose = Utils.castView(view, R.id.imageViewClose, "field 'imageViewClose'", ImageView.class);
    viewImageViewClose = view;
    // Clicks that arrive before the main thread runs the queued re-enable are dropped, so a fast
    // double tap closes the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageViewClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogClusterActivities target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imageViewClose = null;

    viewImageViewClose.setOnClickListener(null);
    viewImageViewClose = null;
  }
}
