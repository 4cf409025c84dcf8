/*
 * Process-wide HTTP client holder. init stores the context, fills a shared header map, builds an
 * OkHttp client and Retrofit for the configured base URL, and creates the service interface when
 * the config names one. Every request passes hostInterceptor, which reads the current headers and
 * the optional host override at send time, so addHeader, removeHeader and newUrl changes apply to
 * later requests without a rebuild. init must run before apiService or retrofit is used, since
 * both stay null until then.
 */
package app.session

import android.content.Context
import android.os.Build
import android.util.Log
import app.config.ServerConfig
import app.util.AppUtils
import app.util.Logger
import java.io.IOException
import java.net.Proxy
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class NetworkClient private constructor() {
    /**
     * Created from config.serviceClass and held untyped, so callers cast it to their interface.
     */
    var apiService: Any? = null
    var appContext: Context? = null
    var clientBuilder: OkHttpClient.Builder? = null
    var retrofit: Retrofit? = null
    var headers = HashMap<String, String>()
    /**
     * Host override read by applyHost: when non-empty, element 0 is the host and element 1 the
     * port as a decimal string.
     */
    var newUrl = ArrayList<String>()

    companion object {
        // Synchronized lazy init gives one shared instance per process.
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkClient()
        }

        fun getInstance(): NetworkClient {
            return lazyInstance
        }

        private fun logMessage(message: String) {
            Log.i("http_message", message)
        }

        @Throws(IOException::class)
        private fun applyHost(networkClient: NetworkClient, chain: Interceptor.Chain): Response {
            val request = chain.request()
            val builder = request.newBuilder()
            // Only host, port and scheme change, while path and query remain; for example, newUrl
            // of host h and "8080" sends /order/list to h on port 8080.
            if (networkClient.newUrl.size > 0) {
                val url = request.url()
                    .newBuilder()
                    .host(networkClient.newUrl[0])
                    .port(networkClient.newUrl[1].toInt())
                    // the server there speaks the app's own base URL scheme, also for other hosts' URLs
                    .scheme(networkClient.retrofit?.baseUrl()?.scheme() ?: request.url().scheme())
                builder.url(url.build());
            }
            // addHeader appends rather than replaces, so a header the call already set keeps its
            // value and gains a second one.
            for ((key, value) in networkClient.headers) {
                builder.addHeader(key, value)
            }

            return chain.proceed(builder.build())
        }
    }

    val hostInterceptor = Interceptor { chain -> applyHost(this, chain) }

    fun init(context: Context, config: ServerConfig) {
        this.appContext = context
        buildCommonHeaders();
        initRetrofit(config);
    }

    private fun buildCommonHeaders() {
        // Identity headers sent with every request; if reading Build.BRAND fails, only brand is
        // left out.
        headers["versionCode"] = AppUtils.getVersionCode(appContext).toString()
        headers["versionName"] = AppUtils.getVersionName(appContext).toString()
        headers["platformType"] = "android"
        headers["packageName"] = AppUtils.getPackageName(appContext).toString()
        headers["brandName"] = "com.bradaro.worker"
        headers["Ksh-Client"] = "WORKER_APP_CLIENT"
        try {
            headers["brand"] = Build.BRAND
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val timeZone = AppUtils.getGMTTimeZone()
        headers["timeZone"] = timeZone

    }

    fun removeHeader(key: String) {
        headers.remove(key)
    }

    fun addHeader(key: String, value: String) {
        headers[key] = value
    }

    /**
     * Can be called again with a new config, replacing clientBuilder and retrofit, and apiService
     * when the config names a service.
     */
    fun initRetrofit(config: ServerConfig) {
        Log.e("config.base_url", config.baseUrl)
        // BODY logs full request and response bodies; the interceptor is attached only when
        // Logger.enabled.
        val level = HttpLoggingInterceptor.Level.BODY

        val loggingInterceptor = HttpLoggingInterceptor(logger@{
            logMessage(it)
            return@logger
        })

        loggingInterceptor.setLevel(level)

        try {
            val trustManagerFactory: TrustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            trustManagerFactory.trustManagers
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf(null as TrustManager?), SecureRandom())
            sslContext.socketFactory
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        } catch (ex: Exception) {
            Log.e("sss", ex.message ?: "")
        }

        // hostInterceptor is added first, so a logging interceptor added after it sees the
        // rewritten URL and the headers.
        clientBuilder = OkHttpClient.Builder()
            .proxy(Proxy.NO_PROXY)
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(hostInterceptor)

        clientBuilder?.let {
            if (Logger.enabled) {
                it.addInterceptor(loggingInterceptor)
            }
            // Retrofit needs a base URL ending in a slash, so one is appended: "host/api" becomes
            // "host/api/".
            retrofit = Retrofit.Builder()
                .client(it.build())
                .baseUrl("${config.baseUrl}/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            config.serviceClass?.let { cls ->
                apiService = retrofit?.create(cls)
            }
        }

    }
}
