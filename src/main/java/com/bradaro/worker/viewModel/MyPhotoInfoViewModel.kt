/*
 * Submits one certificate photo by sending the caller's type and the URL held in urlData to
 * api.updateCertificateInfo, and publishes certificateType only when the server answers code 0;
 * other codes and thrown failures go to error.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.ErrorBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 上传证件
 */
class MyPhotoInfoViewModel: BaseUploadViewModel() {

    val certificateType = MutableLiveData<Int>()

    /**
     * 提交证件照片
     */
    @SuppressLint("CheckResult")
    fun submitCertificate(type: Int){
        loading.value = 1

        api.updateCertificateInfo(mutableMapOf<String,Any>().also {
            it["certificateType"] = type
            // Falls back to an empty string when no URL has been stored, so the request is still
            // sent.
            it["certificateUrl"] = urlData.value ?: ""
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    loading.value = 0
                    if(it.code == 0){
                        // Echoes the submitted type, e.g. a successful submitCertificate(3) sets
                        // 3.
                        certificateType.value = type
                    }else{
                        error.value = ErrorBean(it.code,it.msg)
                    }
                },
                { throwable ->
                    loading.value = 0
                    error.value = ErrorBean(-99, errorMessage(throwable))
                }
            )
    }
}
