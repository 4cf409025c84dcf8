/*
 * Turns an RxJava Observer of BaseRetrofitBean responses into callbacks. onSubscribe triggers
 * onStart, and onNext routes each response by its code to onSuccess, to onResultCode, or to
 * onServerError followed by showMessage. onError maps transport failures to one generic network
 * message. Subclasses supply showMessage, onServerError, onResultCode and onSuccess, while onStart
 * and onNetworkFailure are optional.
 */
package app.session

import android.util.Log
import com.bradaro.worker.bean.BaseRetrofitBean
import com.bradaro.worker.bean.EventCheck
import org.greenrobot.eventbus.EventBus
import io.reactivex.Observer
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

abstract class BaseResponseCallback<T> : Observer<BaseRetrofitBean<T>> {
    /**
     * Timeouts, TLS handshake failures and any other non-HTTP throwable take the same path: the
     * generic text goes to showMessage first, then to onNetworkFailure.
     */
    override fun onError(e: Throwable) {
        e.message?.let {
            Log.e("httpError", it)
        }
        var m = ""
        // For HttpException, only codes 401 and 2007 reach onServerError. Other codes show the generic
        // message without calling onNetworkFailure.
        if (e is HttpException) {
            Log.e("error", "异常了")
            m = e.code().toString()
            val code = e.code()
            if (code == 401 || code == 2007) {
                onServerError(e.code())
            } else {
                m = "当前网络环境较差，请重试网络后再重试。"
                showMessage(m)
            }
        } else if (e is SocketTimeoutException) {
            m = "当前网络环境较差，请重试网络后再重试。"
            showMessage(m)
            onNetworkFailure(m)
        } else if (e is SSLHandshakeException) {
            m = "当前网络环境较差，请重试网络后再重试。"
            showMessage(m)
            onNetworkFailure(m)
        } else {
            m = "当前网络环境较差，请重试网络后再重试。"
            showMessage(m)
            onNetworkFailure(m)
        }
    }

    override fun onComplete() {
        // Completion only logs; results are delivered in onNext.
        Log.i("BaseResponseCallback", "onComplete()")
    }

    override fun onSubscribe(d: Disposable) {
        // onStart runs once per subscription, before onNext or onError.
        onStart()
        Log.i("BaseResponseCallback", "onSubscribe()")

    }

    open fun onStart() {

    }

    open fun onNetworkFailure(msg: String) {

    }

    abstract fun showMessage(msg: String)

    abstract fun onServerError(code: Int)

    override fun onNext(t: BaseRetrofitBean<T>) {
        val code = t.code
        // Codes 0 and 1133 both count as success, and the five listed codes go to onResultCode
        // with the payload. For example, code 3000 falls to else, which calls onServerError(3000)
        // and then showMessage only when msg is non-null.
        when (code) {
            1415,
            1417,
            8004,
            2500,
            2501 -> {
                onResultCode(code, t.data)
            }
            11001 -> {
                // This also posts EventCheck(1) through EventBus.getDefault().post before onResultCode.
                EventBus.getDefault().post(EventCheck(1))
                onResultCode(t.code, t.data)
            }

            0,
            1133 -> {
                onSuccess(t.data)
            }

            else -> {
                onServerError(code)
                t.msg?.let {
                    showMessage(it)
                }
            }

        }
    }

    abstract fun onResultCode(code: Int, data: T?)

    abstract fun onSuccess(data: T?)
}
