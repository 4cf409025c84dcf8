package upload

/**
 * Follows one SdkInitializer upload: onStart, onProgress with the upload key once the file has
 * been sent, then onSuccess with the file's URL or onError.
 */
interface UploadListener {
    fun onStart()

    /**
     * Carries the key, not a percentage, and is called on the thread writing the request, not the
     * main thread.
     */
    fun onProgress(key: String)

    fun onSuccess(url: String)

    fun onError()
}
