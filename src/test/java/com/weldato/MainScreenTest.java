/*
 * Robolectric tests of MainActivity's navigation. Tabs select pager pages directly while touch
 * paging stays off, and the centre image jumps to the home page and scrolls it to the top. Back
 * opens a confirm dialog in which only the positive button finishes the activity.
 */
package com.weldato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.weldato.fragments.page3.Fragment3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Tabs switch pages without swiping, the centre image returns home at the top, back asks before closing.
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void tabsSwitchPagesAndTheCentreImageReturnsHomeAtTheTop() {
        MainActivity main = AppRun.launch(MainActivity.class);
        CustomViewPager pager = main.findViewById(R.id.viewPager);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Tab 2, home, is left for the centre-image check below.
        for (int tab : new int[]{0, 1, 3, 4}) {
            tabs.getTabAt(tab).select();
            AppRun.settle();
            assertEquals(tab, pager.getCurrentItem());
            assertTrue(pager.getChildCount() >= 1);
        }
        MotionEvent swipe = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0);
        // Neither touch handler consumes a down event, so swiping cannot change pages.
        assertFalse(pager.onTouchEvent(swipe) || pager.onInterceptTouchEvent(swipe));

        ScrollView home = Fragment3.mInstance.scrollViewMain;
        // Scrolls home away from the top so the reset after the image click can be seen.
        home.scrollTo(0, 400);
        main.findViewById(R.id.imageView).performClick();
        AppRun.settle();
        assertEquals(2, pager.getCurrentItem());
        // A scroll offset below 100 counts as back at the top.
        assertTrue(home.getScrollY() < 100);
    }

    @Test
    public void backAsksAndOnlyYesCloses() {
        MainActivity main = AppRun.launch(MainActivity.class);
        main.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The negative button must leave the activity running.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.settle();
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        assertTrue(main.isFinishing());
    }
}
