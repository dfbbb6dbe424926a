/*
 * Robolectric tests that launch MainActivity and check the home page, the category list, the
 * company page and the quick-search dialog against what the server's HTTP API returns, fetched
 * through api(). Views are read from the static mInstance fields of the fragments and dialogs, and
 * only after AppRun.settle() has let pending work run. Taps go through tap(), which clicks the
 * nearest clickable ancestor and returns the next started Intent. A test can then check both the
 * target screen and the CSingleton field the tap filled in. Quick-search tests go openQuickSearch,
 * then pick, then answerNearby where needed, then search, which waits until tab 1's list holds the
 * answer.
 */
package com.weldato;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.karumi.dexter.DexterActivity;
import com.weldato.entities.Category;
import com.weldato.fragments.page2.Fragment2Main;
import com.weldato.fragments.page2.FragmentList;
import com.weldato.fragments.page3.Fragment3;
import com.weldato.fragments.page3.detail.ActivityOwnerActivity;
import com.weldato.fragments.page3.detail.CommentActivity;
import com.weldato.fragments.page3.detail.DetailActivity;
import com.weldato.fragments.page3.detail.ListActivitiesActivity;
import com.weldato.fragments.page3.detail.dialog.DialogQuickSearch;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

// The home tab, the category list, the company page and the quick search, checked against the server's answers.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2200dp")
public class HomeJobsTest {

    /**
     * Covers the whole dashboard in one run: category strip, counters, child cards, featured and
     * weekly cards, the weekly map marker, then every tap target.
     */
    @Test
    public void homeShowsTheServersDashboardAndEachItemOpensItsScreen() throws Exception {
        MainActivity main = AppRun.launchLoggedIn("ayse@example.com", "ayse123");
        View home = Fragment3.mInstance.rootView;
        AppRun.screenshot(main, "home");
        // shown() lists visible texts in depth-first order, so this also fixes the order of the
        // categories.
        assertEquals("[Yakındaki, Spor, Sanat, Eğitim, Eğlence, Doğa]", shown(home.findViewById(R.id.scrollContainerCategories), R.id.textView).toString());
        // The counter must match the size of the popular array; prefixing "" turns the int into
        // the String the TextView holds.
        assertEquals("" + api("getPopularActivites", null).size(), ((TextView) home.findViewById(R.id.textViewCountPopularSearch)).getText());
        assertEquals("5", ((TextView) home.findViewById(R.id.textViewCountSuggested)).getText());
        assertEquals("[Ela'e özel, Can'e özel]", shown(home, R.id.textViewChildName).toString());
        // The first child card's date must look like two digits, two digits and four digits
        // separated by slashes.
        assertTrue(shown(home.findViewById(R.id.scrollContainerChilds), R.id.textViewActivityDate).get(0).matches("\\d\\d/\\d\\d/\\d{4}"));

        // The painting card is looked up by name in the featured array, and the weekly activity is
        // the first element of weeklyFeatured.
        JsonObject painting = find(api("featured", null), "Sulu Boya Resim Atölyesi"), weekly = api("weeklyFeatured", null).get(0).getAsJsonObject();
        // parentRow climbs from the name TextView to the first clickable ancestor, which is taken
        // as the whole card.
        View card = parentRow(withText(home.findViewById(R.id.recyclerViewDashboard), "Sulu Boya Resim Atölyesi"));
        // stars() counts ImageViews drawn from ic_star, so a point of 4 expects four star images
        // in this card.
        assertEquals(painting.get("point").getAsInt(), stars(card));
        assertEquals(painting.get("comments_count").getAsString(), ((TextView) card.findViewById(R.id.textViewActivityNumberOfVoter)).getText());
        View weeklyCard = home.findViewById(R.id.containerOpportunityOfTheWeek);
        assertEquals(weekly.get("name").getAsString(), ((TextView) home.findViewById(R.id.textViewOppornutiyOfTheWeekActivityName)).getText());
        // The weekly card is expected to hold twice as many star images as its point, so a point
        // of 3 means 6.
        assertEquals(2 * weekly.get("point").getAsInt(), stars(weeklyCard));
        // A one-element array lets the lambda store the map, because a lambda can only capture
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) home.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        // The map callback runs here, so map[0] is null before this line.
        AppRun.settle();
        LatLng marker = map[0].getMarkers().get(0).getPosition();
        // Latitude and longitude are joined into one string so a single assertion checks both
        // exact double values.
        assertEquals(weekly.get("latitude").getAsDouble() + " " + weekly.get("longitude").getAsDouble(), marker.latitude + " " + marker.longitude);

