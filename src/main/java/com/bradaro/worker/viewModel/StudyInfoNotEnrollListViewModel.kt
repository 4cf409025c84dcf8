/*
 * Loads not-enrolled study lines one page at a time. loadPage builds a query from the page number,
 * a fixed size of 10 and an optional start day. It then runs the request on an IO thread and
 * handles the reply on the main thread. A successful page goes to handlePage together with
 * pageResult, and a failure becomes an error result in result.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.bradaro.worker.bean.PageResponse
import com.bradaro.worker.bean.StudyLineRecordBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class StudyInfoNotEnrollListViewModel : BaseViewModel() {
    val pageResult = MutableLiveData<PageResponse<StudyLineRecordBean>>()
    /**
     * Null means no start-day filter, and it is then sent as 0.
     */
    var searchBeginDay: Long? = null

    @SuppressLint("CheckResult")
    fun loadPage(pageNo: Int, showLoading: Boolean) {
        val params = mapOf(
            "pageNo" to pageNo,
            "pageSize" to 10,
            "searchBeginDay" to (searchBeginDay ?: 0L)
        )
        // showLoading also picks the failure code: true always gives -1 whatever the page, while
        // false with pageNo 3 gives -3.
        if (showLoading) {
            result.value = loadingResult()
        }
        api.listNotEnrolledStudyLines(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                handlePage(data, pageNo, showLoading, pageResult)
            }, { throwable: Throwable ->
                // -1: initial load, -2: first page, -3: later page
                result.value = resultOf(
                    if (showLoading) -1 else if (pageNo == 1) -2 else -3,
                    errorMessage(throwable)
                )
            })
    }
}
