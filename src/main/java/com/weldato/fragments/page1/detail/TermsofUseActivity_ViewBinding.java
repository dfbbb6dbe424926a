/*
 * Binds the WebView with id webviewTermOfUse to a TermsofUseActivity and clears it on unbind. The
 * single-argument constructor searches the activity's decor view, and the lookup throws if the
 * view is missing or not a WebView. unbind nulls target first, so a second call throws.
 */
package com.weldato.fragments.page1.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldato.R;

public class TermsofUseActivity_ViewBinding implements Unbinder {
    private TermsofUseActivity target;

    @UiThread
    public TermsofUseActivity_ViewBinding(TermsofUseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TermsofUseActivity_ViewBinding(TermsofUseActivity target, View source) {
        this.target = target;

        target.webviewTermOfUse = Utils.findRequiredViewAsType(source, R.id.webviewTermOfUse, "field 'webviewTermOfUse'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TermsofUseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webviewTermOfUse = null;
    }
}
