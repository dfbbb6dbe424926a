/*
 * Robolectric tests of tab 1: the text search, the two category spinners, the list and map pages
 * and the filter page. Each test calls open() first, which launches MainActivity, selects tab 1
 * and stores Fragment2Main.mInstance in page. The helpers read the results back as the names of
 * the list rows on screen. The map is reached by awaiting getMapAsync, and the expected names and
 * counts are those of the server's data.
 */
package com.weldato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.weldato.entities.Category;
import com.weldato.fragments.page2.Fragment2Main;
import com.weldato.fragments.page2.FragmentFilter;
import com.weldato.fragments.page2.FragmentList;
import com.weldato.fragments.page2.FragmentMap;
import com.weldato.fragments.page2.dialog.DialogClusterActivities;
import com.weldato.fragments.page3.detail.DetailActivity;
import com.weldato.singleton.CSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

// The search tab's text search, category spinners, list and map, and filter page against the stand-in server.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class SearchJobsTest {

    /**
     * Set by open(), and used by helpers that check started Activities.
     */
    private MainActivity main;
    /**
     * Tab 1's fragment; every helper finds views through its rootView.
     */
    private Fragment2Main page;

    @Test
    public void textSearchListsTheServersMatchesAndARowOpensTheDetail() {
        open();
        // The suggestions adapter must hold exactly CSingleton's autocomplete list, with more than
        // 20 entries.
        ListAdapter suggestions = page.autoCompleteTextSearch.getAdapter();
        assertTrue(suggestions.getCount() > 20);
        assertEquals(CSingleton.getInstance().getAutoCompleteslist().size(), suggestions.getCount());
        assertEquals("Robotik Kodlama Kampı", suggestions.getItem(5));

        // Search runs on the keyboard's search action, not on text change.
        search("kodlama");
        assertEquals(Arrays.asList("Robotik Kodlama Kampı", "Scratch ile Oyun Tasarımı"), shownNames());
        // A click on the second row opens the detail screen for that activity.
        list().getChildAt(1).performClick();
        DetailActivity detail = AppRun.follow(shadowOf(main).getNextStartedActivity(), DetailActivity.class);
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains("Scratch ile Oyun Tasarımı"));

        search("denizaltı");
        // When nothing matches, the list is gone and the empty message shows.
        assertEquals(View.GONE, list().getVisibility());
        assertTrue(AppRun.texts(main.getWindow().getDecorView()).contains("Etkinlik bulunamadı"));
    }

    @Test
    public void categorySpinnersSearchByParentThenChildAndNoChildFallsBackToTheParent() {
        open();
        Spinner parent = page.rootView.findViewById(R.id.spinner1), child = page.rootView.findViewById(R.id.spinner2);
        pick(parent, "Eğitim");
        List<String> education = Arrays.asList("Robotik Kodlama Kampı", "İngilizce Oyun Grubu", "Lego ile Mühendislik", "Scratch ile Oyun Tasarımı");
        assertEquals(education, shownNames());
        // The child spinner starts with the header entry and then lists only the parent's
        // sub-categories.
        assertEquals(Arrays.asList("Alt Kategori", "Robotik", "Yabancı Dil"), names(child));

        pick(child, "Yabancı Dil");
        assertEquals(Arrays.asList("İngilizce Oyun Grubu"), shownNames());
        // Choosing the header again falls back to the parent's four activities.
        pick(child, "Alt Kategori");
        assertEquals(education, shownNames());
        // The parent's header means no category, so all 10 activities show.
        pick(parent, "Kategori");
        assertEquals(10, shownNames().size());
    }

    @Test
    public void mapGroupsTheResultsAndEachKindOfMarkerTapLeadsOn() {
        open();
        pick(page.rootView.findViewById(R.id.spinner1), "Eğitim");
        FloatingActionButton fab = page.rootView.findViewById(R.id.floatingActionButtonMapList);
        // The button toggles between list and map, and its icon shows which page the next tap will
        // open.
        fab.performClick();
        AppRun.settle();
        assertEquals(0, pager().getCurrentItem());
        assertEquals(R.drawable.ic_fab_search, shadowOf(fab.getDrawable()).getCreatedFromResId());
        GoogleMap map = map();
        // Four results are grouped into two markers.
        assertEquals(2, map.getMarkers().size());

        // Markers are found by latitude, since cluster and single markers carry no name here.
        map.clickMarker(markerAt(map, 40.888));
        assertEquals("2 Etkinlik", ((TextView) map.getInfoWindow()).getText().toString());
        map.clickInfoWindow();
        AppRun.settle();
        // The cluster's info window opens a dialog listing the activities of that cluster.
        RecyclerView rows = DialogClusterActivities.mInstance.getDialog().findViewById(R.id.recyclerView);
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(0).performClick();
        assertEquals(DetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Lego ile Mühendislik", CSingleton.getInstance().selectedActivity.name);
        DialogClusterActivities.mInstance.dismiss();

        // Tapping this group zooms the camera in rather than opening a window, and splits it into
        // more markers.
        float zoom = map.getCameraPosition().zoom;
        map.clickMarker(markerAt(map, 41.022));
        AppRun.settle();
        assertTrue(map.getCameraPosition().zoom > zoom);
        assertEquals(3, map.getMarkers().size());
        map.clickMarker(markerAt(map, 41.0235));
        // A single marker's window starts with the activity's name on its own line.
        assertTrue(((TextView) map.getInfoWindow()).getText().toString().startsWith("İngilizce Oyun Grubu\n"));
        map.clickInfoWindow();
        AppRun.settle();
        assertEquals("İngilizce Oyun Grubu", CSingleton.getInstance().selectedActivity.name);
        assertEquals(DetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        fab.performClick();
        AppRun.settle();
        assertEquals(1, pager().getCurrentItem());
        assertEquals(R.drawable.ic_map, shadowOf(fab.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void filterPageSendsTheChosenRangeAgeAndPriceAndBackReturns() {
        open();
        // The map is opened first, so going back from the filter must return to page 0 rather than
        // the list.
        page.rootView.findViewById(R.id.floatingActionButtonMapList).performClick();
        AppRun.settle();
        View filter = openFilter();
        // Going back restores the top bar that openFilter found hidden.
        filter.findViewById(R.id.linearLayoutGoBack).performClick();
        AppRun.settle();
        assertEquals(0, pager().getCurrentItem());
        assertEquals(View.VISIBLE, page.rootView.findViewById(R.id.linearLayoutTopBar).getVisibility());

        filter = openFilter();
        // Searching with nothing chosen shows a warning instead.
        filter.findViewById(R.id.buttonSearch).performClick();
        AppRun.settle();
        assertTrue(AppRun.texts(main.getWindow().getDecorView()).contains("Filtre seçimi yapmadan arama yapamazsınız"));

        // Two taps, four and six days ahead, give the date range.
        tapDay(filter, 4);
        tapDay(filter, 6);
        filter.findViewById(R.id.switchAge).performClick();
        // Each touch taps a value on a 0..18 scale: first 6, then 9.
        touch(filter.findViewById(R.id.seekBarAge), 6, 18);
        touch(filter.findViewById(R.id.seekBarAge), 9, 18);
        filter.findViewById(R.id.switchPrice).performClick();
        filter.findViewById(R.id.buttonSearch).performClick();
        AppRun.settle();
        // After the search the pager is back on page 0, where the filter was opened from.
        assertEquals(0, pager().getCurrentItem());
        assertEquals(Arrays.asList("Mini Futbol Okulu", "Sulu Boya Resim Atölyesi", "Scratch ile Oyun Tasarımı"), shownNames());
    }

    @Test
    public void filterCategoryAllSearchesEverythingAndAnAllSubCategoryFallsBackToTheParent() {
        open();
        View filter = openFilter();
        Spinner parent = filter.findViewById(R.id.spinnerKategori1), child = filter.findViewById(R.id.spinnerKategori2);
        pick(parent, "Tümü");
        filter.findViewById(R.id.buttonSearch).performClick();
        AppRun.settle();
        assertEquals(10, shownNames().size());

        // openFilter returns the same rootView, so the earlier filter variable stays valid.
        openFilter();
        pick(parent, "Eğitim");
        pick(child, "Tümü");
        filter.findViewById(R.id.buttonSearch).performClick();
        AppRun.settle();
        assertEquals(4, shownNames().size());
        // The top spinner still works after a filter search and replaces its results.
        pick(page.rootView.findViewById(R.id.spinner1), "Sanat");
        assertEquals(Arrays.asList("Sulu Boya Resim Atölyesi", "Keman ve Ritim Dersi", "Çocuk Tiyatrosu: Küçük Prens"), shownNames());
    }

    private void open() {
        main = AppRun.launch(MainActivity.class);
        main.selectTab(1);
        AppRun.settle();
        page = Fragment2Main.mInstance;
    }

    private void search(String text) {
        page.autoCompleteTextSearch.setText(text);
        page.autoCompleteTextSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle();
    }

    private CustomViewPager pager() {
        return page.rootView.findViewById(R.id.viewPager);
    }

    private RecyclerView list() {
        return FragmentList.mInstance.rootView.findViewById(R.id.recyclerView);
    }

    /**
     * Returns an empty list while the list is hidden; only laid-out rows are read, which the
     * class's tall h4000dp screen makes room for.
     */
    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; list().isShown() && i < list().getChildCount(); i++)
            names.add(((TextView) list().getChildAt(i).findViewById(R.id.textViewName)).getText().toString());
        return names;
    }

    /**
     * The spinner items must be Category objects.
     */
    private static List<String> names(Spinner spinner) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) names.add(((Category) spinner.getItemAtPosition(i)).name);
        return names;
    }

    private static void pick(Spinner spinner, String name) {
        // indexOf gives -1 when no item has that name.
        spinner.setSelection(names(spinner).indexOf(name));
        AppRun.settle();
    }

    private GoogleMap map() {
        GoogleMap[] map = new GoogleMap[1];
        // The map callback fills the array slot, and await waits until it is set.
        FragmentMap.mInstance.mapFragment.getMapAsync(m -> map[0] = m);
        AppRun.await(() -> map[0] != null);
        return map[0];
    }

    private static Marker markerAt(GoogleMap map, double latitude) {
        for (Marker marker : map.getMarkers())
            if (Math.abs(marker.getPosition().latitude - latitude) < 0.0001) return marker;
        throw new AssertionError("no marker at " + latitude);
    }

    private View openFilter() {
        // The filter opens as page 2 of the inner pager and hides the top bar, as the assertions
        // check.
        page.rootView.findViewById(R.id.linearLayoutMapFilter).performClick();
        AppRun.settle();
        assertEquals(2, pager().getCurrentItem());
        assertEquals(View.GONE, page.rootView.findViewById(R.id.linearLayoutTopBar).getVisibility());
        return FragmentFilter.mInstance.rootView;
    }

    /** Taps the calendar's day that lies the given number of days from today. */
    private static void tapDay(View view, int fromToday) {
        Calendar day = Calendar.getInstance();
        // Calendar.add moves across month ends, so today + 6 can fall in the next month.
        day.add(Calendar.DATE, fromToday);
        View dayView = findDay(view, CalendarDay.from(day));
        assertTrue(dayView != null);
        dayView.performClick();
        AppRun.settle();
    }

    private static View findDay(View view, CalendarDay day) {
        // Day cells are matched by their class's simple name, and only enabled, visible ones
        // count.
        if (view.getClass().getSimpleName().equals("DayView") && view.isEnabled() && view.getVisibility() == View.VISIBLE) {
            try {
                java.lang.reflect.Method date = view.getClass().getMethod("getDate");
                date.setAccessible(true);
                // getDate is called by reflection; a cell with another date returns null and its
                // children are not searched.
                return day.equals(date.invoke(view)) ? view : null;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        // The search goes on depth-first through child views when this view is not a day cell.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findDay(((ViewGroup) view).getChildAt(i), day);
            if (found != null) return found;
        }
        return null;
    }

    /** A tap on a seekbar at the given value of its 0..max scale. */
    private static void touch(View bar, int value, int max) {
        // The same geometry as the quick-search bar: with a width of 380px at density 2, r is 20
        // and value 6 of 18 gives x = 20 + 6·340/18 ≈ 133.3.
        float r = 10 * bar.getResources().getDisplayMetrics().density, x = r + value * (bar.getWidth() - 2 * r) / max;
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp and the bar's vertical centre, making a tap rather than
        // a drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }
}
