package upload

import android.annotation.SuppressLint
import app.session.NetworkClient
import com.bradaro.worker.bean.BaseRetrofitBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Uploads files to the backend's upload endpoint through the app's Retrofit (NetworkClient), so
 * the request carries the same headers and token as every other call. The answer's data is the
 * URL of the stored file.
 */
class UploadManager private constructor() {

    /** The backend's upload endpoint: a multipart form with the file under "file". */
    interface UploadService {
        @Multipart
        @POST("rests/file/upload")
        fun upload(@Part file: MultipartBody.Part): Observable<BaseRetrofitBean<String>>
    }

    companion object {
        @JvmStatic
        val instance: UploadManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UploadManager() }
    }

    /**
     * Uploads the file at path under the name taken from key (its last path segment). The callback
     * runs on the main thread.
     */
    @SuppressLint("CheckResult")
    fun uploadFile(path: String, key: String, callback: UploadCallback) {
        uploadFile(path, key, callback, null)
    }

    @SuppressLint("CheckResult")
    internal fun uploadFile(path: String, key: String, callback: UploadCallback, onSent: (() -> Unit)?) {
        callback.onStart()
        val file = File(path)
        val retrofit = NetworkClient.getInstance().retrofit
        if (!file.isFile || retrofit == null) {
            callback.onError(if (retrofit == null) "网络未初始化" else "文件不存在：$path")
            callback.onFinish()
            return
        }
        val body = SentBody(RequestBody.create(MediaType.parse("application/octet-stream"), file), onSent)
        val part = MultipartBody.Part.createFormData("file", File(key).name, body)
        retrofit.create(UploadService::class.java).upload(part)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                val url = resp.data
                if (resp.code == 0 && !url.isNullOrEmpty()) {
                    callback.onSuccess(url)
                } else {
                    callback.onError(resp.msg ?: "上传失败")
                }
                callback.onFinish()
            }, { throwable ->
                callback.onError(throwable.message ?: "上传失败")
                callback.onFinish()
            })
    }

    /** A request body that says, on the main thread, when all of its bytes have been written. */
    private class SentBody(private val delegate: RequestBody, private val onSent: (() -> Unit)?) : RequestBody() {
        override fun contentType(): MediaType? = delegate.contentType()

        override fun contentLength(): Long = delegate.contentLength()

        override fun writeTo(sink: BufferedSink) {
            delegate.writeTo(sink)
            if (onSent != null) AndroidSchedulers.mainThread().scheduleDirect { onSent.invoke() }
        }
    }
}
