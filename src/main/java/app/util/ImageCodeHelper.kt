/*
 * Shows an image captcha dialog and supplies the network logic it needs, then hands the verified
 * answer back to the caller. showCaptcha makes sure the shared API proxy exists, creates the
 * dialog, attaches an anonymous provider and shows it. The dialog then calls the provider to load
 * an image, to check a typed code against the server, and finally to report the verified result.
 * Each call runs on an IO thread and replies on the main thread, showing a toast on any failure.
 */
package app.util

import com.bradaro.worker.R
import android.annotation.SuppressLint
import android.content.Context
import app.session.NetworkClient
import app.session.WorkerApi
import com.bradaro.worker.listener.CaptchaCallback
import com.bradaro.worker.view.ImageCodeDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

class ImageCodeHelper {
    companion object {
        /**
         * Shared API proxy for every captcha dialog. It is set on the first showCaptcha call and
         * reused after that.
         */
        lateinit var request: WorkerApi
        fun showCaptcha(context: Context, listener: CaptchaCallback) {
            // The API proxy is created once and shared by all later dialogs. If retrofit is
            // null, request stays uninitialized and the first captcha call below throws
            // UninitializedPropertyAccessException.
            if (!::request.isInitialized) {
                val retrofit = NetworkClient.getInstance().retrofit
                retrofit?.let {
                    request = it.create(WorkerApi::class.java)
                }
            }
            // The dialog is reached only through get(). If it returns null, setCodeProvider and
            // show are each skipped without error.
            val weakReference = WeakReference(ImageCodeDialog(context))
            weakReference.get()?.setCodeProvider(object : ImageCodeDialog.ImageCodeProvider {
                @SuppressLint("CheckResult")
                override fun requestImageCode(callBackListener:  ImageCodeDialog.ImageCodeCallback) {
                    val loadImageCode = request.getCaptchaImage()
                    // Runs the request on an IO thread and delivers the result on the main thread,
                    // so the toast and dialog callback run on the UI thread.
                    loadImageCode.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ data ->
                            if (data.code == 0) {
                                // A response code of 0 counts as success, and data.data is passed
                                // to the dialog as the image payload.
                                callBackListener.onImageCodeLoaded(true, data.data)
                            } else {
                                // Any non-zero code shows the server's msg as a toast, and the
                                // dialog gets a failure with no image.
                                ToastHelper.getInstance()
                                    .show(context, data.msg, R.layout.toast_layout, R.id.tv_toast_content)
                                callBackListener.onImageCodeLoaded(false, null)
                            }
                        }) {
                            // Any thrown error, such as a network failure, shows a fixed message
                            // about a poor network instead of the server text. The dialog is still
                            // told the load failed.
                            ToastHelper.getInstance().show(
                                context,
                                "当前网络环境较差，请重试网络后再重试。",
                                R.layout.toast_layout,
                                R.id.tv_toast_content
                            )
                            callBackListener.onImageCodeLoaded(false, null)
                        }
                }

                override fun verifyCode(result: String, uuid: String) {
                    // Forwards the code and uuid unchanged to the caller's listener. No server
                    // call happens here; the dialog decides when to invoke it.
                    listener.onCaptchaVerified(result, uuid)
                }

                @SuppressLint("CheckResult")
                override fun checkCode(
                    code: String,
                    uuid: String,
                    callBackListener:  ImageCodeDialog.ImageCodeCallback
                ) {
                    // Request body with two keys, captchaCode for the typed text and uuid for the
                    // image it belongs to.
                    val map = mutableMapOf<String, String>()
                    map["captchaCode"] = code
                    map["uuid"] = uuid
                    val loadImageCode = request.checkCaptcha(map)
                    loadImageCode.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ data ->
                            if (data.code == 0) {
                                // Success (code 0) lets the dialog treat the code as correct.
                                callBackListener.onImageCodeVerified(true)
                            } else {
                                ToastHelper.getInstance()
                                    .show(context, data.msg, R.layout.toast_layout, R.id.tv_toast_content)
                                // A rejection is shown as a toast, and the dialog is told
                                // verification failed.
                                callBackListener.onImageCodeVerified(false)
                            }
                        }) {
                            ToastHelper.getInstance().show(
                                context,
                                "当前网络环境较差，请重试网络后再重试。",
                                R.layout.toast_layout,
                                R.id.tv_toast_content
                            )
                            // Transport errors count as a failed verification, with the same fixed
                            // network message as image loading.
                            callBackListener.onImageCodeVerified(false)
                        }
                }
            })
            // Runs after the provider is attached, so the provider is in place before the dialog
            // appears.
            weakReference.get()?.show()
        }
    }


}
