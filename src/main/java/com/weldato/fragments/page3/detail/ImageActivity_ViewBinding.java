/*
 * Finds the ImageView of ImageActivity by id and stores it on the activity. unbind clears it
 * again.
 */
package com.weldato.fragments.page3.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldato.R;

/**
 * Binds the full-screen ImageView of ImageActivity. unbind nulls it and throws if called twice.
 */
public class ImageActivity_ViewBinding implements Unbinder {
    private ImageActivity target;

    /**
     * Looks the view up under the window's decor view, so the activity's content view must already
     * be set.
     */
    @UiThread
    public ImageActivity_ViewBinding(ImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageActivity_ViewBinding(ImageActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not an ImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be nulled first, so a repeated unbind hits the null check.
        ImageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageView = null;
    }
}
