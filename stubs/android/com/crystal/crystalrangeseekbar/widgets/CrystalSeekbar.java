// Stand-in for CrystalSeekbar (com.crystal:crystalrangeseekbar, not served): a bar with one thumb, starting at min_value.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener;

public class CrystalSeekbar extends Seekbar {
    private OnSeekbarChangeListener listener;

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs, false);
    }

    /** The listener hears the current value at once and every change after. */
    public void setOnSeekbarChangeListener(OnSeekbarChangeListener listener) {
        this.listener = listener;
        notifyChanged();
    }

    @Override
    void notifyChanged() {
        if (listener != null)
            listener.valueChanged(left);
    }
}
