// Stand-in base of the Crystal seekbars (com.crystal:crystalrangeseekbar, not served): whole values from min_value to max_value, set by touch.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a bar, its highlighted stretch and one or two round thumbs for whole values from the
 * layout's min_value to max_value (0 and 100 by default); a touch maps its x into that range,
 * clamps it, and moves the left thumb, or on a range bar the nearer one, calling the subclass's
 * notifyChanged only when a value changed.
 */
abstract class Seekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean range;
    private final int min, max;
    int left, right;
    private int barColor = 0xFFC1C1C1, barHighlightColor = 0xFF0288D1;
    private int leftThumbColor = 0xFF0288D1, leftThumbHighlightColor = 0xFF0288D1;
    int rightThumbColor = 0xFF0288D1, rightThumbHighlightColor = 0xFF0288D1;

    Seekbar(Context context, AttributeSet attrs, boolean range) {
        super(context, attrs);
        this.range = range;
        min = Math.round(attr(context, attrs, "min_value", 0));
        max = Math.round(attr(context, attrs, "max_value", 100));
        left = min;
        right = max;
    }

    /** Reads a float attribute of the layout by its name (declared in stubs/res, in the app's package). */
    private static float attr(Context context, AttributeSet attrs, String name, float fallback) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {id});
        float value = a.getFloat(0, fallback);
        a.recycle();
        return value;
    }

    abstract void notifyChanged();

    public Number getSelectedMinValue() {
        return left;
    }

    public void setBarColor(int color) {
        barColor = color;
        invalidate();
    }

    public void setBarHighlightColor(int color) {
        barHighlightColor = color;
        invalidate();
    }

    public void setLeftThumbColor(int color) {
        leftThumbColor = color;
        invalidate();
    }

    public void setLeftThumbHighlightColor(int color) {
        leftThumbHighlightColor = color;
        invalidate();
    }

    /** A touch moves the nearer thumb to the value under the finger. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;
        int action = event.getActionMasked();
        setPressed(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        float r = radius();
        int value = min + Math.round((event.getX() - r) * (max - min) / (getWidth() - 2 * r));
        value = Math.max(min, Math.min(max, value));
        int oldLeft = left, oldRight = right;
        if (!range || value < left || value - left < right - value)
            left = value;
        else
            right = value;
        invalidate();
        if (left != oldLeft || right != oldRight)
            notifyChanged();
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (3 * radius()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f, r = radius();
        float leftX = x(left), rightX = range ? x(right) : leftX;
        paint.setStrokeWidth(r / 2);
        paint.setColor(barColor);
        canvas.drawLine(r, y, getWidth() - r, y, paint);
        paint.setColor(barHighlightColor);
        canvas.drawLine(range ? leftX : r, y, rightX, y, paint);
        paint.setColor(isPressed() ? leftThumbHighlightColor : leftThumbColor);
        canvas.drawCircle(leftX, y, r, paint);
        if (range) {
            paint.setColor(isPressed() ? rightThumbHighlightColor : rightThumbColor);
            canvas.drawCircle(rightX, y, r, paint);
        }
    }

    private float x(int value) {
        float r = radius();
        return max == min ? r : r + (value - min) * (getWidth() - 2 * r) / (max - min);
    }

    private float radius() {
        return 10 * getResources().getDisplayMetrics().density;
    }
}
