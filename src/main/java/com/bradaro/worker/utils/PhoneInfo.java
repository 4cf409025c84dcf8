package com.bradaro.worker.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Facts about the phone: a device identifier and whether a call is going on.
 */
public class PhoneInfo {

    private final Context context;

    public PhoneInfo(Context context) {
        // Keeping the application context means an activity passed in is not held.
        this.context = context.getApplicationContext();
    }

    /**
     * The IMEI where the system still gives it (it needs READ_PHONE_STATE and is refused to apps
     * from Android 10), else the ANDROID_ID.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    @SuppressWarnings("deprecation")
    public String getImei() {
        String imei = null;
        // The system calls can throw, for instance without permission. Any failure counts as no
        // IMEI.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
            }
        } catch (Exception e) {
            imei = null;
        }
        // Covers both null and an empty result before falling back.
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Never returns null. An empty string means neither id was available.
        return imei == null ? "" : imei;
    }

    /** True while a phone or VoIP call holds the audio. */
    public static boolean isInCall(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return false;
        }
        int mode = am.getMode();
        // MODE_IN_COMMUNICATION covers VoIP calls, which MODE_IN_CALL alone misses.
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION;
    }
}
