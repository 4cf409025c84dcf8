package utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Permission screens of the system.
 */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    /** Opens this app's page in the system settings, where its permissions can be switched on. */
    public static void openAppPermissionSettings(Context context) {
        // The "package:" URI picks this app's details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a non-activity context, such as the application, start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
