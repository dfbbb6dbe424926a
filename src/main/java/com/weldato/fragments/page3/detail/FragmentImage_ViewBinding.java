/*
 * Binds FragmentImage's imageView by id inside the fragment's inflated root and sends its
 * debounced clicks to FragmentImage.imageView(); unbind clears the field and the listener and
 * rejects a second call.
 */
package com.weldato.fragments.page3.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldato.R;

public class FragmentImage_ViewBinding implements Unbinder {
  private FragmentImage target;

  /**
   * Saved so that unbind can remove the listener after target.imageView has been set to null.
   */
  private View imageViewView;

  @UiThread
  public FragmentImage_ViewBinding(final FragmentImage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'imageView'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    imageViewView = view;
    // Clicks arriving before the debounce reset has run are dropped, so a double tap starts a
    // single image screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentImage target = this.target;
    // Any call after the first throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    imageViewView.setOnClickListener(null);
    imageViewView = null;
  }
}
