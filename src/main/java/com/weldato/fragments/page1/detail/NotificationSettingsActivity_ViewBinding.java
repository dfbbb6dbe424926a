/*
 * Looks up the three notification switches by id, stores them on a NotificationSettingsActivity,
 * and clears them again on unbind. The single-argument constructor searches the activity's decor
 * view, and a missing id or a view of another class makes construction throw. unbind sets target
 * to null first, so a second call throws instead of clearing twice.
 */
package com.weldato.fragments.page1.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldato.R;

public class NotificationSettingsActivity_ViewBinding implements Unbinder {
    private NotificationSettingsActivity target;

    @UiThread
    public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target, View source) {
        this.target = target;

        target.swNotification1 = Utils.findRequiredViewAsType(source, R.id.swNotification1, "field 'swNotification1'", Switch.class);
        target.swNotification2 = Utils.findRequiredViewAsType(source, R.id.swNotification2, "field 'swNotification2'", Switch.class);
        target.swNotification3 = Utils.findRequiredViewAsType(source, R.id.swNotification3, "field 'swNotification3'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationSettingsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swNotification1 = null;
        target.swNotification2 = null;
        target.swNotification3 = null;
    }
}
