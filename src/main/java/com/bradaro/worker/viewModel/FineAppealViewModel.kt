/*
 * Loads the worker's appealed fines ten per page and hands each reply to handlePage, together with
 * the page number, the refresh flag and appealPage.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.FineAppealBean
import com.bradaro.worker.bean.PageResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FineAppealViewModel : BaseViewModel() {

    /**
     * 申述罚单结果，包含分页
     */
    val appealPage = MutableLiveData<PageResponse<FineAppealBean>>()

    /**
     * 获取申诉列表消息
     */
    val appealMessage = MutableLiveData<String>()

    /**
     * 加载申述罚单
     */
    @SuppressLint("CheckResult")
    fun loadAppeals(pageNo: Int, isRefresh: Boolean) {
        val query = mapOf(
            Pair("pageNo", pageNo),
            Pair("pageSize", 10)
        )
        if (isRefresh) result.value = loadingResult()
        api.listWorkerAppeals(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handlePage(it, pageNo, isRefresh, appealPage)
            }, {
                // The failure state depends on context: -1 for a pull-to-refresh, -2 for page 1
                // loaded without refresh, and -3 for a later page. For example, pageNo 3 with
                // isRefresh false gives -3.
                result.value = resultOf(
                    state = if (isRefresh) -1
                    else if (pageNo == 1) -2
                    else -3, toast = errorMessage(it)
                )
            })
    }

}
