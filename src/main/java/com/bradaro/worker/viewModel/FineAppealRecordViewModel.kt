/*
 * Loads the appeal progress records for one fine into recordList and uses result to drive the
 * page's loading, content and error states.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.ErrorBean
import com.bradaro.worker.bean.FineRecordAppealBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FineAppealRecordViewModel : BaseViewModel() {

    /**
     * 申述进度列表
     */
    val recordList = MutableLiveData<MutableList<FineRecordAppealBean>>()

    /**
     * 获取记录消息
     */
    val recordMessage = MutableLiveData<String>()

    /**
     * 申诉进度
     */
    @SuppressLint("CheckResult")
    fun loadRecords(id: String, isLoading: Boolean) {
        // Passing isLoading false reloads without switching the page back to the loading state.
        if (isLoading) result.value = loadingResult()
        api.listFineRecordAppeals(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A reply with null data or a nonzero code counts as a failure. Codes 401 and 2007
                // go to error as an ErrorBean, and any other code puts the page into state -1 with
                // the server message.
                if (it?.data == null || it.code != 0) {
                    when (it.code) {
                        401, 2007 -> {
                            error.value = ErrorBean(it.code, it.msg)
                        }
                        else -> result.value = resultOf(-1, it.msg)
                    }
                } else {
                    result.value = resultOf(2, "")
                    recordList.value = it.data
                }
            }, {
                result.value = resultOf(-1, errorMessage(it))
            })
    }

}
