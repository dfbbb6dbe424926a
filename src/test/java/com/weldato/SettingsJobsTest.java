/*
 * Drives the settings tab and the screens it opens, log out, the profile tab and the notifications
 * tab through Robolectric, using AppRun and a stub HTTP API. Most tests log in through start(),
 * often as a fresh member from member(), so that edits stay with that test's account. open()
 * reaches each settings screen by tapping its row and following the started intent. Saved values
 * are checked by reopening the screen, by reading the server through serverLogin(), or by
 * launching again. tap() idles the main looper after each click, so every assertion sees the frame
 * that follows.
 */
package com.weldato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.google.gson.JsonObject;
import com.karumi.dexter.DexterActivity;
import com.weldato.fragments.page1.Fragment1Main;
import com.weldato.fragments.page1.FragmentSettings;
import com.weldato.fragments.page1.detail.AboutUsActivity;
import com.weldato.fragments.page1.detail.EditInfoActivity;
import com.weldato.fragments.page1.detail.NotificationSettingsActivity;
import com.weldato.fragments.page1.detail.SendFeedbackActivity;
import com.weldato.fragments.page1.detail.TermsofUseActivity;
import com.weldato.fragments.page3.detail.DetailActivity;
import com.weldato.fragments.page4.Fragment4;
import com.weldato.fragments.page5.FragmentProfile;
import com.weldato.login.ChangePasswordActivity;
import com.weldato.singleton.CSingleton;
import com.weldato.splash.SplashActivity;
import com.weldato.utility.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