        // A category tap must open the list screen and also record the category in CSingleton,
        // which that screen reads.
        assertEquals(ListActivitiesActivity.class.getName(), tap(main, withText(home.findViewById(R.id.scrollContainerCategories), "Spor")).getComponent().getClassName());
        assertEquals("Spor", CSingleton.getInstance().selectedCategory.name);
        assertEquals(ListActivitiesActivity.class.getName(), tap(main, withText(home.findViewById(R.id.recyclerViewCategories), "Sanat")).getComponent().getClassName());
        assertEquals("Sanat", CSingleton.getInstance().selectedCategory.name);
        // Tapping an owner's name opens the company page and records that owner as selected.
        assertEquals(ActivityOwnerActivity.class.getName(), tap(main, withText(home, "Renkli Atölye")).getComponent().getClassName());
        assertEquals("Renkli Atölye", CSingleton.getInstance().selectedActivityOwner.name);
        // These are three ways into the detail screen: the featured card's name, the first popular
        // row's name and the first suggested card's name, each being the first
        // textViewActivityName findViewById meets.
        for (View name : new View[]{withText(card, "Sulu Boya Resim Atölyesi"), home.findViewById(R.id.recyclerViewPopularSearches).findViewById(R.id.textViewActivityName),
                home.findViewById(R.id.scrollContainerSuggestedActivities).findViewById(R.id.textViewActivityName)}) {
            assertEquals(DetailActivity.class.getName(), tap(main, name).getComponent().getClassName());
            // The selected activity must be the one whose name was tapped, not merely some
            // activity.
            assertEquals(((TextView) name).getText(), CSingleton.getInstance().selectedActivity.name);
        }
        // follow() starts the Activity described by the Intent, so the comments screen's own views
        // can be read.
        CommentActivity comments = AppRun.follow(tap(main, home.findViewById(R.id.containerComment)), CommentActivity.class);
        assertEquals(weekly.get("name").getAsString(), ((TextView) comments.findViewById(R.id.textViewActivityName)).getText());
        // Clearing the selection proves that the buy button sets it itself, rather than reusing
        // the value left by the earlier taps.
        CSingleton.getInstance().selectedActivity = null;
        assertEquals(DetailActivity.class.getName(), tap(main, home.findViewById(R.id.buttonBuy)).getComponent().getClassName());
        assertEquals(weekly.get("name").getAsString(), CSingleton.getInstance().selectedActivity.name);

