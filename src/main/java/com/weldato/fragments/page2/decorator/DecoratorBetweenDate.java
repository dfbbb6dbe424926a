/*
 * Marks the days strictly inside a date range on a MaterialCalendarView with white bold text on a
 * plain rectangle background. The calendar calls shouldDecorate for each day it shows and runs
 * decorate on the matching ones.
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

import java.util.List;

public class DecoratorBetweenDate implements DayViewDecorator {
    private List<CalendarDay> dates;
    private Context ctx;

    public DecoratorBetweenDate(Context ctx, List<CalendarDay> dates) {
        this.ctx = ctx;
        this.dates = dates;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // This is a linear scan for each day. A list with fewer than three dates has no inner
        // entry, so nothing matches. Duplicates count by position: for [d1, d1, d2], d1 is
        // decorated because of its second entry.
        for (int i = 0; i < dates.size(); i++) {
            // the first and last dates are drawn by the start/end decorators
            if (i == 0 || i == dates.size() - 1) {
                continue;
            }
            if (day.equals(dates.get(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.WHITE));
        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.rectangle_calendar));

    }
}
