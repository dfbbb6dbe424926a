/*
 * Runs the account screens through both tab hosts, tab 0 and tab 4, each with its own login,
 * register and forgot-password fragments, against the server that AppRun.launch starts. Each test
 * launches MainActivity through the splash, selects a tab, fills fields by id and taps buttons. It
 * then checks the hosts' pager pages, snackbar texts, field errors, the CSingleton login and the
 * PrefManager entries. Page 0 of a host is reached after login, 1 is the login page and 3 the
 * forgot-password page. The Facebook test swaps the SDK executor so it can hold back and answer
 * the Graph request itself.
 */
package com.weldato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.facebook.internal.CallbackManagerImpl;
import com.weldato.fragments.login.FragmentLoginAbstract;
import com.weldato.fragments.page1.Fragment1Main;
import com.weldato.fragments.page1.FragmentSettings;
import com.weldato.fragments.page3.detail.PaymentActivity;
import com.weldato.fragments.page5.Fragment5Main;
import com.weldato.fragments.page5.FragmentProfile;
import com.weldato.singleton.CSingleton;
import com.weldato.utility.PrefManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

// On both account tabs: log in, register, forgot password and Facebook against the stand-in server.
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs once per host; logging in on either one must move both hosts to page 0 and show the
     * member on the settings and profile screens.
     */
    @Test
    public void logInOnEitherTabSwitchesBothTabsAndStoresTheLogin() {
        for (int t : new int[]{0, 4}) {
            // Clears what the previous pass stored, so each launch starts without a login.
            new PrefManager(RuntimeEnvironment.getApplication()).setLogin("", "");
            MainActivity main = AppRun.launch(MainActivity.class);
            tab(main, t);
            View login = loginPage(t);
            fill(login, R.id.editTextEmail, "mehmet@example.com", R.id.editTextPassword, "mehmet123");
            click(login, R.id.buttonLogin);
            // The login answer comes from the server asynchronously, so the pages are polled
            // instead of checked right after the click.
            AppRun.await(() -> page(Fragment1Main.mInstance) == 0 && page(Fragment5Main.mInstance) == 0);
            // texts() joins shown TextViews with newlines, so this expects name, email and phone
            // as consecutive texts.
            assertTrue(AppRun.texts(FragmentSettings.mInstance.getView()).contains("Mehmet Demir\nmehmet@example.com\n05334445566"));
            assertTrue(AppRun.texts(FragmentProfile.mInstance.getView()).contains("Mehmet Demir"));
            assertEquals("mehmet@example.com", new PrefManager(main).getEmail());
            assertEquals("mehmet123", new PrefManager(main).getPassword());
        }
    }

    /**
     * Fields are checked one at a time: an empty email is flagged first, and the password is
     * flagged only once the email is filled; a wrong password reaches the server and is refused.
     */
    @Test
    public void loginFlagsEmptyFieldsAndRefusesAWrongPassword() {
        MainActivity main = AppRun.launch(MainActivity.class);
        tab(main, 0);
        View login = loginPage(0);
        click(login, R.id.buttonLogin);
        assertEquals(main.getString(R.string.enter_mail), error(login, R.id.inputLayoutEmail));
        fill(login, R.id.editTextEmail, "ayse@example.com");
        click(login, R.id.buttonLogin);
        assertNull(error(login, R.id.inputLayoutEmail));
        assertEquals(main.getString(R.string.enter_password), error(login, R.id.inputLayoutPassword));
        fill(login, R.id.editTextPassword, "yanlis");
        click(login, R.id.buttonLogin);
        AppRun.await(() -> "Giriş Başarısız".equals(snackbar(main)));
        // A refused login leaves no member in CSingleton, keeps the login page (1) and stores no
        // email.
        assertNull(CSingleton.getInstance().Login());
        assertEquals(1, page(Fragment1Main.mInstance));
        assertEquals("", new PrefManager(main).getEmail());
    }

    /**
     * Tab 0 registers a corporate member and tab 4 an individual one, then each logs in with the
     * new credentials.
     */
    @Test
    public void registerStoresTheMemberWhoCanThenLogIn() {
        for (int t : new int[]{0, 4}) {
            new PrefManager(RuntimeEnvironment.getApplication()).setLogin("", "");
            MainActivity main = AppRun.launch(MainActivity.class);
            tab(main, t);
            click(loginPage(t), R.id.textViewSignUp);
            View register = (t == 0 ? com.weldato.fragments.page1.FragmentRegister.mInstance : com.weldato.fragments.page5.FragmentRegister.mInstance).getView();
            // nanoTime keeps the email new on every run and pass, because the server refuses an
            // address that is already registered.
            String email = "uye" + System.nanoTime() + "@example.com";
            if (t == 0) {
                click(register, R.id.radioKurumsal);
                fill(register, R.id.editTextUnvanKurumsal, "Yıldız Spor Kulübü", R.id.editTextPasswordKurumsal, "yildiz1", R.id.editTextEmailKurumsal, email,
                        R.id.editTextPhoneKurumsal, "02161234567", R.id.editTextVergiDairesiKurumsal, "Kadıköy",
                        R.id.editTextVergiKimlikNoKurumsal, "1234567890", R.id.editTextAdresKurumsal, "Bahariye Cad. 3");
                click(register, R.id.buttonSignKurumsal);
            } else {
                fill(register, R.id.editTextNameSurnameBireysel, "Ece Nur Kara", R.id.editTextEmailBireysel, email, R.id.editTextPasswordBireysel, "ece123",
                        R.id.editTextPhoneBireysel, "05551112233", R.id.editTextAdresBireysel, "Moda Cad. 9");
                click(register, R.id.buttonSignBireysel);
            }
            AppRun.await(() -> "Üyelik kaydınız yapıldı".equals(snackbar(main)));
            // After registering, both hosts return to the login page (1), ready for the login
            // below.
            AppRun.await(() -> page(Fragment1Main.mInstance) == 1 && page(Fragment5Main.mInstance) == 1);
            fill(loginPage(t), R.id.editTextEmail, email, R.id.editTextPassword, t == 0 ? "yildiz1" : "ece123");
            click(loginPage(t), R.id.buttonLogin);
            AppRun.await(() -> page(Fragment1Main.mInstance) == 0);
            // user_type tells the two kinds apart: 1 after the corporate form, 0 after the
            // individual one.
            assertEquals(t == 0 ? 1 : 0, (int) CSingleton.getInstance().Login().user_type);
            assertTrue(AppRun.texts(FragmentSettings.mInstance.getView()).contains(t == 0 ? "Yıldız Spor Kulübü" : "Ece Nur Kara"));
        }
    }

    @Test
    public void registerChecksFieldsInTheCodesOrderAndRefusesATakenEmail() {
        MainActivity main = AppRun.launch(MainActivity.class);
        tab(main, 4);
        click(loginPage(4), R.id.textViewSignUp);
        View register = com.weldato.fragments.page5.FragmentRegister.mInstance.getView();
        flagsInOrder(register, R.id.buttonSignBireysel,
                R.id.inputLayoutNameSurnameBireysel, R.id.editTextNameSurnameBireysel, "Ece Kara",
                R.id.inputLayoutEmailBireysel, R.id.editTextEmailBireysel, "ayse@example.com",
                R.id.inputLayoutPasswordBireysel, R.id.editTextPasswordBireysel, "ece123",
                R.id.inputLayoutPhoneBireysel, R.id.editTextPhoneBireysel, "05551112233",
                R.id.inputLayoutAdresBireysel, R.id.editTextAdresBireysel, "Moda Cad. 9");
        click(register, R.id.buttonSignBireysel);
        AppRun.await(() -> "Hata, Kayıt Yapılamadı".equals(snackbar(main)));
        // Waits for the first snackbar to go, so the next await sees a fresh one and not the same
        // text still showing.
        AppRun.await(() -> snackbar(main) == null);
        // The corporate form is checked in its own order, listed below, and its complete
        // submission is refused too.
        click(register, R.id.radioKurumsal);
        flagsInOrder(register, R.id.buttonSignKurumsal,
                R.id.inputLayoutUnvanKurumsal, R.id.editTextUnvanKurumsal, "Mavi Dalga",
                R.id.inputLayoutPasswordKurumsal, R.id.editTextPasswordKurumsal, "mavi1",
                R.id.inputLayoutEmailKurumsal, R.id.editTextEmailKurumsal, "info@mavidalga.example",
                R.id.inputLayoutPhoneKurumsal, R.id.editTextPhoneKurumsal, "02161234567",
                R.id.inputLayoutVergiDairesiKurumsal, R.id.editTextVergiDairesiKurumsal, "Kadıköy",
                R.id.inputLayoutVergiKimlikNoKurumsal, R.id.editTextVergiKimlikNoKurumsal, "1234567890",
                R.id.inputLayoutAdresKurumsal, R.id.editTextAdresKurumsal, "Bahariye Cad. 3");
        click(register, R.id.buttonSignKurumsal);
        AppRun.await(() -> "Hata, Kayıt Yapılamadı".equals(snackbar(main)));
        // The back link returns the host to the login page (1).
        click(register, R.id.linearLayoutBack);
        assertEquals(1, page(Fragment5Main.mInstance));
    }

    /**
     * A guest buyer registers without choosing a password; the app stores a 6-character one with
     * the email, logs in and opens PaymentActivity.
     */
    @Test
    public void corporateGuestRegistrationUsesAGeneratedPasswordAndOpensTheCheckout() {
        MainActivity main = AppRun.launch(MainActivity.class);
        // as DetailActivity's buy without a login leaves it; the register page reads the flag when its view is made again
        CSingleton.getInstance().mIsGuestBuying = true;
        tab(main, 0);
        Fragment1Main.mInstance.openSettingsPage(false);
        Fragment1Main.mInstance.openRegisterPage(false);
        AppRun.settle();
        View register = com.weldato.fragments.page1.FragmentRegister.mInstance.getView();
        assertEquals("DEVAM ET", ((Button) register.findViewById(R.id.buttonSignKurumsal)).getText().toString());
        String email = "misafir" + System.nanoTime() + "@example.com";
        click(register, R.id.radioKurumsal);
        fill(register, R.id.editTextUnvanKurumsal, "Deniz Ltd", R.id.editTextEmailKurumsal, email, R.id.editTextPhoneKurumsal, "02161234567",
                R.id.editTextVergiDairesiKurumsal, "Kadıköy", R.id.editTextVergiKimlikNoKurumsal, "1234567890", R.id.editTextAdresKurumsal, "Bahariye Cad. 3");
        click(register, R.id.buttonSignKurumsal);
        // The checkout starts only after the registration answer is back, so the started
        // activities are polled until one appears.
        AppRun.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(PaymentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(email, CSingleton.getInstance().Login().email);
        assertEquals(email, new PrefManager(main).getEmail());
        // Only the length of the generated password is fixed, so only that is checked.
        assertEquals(6, new PrefManager(main).getPassword().length());
    }

    /**
     * The forgot link opens page 3; a known email succeeds, the send button is then disabled, and
     * the back link returns to page 1.
     */
    @Test
    public void forgotPasswordSendsTheRequestForAKnownEmail() {
        MainActivity main = AppRun.launch(MainActivity.class);
        tab(main, 0);
        click(loginPage(0), R.id.textViewForgetpassword);
        assertEquals(3, page(Fragment1Main.mInstance));
        View forgot = com.weldato.fragments.page1.FragmentForgetPassword.mInstance.getView();
        fill(forgot, R.id.editTextMail, "mehmet@example.com");
        click(forgot, R.id.buttondSend);
        AppRun.await(() -> "Şifre Sıfırlama İsteğiniz İletildi.".equals(snackbar(main)));
        assertFalse(forgot.findViewById(R.id.buttondSend).isEnabled());
        click(forgot, R.id.linearLayoutBack);
        assertEquals(1, page(Fragment1Main.mInstance));
    }

    /**
     * A malformed email is flagged on the field and no request is made (no snackbar); an unknown
     * one reaches the server, which answers "Hata.", and the button stays enabled.
     */
    @Test
    public void forgotPasswordFlagsAnInvalidEmailAndReportsAnUnknownOne() {
        MainActivity main = AppRun.launch(MainActivity.class);
        tab(main, 4);
        click(loginPage(4), R.id.textViewForgetpassword);
        View forgot = com.weldato.fragments.page5.FragmentForgetPassword.mInstance.getView();
        fill(forgot, R.id.editTextMail, "mehmet@example");
        click(forgot, R.id.buttondSend);
        assertEquals(main.getString(R.string.enter_mail), error(forgot, R.id.inputLayoutMail));
        assertNull(snackbar(main));
        fill(forgot, R.id.editTextMail, "yok@example.com");
        click(forgot, R.id.buttondSend);
        AppRun.await(() -> "Hata.".equals(snackbar(main)));
        assertNull(error(forgot, R.id.inputLayoutMail));
        assertTrue(forgot.findViewById(R.id.buttondSend).isEnabled());
    }

    /**
     * Destroys the activity while the request is still in flight; an exception from handling the
     * late answer would surface in settle() and fail the test.
     */
    @Test
    public void forgotPasswordAnswerAfterTheScreenIsRecreatedIsDropped() {
        MainActivity main = AppRun.launch(MainActivity.class);
        tab(main, 0);
        click(loginPage(0), R.id.textViewForgetpassword);
        Fragment forgot = com.weldato.fragments.page1.FragmentForgetPassword.mInstance;
        fill(forgot.getView(), R.id.editTextMail, "mehmet@example.com");
        // performClick is called directly instead of click(), so the main looper is not idled and
        // the answer cannot arrive before the destroy.
        forgot.getView().findViewById(R.id.buttondSend).performClick();
        // as a rotation does before the answer arrives
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        device.callActivityOnPause(main);
        device.callActivityOnStop(main);
        device.callActivityOnDestroy(main);
        AppRun.settle();
        assertNull(forgot.getActivity());
    }

    /**
     * Signs in on tab 0 as a new person and fills the popup asking for the details Facebook does
     * not give, then logs out, signs in again on tab 4, and expects no new popup and the saved
     * details.
     */
    @Test
    public void facebookSignInRegistersLogsInAndThePopupSavesTheMissingDetails() throws Exception {
        MainActivity main = AppRun.launch(MainActivity.class);
        tab(main, 0);
        String email = "fb" + System.nanoTime() + "@example.com";
        answer(facebookSignIn(main, 0, "fb-token-1"), email);
        AppRun.await(() -> popup() != null && popup().isShowing());
        PopupWindow popup = popup();
        // The popup's window must carry MainActivity's own window token, read from its root layout
        // params.
        assertEquals(main.getWindow().getDecorView().getWindowToken(), ((WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams()).token);
        assertEquals(0, page(Fragment1Main.mInstance));
        assertEquals(0, page(Fragment5Main.mInstance));
        assertEquals("Deniz Kaya", CSingleton.getInstance().Login().getFullName().trim());
        assertEquals(email, new PrefManager(main).getEmail());
        fill(popup.getContentView(), R.id.editTextKimlikNo, "12345678901", R.id.editTextPhone, "05321234567", R.id.editTextAdres, "Bağdat Cad. 10");
        click(popup.getContentView(), R.id.buttonContinue);
        AppRun.await(() -> "Üyelik kaydınız yapıldı".equals(snackbar(main)));
        assertFalse(popup.isShowing());

        // Logging out goes through a confirmation dialog, which its positive button confirms.
        click(FragmentSettings.mInstance.getView(), R.id.linearLayoutLogOut);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        MainActivity again = AppRun.launch(MainActivity.class);
        tab(again, 4);
        // Same email with a new token on the other tab; the server already holds the details saved
        // through the popup.
        answer(facebookSignIn(again, 4, "fb-token-2"), email);
        AppRun.await(() -> "Üyelik kaydınız yapıldı".equals(snackbar(again)));
        // The latest popup is still the first one, so this sign-in opened none.
        assertEquals(popup, popup());
        assertEquals("12345678901", CSingleton.getInstance().Login().tckimlik_no);
        assertEquals("05321234567", CSingleton.getInstance().Login().phonenumber);
        assertEquals(0, page(Fragment5Main.mInstance));
    }

    /** Taps tab T's Facebook button, checks the sign-in it starts and hands back a signed-in result; returns the app's Graph "me" request, held back from Facebook. */
    @SuppressWarnings("unchecked")
    private static GraphRequest facebookSignIn(MainActivity main, int t, String tokenText) throws Exception {
        List<Runnable> held = new ArrayList<>();
        // Saved so that finally can put it back.
        Executor sdkExecutor = FacebookSdk.getExecutor();
        // The SDK runs its background work, Graph requests included, on this executor; a list in
        // its place holds every task unrun.
        FacebookSdk.setExecutor(held::add);
        try {
            loginPage(t).findViewById(R.id.buttonFacebookLogin).performClick();
            ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            assertEquals("com.facebook.FacebookActivity", started.intent.getComponent().getClassName());
            // Under any other request code the SDK's callback manager would not pass the result to
            // the login callback.
            assertEquals(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), started.requestCode);
            // The login request the SDK put in the intent; its permissions are read through the
            // non-public getPermissions.
            Parcelable request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
            Set<String> permissions = (Set<String>) reflect(request, "getPermissions");
            assertEquals(new HashSet<>(Arrays.asList("email", "public_profile")), permissions);
            // A token for user 1000123 with the requested permissions; the remaining arguments are
            // left null.
            AccessToken token = new AccessToken(tokenText, FacebookSdk.getApplicationId(), "1000123", permissions, null, null, null, null, null);
            // createTokenResult is not public, so the success result is built by reflection and
            // sent as the extra the SDK reads.
            Method result = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
            result.setAccessible(true);
            shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK,
                    new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) result.invoke(null, request, token)));
            // Only the tapped tab's login fragment may hold the token: 4 - t maps tab 0 to 4 and
            // tab 4 to 0.
            assertEquals(tokenText, field(FragmentLoginAbstract.class, loginFragment(t), "facebookToken"));
            assertNull(field(FragmentLoginAbstract.class, loginFragment(4 - t), "facebookToken"));
            // Held AsyncTask runnables whose enclosing instance (this$0) is a
            // GraphRequestAsyncTask carry the app's Graph requests; the "me" request for
            // last_name, first_name and email is returned unrun.
            for (Runnable r : held)
                if (r.getClass().getEnclosingClass() == AsyncTask.class && field(r.getClass(), r, "this$0") instanceof GraphRequestAsyncTask)
                    for (GraphRequest g : (Iterable<GraphRequest>) reflect(field(r.getClass(), r, "this$0"), "getRequests"))
                        if ("me".equals(g.getGraphPath()) && "last_name,first_name,email".equals(g.getParameters().getString("fields"))) {
                            assertEquals(tokenText, g.getAccessToken().getToken());
                            return g;
                        }
            throw new AssertionError("no Graph me request");
        } finally {
            // Restored even when an assertion fails, so the holding executor does not stay in
            // place.
            FacebookSdk.setExecutor(sdkExecutor);
        }
    }

    /** Hands the app's Graph request the answer Facebook gives for the signed-in person. */
    private static void answer(GraphRequest me, String email) throws Exception {
        // The id matches the token's user id, and first_name and last_name give "Deniz Kaya".
        JSONObject body = new JSONObject().put("id", "1000123").put("first_name", "Deniz").put("last_name", "Kaya").put("email", email);
        Constructor<GraphResponse> response = GraphResponse.class.getDeclaredConstructor(GraphRequest.class, HttpURLConnection.class, String.class, JSONObject.class);
        response.setAccessible(true);
        // GraphResponse's constructor is not public; calling the callback directly delivers the
        // reply on the test thread, as Facebook's answer would be delivered.
        me.getCallback().onCompleted(response.newInstance(me, null, body.toString(), body));
    }

    private static Object reflect(Object target, String method) throws Exception {
        // getDeclaredMethod looks only at the target's own class, so the method must be declared
        // there and not inherited.
        Method m = target.getClass().getDeclaredMethod(method);
        m.setAccessible(true);
        return m.invoke(target);
    }

    private static Object field(Class<?> owner, Object target, String name) throws Exception {
        // The owner is passed because getDeclaredField searches one class only, such as
        // FragmentLoginAbstract for a field on a subclass instance.
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    private static PopupWindow popup() {
        // The last popup window the application shadow recorded, or null when none has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static Fragment loginFragment(int t) {
        // Tab 0 maps to the page1 fragments and any other value to page5.
        return t == 0 ? com.weldato.fragments.page1.FragmentLogin.mInstance : com.weldato.fragments.page5.FragmentLogin.mInstance;
    }

    private static View loginPage(int t) {
        return loginFragment(t).getView();
    }

    private static void tab(MainActivity main, int t) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(t).select();
        // Lets the selected host build its pages before the tests reach into them.
        AppRun.settle();
    }

    private static int page(Fragment host) {
        return ((CustomViewPager) host.getView().findViewById(R.id.viewPager)).getCurrentItem();
    }

    private static void click(View root, int id) {
        click(root.findViewById(id));
    }

    private static void click(View view) {
        view.performClick();
        // Runs the main-looper work already due, such as validation and dialogs; server answers
        // arriving later still need AppRun.await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fill(View root, Object... idsAndTexts) {
        // Takes pairs of id and text; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < idsAndTexts.length; i += 2)
            ((EditText) root.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
    }

    /** Taps the button with the fields empty, then fills them one by one: each tap flags the next field in turn. */
    private static void flagsInOrder(View root, int button, Object... layoutEditText) {
        // Takes triples of layout id, edit text id and text: five triples mean five taps, each
        // expecting the first still-empty field's layout to show an error; the final tap, with
        // every field filled, is left to the caller.
        for (int i = 0; i < layoutEditText.length; i += 3) {
            click(root, button);
            assertNotNull(error(root, (Integer) layoutEditText[i]));
            fill(root, layoutEditText[i + 1], layoutEditText[i + 2]);
        }
    }

    private static String error(View root, int layout) {
        CharSequence error = ((TextInputLayout) root.findViewById(layout)).getError();
        // null when the layout shows no error.
        return error == null ? null : error.toString();
    }

    private static String snackbar(Activity activity) {
        // The snackbar's text view is under the decor view only while the snackbar is shown, so
        // null means none is on screen.
        TextView text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
