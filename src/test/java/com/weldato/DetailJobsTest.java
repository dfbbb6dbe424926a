/*
 * Drives the app's screens under Robolectric with native graphics, starting logged in or as a
 * guest through AppRun and opening an activity's detail by tapping it in the home tab's popular
 * list. From the detail the tests cover display, date and hour choice, buying, registering,
 * comments and image upload. Every move to a new screen waits for the intent the current activity
 * started and builds the next activity from it with AppRun.follow, and AppRun.settle runs pending
 * work between steps. Choices made on screen are read back from CSingleton (selectedDate,
 * selectedImage, Login()), and server-side effects are checked by calling the HTTP API directly
 * through AppRun.api.
 */
package com.weldato;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.karumi.dexter.DexterActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.weldato.entities.Activity;
import com.weldato.fragments.page3.detail.AddImageActivity;
import com.weldato.fragments.page3.detail.CommentActivity;
import com.weldato.fragments.page3.detail.DetailActivity;
import com.weldato.fragments.page3.detail.ImageActivity;
import com.weldato.fragments.page3.detail.PaymentActivity;
import com.weldato.fragments.page3.detail.dialog.DialogPayment;
import com.weldato.login.RegisterActivity;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

// Activity detail, buying, comments and adding images, driven from the home tab against the stand-in server.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailJobsTest {

    /**
     * Launches MainActivity logged in with the given account; the tests pass an empty email and
     * password to start as a guest.
     */
    private static MainActivity start(String email, String password) {
        return AppRun.launchLoggedIn(email, password);
    }

    /** Taps the activity in the home tab's popular list and opens its detail. */
    private static DetailActivity detail(MainActivity main, int id) {
        // The id must be present in CSingleton's popular list, since the search stops only on a
        // match. The row is scrolled to and the layout settled before its view holder is fetched,
        // because findViewHolderForAdapterPosition gives null for a position that has no bound
        // view.
        RecyclerView popular = main.findViewById(R.id.recyclerViewPopularSearches);
        List<Activity> list = CSingleton.getInstance().getmPopularActivityList();
        int at = 0;
        while (list.get(at).id != id) at++;
        popular.scrollToPosition(at);
        AppRun.settle();
        popular.findViewHolderForAdapterPosition(at).itemView.performClick();
        return open(main, DetailActivity.class);
    }

    private static <T extends android.app.Activity> T open(android.app.Activity from, Class<T> next) {
        // Polls until the calling activity's shadow reports a started intent, kept in a
        // one-element array so the lambda can set it, then builds the requested activity from that
        // intent.
        Intent[] started = new Intent[1];
        AppRun.await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return AppRun.follow(started[0], next);
    }

    /**
     * Depth-first search in child order that returns the first view, the root included, for which
     * the predicate holds, or null when none does.
     */
    private static View find(View view, Predicate<View> which) {
        if (which.test(view)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), which);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Gathers all texts under the window's decor view through AppRun.texts, so a check can look
     * for a string anywhere on the screen, dialogs laid over it excluded.
     */
    private static String shown(android.app.Activity activity) {
        return AppRun.texts(activity.getWindow().getDecorView());
    }

    /**
     * Settling after the click lets its handlers and any requests they start finish before the
     * next assertion.
     */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRun.settle();
    }

    /**
     * Sets the field's text directly, with no key events and no settling afterwards.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the calendar's day that lies the given number of days from today. */
    private static void tapDay(MaterialCalendarView calendar, int days) {
        // The target day is today plus the offset, which may be negative for past days. The
        // calendar moves to that day without animation and settles before the day view is
        // searched, so the right month's day views exist.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        CalendarDay day = CalendarDay.from(c);
        calendar.setCurrentDate(day, false);
        AppRun.settle();
        // Only shown views count, a DayView is recognised by its simple class name, and its date
        // string, read through dateOf, must equal the target day's.
        find(calendar, v -> v.isShown() && v.getClass().getSimpleName().equals("DayView") && day.toString().equals(dateOf(v))).performClick();
        AppRun.settle();
    }

    private static String dateOf(View dayView) {
        try {
            // getDate is reached by reflection and made accessible; any reflection failure is
            // rethrown unchecked so the helper can run inside the predicate lambda.
            java.lang.reflect.Method getDate = dayView.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            return getDate.invoke(dayView).toString();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The hour (or month) rows under the calendar. */
    private static List<String> rows(DetailActivity detail) {
        // Each row's R.id.textView text is taken in order, giving lists such as [17:00, 19:00]; an
        // empty container gives an empty list.
        LinearLayout times = detail.findViewById(R.id.scrollContainerTimes);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < times.getChildCount(); i++) out.add(((TextView) times.getChildAt(i).findViewById(R.id.textView)).getText().toString());
        return out;
    }

    /**
     * Clicks the row at the given index, counting from 0, and does not settle afterwards.
     */
    private static void tapRow(DetailActivity detail, int row) {
        ((LinearLayout) detail.findViewById(R.id.scrollContainerTimes)).getChildAt(row).performClick();
    }

    private static int hourId() {
        // Throws a NullPointerException when no date is selected, because selectedDate is then
        // null.
        return CSingleton.getInstance().selectedDate.hourid;
    }

    /** Reads the server through its HTTP API: a GET, or a form POST when fields are given. */
    private static JsonObject api(String path, String... form) throws Exception {
        // Fields come in name and value pairs, each value URL-encoded as UTF-8 and pairs joined
        // with &, so ("pass", "a b") gives pass=a+b. An odd count would index past the end of the
        // array. With no fields the body passed on is null, which AppRun.api treats as a GET.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        return AppRun.api(path, "application/x-www-form-urlencoded", form.length > 0 ? body.toString() : null);
    }

    private static byte[] read(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Copies the stream in 8 KB chunks until read reports no more bytes; try-with-resources
        // closes the stream even when a read fails.
        byte[] buf = new byte[8192];
        try (InputStream i = in) {
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static JsonArray images(int activity) throws Exception {
        // Reads the activity through the API and takes the images array of the first response
        // entry, which lets upload counts be compared before and after.
        return api("activities/" + activity).getAsJsonArray("response").get(0).getAsJsonObject().getAsJsonArray("images");
    }

    /** A fresh member that bought nothing, registered on the server; returns the email (password "pw1234"). */
    private static String freshMember() throws Exception {
        // nanoTime makes the email unique on each call, so repeated runs never register the same
        // address twice; the test accepts only status 1.
        String email = "yeni" + System.nanoTime() + "@example.com";
        assertEquals(1, AppRun.api("register", "application/json",
                "{\"name\":\"Yeni\",\"surname\":\"Üye\",\"email\":\"" + email + "\",\"password\":\"pw1234\",\"user_type\":0}").get("status").getAsInt());
        return email;
    }

    // Texts from the server, thumbnails move the pager, a page opens ImageActivity, the map marks the place
    @Test
    public void detailShowsTheActivityWithItsImagesAndMap() throws Exception {
        // Every listed text must appear somewhere on the detail of activity 8, from the owner and
        // title down to the age range, place, price, comment count and categories.
        DetailActivity detail = detail(start("ayse@example.com", "ayse123"), 8);
        String shown = shown(detail);
        for (String text : new String[]{"Ayşe Yılmaz", "Çocuk Tiyatrosu: Küçük Prens", "5 - 12 Yaş", "Renkli Atölye", "Resim, müzik ve tiyatro atölyeleri.",
                "Müzikli uyarlama, oyun sonrası oyuncularla tanışma.", "İstiklal Cad. 100", "Seans ₺ 120", "0 Yorum", "30", "64", "Tiyatro", "Müzik"})
            assertTrue(text, shown.contains(text));

        // Activity 8 has two images; tapping the second thumbnail moves the pager to page 1, and
        // tapping that page's image opens ImageActivity with that image stored as selectedImage
        // and drawn.
        ViewPager pager = detail.findViewById(R.id.viewPagerImage);
        assertEquals(2, pager.getAdapter().getCount());
        ((GridLayout) detail.findViewById(R.id.gridLayout)).getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.imageView).performClick();
        ImageActivity image = open(detail, ImageActivity.class);
        assertEquals("files/a8b.png", CSingleton.getInstance().selectedImage.img_url);
        assertNotNull(((ImageView) image.findViewById(R.id.imageView)).getDrawable());

        // getMapAsync hands over the map through a callback, so the map is kept in a one-element
        // array and read after settling; exactly one marker must sit at the activity's
        // coordinates, compared with zero tolerance.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) detail.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        AppRun.settle();
        assertEquals(1, map[0].getMarkers().size());
        LatLng place = map[0].getMarkers().get(0).getPosition();
        assertEquals(41.0369, place.latitude, 0);
        assertEquals(28.9850, place.longitude, 0);
    }

    // Hours of the chosen day, monthly rows, course days; a date chosen on the last detail does not carry over
    @Test
    public void calendarOffersDatesAndHoursByPriceTypeAndForgetsTheLastDetailsDate() {
        // Runs as a guest. Activity 1 opens with two hour rows and the first hour, 1031, already
        // selected; three days ahead it offers other hours, and tapping the second one selects
        // 1042.
        MainActivity main = start("", "");
        DetailActivity lessons = detail(main, 1);
        assertEquals("[17:00, 19:00]", rows(lessons).toString());
        assertEquals(1031, hourId());
        tapDay(lessons.widget, 3);
        assertEquals("[10:00, 14:00]", rows(lessons).toString());
        tapRow(lessons, 1);
        assertEquals(1042, hourId());
        // A day without dates empties the rows and clears selectedDate. Tapping day 3 again leaves
        // a choice standing, so the null checks on the next details show that opening a detail
        // drops it.
        tapDay(lessons.widget, 1);
        assertEquals(0, rows(lessons).size());
        assertNull(CSingleton.getInstance().selectedDate);
        tapDay(lessons.widget, 3);

        // Activity 2 hides the calendar and lists four month rows instead of hours, and only a tap
        // on a row selects a date, here 203 for the third row.
        DetailActivity monthly = detail(main, 2);
        assertEquals(View.GONE, monthly.widget.getVisibility());
        assertEquals(4, rows(monthly).size());
        assertNull(CSingleton.getInstance().selectedDate);
        tapRow(monthly, 2);
        assertEquals(203, CSingleton.getInstance().selectedDate.dateid);

        // Activity 6 chooses a date by its day alone: day 6 selects 602 with no hour rows, and day
        // 7 has no date, so the choice is cleared.
        DetailActivity course = detail(main, 6);
        assertNull(CSingleton.getInstance().selectedDate);
        tapDay(course.widget, 6);
        assertEquals(602, CSingleton.getInstance().selectedDate.dateid);
        assertEquals(0, rows(course).size());
        tapDay(course.widget, 7);
        assertNull(CSingleton.getInstance().selectedDate);
    }

    // The detail rebuilt on rotation shows its images again, and an image still opens full screen
    @Test
    public void detailRebuiltOnRotationKeepsItsImages() {
        // recreate rebuilds the detail as a rotation does; DetailActivity.mInstance must then
        // point to a new instance. Its first pager image still opens ImageActivity, with the first
        // image, a8.png, stored as selectedImage.
        DetailActivity detail = detail(start("", ""), 8);
        detail.recreate();
        AppRun.settle();
        DetailActivity rotated = DetailActivity.mInstance;
        assertNotSame(detail, rotated);
        find(rotated.findViewById(R.id.viewPagerImage), v -> v.getId() == R.id.imageView).performClick();
        open(rotated, ImageActivity.class);
        assertEquals("files/a8.png", CSingleton.getInstance().selectedImage.img_url);
    }

    // A course's past date is not offered, so tapping its day chooses nothing
    @Test
    public void aCoursesPastDayChoosesNoDate() {
        // A day twenty days back is not offered for the course, so no date is selected and tapping
        // buy shows the same message as buying with no date chosen.
        DetailActivity course = detail(start("", ""), 6);
        tapDay(course.widget, -20);
        assertNull(CSingleton.getInstance().selectedDate);
        click(course, R.id.buttonBuy);
        assertTrue(shown(course).contains("Önce Tarih Seçmelisiniz"));
    }

    // No date -> message; then the checkout address carries activity, date, hour, member and token
    @Test
    public void memberBuysAfterChoosingADateAndTheCheckoutStaysUnpaid() throws Exception {
        // Opening detail 1 first leaves its default hour selected, and detail 2 must not inherit
        // it: buying there with no row tapped shows the message and starts no activity.
        MainActivity main = start("ayse@example.com", "ayse123");
        detail(main, 1);
        DetailActivity monthly = detail(main, 2);
        click(monthly, R.id.buttonBuy);
        assertTrue(shown(monthly).contains("Önce Tarih Seçmelisiniz"));
        assertNull(shadowOf(monthly).getNextStartedActivity());

        // After the third month row is tapped, buy opens PaymentActivity with no DialogPayment for
        // this member. The loaded address carries activity 2, date 203, hour 2031, member 1 and
        // the session token taken from Login().
        tapRow(monthly, 2);
        click(monthly, R.id.buttonBuy);
        PaymentActivity payment = open(monthly, PaymentActivity.class);
        assertNull(payment.getSupportFragmentManager().findFragmentByTag(DialogPayment.TAG));
        String url = shadowOf((WebView) payment.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("http://127.0.0.1/sepet/odeme/mobil?navigation=off&activity_id=2&date_id=203&hour_id=2031&member_id=1&login_token="
                + CSingleton.getInstance().Login().token, url);
        // The checkout page is fetched straight from that address; it must name the activity and
        // the hour range and state that no payment was taken.
        String page = new String(read(new URL(url).openStream()), UTF_8);
        assertTrue(page, page.contains("Mini Futbol Okulu") && page.contains("17:00-18:30") && page.contains("Ödeme alınmadı"));
    }

    // A guest registers, logs in, is stored, and DialogPayment saves the missing address
    @Test
    public void guestRegistersLogsInAndGivesTheMissingAddressBeforeTheCheckout() throws Exception {
        // A guest who taps buy is sent to RegisterActivity, whose individual form shows the
        // billing heading and hides the password field. A unique email is typed along with name,
        // identity number, phone and address.
        DetailActivity detail = detail(start("", ""), 1);
        click(detail, R.id.buttonBuy);
        RegisterActivity register = open(detail, RegisterActivity.class);
        assertTrue(shown(register).contains("Fatura Bilgileri,"));
        assertFalse(register.findViewById(R.id.linearLayoutPasswordBireysel).isShown());
        String email = "misafir" + System.nanoTime() + "@example.com";
        type(register, R.id.editTextNameSurnameBireysel, "Zeynep Kaya");
        type(register, R.id.editTextEmailBireysel, email);
        type(register, R.id.editTextKimlikNoBireysel, "11122233344");
        type(register, R.id.editTextPhoneBireysel, "05301112233");
        type(register, R.id.editTextAdresBireysel, "Bağdat Cad. 1, Kadıköy");
        click(register, R.id.buttonSignBireysel);
        PaymentActivity payment = open(register, PaymentActivity.class);

        // After signing up, PrefManager holds the email and a password that logs in on the server,
        // and the checkout address uses the new member's id together with activity 1's default
        // date and hour.
        PrefManager stored = new PrefManager(payment);
        assertEquals(email, stored.getEmail());
        assertEquals(1, api("login", "email", email, "pass", stored.getPassword()).get("status").getAsInt());
        String url = shadowOf((WebView) payment.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("activity_id=1&date_id=103&hour_id=1031&member_id=" + CSingleton.getInstance().Login().id + "&"));

        // DialogPayment opens over the payment screen with the phone already filled in. Continuing
        // with no address puts an error on the address field. With an address the dialog closes,
        // and logging in again shows that the server saved the address along with the identity
        // number.
        View dialog = payment.getSupportFragmentManager().findFragmentByTag(DialogPayment.TAG).getView();
        assertEquals("05301112233", ((EditText) dialog.findViewById(R.id.editTextPhone)).getText().toString());
        dialog.findViewById(R.id.buttonContinue).performClick();
        AppRun.settle();
        assertEquals("Adresinizi giriniz", ((android.support.design.widget.TextInputLayout) dialog.findViewById(R.id.inputLayoutAddress)).getError().toString());
        ((EditText) dialog.findViewById(R.id.editTextAddress)).setText("Bağdat Cad. 1, Kadıköy, İstanbul");
        dialog.findViewById(R.id.buttonContinue).performClick();
        AppRun.await(() -> payment.getSupportFragmentManager().findFragmentByTag(DialogPayment.TAG) == null);
        JsonObject saved = api("login", "email", email, "pass", stored.getPassword()).getAsJsonObject("response");
        assertEquals("Bağdat Cad. 1, Kadıköy, İstanbul", saved.get("address").getAsString());
        assertEquals("11122233344", saved.get("tckimlik_no").getAsString());
    }

    // The corporate guest form registers with a generated password, not an empty one
    @Test
    public void corporateGuestGetsAGeneratedPassword() throws Exception {
        // Tapping day 2 on activity 8 selects date 803 and hour 8031, as the checkout address
        // later shows.
        DetailActivity detail = detail(start("", ""), 8);
        tapDay(detail.widget, 2);
        click(detail, R.id.buttonBuy);
        RegisterActivity register = open(detail, RegisterActivity.class);
        // The corporate form also hides its password field. After signing up, the stored password
        // is six characters long and logs in, while an empty password gets status 0.
        click(register, R.id.radioKurumsal);
        assertFalse(register.findViewById(R.id.linearLayoutPasswordKurumsal).isShown());
        String email = "kurum" + System.nanoTime() + "@example.com";
        type(register, R.id.editTextUnvanKurumsal, "Güneş Anaokulu");
        type(register, R.id.editTextEmailKurumsal, email);
        type(register, R.id.editTextPhoneKurumsal, "02161112233");
        type(register, R.id.editTextVergiDairesiKurumsal, "Kadıköy");
        type(register, R.id.editTextVergiKimlikNoKurumsal, "9876543210");
        type(register, R.id.editTextAdresKurumsal, "Moda Cad. 20, Kadıköy");
        click(register, R.id.buttonSignKurumsal);
        PaymentActivity payment = open(register, PaymentActivity.class);

        String password = new PrefManager(payment).getPassword();
        assertEquals(6, password.length());
        assertEquals(1, api("login", "email", email, "pass", password).get("status").getAsInt());
        assertEquals(0, api("login", "email", email, "pass", "").get("status").getAsInt());
        String url = shadowOf((WebView) payment.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("activity_id=8&date_id=803&hour_id=8031&"));
    }

    // Comments listed with names, dates and stars; a buyer adds one and the server recounts
    @Test
    public void buyerCommentsWithStarsAndTheServerRecountsTheComments() throws Exception {
        MainActivity main = start("mehmet@example.com", "mehmet123");
        // Waits until the member's bought activities have loaded, so the screen has them before
        // the comment page opens.
        AppRun.await(() -> CSingleton.getInstance().getmMyActivityList() != null);
        DetailActivity detail = detail(main, 4);
        // The detail's comment count must equal the number of listed comments. The first row shows
        // its author, text and a dd.mm.yyyy date with the fourth star visible, and the second row
        // hides its fourth star.
        int before = detail.mSelectedActivity.comments_count;
        click(detail, R.id.containerComment);
        CommentActivity comments = open(detail, CommentActivity.class);
        RecyclerView list = comments.findViewById(R.id.recyclerViewComment);
        assertEquals(before, list.getAdapter().getItemCount());
        String first = AppRun.texts(list.getChildAt(0));
        assertTrue(first, first.contains("Ayşe Yılmaz") && first.contains("Kızım çok mutlu döndü") && first.matches("(?s).*\\d\\d\\.\\d\\d\\.\\d{4}.*"));
        assertTrue(list.getChildAt(0).findViewById(R.id.imageViewStar4).isShown());
        assertFalse(list.getChildAt(1).findViewById(R.id.imageViewStar4).isShown());

        // nanoTime keeps the comment text unique, and progress 5 sets the stars. An emptied input
        // marks the send as done. Reopening the page lists one more comment at the end with the
        // fourth star visible, and a freshly opened detail shows the raised count.
        String text = "Resim öğretmeni çok sabırlı " + System.nanoTime();
        type(comments, R.id.editTextComment, text);
        ((SeekBar) comments.findViewById(R.id.seekBar)).setProgress(5);
        click(comments, R.id.buttonComment);
        AppRun.await(() -> ((TextView) comments.findViewById(R.id.editTextComment)).getText().length() == 0);
        comments.finish();
        click(detail, R.id.containerComment);
        CommentActivity again = open(detail, CommentActivity.class);
        RecyclerView relisted = again.findViewById(R.id.recyclerViewComment);
        assertEquals(before + 1, relisted.getAdapter().getItemCount());
        String mine = AppRun.texts(relisted.getChildAt(before));
        assertTrue(mine, mine.contains("Mehmet Demir") && mine.contains(text));
        assertTrue(relisted.getChildAt(before).findViewById(R.id.imageViewStar4).isShown());
        assertTrue(shown(detail(start("mehmet@example.com", "mehmet123"), 4)).contains((before + 1) + " Yorum"));
    }

    // A guest sees no form; a member who did not buy gets the refusal
    @Test
    public void onlyBuyersMayComment() throws Exception {
        // A guest sees the list without the send form and no comments for activity 8. A member who
        // bought nothing sees the refusal text, with the send button and the seek bar disabled.
        DetailActivity guest = detail(start("", ""), 8);
        click(guest, R.id.containerComment);
        CommentActivity comments = open(guest, CommentActivity.class);
        assertFalse(comments.findViewById(R.id.linearLayoutSendComment).isShown());
        assertEquals(0, ((RecyclerView) comments.findViewById(R.id.recyclerViewComment)).getAdapter().getItemCount());

        DetailActivity member = detail(start(freshMember(), "pw1234"), 4);
        click(member, R.id.containerComment);
        CommentActivity refused = open(member, CommentActivity.class);
        assertTrue(shown(refused).contains("o etkinliğe gitmiş olmanız gerekmektedir"));
        assertFalse(refused.findViewById(R.id.buttonComment).isEnabled());
        assertFalse(refused.findViewById(R.id.seekBar).isEnabled());
    }

    // A gallery and a camera image are uploaded in the member's name and join the activity
    @Test
    public void buyerAddsGalleryAndCameraImagesThatJoinTheActivity() throws Exception {
        // The last grid cell opens AddImageActivity. Granting the three permissions on the
        // application up front lets the source dialog open without a permission request.
        DetailActivity detail = detail(start("mehmet@example.com", "mehmet123"), 4);
        int before = images(4).size();
        GridLayout grid = detail.findViewById(R.id.gridLayout);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        AddImageActivity add = open(detail, AddImageActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridLayout cells = add.findViewById(R.id.gridLayout);

        // A gallery image is built by inserting a MediaStore row and writing a stored PNG to the
        // file path in its DATA column, creating the parent folders first.
        byte[] photo = Files.readAllBytes(new File("stubs/server/files/a8.png").toPath());
        android.content.ContentValues row = new android.content.ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, "galeri.png");
        row.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        Uri uri = add.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        try (android.database.Cursor file = add.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            file.moveToFirst();
            new File(file.getString(0)).getParentFile().mkdirs();
            Files.write(new File(file.getString(0)).toPath(), photo);
        }
        // Tapping cell 3 opens the source dialog; its first item starts ACTION_PICK, which is
        // answered with the inserted uri.
        cells.getChildAt(3).performClick();
        AppRun.settle();
        AlertDialog from = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Nereden Eklemek İstersiniz?", shadowOf(from).getTitle().toString());
        shadowOf(from).clickOnItem(0);
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(add).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(uri));

        // Tapping cell 0 and the dialog's second item starts ACTION_IMAGE_CAPTURE, answered with a
        // bitmap in the "data" extra; after settling, cell 1 shows a drawable.
        cells.getChildAt(0).performClick();
        AppRun.settle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        byte[] camera = Files.readAllBytes(new File("stubs/server/files/a4.png").toPath());
        ShadowActivity.IntentForResult shoot = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.intent.getAction());
        shadowOf(add).receiveResult(shoot.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("data", BitmapFactory.decodeByteArray(camera, 0, camera.length)));
        AppRun.settle();
        assertNotNull(((ImageView) cells.getChildAt(1).findViewById(R.id.imageView)).getDrawable());

        // Sending waits for the upload notice on screen. The server must then list exactly two
        // more images, both under member 3, and the bytes served for the first one must equal the
        // gallery photo.
        click(add, R.id.buttonShareAndSend);
        AppRun.await(() -> shown(add).contains("Yüklendi. Teşekkürler."));
        JsonArray now = images(4);
        assertEquals(before + 2, now.size());
        JsonObject first = now.get(before).getAsJsonObject(), second = now.get(before + 1).getAsJsonObject();
        assertEquals(3, first.get("member_id").getAsInt());
        assertEquals(3, second.get("member_id").getAsInt());
        assertArrayEquals(photo, read(new URL("http://127.0.0.1/" + first.get("img_url").getAsString()).openStream()));
    }

    // Refused permissions open no source dialog; a later tap asks again, and once granted the dialog opens
    @Test
    public void addingImagesWaitsForThePermissions() {
        DetailActivity detail = detail(start("mehmet@example.com", "mehmet123"), 4);
        GridLayout grid = detail.findViewById(R.id.gridLayout);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        AddImageActivity add = open(detail, AddImageActivity.class);
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With every permission denied, no source dialog appears. Rationale is then set for each
        // permission and they are granted on the next tap, after which the source dialog opens.
        answerPermissions(add, asked, PackageManager.PERMISSION_DENIED);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        for (String permission : asked) shadowOf(add.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        answerPermissions(add, asked, PackageManager.PERMISSION_GRANTED);
        assertEquals("Nereden Eklemek İstersiniz?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** Taps the first cell and answers the permission question Dexter's screen asks. */
    private static void answerPermissions(AddImageActivity add, String[] asked, int answer) {
        ((GridLayout) add.findViewById(R.id.gridLayout)).getChildAt(0).performClick();
        // Dexter asks through its own activity, which is followed and must request exactly the
        // given permissions in order. A grant is also recorded on the application before every
        // permission receives the same answer through onRequestPermissionsResult.
        AppRun.settle();
        android.app.Activity dexter = AppRun.follow(shadowOf(add).getNextStartedActivity(), DexterActivity.class);
        assertArrayEquals(asked, shadowOf(dexter).getLastRequestedPermission().requestedPermissions);
        if (answer == PackageManager.PERMISSION_GRANTED) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] answers = new int[asked.length];
        java.util.Arrays.fill(answers, answer);
        dexter.onRequestPermissionsResult(42, asked, answers);
        AppRun.settle();
    }

    // A camera picture that can't be saved (storage full or refused) is not listed for the upload
    @Test
    public void aCameraPictureThatCannotBeSavedIsNotListed() throws Exception {
        DetailActivity detail = detail(start("mehmet@example.com", "mehmet123"), 4);
        GridLayout grid = detail.findViewById(R.id.gridLayout);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        AddImageActivity add = open(detail, AddImageActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The storage directory is set inside a path whose parent is a plain temp file, so no
        // folder can be created there.
        ShadowEnvironment.setExternalStorageDirectory(File.createTempFile("storage", "").toPath().resolve("sd")); // nothing can be written there
        GridLayout cells = add.findViewById(R.id.gridLayout);
        cells.getChildAt(0).performClick();
        AppRun.settle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        byte[] camera = Files.readAllBytes(new File("stubs/server/files/a4.png").toPath());
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("data", BitmapFactory.decodeByteArray(camera, 0, camera.length)));
        AppRun.settle();
        // The camera picture could not be saved, so cell 0 still shows the ic_add_image drawable.
        ImageView first = cells.getChildAt(0).findViewById(R.id.imageView);
        assertEquals(R.drawable.ic_add_image, shadowOf(first.getDrawable()).getCreatedFromResId());
    }

    // Guests and non-buyers are told to buy first; the purchase check compares id values
    @Test
    public void addingImagesNeedsThePurchaseOfThatActivity() {
        // A guest tapping the last cell gets the toast and no started activity. A member on an
        // activity not bought gets exactly one more toast.
        DetailActivity guest = detail(start("", ""), 4);
        GridLayout grid = guest.findViewById(R.id.gridLayout);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        AppRun.settle();
        assertEquals("Önce bu aktiviteyi satın almalısınız", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(guest).getNextStartedActivity());

        MainActivity main = start("ayse@example.com", "ayse123");
        DetailActivity notBought = detail(main, 2);
        grid = notBought.findViewById(R.id.gridLayout);
        int toasts = ShadowToast.shownToastCount();
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        AppRun.settle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        // ids above 127 are separate Integer objects
        DetailActivity bought = detail(main, 1);
        // The activity id and the second purchase's activityId are both set to 300, so
        // AddImageActivity opens only when the purchase check compares values and not object
        // identity.
        bought.mSelectedActivity.id = 300;
        CSingleton.getInstance().Login().purchases.get(1).activityId = 300;
        grid = bought.findViewById(R.id.gridLayout);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        open(bought, AddImageActivity.class);
    }
}
