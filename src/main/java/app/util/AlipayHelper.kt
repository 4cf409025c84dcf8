package app.util

import android.app.Activity
import com.alipay.sdk.app.PayTask

/**
 * Hands a prepaid order string to the Alipay app. The answer is only logged: the payment screen
 * asks the server for the result when it resumes.
 */
object AlipayHelper {

    /** payV2 waits for the Alipay app, so it runs off the main thread. */
    fun pay(activity: Activity, orderInfo: String?) {
        Thread {
            // payV2 blocks until the Alipay app returns; true lets the SDK show its loading view
            // meanwhile.
            val result = PayTask(activity).payV2(orderInfo, true)
            Logger.logDebug("AlipayHelper", "resultStatus=" + result["resultStatus"] + " memo=" + result["memo"])
        }.start()
    }
}
