/*
 * Marks each calendar day found in a given set of dates with a yellow circle background, but skips
 * the one day whose month and day of month match the selected values. The calendar view asks
 * shouldDecorate about each day and applies what decorate sets to the days that return true.
 */
package com.weldato.fragments.page3.detail.decorator;

import android.content.Context;

import com.weldato.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;

public class EventDecorator implements DayViewDecorator {
    private Context ctx;
    private final int monthSelected;
    private final int daySelected;
    /**
     * Reused as scratch space on every shouldDecorate call, so no Calendar is allocated per day.
     */
    private final Calendar calendar = Calendar.getInstance();
    private HashSet<CalendarDay> dates;

    public EventDecorator(Context ctx, Collection<CalendarDay> dates, int monthSelected, int daySelected) {
        this.ctx = ctx;
        this.dates = new HashSet<>(dates);
        this.monthSelected = monthSelected;
        this.daySelected = daySelected;
    }

    @SuppressWarnings({"ConstantConditions"})
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        day.copyTo(calendar);
        int monthVisible = calendar.get(Calendar.MONTH);
        int dayVisible = calendar.get(Calendar.DAY_OF_MONTH);

        // The year is ignored and the month is Calendar's zero-based value, so with monthSelected
        // 2 and daySelected 5, March 5 of every year is left for another decorator.
        if (monthVisible == monthSelected && dayVisible == daySelected)
            return false;
        else
            return dates.contains(day);
    }

    @SuppressWarnings({"deprecation"})
    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.circle_yellow));
    }
}
