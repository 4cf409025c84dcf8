/*
 * Loads one of three paged fine lists, ten items at a time, into canAppealPage. The same
 * handlePage call and failure states are used whichever endpoint type selects, with failures
 * giving -1 on refresh, -2 on page 1 and -3 otherwise.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.FineCanAppealBean
import com.bradaro.worker.bean.PageResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FineCanAppealViewModel : BaseViewModel() {

    /**
     * 可申述罚单
     */
    val canAppealPage = MutableLiveData<PageResponse<FineCanAppealBean>>()

    /**
     * 获取可申诉罚单列表消息
     */
    val canAppealMessage = MutableLiveData<String>()

    /**
     * 加载可申诉列表
     *
     * @param [type] 列表类型，决定调用的接口
     * @param [pageNo] 页码
     * @param [isRefresh] 是否下拉刷新
     */
    @SuppressLint("CheckResult")
    fun loadCanAppeals(type: Int, pageNo: Int, isRefresh: Boolean) {
        val query = mapOf(
            Pair("pageNo", pageNo),
            Pair("pageSize", 10)
        )
        // Only a refresh sets result to the loading state; loading a further page leaves result
        // unchanged until the reply arrives.
        if (isRefresh) result.value = loadingResult()
        (when (type) {
            1 -> api.listWorkerDeductApplyPage(query)
            2 -> api.payWorkerDeductPage(query)
            else -> api.listWorkerCanApplyAppeals(query)
        }
                ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handlePage(it, pageNo, isRefresh, canAppealPage)
            }, {
                result.value = resultOf(
                    state = if (isRefresh) -1
                    else if (pageNo == 1) -2
                    else -3, toast = errorMessage(it)
                )
            })
    }
}
