/*
 * Shows Saturdays and Sundays in bold text in a fixed color, working out the weekday from a
 * Calendar that is reused for every day checked.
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
import java.util.Locale;

public class HighlightWeekendsDecorator implements DayViewDecorator {
    private final Calendar calendar = Calendar.getInstance(Locale.getDefault());

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        //weekends
        day.copyTo(calendar);
        int wkday = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK returns fixed constants, so this check does not depend on which day the
        // default locale treats as the start of the week.
        return wkday == Calendar.SATURDAY || wkday == Calendar.SUNDAY;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.parseColor("#00695C")));
        view.addSpan(new StyleSpan(Typeface.BOLD));
    }
}
