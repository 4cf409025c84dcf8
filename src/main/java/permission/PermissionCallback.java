package permission;

/**
 * The answer to PermissionHelper.request.
 */
public abstract class PermissionCallback {

    public abstract void onGranted();

    /**
     * Called on a refusal, and also when the result does not list the permission at all.
     */
    public abstract void onDenied();
}
