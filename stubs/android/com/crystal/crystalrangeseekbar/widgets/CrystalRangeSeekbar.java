// Stand-in for CrystalRangeSeekbar (com.crystal:crystalrangeseekbar, not served): a bar with a min and a max thumb.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends Seekbar {
    private OnRangeSeekbarChangeListener listener;

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }

    public Number getSelectedMaxValue() {
        return right;
    }

    public void setRightThumbColor(int color) {
        rightThumbColor = color;
        invalidate();
    }

    public void setRightThumbHighlightColor(int color) {
        rightThumbHighlightColor = color;
        invalidate();
    }

    /** The listener hears the current values at once and every change after. */
    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        notifyChanged();
    }

    @Override
    void notifyChanged() {
        if (listener != null)
            listener.valueChanged(left, right);
    }
}
