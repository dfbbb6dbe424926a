package com.weldato;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldato.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

// Drives the app as a user does under Robolectric: the stand-in server, the launcher, waiting for answers, screens as PNG and text.
public class AppRun {

    public static void startServer() {
        try {
            StubServer.start();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A fresh process: the app's cache and its shared screens, which outlive each test's activities. */
    public static void reset() {
        String[] singletons = {"singleton.CSingleton", "fragments.page1.Fragment1Main", "fragments.page1.FragmentLogin",
                "fragments.page1.FragmentRegister", "fragments.page1.FragmentForgetPassword", "fragments.page1.FragmentSettings",
                "fragments.page2.Fragment2Main", "fragments.page2.FragmentList", "fragments.page2.FragmentMap",
                "fragments.page2.FragmentFilter", "fragments.page3.Fragment3", "fragments.page4.Fragment4",
                "fragments.page5.Fragment5Main", "fragments.page5.FragmentLogin", "fragments.page5.FragmentRegister",
                "fragments.page5.FragmentForgetPassword", "fragments.page5.FragmentProfile"};
        try {
            for (String name : singletons) {
                java.lang.reflect.Field field = Class.forName("com.weldato." + name).getDeclaredField("mInstance");
                field.setAccessible(true);
                field.set(null, null);
            }
            // ButterKnife ignores clicks until the looper re-arms this flag, which a test may not have run.
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper (server answers, Picasso's late posts) until the condition holds. */
    public static void await(BooleanSupplier condition) {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 400 && !met; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            met = condition.getAsBoolean();
        }
        assertTrue("timed out", met);
    }

    /** Lets the answers and images already under way arrive. */
    public static void settle() {
        int[] rounds = {0};
        await(() -> ++rounds[0] > 30);
    }

    /** Starts with a stored login, which the splash logs in again with, as after an earlier session. */
    public static MainActivity launchLoggedIn(String email, String password) {
        new com.weldato.utility.PrefManager(RuntimeEnvironment.getApplication()).setLogin(email, password);
        return launch(MainActivity.class);
    }

    /** The stand-in server's answer (its whole envelope) through its HTTP API: a GET, or a POST of the body. */
    public static com.google.gson.JsonObject api(String path, String contentType, String body) {
        startServer();
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(com.weldato.retrofitApiService.ApiUtils.MAIN_URL + path).openConnection();
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", contentType);
                try (java.io.OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                }
            }
            try (java.io.Reader in = new java.io.InputStreamReader(c.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)) {
                return new com.google.gson.Gson().fromJson(in, com.google.gson.JsonObject.class);
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the launcher activity as a device does, then the activity it opens. */
    public static <T extends Activity> T launch(Class<T> next) {
        startServer();
        reset();
        // what earlier screens started belongs to the earlier run
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(loadClass(launcher), launcher).setup().get();
        Intent[] opened = new Intent[1];
        await(() -> (opened[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertTrue(splash.isFinishing());
        return follow(opened[0], next);
    }

    public static <T extends Activity> T follow(Intent intent, Class<T> expected) {
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(expected.getName()));
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Writes what the activity shows to target/screens/NAME.png (needs @GraphicsMode(NATIVE)). */
    public static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts of the shown TextViews under the view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (!view.isShown()) return "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }
}
