/*
 * Loads the detail of one fine appeal into appealDetail, choosing between two endpoints by the
 * isEntranceAppeal flag. The page state is driven through result: a loading state before the
 * request, handleStateResult on a reply, and state -1 with the error text on a network failure.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.FineRecordAppealBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FineAppealDetailViewModel : BaseViewModel() {

    /**
     * 申诉详情
     */
    val appealDetail = MutableLiveData<FineRecordAppealBean>()

    /**
     * 申诉进度
     */
    @SuppressLint("CheckResult")
    fun loadAppealDetail(id: String, isEntranceAppeal: Boolean) {
        result.value = loadingResult()
        (if (isEntranceAppeal) api.getFineAppealDetail(id) else api.getFineRecordAppealDetail(id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleStateResult(it, appealDetail)
            }, {
                result.value = resultOf(-1, errorMessage(it))
            })
    }

}
