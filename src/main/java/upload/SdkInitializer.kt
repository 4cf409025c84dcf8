package upload

import android.app.Application
import android.content.Context

/**
 * Start-up of the app's upload client, and uploads for the Java screens, which hear about them
 * through an UploadListener. The upload itself is UploadManager's.
 */
object SdkInitializer {

    /** The application context, kept for the upload client. */
    private var appContext: Context? = null

    /**
     * JvmStatic lets Java call SdkInitializer.init without going through INSTANCE.
     */
    @JvmStatic
    fun init(application: Application) {
        appContext = application.applicationContext
    }

    fun uploadFile(path: String, key: String, listener: UploadListener) {
        // The trailing lambda fires once the body has been written, so onProgress gets the key,
        // not a percentage. The error message is dropped.
        UploadManager.instance.uploadFile(path, key, object : UploadCallback {
            override fun onStart() {
                listener.onStart()
            }

            override fun onSuccess(url: String) {
                listener.onSuccess(url)
            }

            override fun onError(msg: String) {
                listener.onError()
            }

            override fun onFinish() {
            }
        }) { listener.onProgress(key) }
    }
}
