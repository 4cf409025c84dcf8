package callback;

import java.util.ArrayList;

/**
 * The answer of an image pick started with a callback: the absolute paths of the chosen (or
 * just taken) images, or the refusal of the album or camera permission.
 */
public abstract class SelectCallback {

    /** The chosen images' paths; null or empty when the pick was cancelled. */
    public abstract void onSelected(ArrayList<String> list);

    public abstract void onPermissionDenied();
}
