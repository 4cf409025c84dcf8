package upload

/**
 * Follows one UploadManager upload: onStart, then onSuccess with the file's URL or onError with
 * a message, then onFinish.
 */
interface UploadCallback {
    fun onStart()

    fun onSuccess(url: String)

    fun onError(msg: String)

    /**
     * Called after onSuccess or onError in every case, even when no request was made.
     */
    fun onFinish()
}
