/*
 * Checks and requests runtime permissions in two ways. The plain calls leave the answer to the
 * activity's onRequestPermissionsResult. request instead adds a view-less RequestFragment to the
 * activity, so the answer comes back to that fragment and goes on to a PermissionCallback. The
 * fragment is committed synchronously before ask runs, because requestPermissions needs the
 * fragment attached to its host.
 */
package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Runtime permission checks and requests.
 */
public final class PermissionHelper {

    private static final String FRAGMENT_TAG = "permission.PermissionHelper";

    private PermissionHelper() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for one permission; the answer comes to the activity's onRequestPermissionsResult. */
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /** Whether permission is among the permissions of a result and was granted there. */
    public static boolean isGranted(String permission, String[] permissions, int[] grantResults) {
        // Walks both arrays in step and stops at the shorter one; the first matching entry
        // decides. A cancelled request delivers empty arrays, which gives false, and so does a
        // permission that is absent from the result.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (permission.equals(permissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }

    /**
     * Asks for the photo-album permission (isAlbum) or the camera permission and tells callback
     * the answer; a permission already held is answered at once.
     */
    public static void request(FragmentActivity activity, boolean isAlbum, PermissionCallback callback) {
        // Album access is READ_MEDIA_IMAGES from API 33 (TIRAMISU) on and READ_EXTERNAL_STORAGE
        // before that; isAlbum false always asks for the camera.
        String permission;
        if (!isAlbum) {
            permission = Manifest.permission.CAMERA;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        // A permission that is already held is answered synchronously, and no fragment is added.
        if (hasPermission(activity, permission)) {
            callback.onGranted();
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.permission = permission;
        fragment.callback = callback;
        // The fragment is attached before this returns, so ask can call requestPermissions right
        // away; allowing state loss lets this run even after the activity has saved its state.
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        fragment.ask();
    }

    /** A view-less fragment that carries one request and removes itself when answered. */
    public static class RequestFragment extends Fragment {
        /**
         * A fixed code that onRequestPermissionsResult checks, so results of any other request
         * routed to this fragment are ignored.
         */
        private static final int REQUEST_CODE = 0x5A1;
        String permission;
        PermissionCallback callback;

        @SuppressWarnings("deprecation")
        void ask() {
            requestPermissions(new String[]{permission}, REQUEST_CODE);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // callback is null once an answer has been delivered, and also in a fragment recreated
            // by the system, because these plain fields start empty there; both cases return
            // without reporting.
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            if (isGranted(permission, permissions, grantResults)) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
            // Clearing the callback stops a repeated result from reporting twice; the fragment
            // then removes itself through the manager that holds it.
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
