/*
 * Lists SMS templates for the worker and sets a default one. loadSmartList sends templateType as
 * smsTemplateType, and loadTemplate sends the chosen key. Both hand the response to handleResult
 * along with their target LiveData, smartInfoList or templateResult. Transport errors use code
 * -99.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.ErrorBean
import com.bradaro.worker.bean.SmartInfoBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SmartListViewModel : BaseUploadViewModel() {
    /**
     * Read when loadSmartList runs, so set it before calling; starts at 1.
     */
    var templateType = 1
    val smartInfoList = MutableLiveData<List<SmartInfoBean>>()
    val templateResult = MutableLiveData<String>()

    @SuppressLint("CheckResult")
    fun loadSmartList() {
        val params = mutableMapOf<String, String>()
        params["smsTemplateType"] = templateType.toString()
        loading.value = 1
        api.listSmsTemplatesByWorkerApp(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            this.handleResult(it, this.smartInfoList)
        }) {
            loading.value = 0
            this.error.value = ErrorBean(-99, errorMessage(it))
        }
    }

    fun loadTemplate(key: String?) {
        loading.value = 1
        key?.apply {
            api.setDefaultSmsTemplate(this).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                // The labels are needed because inside apply, this is the String key, not the view
                // model.
                this@SmartListViewModel.handleResult(it, this@SmartListViewModel.templateResult)
            }) {
                loading.value = 0
                this@SmartListViewModel.error.value = ErrorBean(-99, errorMessage(it))
            }
        }
    }
}