        // Opening the dialog starts no Activity, so the Intent tap() returns is ignored here.
        tap(main, home.findViewById(R.id.linearLayoutQuickSearch));
        assertTrue(((DialogQuickSearch) main.getSupportFragmentManager().findFragmentByTag(DialogQuickSearch.TAG)).getDialog().isShowing());
        // The search box on home does not open a screen; it switches to tab 1.
        tap(main, home.findViewById(R.id.scrollContainerSearchView));
        assertEquals(1, main.getSelectedTabPosition());
    }

    @Test
    public void aRecycledRowOfAnActivityWithoutAPictureShowsNoEarlierPicture() {
        // A row bound for an activity without images must not keep the bitmap a recycled holder
        // showed before.
        AppRun.launch(MainActivity.class);
        RecyclerView list = Fragment3.mInstance.rootView.findViewById(R.id.recyclerViewPopularSearches);
        // This is the last adapter position, which starts off screen in the horizontal list.
        int last = list.getAdapter().getItemCount() - 1;
        CSingleton.getInstance().getmPopularActivityList().get(last).images = new ArrayList<>(); // as the server sends an activity with no images
        while (list.findViewHolderForAdapterPosition(last) == null) list.scrollBy(list.getWidth() / 2, 0);
        AppRun.settle();
        ImageView picture = list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.imageViewActivityImage);
        // Any drawable other than a BitmapDrawable passes, including null or a placeholder.
        assertFalse(picture.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void homeRebuiltOnRotationStillOpensTheTappedActivity() {
        // recreate() rebuilds the activity the way a rotation does, and the fragments' click
        // handlers must still reach CSingleton.
        MainActivity main = AppRun.launch(MainActivity.class);
        main.recreate();
        AppRun.settle();
        // After settle, mInstance points at the rebuilt activity; assertNotSame proves a new
        // instance took its place.
        MainActivity rotated = MainActivity.mInstance;
        assertNotSame(main, rotated);
        View name = rotated.findViewById(R.id.recyclerViewPopularSearches).findViewById(R.id.textViewActivityName);
        assertEquals(DetailActivity.class.getName(), tap(rotated, name).getComponent().getClassName());
        assertEquals(((TextView) name).getText(), CSingleton.getInstance().selectedActivity.name);
    }

    @Test
    public void categoryListShowsItsActivitiesNearbyThePopularOnesAndAnEmptyCategoryTheEmptyView() throws Exception {
        MainActivity main = AppRun.launch(MainActivity.class);
        View strip = Fragment3.mInstance.rootView.findViewById(R.id.scrollContainerCategories);
        ListActivitiesActivity list = AppRun.follow(tap(main, withText(strip, "Spor")), ListActivitiesActivity.class);
        // The rows must match the categories/1 answer in order.
        assertEquals(names(api("categories/1", null)), shown(list.getWindow().getDecorView(), R.id.textViewName));
        assertEquals(DetailActivity.class.getName(), tap(list, withText(list.getWindow().getDecorView(), "Mini Futbol Okulu")).getComponent().getClassName());
        assertEquals("Mini Futbol Okulu", CSingleton.getInstance().selectedActivity.name);

        // The nearby entry shows the popular activities rather than a category's own list.
        list = AppRun.follow(tap(main, withText(strip, "Yakındaki")), ListActivitiesActivity.class);
        assertEquals(names(api("getPopularActivites", null)), shown(list.getWindow().getDecorView(), R.id.textViewName));

        // For this category the empty view must show and the RecyclerView must be hidden.
        list = AppRun.follow(tap(main, withText(strip, "Doğa")), ListActivitiesActivity.class);
        assertTrue(list.findViewById(R.id.containerEmpty).isShown());
        assertFalse(list.findViewById(R.id.recyclerView).isShown());
    }

    @Test
    public void companyPageSplitsTheOwnersActivitiesIntoPastAndComing() throws Exception {
        MainActivity main = AppRun.launch(MainActivity.class);
        ActivityOwnerActivity owner = AppRun.follow(tap(main, withText(Fragment3.mInstance.rootView, "Mavi Dalga Spor Kulübü")), ActivityOwnerActivity.class);
        AppRun.screenshot(owner, "owner");
        List<String> past = new ArrayList<>(), coming = new ArrayList<>();
        for (JsonElement e : api("activitiesByOwner/1", null)) {
            // An activity counts as past only when every one of its dates has past set; one with
            // no dates stays past because the flag starts true.
            boolean isPast = true;
            // For dates [past:true, past:false] the result is false, so the activity lands in
            // coming.
            for (JsonElement date : e.getAsJsonObject().getAsJsonArray("dates")) isPast &= date.getAsJsonObject().get("past").getAsBoolean();
            (isPast ? past : coming).add(e.getAsJsonObject().get("name").getAsString());
        }
        assertEquals("Mavi Dalga Spor Kulübü", ((TextView) owner.findViewById(R.id.textViewCompanyName)).getText());
        // Both counters are checked in one string, for example "2 3".
        assertEquals(past.size() + " " + coming.size(), ((TextView) owner.findViewById(R.id.textViewCountPast)).getText() + " " + ((TextView) owner.findViewById(R.id.textViewCountUpcoming)).getText());
        assertEquals(past, shown(owner.findViewById(R.id.scrollContainerActivitiesPast), R.id.textViewActivityName));
        assertEquals(coming, shown(owner.findViewById(R.id.scrollContainerActivitiesUpcoming), R.id.textViewActivityName));
        // This tap needs at least two upcoming activities; it taps the second one, coming.get(1).
        assertEquals(DetailActivity.class.getName(), tap(owner, withText(owner.getWindow().getDecorView(), coming.get(1))).getComponent().getClassName());
        assertEquals(coming.get(1), CSingleton.getInstance().selectedActivity.name);
    }

    @Test
    public void quickSearchSendsCategoryAgeAndDatesAndTab1ListsTheServersResults() throws Exception {
        MainActivity main = AppRun.launch(MainActivity.class);
        DialogQuickSearch dialog = openQuickSearch(main);
        pick(dialog, R.id.spinnerKategori1, "Spor");
        pick(dialog, R.id.spinnerKategori2, "Tümü");
        // radio2 chooses this week.
        dialog.rootView.findViewById(R.id.radio2).performClick();
        List<String> results = search(main, dialog);
        AppRun.screenshot(main, "quick-search");
        // today.with(MONDAY) stays inside the ISO week, so on a Thursday it goes three days back
        // and date2 is the following Sunday.
        LocalDate today = LocalDate.now(), monday = today.with(DayOfWeek.MONDAY);
        assertFalse(results.isEmpty());
        // The expected names come from the same query sent straight to the API, so the test
        // follows whatever the data holds.
        assertEquals(names(api("search", "{categoryId:1,date1:'" + monday + "',date2:'" + monday.plusDays(6) + "'}")), results);

        // The centre image returns to home, where the quick-search button lives, so the dialog can
        // be opened again.
        main.findViewById(R.id.imageView).performClick();
        AppRun.settle();
        dialog = openQuickSearch(main);
        pick(dialog, R.id.spinnerKategori1, "Tümü");
        // Switching age on enables the age bar before it is touched.
        dialog.rootView.findViewById(R.id.switchAge).performClick();
        View ages = dialog.rootView.findViewById(R.id.seekBarAge);
        // r is a 10dp thumb inset in pixels, and x maps age 8 on a 0..18 scale onto the track
        // between the insets; with a width of 340px at density 2, r is 20 and x is 20 + 8·300/18 ≈
        // 153.3.
        float r = 10 * ages.getResources().getDisplayMetrics().density, x = r + 8 * (ages.getWidth() - 2 * r) / 18;
        ages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        ages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        // The left age label reads the chosen value followed by the unit text.
        assertEquals("8YAŞ", ((TextView) dialog.rootView.findViewById(R.id.textViewLeftAge)).getText());
        // radio1 chooses today only, as the expected body's date1 and date2 show.
        dialog.rootView.findViewById(R.id.radio1).performClick();
        results = search(main, dialog);
        assertEquals(names(api("search", "{age1:8,age2:18,date1:'" + today + "',date2:'" + today + "'}")), results);
        // The search must return some activities, and this particular one must not be among them.
        assertFalse(results.isEmpty() || results.contains("İngilizce Oyun Grubu"));
    }

    @Test
    public void nearbyAsksForThePermissionAndSendsThePosition() throws Exception {
        MainActivity main = AppRun.launch(MainActivity.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.9862);
        here.setLongitude(29.0287);
        here.setTime(System.currentTimeMillis());
        // Feeds the fix into the shadow LocationManager, where the app can then find it.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        DialogQuickSearch dialog = openQuickSearch(main);
        pick(dialog, R.id.spinnerKategori1, "Eğitim");
        pick(dialog, R.id.spinnerKategori2, "Robotik");
        // Ticking nearby goes through Dexter's permission screen, and this answer grants the
        // permission.
        answerNearby(main, dialog, PackageManager.PERMISSION_GRANTED);
        assertTrue(((CheckBox) dialog.rootView.findViewById(R.id.checkBox1)).isChecked());
        List<String> results = search(main, dialog);
        // The expected range is the whole current month: for a 30-day month date2 is
        // first.plusDays(29).
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // The coordinates in the expected body are the ones simulated above.
        assertEquals(names(api("search", "{categoryId:31,lat:40.9862,lon:29.0287,date1:'" + first + "',date2:'" + first.plusDays(first.lengthOfMonth() - 1) + "'}")), results);
        assertFalse(results.isEmpty());
        assertFalse(results.contains("Lego ile Mühendislik"));
    }

    @Test
    public void nearbyWithLocationOffOrRefusedUnchecksAndOffersTheSettings() throws Exception {
        MainActivity main = AppRun.launch(MainActivity.class);
        LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // With location services off, a granted permission still has to leave the box unchecked.
        shadowOf(locations).setLocationEnabled(false);
        DialogQuickSearch dialog = openQuickSearch(main);
        CheckBox nearby = dialog.rootView.findViewById(R.id.checkBox1);
        answerNearby(main, dialog, PackageManager.PERMISSION_GRANTED);
        assertFalse(nearby.isChecked());
        // The dialog whose text starts with this title must open the location source settings
        // through its positive button.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settingsFromDialog(main, "Konum Servisleri").getAction());

        shadowOf(locations).setLocationEnabled(true);
        // The permission is now denied and location is on, so the other dialog is expected, the
        // one that opens the app details.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        answerNearby(main, dialog, PackageManager.PERMISSION_DENIED);
        assertFalse(nearby.isChecked());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settingsFromDialog(main, "Konum İzni Gerekli").getAction());
    }

    @Test
    public void nearbyRefusedOnceUnchecksTheBox() throws Exception {
        MainActivity main = AppRun.launch(MainActivity.class);
        DialogQuickSearch dialog = openQuickSearch(main);
        // a refusal without "never ask again": the system would ask once more
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        answerNearby(main, dialog, PackageManager.PERMISSION_DENIED);
        assertFalse(((CheckBox) dialog.rootView.findViewById(R.id.checkBox1)).isChecked());
    }

    private static DialogQuickSearch openQuickSearch(MainActivity main) {
        // The dialog is reached through the static mInstance, which is only filled after settle().
        Fragment3.mInstance.rootView.findViewById(R.id.linearLayoutQuickSearch).performClick();
        AppRun.settle();
        return DialogQuickSearch.mInstance;
    }

    /**
     * Selects the entry whose Category name matches, and the last match wins because the loop does
     * not stop; an assertion fails if nothing matched.
     */
    private static void pick(DialogQuickSearch dialog, int spinnerId, String name) {
        Spinner spinner = dialog.rootView.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++)
            if (((Category) spinner.getItemAtPosition(i)).name.equals(name)) spinner.setSelection(i);
        // settle lets the selection listener run, for example to fill the sub-category spinner.
        AppRun.settle();
        assertEquals(name, ((Category) spinner.getSelectedItem()).name);
    }

    /** Ticks "nearby" and answers the permission question Dexter's screen asks. */
    private static void answerNearby(MainActivity main, DialogQuickSearch dialog, int answer) {
        // Ticking the box makes Dexter start its own activity, which follow() then creates.
        dialog.rootView.findViewById(R.id.checkBox1).performClick();
        AppRun.settle();
        Activity dexter = AppRun.follow(shadowOf(main).getNextStartedActivity(), DexterActivity.class);
        // The request must be for fine location, which is checked as the first requested
        // permission.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(dexter).getLastRequestedPermission().requestedPermissions[0]);
        // The grant is recorded before the answer arrives, so any permission check made while
        // handling it agrees with it.
        if (answer == PackageManager.PERMISSION_GRANTED)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The answer goes straight to Dexter's screen, as the system's permission dialog would
        // deliver it.
        dexter.onRequestPermissionsResult(42, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{answer});
        AppRun.settle();
    }

    private static Intent settingsFromDialog(MainActivity main, String title) {
        // The dialog used is the most recently shown one, and its text must begin with the given
        // title.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(shown.getWindow().getDecorView()).startsWith(title));
        ((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        // The Intent the positive button started, so the caller can check its settings action.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Taps search and returns the names tab 1's list page shows once the answer is in. */
    private static List<String> search(MainActivity main, DialogQuickSearch dialog) {
        // Clicking search switches to tab 1 and loads results in the background.
        dialog.rootView.findViewById(R.id.buttonSearch).performClick();
        // The wait ends once tab 1 is selected and its progress dialog is gone.
        AppRun.await(() -> main.getSelectedTabPosition() == 1 && !Fragment2Main.mInstance.progressDialog.isShowing());
        AppRun.settle();
        // Page 1 of tab 1's inner pager is the list page.
        assertEquals(1, ((CustomViewPager) Fragment2Main.mInstance.rootView.findViewById(R.id.viewPager)).getCurrentItem());
        return shown(FragmentList.mInstance.getView(), R.id.textViewName);
    }

    private static Intent tap(Activity from, View view) {
        // The tap goes to the first clickable view at or above the given one, so it can start from
        // a bare TextView.
        parentRow(view).performClick();
        AppRun.settle();
        // Returns null when the click started no Activity.
        return shadowOf(from).getNextStartedActivity();
    }

    private static View parentRow(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        return view;
    }

    /**
     * Counts recursively, adding one for each ImageView whose drawable was created from ic_star;
     * other drawables and empty image views add nothing.
     */
    private static int stars(View root) {
        int n = 0;
        if (root instanceof ImageView && ((ImageView) root).getDrawable() != null
                && shadowOf(((ImageView) root).getDrawable()).getCreatedFromResId() == R.drawable.ic_star) n++;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) n += stars(((ViewGroup) root).getChildAt(i));
        return n;
    }

    /**
     * Collects the text of visible views with this id in depth-first order; the views must be
     * TextViews.
     */
    private static List<String> shown(View root, int id) {
        List<String> out = new ArrayList<>();
        // A hidden view hides its whole subtree, so nothing below it is collected.
        if (!root.isShown()) return out;
        if (root.getId() == id) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(shown(((ViewGroup) root).getChildAt(i), id));
        return out;
    }

    /**
     * Returns the first TextView in depth-first order whose text equals the given text exactly, or
     * null when there is none.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** What the server answers, read through its HTTP API. */
    private static JsonArray api(String path, String body) {
        // The "response" array from the JSON answer.
        return AppRun.api(path, "application/json", body).getAsJsonArray("response");
    }

    private static JsonObject find(JsonArray activities, String name) {
        // The lookup fails the test with the missing name as its message.
        for (JsonElement e : activities) if (e.getAsJsonObject().get("name").getAsString().equals(name)) return e.getAsJsonObject();
        throw new AssertionError(name);
    }

    private static List<String> names(JsonArray activities) {
        List<String> out = new ArrayList<>();
        // Names are kept in the array's order, for comparison with on-screen order.
        for (JsonElement e : activities) out.add(e.getAsJsonObject().get("name").getAsString());
        return out;
    }
}
