package app.util

import android.app.Activity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/**
 * Hands a prepaid order to the WeChat app. prePaidResult is the server's JSON with the WeChat
 * app-pay fields (appid, partnerid, prepayid, package, noncestr, timestamp, sign). The answer
 * comes back to WeChat's entry activity; the payment screen asks the server for the result when
 * it resumes.
 */
object WxPayHelper {

    fun pay(activity: Activity, prePaidResult: String?) {
        try {
            // A null result parses as "" and throws. The catch below turns this into a logged
            // error.
            val json = JSONObject(prePaidResult ?: "")
            val req = PayReq()
            // optString gives "" for a missing key, so missing fields are sent to WeChat empty
            // rather than failing here.
            req.appId = json.optString("appid")
            req.partnerId = json.optString("partnerid")
            req.prepayId = json.optString("prepayid")
            req.packageValue = json.optString("package")
            req.nonceStr = json.optString("noncestr")
            req.timeStamp = json.optString("timestamp")
            req.sign = json.optString("sign")
            val api = WXAPIFactory.createWXAPI(activity, req.appId, true)
            // Registration has to come before sendReq. The boolean result of sendReq is not
            // checked.
            api.registerApp(req.appId)
            api.sendReq(req)
        } catch (e: Exception) {
            // A reply that is not JSON leaves the payment unstarted.
            Logger.logError("WxPayHelper", e.toString())
        }
    }
}
