/*
 * Submits an edited fine appeal and reports success or failure to the screen.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.ErrorBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FineAppealEditViewModel : BaseUploadViewModel() {

    /**
     * 申诉提交结果，为11时表示成功
     */
    val editResult = MutableLiveData<String>()

    /**
     * 提交修改申诉
     */
    @SuppressLint("CheckResult")
    fun submitEdit(query: Map<String, String>) {
        // Loading is set to 1 here and reset to 0 in both callbacks, so the spinner ends whether
        // the call succeeds or fails.
        loading.value = 1
        api.applyWorkerAppeal(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.value = 0
                // Code 0 posts the string 11 to editResult as the success marker, and any other
                // code becomes an ErrorBean, so editResult changes only on success.
                if (it.code == 0) {
                    editResult.value = "11"
                } else {
                    error.value = ErrorBean(it.code, it.msg)
                }
            }, {
                loading.value = 0
                error.value = ErrorBean(-99, errorMessage(it))
            })
    }

}
