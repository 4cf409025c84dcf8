/*
 * Saves a help-buy detail record on top of the upload view model and signals success by posting 11
 * to uploadResult2, while failures go to error.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.ErrorBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HelpBuyUploadViewModel : BaseUploadViewModel() {

    /**
     * 提交结果
     */
    val uploadResult2 = MutableLiveData<String>()

    /**
     * 提交
     */
    @SuppressLint("CheckResult")
    fun submitHelpBuy(query: Map<String, String?>) {
        loading.value = 1
        api.saveExpressHelpBuyDetail(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.value = 0
                if (it.code == 0) {
                    uploadResult2.value = "11"
                } else {
                    error.value = ErrorBean(it.code, it.msg)
                }
            }, {
                loading.value = 0
                error.value = ErrorBean(-99, errorMessage(it))
            })
    }


}
