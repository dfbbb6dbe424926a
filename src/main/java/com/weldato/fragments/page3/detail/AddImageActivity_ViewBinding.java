/*
 * Binds AddImageActivity's fields and click handlers to its layout. The back image and the share
 * button get debouncing listeners that call imageViewBack and buttonShareAndSend, and the grid is
 * only looked up and cast. unbind clears the fields and detaches both listeners once, and a second
 * call throws.
 */
package com.weldato.fragments.page3.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldato.R;

public class AddImageActivity_ViewBinding implements Unbinder {
  private AddImageActivity target;

  private View imageViewBackView;

  private View btnShareAndSendView;

  @UiThread
  public AddImageActivity_ViewBinding(AddImageActivity target) {
    // The decor view is the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddImageActivity_ViewBinding(final AddImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'imageViewBack'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageViewBack();
      }
    });
    // The grid gets no click binding here, because the activity sets the per-cell listeners itself
    // in onCreate.
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonShareAndSend, "field 'btnShareAndSend' and method 'buttonShareAndSend'");
    target.btnShareAndSend = Utils.castView(view, R.id.buttonShareAndSend, "field 'btnShareAndSend'", Button.class);
    btnShareAndSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonShareAndSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddImageActivity target = this.target;
    // Guards against unbinding twice, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.gridLayout = null;
    target.btnShareAndSend = null;

    // Detaching the listeners stops taps from reaching the activity after unbind.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    btnShareAndSendView.setOnClickListener(null);
    btnShareAndSendView = null;
  }
}
