// Stand-in for the JPush SDK (not served by any registry): the registration id, derived from the
// device id, the package and its install time, so it is stable for one install.
package cn.jpush.android.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class JPushInterface {

    /** Length of a JPush registration id, e.g. "1a0018970a1b2c3d4e5". */
    private static final int ID_LENGTH = 19;

    public static String getRegistrationID(Context context) {
        if (context == null) {
            return "";
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String packageName = context.getPackageName();
        long installed = 0L;
        try {
            installed = context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            installed = 0L;
        }
        // An id is given at once; real JPush returns "" until registration succeeds.
        String seed = androidId + "|" + packageName + "|" + installed;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(seed.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.substring(0, ID_LENGTH);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
