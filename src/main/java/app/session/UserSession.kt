package app.session

import android.content.Context
import app.config.ServerConfig
import app.util.Logger
import app.util.PrefsHelper
import com.amap.api.maps.model.LatLng
import com.bradaro.worker.base.BaseCoreActivity
import com.bradaro.worker.bean.WorkerInfoBean
import com.bradaro.worker.view.floatingwindow.VoiceFloatingService
import com.orhanobut.hawk.Hawk

/**
 * Process-wide login state, reached through getInstance().
 */
class UserSession {
    var appContext: Context? = null
    var authToken: String? = ""
    var tokenKey = "token"
    var pushTokenKey = "pushToken"
    var clientType = ""
    var clientTypeKey = "clientType"
    var reloadLoginKey = "reloadLogin"
    var config: ServerConfig? = null
    var latLngArray: DoubleArray? = null
    var latLng: LatLng? = null
    var activity: BaseCoreActivity? = null
    var loginTag = ""
    var loggedIn = false
    var workerInfo: WorkerInfoBean? = null
    var userName = ""
    var nickname = ""
    var pushId = ""
    var lastUpdateTime = 0L
    // Whether the worker is taking orders ("听单"); read by the home screen and the floating window.
    var isOnline = false
    // Server time minus device time, in milliseconds (set from the server's clock on the home screen).
    var timeOffset = 0L


    fun init(ctx: Context, config: ServerConfig) {
        // appContext must be set before restoreToken, which reads prefs through it.
        this.appContext = ctx
        this.config = config
        // Headers sit in a shared map that is read at request time, so entries added before
        // NetworkClient.init still apply.
        restoreToken()
        NetworkClient.getInstance().addHeader(clientTypeKey, clientType)
        NetworkClient.getInstance().init(ctx, config)
    }

    fun restoreToken() {
        //获取token
        val token: String? = Hawk.get(tokenKey, "")
        // A blank saved token leaves authToken and the headers unchanged.
        if (!token.isNullOrBlank()) {
            authToken = token
            loggedIn = true
            NetworkClient.getInstance().addHeader(tokenKey, token)
        }
        val pushId = PrefsHelper.getInstance(appContext).getString(pushTokenKey)
        if (!pushId.isNullOrBlank()) {
            this.pushId = pushId
        }
    }

    fun putAuthToken(authToken: String?) {
        Logger.debug("putAuthToken")
        this.authToken = authToken
        // A null or blank token removes the header instead of sending an empty one.
        if (authToken.isNullOrBlank()) {
            NetworkClient.getInstance().removeHeader(tokenKey)
            Hawk.delete("token")
            PrefsHelper.getInstance(appContext).remove(tokenKey)
        } else {
            // This is stored under the literal "token", which matches the default tokenKey.
            Hawk.put<String>("token", authToken)
            NetworkClient.getInstance().addHeader(tokenKey, authToken)
        }
    }

    fun clearToken() {
        Logger.debug("clearToken")
        Hawk.delete("token")
        workerInfo = null
        loggedIn = false

        VoiceFloatingService.stopService()
        PrefsHelper.getInstance(appContext).remove(tokenKey)
        NetworkClient.getInstance().removeHeader(tokenKey)
        // This resets to empty rather than null, matching the initial value.
        authToken = ""
    }

    /** Stores the token (Hawk "token" and the request header) after a login. */
    fun saveToken(token: String?) {
        putAuthToken(token)
        loggedIn = !token.isNullOrBlank()
    }

    /** The activity in front, set by BaseCoreActivity.onResume. */
    fun register(activity: BaseCoreActivity?) {
        this.activity = activity
    }

    // The last known position; the callers read it under these names.
    fun getCurrentLatLng(): LatLng? = latLng

    fun getLocation(): LatLng? = latLng

    fun getMyLatLng(): LatLng? = latLng

    fun getUserInfo(): WorkerInfoBean? = workerInfo

    // Logging out (settings, token expiry, phone change) drops the token and the worker info.
    fun logout() = clearToken()

    fun clear() = clearToken()

    fun clearUserInfo() = clearToken()

    companion object INSTANCE {
        private val lazyInstance: UserSession by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserSession()
        }

        fun getInstance(): UserSession {
            return lazyInstance
        }
    }
}
