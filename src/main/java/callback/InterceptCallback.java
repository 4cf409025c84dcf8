package callback;

/**
 * Hears the update dialog's cancel button. Returning true keeps the dialog open; returning false
 * lets the dialog close itself.
 */
public interface InterceptCallback {
    /**
     * Called on every cancel tap, so it runs again each time the dialog stays open.
     */
    boolean onIntercept();
}
