package app.location;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Device testing for the logged-in worker. The server hands out a testing key with the worker
 * check; while a key is held (and the manager is enabled and the worker logged in) the app is
 * testing, and LocationUploader caches its locations here instead of uploading them. Logging out
 * drops the key and the cached locations; refresh re-arms the manager when the home screen opens.
 */
public class LoginManager {

    /**
     * volatile lets the double-checked lazy init publish a fully built instance.
     */
    private static volatile LoginManager instance;

    private final List<String> testingLocations = new ArrayList<>();
    private String testingKey;
    private boolean enabled = true;
    /**
     * Both flags start true, so a key alone turns testing on until setEnabled(false) or logout.
     */
    private boolean loggedIn = true;

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    public synchronized void setTestingKey(String testingKey) {
        this.testingKey = testingKey;
        // A null or empty key ends testing and drops the locations cached under it.
        if (TextUtils.isEmpty(testingKey)) {
            testingLocations.clear();
        }
    }

    public synchronized boolean isTesting() {
        return enabled && loggedIn && !TextUtils.isEmpty(testingKey);
    }

    public synchronized void cacheTestingLocation(String location) {
        testingLocations.add(location);
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        if (!loggedIn) {
            // The key is dropped here, so after refresh testing stays off until a new key is set.
            testingKey = null;
            testingLocations.clear();
        }
    }

    /** Called when the home screen starts: the worker is logged in and testing may run again. */
    public synchronized void refresh() {
        // The key is not restored, only the flags.
        enabled = true;
        loggedIn = true;
    }
}
