/*
 * Decorates the one day that ends a range with white bold text on a right-curved background, the
 * counterpart of the left-curved start decorator.
 */
package com.weldato.fragments.page2.decorator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.weldato.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class DecoratorEndDate implements DayViewDecorator {
    private Context ctx;
    private CalendarDay date;

    public DecoratorEndDate(Context ctx, CalendarDay date) {
        this.ctx = ctx;
        this.date = date;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Matching uses CalendarDay equality, so at most one day is decorated. A null date matches
        // nothing, since equals(null) is false.
        return day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.WHITE));
        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.right_curved_rectangle_calendar));

    }
}
