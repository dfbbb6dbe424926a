/*
 * Picks out the single day whose month and day of month equal the values given at construction and
 * draws its number in white bold text.
 */
package com.weldato.fragments.page3.detail.decorator;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

public class SelectedDayDecorator implements DayViewDecorator {

    private final int monthSelected;
    private final int daySelected;
    private final Calendar calendar = Calendar.getInstance();

    public SelectedDayDecorator(int monthSelected, int daySelected) {
        this.monthSelected = monthSelected;
        this.daySelected = daySelected;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        day.copyTo(calendar);
        int monthVisible = calendar.get(Calendar.MONTH);
        int dayVisible = calendar.get(Calendar.DAY_OF_MONTH);

        // Uses the same match rule that EventDecorator uses to skip a day: the year is ignored and
        // the month is zero-based, so (0, 1) matches January 1 of every visible year. No
        // background is set here.
        return monthVisible == monthSelected && dayVisible == daySelected;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.WHITE));
        view.addSpan(new StyleSpan(Typeface.BOLD));
    }
}
