package callback;

/**
 * Follows the download of an update package; progress is a percentage.
 */
public interface ProgressCallback {
    void onStart();

    /**
     * progress runs from 0 to 100.
     */
    void onProgress(int progress);

    void onError(Throwable throwable);

    void onFinish();
}
