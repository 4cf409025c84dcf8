package callback;

/**
 * Told whether a downloaded update package carries the same signature as the installed app.
 */
public interface SignatureCallback {
    /**
     * flag is true when the signatures match.
     */
    void onSignatureChecked(boolean flag);
}
