/*
 * Paints every Saturday and Sunday bold green, in whatever month the calendar shows.
 */
package com.weldato.fragments.page2.decorator;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;
import java.util.Locale;

public class HighlightWeekendsDecorator implements DayViewDecorator {

    /**
     * A scratch Calendar is reused so each day needs no new allocation. shouldDecorate overwrites
     * it with every day, so its value means nothing between calls.
     */
    private final Calendar calendar = Calendar.getInstance(Locale.getDefault());

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        day.copyTo(calendar);
        // DAY_OF_WEEK does not depend on the locale's first day of the week, so the weekend test
        // picks the same days in every locale.
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        return weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.parseColor("#3CFD41")));
        view.addSpan(new StyleSpan(Typeface.BOLD));
    }
}
