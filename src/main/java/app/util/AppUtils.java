package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.TimeZone;

/**
 * App-wide helpers: package and version info, money formatting (amounts travel in cents),
 * clipboard, settings pages, screen size and simple text checks.
 */
public class AppUtils {

    /** Two clicks closer together than this count as one (see isFastClick). */
    private static final long FAST_CLICK_INTERVAL_MS = 1000;

    /**
     * A single timestamp for the whole app, so a tap on any view within a second of another counts
     * as fast.
     */
    private static long lastClickTime;

    private AppUtils() {
    }

    // ---------------------------------------------------------------- package info

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    /** The versionName of this package, or "" when the package manager does not know it. */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The versionCode of this package, or 0 when the package manager does not know it. */
    public static long getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info == null) {
            return 0;
        }
        // getLongVersionCode exists from Android P; before that only the int versionCode is
        // available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return info.getLongVersionCode();
        }
        return info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 fetch only the basic package info, which holds both versions.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Compares two dotted version names part by part as numbers ("1.10.0" is newer than "1.9");
     * a missing part counts as 0. Returns a positive number when v1 is newer, 0 when equal,
     * negative when older. A part that is not a number throws NumberFormatException.
     */
    public static int compareVersion(String v1, String v2) {
        // Parts are compared as long, so they may exceed the int range. "1.2" equals "1.2.0", and
        // the result is always exactly 1, 0 or -1. An empty part such as in "1..2" throws.
        String[] a = v1.trim().split("\\.");
        String[] b = v2.trim().split("\\.");
        int n = Math.max(a.length, b.length);
        for (int i = 0; i < n; i++) {
            long x = i < a.length ? Long.parseLong(a[i].trim()) : 0;
            long y = i < b.length ? Long.parseLong(b[i].trim()) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    /** The device's current offset from GMT, e.g. "GMT+08:00". */
    public static String getGMTTimeZone() {
        TimeZone timeZone = TimeZone.getDefault();
        // getOffset at the current time includes daylight saving. Example: -210 minutes gives sign
        // '-', then 210 / 60 = 3 and 210 % 60 = 30, so "GMT-03:30". Zero gives "GMT+00:00".
        int offsetMinutes = timeZone.getOffset(System.currentTimeMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        offsetMinutes = Math.abs(offsetMinutes);
        // Locale.US keeps the digits ASCII whatever the device language.
        return String.format(Locale.US, "GMT%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }

    // ---------------------------------------------------------------- money and numbers

    /** Formats an amount in cents as yuan with two decimals: 1250 gives "12.50". */
    public static String formatCents(long cents) {
        // movePointLeft(2) on a whole number already has scale 2, so UNNECESSARY never throws: -5
        // gives "-0.05".
        return BigDecimal.valueOf(cents).movePointLeft(2).setScale(2, RoundingMode.UNNECESSARY).toPlainString();
    }

    /**
     * Same as formatCents for an amount in cents held as a string ("1250" gives "12.50"). A null
     * or malformed string throws NumberFormatException.
     */
    public static String formatCentsString(String cents) {
        if (cents == null) {
            throw new NumberFormatException("null");
        }
        // HALF_UP matters only for input with decimals: "1250.5" gives 12.505, rounded to "12.51".
        return new BigDecimal(cents.trim()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Converts an amount in yuan to whole cents, rounding half up: 12.345 gives 1235. */
    public static int toCents(double yuan) {
        // BigDecimal.valueOf goes through Double.toString, so 12.345 stays 12.345 instead of its
        // binary value just below. intValueExact throws ArithmeticException above 2147483647
        // cents.
        return BigDecimal.valueOf(yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValueExact();
    }

    /** Two decimals, rounded half up: 2.5f gives "2.50". */
    public static String formatFloat(float value) {
        // Float.toString gives the shortest decimal, so 1.005f rounds as written to "1.01" rather
        // than from its binary value.
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---------------------------------------------------------------- text

    /** "13812345678" gives "138****5678"; strings shorter than 7 characters are returned as they are. */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        // The middle is always four stars whatever the length, so "1234567" gives "123****4567".
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * Keeps the first 4 and last 4 characters of an identity card number and stars the rest,
     * keeping the length; numbers of 8 characters or fewer are returned as they are.
     */
    public static String maskIdCard(String idCard) {
        if (idCard == null || idCard.length() <= 8) {
            return idCard;
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, 4));
        // Stars number length - 8: 18 characters keep 4, then 10 stars, then 4.
        for (int i = 4; i < idCard.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(idCard.substring(idCard.length() - 4)).toString();
    }

    /** The last four characters (the whole string when it is shorter). */
    public static String takeLastFour(String text) {
        if (text == null || text.length() <= 4) {
            return text;
        }
        return text.substring(text.length() - 4);
    }

    /**
     * Weight i is 2^(17 - i) mod 11 per ISO 7064 MOD 11-2; the check character is indexed by the
     * weighted sum mod 11.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Checks a mainland resident identity card number: 15 digits (first generation), or 17 digits
     * plus a check character (digit or X) that must match the ISO 7064 MOD 11-2 checksum. The
     * birth date part must be a valid month and day.
     */
    public static boolean isValidIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Upper-casing lets a lowercase x pass as the check character.
        String id = idCard.trim().toUpperCase(Locale.US);
        // The 15-digit form has no check character; its birth date is YYMMDD from index 6, and the
        // 18-digit form's is YYYYMMDD.
        if (id.matches("\\d{15}")) {
            return isValidMonthDay(id.substring(8, 10), id.substring(10, 12));
        }
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        if (!isValidMonthDay(id.substring(10, 12), id.substring(12, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The regex made the first 17 characters digits, so charAt - '0' is the digit value.
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK_CODES[sum % 11] == id.charAt(17);
    }

    private static boolean isValidMonthDay(String month, String day) {
        // Both parts are two digits, as the regex guarantees, so parseInt cannot fail here.
        int m = Integer.parseInt(month);
        int d = Integer.parseInt(day);
        return m >= 1 && m <= 12 && d >= 1 && d <= 31;
    }

    // ---------------------------------------------------------------- clicks, screen, keyboard

    /**
     * True when called again within one second of the last call that returned false, so a double
     * tap runs the action once.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // A true result does not move the timestamp. Taps at 0, 600 and 1200 ms give false, true,
        // false: the third is 1200 ms after the last accepted one.
        if (now - lastClickTime < FAST_CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static float dpToPx(Context context, float dp) {
        // dp times the screen density: 10 dp is 30 px at density 3.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /** Focuses the view and opens the soft keyboard for it. */
    public static void showKeyboard(View view) {
        // showSoftInput acts only for the view that has focus, so focus is requested first.
        view.requestFocus();
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // ---------------------------------------------------------------- network

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // null when there is no default network.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ---------------------------------------------------------------- clipboard

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /** copyToClipboard, then a short "复制成功" toast. */
    public static void copyToClipboardWithToast(Context context, String text) {
        copyToClipboard(context, text);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    // ---------------------------------------------------------------- outside pages

    /** Opens the url in the system browser. */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-Activity context needs a new task; without the flag
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens one of this app's pages in the system settings: 4 its notification settings, 5 its
     * details page (permissions), 6 its details page too (battery and background use are set
     * there); any other value opens the details page.
     */
    public static void openAppSettings(Context context, int page) {
        Intent intent;
        // The app notification settings page exists from Android O; older versions get the details
        // page.
        if (page == 4 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        // Same new-task rule as openBrowser.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the system location (GPS) settings for a result with the given request code. */
    public static void openLocationSettings(Activity activity, int requestCode) {
        // startActivityForResult needs an Activity, hence the parameter type.
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }

    /** Opens the system mobile data settings. */
    public static void openDataRoamingSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
