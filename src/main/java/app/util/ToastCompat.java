package app.util;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Shows a toast. On Android 7.1 (API 25) a toast whose window token is gone by the time it shows
 * throws WindowManager.BadTokenException from the toast's own handler and kills the app; there the
 * handler is wrapped so the exception is dropped.
 */
public final class ToastCompat {

    private ToastCompat() {
    }

    public static void show(Toast toast) {
        // Only API 25 is patched; on every other level the toast is shown unchanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            guardHandler(toast);
        }
        toast.show();
    }

    private static void guardHandler(Toast toast) {
        try {
            // Reads private fields by reflection. If any is absent, the exception is caught and
            // the toast still shows, only unguarded.
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Handler handler = (Handler) handlerField.get(tn);
            // Skips a handler already wrapped, so showing the same toast again does not nest
            // wrappers.
            if (handler != null && !(handler instanceof SafeHandler)) {
                handlerField.set(tn, new SafeHandler(handler));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final class SafeHandler extends Handler {
        private final Handler original;

        SafeHandler(Handler original) {
            // Same looper, so toast messages still run on the thread they did before.
            super(original.getLooper());
            this.original = original;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                original.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }
}