// Settings page and its screens, log out, profile tab, notifications tab.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {
    /**
     * Password given to every member registered by member() and used by serverLogin(), so
     * start(member(..), PW) always logs in.
     */
    private static final String PW = "pw123";

    @Test
    public void settingsHeaderShowsTheMemberAndThePhotoButtonUploadsAGalleryThenACameraPicture() throws Exception {
        String email = member(0);
        MainActivity main = start(email, PW);
        main.selectTab(0);
        AppRun.settle();
        View settings = FragmentSettings.mInstance.rootView;
        String shown = AppRun.texts(settings);
        // Name, email and phone are expected as consecutive lines of the gathered view text, taken
        // from the values member(0) registered.
        assertTrue(shown, shown.contains("Zeynep Kaya\n" + email + "\n05551234567\n"));

        // Granting all three permissions lets the Dexter check pass, so choose() goes straight on
        // to the picker dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity.IntentForResult pick = choose(main, 0);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Item 0 is the gallery: it answers the ACTION_PICK with the file URI of a red 40x40 PNG.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(Color.RED))));
        AppRun.await(() -> AppRun.texts(main.getWindow().getDecorView()).contains("Yüklendi. Teşekkürler."));
        // Waits until pixel (5,5) of the header photo reads as red (red > 200, blue < 50). The
        // app's copy of the photo path must then equal the server's.
        AppRun.await(() -> Color.red(pixel(settings)) > 200 && Color.blue(pixel(settings)) < 50);
        String photo = CSingleton.getInstance().Login().photo;
        assertEquals(photo, serverLogin(email).get("photo").getAsString());

        // Item 1 is the camera: its result carries the bitmap in the "data" extra rather than as a
        // URI.
        ShadowActivity.IntentForResult camera = choose(main, 1);
        Bitmap blue = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        Intent shot = new Intent();
        shot.putExtra("data", blue);
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, shot);
        AppRun.await(() -> Color.blue(pixel(settings)) > 200 && Color.red(pixel(settings)) < 50);
        // The server's photo must differ from the gallery upload's, so the camera picture was
        // uploaded too.
        assertFalse(photo.equals(serverLogin(email).get("photo").getAsString()));
        AppRun.screenshot(main, "settings");
    }

    @Test
    public void thePhotoButtonAsksAgainAfterAnEarlierRefusalAndThenOffersThePicker() {
        MainActivity main = start("ayse@example.com", "ayse123");
        main.selectTab(0);
        AppRun.settle();
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Rationale is set for all three permissions, as after an earlier refusal.
        for (String permission : asked)
            shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        // Remembered so the final await can detect a new alert dialog rather than an old one.
        android.app.AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        tap(FragmentSettings.mInstance.rootView.findViewById(R.id.imageViewEditImage));
        // Dexter asks for permissions from its own activity, so that activity is built from the
        // intent main started.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        // All three permissions are expected in a single request.
        assertEquals(3, request.requestedPermissions.length);
        // All three are denied. The test passes once an alert dialog newer than before appears.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppRun.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
    }

    @Test
    public void editInfoShowsTheIndividualMemberAndKeepsTheSavedBirthDateGenderAndAddress() throws Exception {
        MainActivity main = start(member(0), PW);
        EditInfoActivity edit = open(main, R.id.linearLayoutEditMe, EditInfoActivity.class);
        // An individual member (user_type 0) sees the Birey block, and the Kurum block is hidden.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.linearLayoutBirey).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.linearLayoutKurum).getVisibility());
        assertEquals("Zeynep Kaya", text(edit, R.id.textViewNameSurname));
        assertEquals("11122233344", text(edit, R.id.editTextKimlik));
        // Registered as 1990-02-03 and shown day first: 03/02/1990.
        assertEquals("03/02/1990", text(edit, R.id.birthdate));
        // Gender "0" from registration shows as "Kadın"; one tap on the switch makes it "Erkek".
        assertEquals("Kadın", text(edit, R.id.switchGender));
        AppRun.screenshot(edit, "edit_info");
        assertEquals("", checkedInterests(edit));

        tap(edit.findViewById(R.id.birthdate));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero based, so (2011, 4, 6) is 6 May 2011, shown as 06/05/2011.
        picker.updateDate(2011, 4, 6);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(edit.findViewById(R.id.switchGender));
        ((EditText) edit.findViewById(R.id.editTextAdress)).setText("Çamlık Sok. 7, İzmir");
        tap(edit.findViewById(R.id.buttonSave));
        // Saving finishes the screen, so the values are checked by opening it again.
        AppRun.await(edit::isFinishing);

        edit = open(main, R.id.linearLayoutEditMe, EditInfoActivity.class);
        assertEquals("06/05/2011", text(edit, R.id.birthdate));
        assertEquals("Erkek", text(edit, R.id.switchGender));
        assertEquals("Çamlık Sok. 7, İzmir", text(edit, R.id.editTextAdress));
    }

    @Test
    public void editInfoShowsACorporateMemberAndKeepsItsTaxData() throws Exception {
        // member(1) registers a corporate account: the Birey block hides, and the title and tax
        // office come from registration.
        MainActivity main = start(member(1), PW);
        EditInfoActivity edit = open(main, R.id.linearLayoutEditMe, EditInfoActivity.class);
        assertEquals(View.GONE, edit.findViewById(R.id.linearLayoutBirey).getVisibility());
        assertEquals("Yıldız Sanat Evi", text(edit, R.id.textViewUnvan));
        assertEquals("Moda", text(edit, R.id.editTextVergiDairesi));
        ((EditText) edit.findViewById(R.id.editTextVergiNo)).setText("5556667778");
        tap(edit.findViewById(R.id.buttonSave));
        AppRun.await(edit::isFinishing);

        edit = open(main, R.id.linearLayoutEditMe, EditInfoActivity.class);
        assertEquals("5556667778", text(edit, R.id.editTextVergiNo));
        assertEquals("Bağdat Cad. 1, İstanbul", text(edit, R.id.editTextKurumAdress));
    }

    @Test
    public void editInfoChecksTheMembersInterestsWhateverTheirIds() {
        MainActivity main = start("mehmet@example.com", "mehmet123");
        EditInfoActivity edit = open(main, R.id.linearLayoutEditMe, EditInfoActivity.class);
        // checkedInterests puts a space after each checked name, so "Bilim Satranç " means exactly
        // these two are checked.
        assertEquals("Bilim Satranç ", checkedInterests(edit));
    }

    @Test
    public void editInfoSendsTheSwitchedInterestsAndTheNextStartShowsThem() throws Exception {
        String email = member(0);
        // Stores interest 2 on the server before login, so the login response carries it and the
        // screen opens with "Müzik " checked.
        post("interests", "application/x-www-form-urlencoded", "id=" + serverLogin(email).get("id") + "&int=2");
        EditInfoActivity edit = open(start(email, PW), R.id.linearLayoutEditMe, EditInfoActivity.class);
        assertEquals("Müzik ", checkedInterests(edit));
        RecyclerView list = edit.findViewById(R.id.interest_recycler_view);
        // Flips the first two rows. The expected server list below shows row 0 (Spor) turned on
        // and row 1 (Müzik) turned off.
        tap(list.getChildAt(0).findViewById(R.id.switchInterest));
        tap(list.getChildAt(1).findViewById(R.id.switchInterest));
        tap(edit.findViewById(R.id.buttonSave));
        AppRun.await(edit::isFinishing);
        assertEquals("[{\"id\":1,\"name\":\"Spor\"}]", serverLogin(email).get("interests").toString());

        edit = open(start(email, PW), R.id.linearLayoutEditMe, EditInfoActivity.class);
        assertEquals("Spor ", checkedInterests(edit));
    }

    @Test
    public void changePasswordNeedsBothFieldsRefusesAWrongOneAndTheNextStartLogsInWithTheNewOne() throws Exception {
        String email = member(0);
        MainActivity main = start(email, PW);
        ChangePasswordActivity change = open(main, R.id.linearLayoutEditPassword, ChangePasswordActivity.class);
        // With both fields empty, only the old password field is flagged.
        tap(change.findViewById(R.id.buttondSend));
        assertEquals(change.getString(R.string.enter_password), error(change, R.id.inputLayoutOldPassword));
        ((EditText) change.findViewById(R.id.editTextOldPassword)).setText("yanlis");
        // Old password filled but new one empty: now only the new password field is flagged.
        tap(change.findViewById(R.id.buttondSend));
        assertEquals(change.getString(R.string.enter_new_password), error(change, R.id.inputLayoutNewPassword));
        ((EditText) change.findViewById(R.id.editTextNewPassword)).setText("yeni456");
        // Both fields are filled, but the old password is wrong, so after the server answers the
        // screen must stay open.
        tap(change.findViewById(R.id.buttondSend));
        AppRun.settle();
        assertFalse(change.isFinishing());

        ((EditText) change.findViewById(R.id.editTextOldPassword)).setText(PW);
        // With the right old password, the screen finishes and PrefManager holds the new password.
        // A fresh launch must then log in with the stored credentials.
        tap(change.findViewById(R.id.buttondSend));
        AppRun.await(change::isFinishing);
        assertEquals("yeni456", new PrefManager(change).getPassword());
        AppRun.launch(MainActivity.class);
        assertEquals(email, CSingleton.getInstance().Login().email);
    }

    @Test
    public void notificationSettingsLoadFromTheServerAndBackSavesThem() throws Exception {
        MainActivity main = start(member(0), PW);
        NotificationSettingsActivity settings = open(main, R.id.linearLayoutBildirimAyar, NotificationSettingsActivity.class);
        // Values loaded from the server, as "switch1 switch2 switch3".
        assertEquals("true true false", switches(settings));
        tap(settings.findViewById(R.id.swNotification1));
        tap(settings.findViewById(R.id.swNotification3));
        // Going back saves the two flipped switches, which the reopened screen must show: "false
        // true true".
        settings.onBackPressed();
        AppRun.await(settings::isFinishing);

        settings = open(main, R.id.linearLayoutBildirimAyar, NotificationSettingsActivity.class);
        assertEquals("false true true", switches(settings));
    }

    @Test
    public void feedbackIsSentWithTheMembersEmailAndTheScreenCloses() throws Exception {
        String email = member(0);
        MainActivity main = start(email, PW);
        SendFeedbackActivity feedback = open(main, R.id.linearLayoutFeedback, SendFeedbackActivity.class);
        // The email field is prefilled with the member's email; spinner item 2 picks the feedback
        // type.
        assertEquals(email, text(feedback, R.id.editTextEmail));
        ((Spinner) feedback.findViewById(R.id.feedback_spinner)).setSelection(2);
        ((EditText) feedback.findViewById(R.id.editTextMessage)).setText("Harita açılmıyor.");
        tap(feedback.findViewById(R.id.buttondSend));
        AppRun.await(feedback::isFinishing);
    }

    @Test
    public void feedbackFlagsAnEmptyEmailTypeOrMessageOnItsOwnField() {
        MainActivity main = start("ayse@example.com", "ayse123");
        SendFeedbackActivity feedback = open(main, R.id.linearLayoutFeedback, SendFeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.editTextEmail)).setText("");
        // The fields are checked in turn: an empty email is flagged first, on its own field.
        tap(feedback.findViewById(R.id.buttondSend));
        assertEquals(feedback.getString(R.string.enter_mail), error(feedback, R.id.inputLayoutEmail));

        ((EditText) feedback.findViewById(R.id.editTextEmail)).setText("ayse@example.com");
        // With the email filled, the empty message is flagged next.
        tap(feedback.findViewById(R.id.buttondSend));
        assertEquals(feedback.getString(R.string.enter_message), error(feedback, R.id.inputLayoutMessage));

        ((Spinner) feedback.findViewById(R.id.feedback_spinner)).setAdapter(new ArrayAdapter<>(feedback, android.R.layout.simple_spinner_item, new String[0]));
        // An empty adapter leaves the spinner with no selection, so the subject is flagged. The
        // email error must be cleared to null and the screen stays open.
        tap(feedback.findViewById(R.id.buttondSend));
        assertEquals(feedback.getString(R.string.enter_subject), error(feedback, R.id.inputLayoutSubject));
        assertNull(error(feedback, R.id.inputLayoutEmail));
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void termsAndAboutLoadTheirPagesFromTheSiteAddress() {
        MainActivity main = start("ayse@example.com", "ayse123");
        TermsofUseActivity terms = open(main, R.id.linearLayoutKullanimKosul, TermsofUseActivity.class);
        // Both pages are expected under the same site address with navigation=off appended.
        assertEquals("http://127.0.0.1/uyelik-sozlesmesi?navigation=off",
                shadowOf((WebView) terms.findViewById(R.id.webviewTermOfUse)).getLastLoadedUrl());
        AboutUsActivity about = open(main, R.id.linearLayoutEditHakkimizda, AboutUsActivity.class);
        assertEquals("http://127.0.0.1/hakkimizda?navigation=off",
                shadowOf((WebView) about.findViewById(R.id.webviewAboutUs)).getLastLoadedUrl());
    }

    @Test
    public void logOutAsksThenClearsTheLoginAndRestartsThroughTheSplashLoggedOut() {
        MainActivity main = start("ayse@example.com", "ayse123");
        // A Facebook token is set so the test can check that log out clears it too.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", FacebookSdk.getApplicationId(), "42", null, null, null, null, null, null));
        main.selectTab(0);
        AppRun.settle();
        tap(FragmentSettings.mInstance.rootView.findViewById(R.id.linearLayoutLogOut));
        // The negative button cancels: the login must still be there.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        AppRun.settle();
        assertNotNull(CSingleton.getInstance().Login());

        tap(FragmentSettings.mInstance.rootView.findViewById(R.id.linearLayoutLogOut));
        // The positive button clears the saved email, the Login and the Facebook token. It then
        // finishes main and starts SplashActivity with FLAG_ACTIVITY_CLEAR_TASK.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("", new PrefManager(main).getEmail());
        assertNull(CSingleton.getInstance().Login());
        assertNull(AccessToken.getCurrentAccessToken());
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        // Takes the finishing main through pause, stop and destroy before the splash starts.
        device.callActivityOnPause(main);
        device.callActivityOnStop(main);
        device.callActivityOnDestroy(main);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        Intent[] next = new Intent[1];
        // Polls until the splash starts its next activity. That activity is expected to open
        // MainActivity with no login, and the settings tab then shows page 1.
        AppRun.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        MainActivity again = AppRun.follow(next[0], MainActivity.class);
        again.selectTab(0);
        AppRun.settle();
        assertNull(CSingleton.getInstance().Login());
        assertEquals(1, Fragment1Main.mInstance.getSelectedPageNumber());
    }

    @Test
    public void profileShowsTheMemberAndTheBoughtActivitiesEachOpeningItsDetail() throws Exception {
        MainActivity main = start("ayse@example.com", "ayse123");
        main.selectTab(4);
        AppRun.settle();
        View profile = FragmentProfile.mInstance.rootView;
        String shown = AppRun.texts(profile);
        assertTrue(shown, shown.contains("Ayşe Yılmaz\nayse@example.com\nİstanbul\n"));
        // "2" is the count of bought activities for this member, matching the two rows checked
        // below.
        assertEquals("2", text(profile, R.id.textViewCountJoinedActivities));
        AppRun.screenshot(main, "profile");
        LinearLayout rows = profile.findViewById(R.id.scrollContainerJoinedActivities);
        String[] names = {"Sulu Boya Resim Atölyesi", "Çocuklar için Yüzme Kursu"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(rows.getChildAt(i), R.id.textViewActivityName));
            // Each row tap must start DetailActivity and set CSingleton.selectedActivity to that
            // row's activity.
            tap(rows.getChildAt(i));
            AppRun.settle();
            assertEquals(DetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(names[i], CSingleton.getInstance().selectedActivity.name);
        }
        assertEquals("150₺", text(rows.getChildAt(0), R.id.textViewActivityPrice));
        // The settings icon on the profile switches main to tab 0.
        tap(profile.findViewById(R.id.imageViewSettings));
        assertEquals(0, main.getSelectedTabPosition());
    }

    @Test
    public void profileShowsNoEarlierActivitiesWhenTheServerRefusesTheList() {
        MainActivity main = start("ayse@example.com", "ayse123");
        main.selectTab(4);
        AppRun.settle();
        LinearLayout rows = FragmentProfile.mInstance.rootView.findViewById(R.id.scrollContainerJoinedActivities);
        assertEquals(2, rows.getChildCount());
        // An invalid token makes the server refuse the list. The refresh must then empty the rows
        // rather than keep the earlier two.
        CSingleton.getInstance().Login().token = "expired";
        FragmentProfile.mInstance.refreshPage();
        AppRun.settle();
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void notificationsListFromTheServerRefreshOnPullAndEachRowOpensItsActivity() throws Exception {
        // Launched with no login; the notifications are still expected to come from the server.
        MainActivity main = AppRun.launch(MainActivity.class);
        main.selectTab(3);
        AppRun.settle();
        View page = Fragment4.mInstance.rootView;
        assertTrue(AppRun.texts(page).contains("Yüzme kursuna yeni akşam saatleri eklendi.\n"));
        AppRun.screenshot(main, "notifications");
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());

        RecyclerView.Adapter before = list.getAdapter();
        SwipeRefreshLayout refresh = page.findViewById(R.id.swipeRefreshLayout);
        // The pull shows the refreshing indicator. onRefresh is then called directly through
        // SwipeRefreshLayout's private mListener field.
        pull(refresh);
        assertTrue(refresh.isRefreshing());
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Done only when a new adapter is set and the indicator has stopped.
        AppRun.await(() -> list.getAdapter() != before && !refresh.isRefreshing());

        // Pairs of {row index, expected activity id}: row 0 opens activity 1, and row 2 opens
        // activity 6.
        int[][] rowToActivity = {{0, 1}, {2, 6}};
        for (int[] row : rowToActivity) {
            tap(list.getChildAt(row[0]));
            AppRun.settle();
            assertEquals(DetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(row[1], (int) CSingleton.getInstance().selectedActivity.id);
        }
    }

    @Test
    public void noNotificationsShowTheEmptyViewWhoseButtonOpensSettings() {
        MainActivity main = AppRun.launch(MainActivity.class);
        main.selectTab(3);
        // An empty list hides the RecyclerView and shows the empty view, whose button switches to
        // the settings tab (position 0).
        Fragment4.mInstance.setToListRecyclerview(new ArrayList<>());
        View page = Fragment4.mInstance.rootView;
        assertEquals(View.GONE, page.findViewById(R.id.recyclerView).getVisibility());
        assertTrue(page.findViewById(R.id.linearLayoutEmpty).isShown());
        tap(page.findViewById(R.id.buttonSettings));
        assertEquals(0, main.getSelectedTabPosition());
    }

    /** A tap, then the frame after it: ButterKnife ignores a second tap until then. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Synthetic drag at x = 100: down at y = 10, then moves every 30 px up to y = 600 over 600 ms,
     * then up at 700 ms.
     */
    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 600; y += 30)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    /**
     * Reselects tab 0 first, so it works from any tab. It then taps the settings row with the
     * given id and builds the activity main started, cast to the expected screen class.
     */
    private static <T extends Activity> T open(MainActivity main, int row, Class<T> screen) {
        main.selectTab(0);
        AppRun.settle();
        tap(FragmentSettings.mInstance.rootView.findViewById(row));
        return AppRun.follow(shadowOf(main).getNextStartedActivity(), screen);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Null when the TextInputLayout shows no error.
     */
    private static CharSequence error(Activity activity, int id) {
        return ((TextInputLayout) activity.findViewById(id)).getError();
    }

    /**
     * Asserts that one row is laid out per interest in CSingleton. It then returns the names of
     * the checked switches, each followed by a space, or "" if none is checked.
     */
    private static String checkedInterests(EditInfoActivity edit) {
        RecyclerView list = edit.findViewById(R.id.interest_recycler_view);
        StringBuilder checked = new StringBuilder();
        assertEquals(CSingleton.getInstance().getInterestList().size(), list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            Switch row = list.getChildAt(i).findViewById(R.id.switchInterest);
            if (row.isChecked()) checked.append(row.getText()).append(' ');
        }
        return checked.toString();
    }

    private static String switches(Activity screen) {
        // Reads the three notification switches as "true true false" style text, in order 1, 2, 3.
        return ((Switch) screen.findViewById(R.id.swNotification1)).isChecked() + " " + ((Switch) screen.findViewById(R.id.swNotification2)).isChecked()
                + " " + ((Switch) screen.findViewById(R.id.swNotification3)).isChecked();
    }

    /** Taps the photo button, lets Dexter check the permissions, picks the dialog's item and returns the intent started for a result. */
    private ShadowActivity.IntentForResult choose(MainActivity main, int item) {
        // Remembered so the await waits for the picker dialog that follows the permission check.
        android.app.AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        tap(FragmentSettings.mInstance.rootView.findViewById(R.id.imageViewEditImage));
        Intent dexter = shadowOf(main).getNextStartedActivity();
        // Runs the Dexter activity through its whole lifecycle, so its permission result reaches
        // the fragment.
        Robolectric.buildActivity(DexterActivity.class, dexter).setup().pause().stop().destroy();
        AppRun.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /**
     * Samples pixel (5,5) of the header photo. It returns 0 while the drawable is not a
     * BitmapDrawable, which keeps the colour waits polling.
     */
    private static int pixel(View settings) {
        ImageView photo = settings.findViewById(R.id.imageViewPerson);
        return photo.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(5, 5) : 0;
    }

    /**
     * Writes a 40x40 bitmap of one colour to a new temp file as PNG, for use as a gallery pick.
     */
    private static File png(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Logs in with a stored login as the splash does, and opens the main screen. */
    private static MainActivity start(String email, String password) {
        MainActivity main = AppRun.launchLoggedIn(email, password);
        // Fails at once if the launch ends without a Login in CSingleton.
        assertNotNull(CSingleton.getInstance().Login());
        return main;
    }

    /** Registers a fresh member (0 individual, 1 corporate) on the server and returns its email. */
    private static String member(int userType) throws Exception {
        // System.nanoTime() makes each call's email unique, so repeated runs and tests do not
        // collide on the server.
        String email = "set" + System.nanoTime() + "@example.com";
        JsonObject m = new JsonObject();
        // A corporate member puts its title in name and uses " " for surname and identity number;
        // tax office and number are empty for an individual.
        m.addProperty("name", userType == 0 ? "Zeynep" : "Yıldız Sanat Evi");
        m.addProperty("surname", userType == 0 ? "Kaya" : " ");
        m.addProperty("email", email);
        m.addProperty("password", PW);
        m.addProperty("user_type", userType);
        m.addProperty("tckimlik_no", userType == 0 ? "11122233344" : " ");
        m.addProperty("gender", "0");
        m.addProperty("dateofbirth", "1990-02-03");
        m.addProperty("phonenumber", "05551234567");
        m.addProperty("fatura_adresi", "Bağdat Cad. 1, İstanbul");
        m.addProperty("vergi_dairesi", userType == 0 ? "" : "Moda");
        m.addProperty("vergi_no", userType == 0 ? "" : "9876543210");
        m.addProperty("invoinceProvince", "İzmir");
        post("register", "application/json", m.toString());
        return email;
    }

    private static JsonObject serverLogin(String email) throws Exception {
        // Logs in straight against the server with PW, bypassing the app, and returns the
        // "response" object that holds the stored member fields.
        return post("login", "application/x-www-form-urlencoded", "email=" + email + "&pass=" + PW).getAsJsonObject("response");
    }

    /**
     * Delegates to AppRun.api, sending the body with the given content type to the named API path.
     */
    private static JsonObject post(String path, String type, String body) {
        return AppRun.api(path, type, body);
    }
}
