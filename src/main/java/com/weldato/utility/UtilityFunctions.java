/*
 * Holds no state but two fixed Turkish label tables looked up by integer index; every other method
 * acts only on its arguments and on the system services or resources reached through them.
 */
package com.weldato.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.support.design.widget.Snackbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

// Static helpers the screens share: keyboard, focus, snackbar, navigation, price and date texts.
public class UtilityFunctions {

    /**
     * Indexed by the price type code: 0 gives "Ders Başı", 7 gives "Kur Değişken".
     */
    private static final String[] PRICE_TYPES = {"Ders Başı", "Aylık Değişken", "Aylık Sabit", "Seans",
            "Paket Sabit Haftalık", "Paket Değişken Haftalık", "Kur Sabit", "Kur Değişken"};
    /**
     * Indexed by Calendar.MONTH, which counts from 0, so January gives "Ocak".
     */
    private static final String[] MONTHS = {"Ocak", "Şubat", "Mart", "Nisan", "Mayıs", "Haziran",
            "Temmuz", "Ağustos", "Eylül", "Ekim", "Kasım", "Aralık"};

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void requestFocus(View view, Activity activity) {
        // The keyboard is forced visible only when the view actually takes focus.
        if (view.requestFocus())
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public static void showSnackbar(View view, String text, boolean isError, boolean isShort) {
        Snackbar snackbar = Snackbar.make(view, text, isShort ? Snackbar.LENGTH_SHORT : Snackbar.LENGTH_LONG);
        if (isError) snackbar.getView().setBackgroundColor(Color.RED);
        snackbar.show();
    }

    public static void openActivity(Activity activity, Intent intent, boolean animate, boolean finishAndClearTask) {
        // CLEAR_TASK only takes effect together with NEW_TASK; the pair drops the back stack so
        // the new screen becomes the task's root.
        if (finishAndClearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // The transition override must come right after startActivity to apply to that start.
        if (animate) activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (finishAndClearTask) activity.finish();
    }

    /**
     * Each character is drawn independently from the enabled sets, so an enabled set may not
     * appear at all; length 0 gives "", and with every set off and a positive length nextInt(0)
     * throws IllegalArgumentException.
     */
    public static String generateRandomPassword(int length, boolean upper, boolean lower, boolean digits, boolean symbols) {
        String chars = (upper ? "ABCDEFGHIJKLMNOPQRSTUVWXYZ" : "") + (lower ? "abcdefghijklmnopqrstuvwxyz" : "")
                + (digits ? "0123456789" : "") + (symbols ? "!@#$%&*?-_" : "");
        SecureRandom random = new SecureRandom();
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < length; i++) password.append(chars.charAt(random.nextInt(chars.length())));
        return password.toString();
    }

    public static String GetActivityPriceTypeText(Integer priceType) {
        // Codes outside 0 to 7 give an empty string; a null code fails when unboxed.
        return priceType >= 0 && priceType < PRICE_TYPES.length ? PRICE_TYPES[priceType] : "";
    }

    public static Date toDate(String format, String value) {
        // Any failure, whether an unparsable value or a bad pattern, returns null instead of
        // throwing.
        try {
            return new SimpleDateFormat(format).parse(value);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getMonthNameFromDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return MONTHS[calendar.get(Calendar.MONTH)];
    }

    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static float convertDpToPixel(float dp, Context context) {
        // The scale is densityDpi over 160: 10 dp at 480 dpi gives 10 * 480 / 160 = 30 px, and the
        // float product keeps fractions.
        return dp * context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    public static double round(double value, int places) {
        // valueOf starts from the double's shortest decimal text, so round(2.675, 2) gives 2.68,
        // not the 2.67 that the binary value would give.
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }
}
