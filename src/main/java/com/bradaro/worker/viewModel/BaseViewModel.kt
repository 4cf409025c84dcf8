package com.bradaro.worker.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.session.NetworkClient
import app.session.WorkerApi
import com.bradaro.worker.bean.BaseRetrofitBean
import com.bradaro.worker.bean.ErrorBean
import com.bradaro.worker.bean.LoadBean
import com.bradaro.worker.bean.PageResponse
import java.io.IOException
import retrofit2.HttpException

/**
 * Base of the view models: the backend interface and the state channels that
 * ViewModelBaseActivity and ViewModelBaseFragment observe.
 */
open class BaseViewModel : ViewModel() {

    /**
     * Created on first use from the Retrofit that NetworkClient built, so NetworkClient.init must
     * have run before the first request.
     */
    val api: WorkerApi by lazy {
        // The !! throws while NetworkClient has no Retrofit; a lazy initializer that throws is not
        // cached, so the next access tries again.
        NetworkClient.getInstance().retrofit!!.create(WorkerApi::class.java)
    }

    /**
     * Any value finishes the screen.
     */
    val finishEvent = MutableLiveData<Boolean>()

    /**
     * Loading dialog: 0 hides it, 1 shows it, 2 shows the inline loading view.
     */
    val loading = MutableLiveData<Int>()

    /**
     * Server or transport errors: 401 logs out, 2007 opens the error dialog, other codes toast msg.
     */
    val error = MutableLiveData<ErrorBean>()

    /**
     * Page state: 1 loading, 2 content, 3 empty, -1 network error; other codes (-2 first page,
     * -3 later page) reach onUnknownCode.
     */
    val result = MutableLiveData<LoadBean>()

    /**
     * The loading state (1) of result, with no message.
     */
    fun loadingResult(): LoadBean {
        return LoadBean(1, "")
    }

    /**
     * state takes the codes listed on result; toast is the message that goes with it.
     */
    fun resultOf(state: Int, toast: String?): LoadBean {
        return LoadBean(state, toast)
    }

    /**
     * Text for a failed request: transport and HTTP failures get the common network text, any
     * other throwable its own message.
     */
    fun errorMessage(throwable: Throwable): String {
        // A non-2xx HTTP reply counts as a network problem too, so its status text never reaches
        // the user.
        if (throwable is IOException || throwable is HttpException) {
            return NETWORK_ERROR
        }
        // A throwable without a message falls back to the same text.
        return throwable.message ?: NETWORK_ERROR
    }

    /**
     * Clears the loading dialog, then posts the data on code 0 and the code and message on any
     * other code.
     */
    fun <T> handleResult(response: BaseRetrofitBean<T>, data: MutableLiveData<T>) {
        // Cleared first, so the dialog also closes when the reply carries an error code.
        loading.value = 0
        if (response.code == 0) {
            data.value = response.data
        } else {
            error.value = ErrorBean(response.code, response.msg)
        }
    }

    /**
     * For screens that show a page state: content (2) with the data, 401 and 2007 as errors, any
     * other failure, or a reply without data, as state -1 with the message.
     */
    fun <T> handleStateResult(response: BaseRetrofitBean<T>, data: MutableLiveData<T>) {
        // A code-0 reply with null data counts as a failure: code 0 falls to the else branch and
        // posts -1 with msg.
        if (response.data == null || response.code != 0) {
            when (response.code) {
                401, 2007 -> error.value = ErrorBean(response.code, response.msg)
                else -> result.value = resultOf(-1, response.msg)
            }
        } else {
            // result is set before data, so on the main thread observers switch to the content
            // view before they receive the data.
            result.value = resultOf(2, "")
            data.value = response.data
        }
    }

    /**
     * Paged replies. A first page without rows posts the empty state (3), any other page the
     * content state (2), and the page goes to data. A failed reply posts -1 when isRefresh, else -2
     * for the first page and -3 for a later one; 401 and 2007 go to error.
     */
    fun <T> handlePage(
        response: PageResponse<T>,
        pageNo: Int,
        isRefresh: Boolean,
        data: MutableLiveData<PageResponse<T>>
    ) {
        if (response.code == 0 && response.data != null) {
            val rows = response.data.list
            // pageNo 1 with null or empty rows gives 3; pageNo 2 with no rows gives 2, so an empty
            // later page keeps the list on screen.
            result.value = resultOf(if (pageNo == 1 && (rows == null || rows.isEmpty())) 3 else 2, "")
            data.value = response
        } else {
            // isRefresh wins over the page number: a failed refresh of page 1 gives -1, not -2.
            when (response.code) {
                401, 2007 -> error.value = ErrorBean(response.code, response.msg)
                else -> result.value = resultOf(
                    if (isRefresh) -1 else if (pageNo == 1) -2 else -3,
                    response.msg
                )
            }
        }
    }

    companion object {
        /**
         * Text for transport and HTTP failures, and for throwables without a message.
         */
        const val NETWORK_ERROR = "当前网络环境较差，请重试网络后再重试。"
    }
}
