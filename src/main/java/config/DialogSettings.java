package config;

/**
 * How the update dialog behaves: whether the downloaded package's signature is checked before it
 * is installed, the icon at its top, whether it ignores back presses and outside touches, and
 * whether the update is forced (the dialog then stays up while the package downloads).
 */
public class DialogSettings {

    /**
     * Every field starts false or 0 and is public, so the dialog reads the fields directly.
     */
    public boolean verifyEnabled;
    public int iconRes;
    public boolean persistent;
    /**
     * When true, the dialog stays up while the package downloads.
     */
    public boolean forceUpdate;

    public void setVerifyEnabled(boolean verifyEnabled) {
        this.verifyEnabled = verifyEnabled;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
