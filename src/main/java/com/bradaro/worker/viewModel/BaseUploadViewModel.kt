/*
 * Uploads a local file through UploadManager and reports progress through the inherited loading
 * and error LiveData. upload publishes the plain URL, while uploadWithType pairs the URL with a
 * caller-supplied type so one screen can tell several uploads apart.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.ErrorBean
import com.bradaro.worker.bean.UrlUploadBean
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import upload.UploadCallback
import upload.UploadManager
import io.reactivex.schedulers.Schedulers

open class BaseUploadViewModel : BaseViewModel() {
    var urlData = MutableLiveData<String>()
    var uploadResult = MutableLiveData<UrlUploadBean>()

    @SuppressLint("CheckResult")
    fun upload(pic: String) {
        // The same path is passed as both arguments of uploadFile; loading goes to 1 on start and
        // 0 on finish, and any failure is posted with code -99 and the callback's message.
        UploadManager.instance.uploadFile(pic,pic,object : UploadCallback{
            override fun onStart() {
                loading.postValue(1)
            }

            override fun onFinish() {
                loading.postValue(0)
            }

            override fun onSuccess(url: String) {
                // The URL is posted only after a 300 ms timer fires on the main thread, so urlData
                // observers see it a moment after onSuccess.
                Observable.timer(300,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe{
                        Log.e("urlss",url)
                        urlData.postValue(url)
                    }

            }

            override fun onError(msg: String) {
                error.postValue(ErrorBean(-99,msg))
            }

        })
    }

    @SuppressLint("CheckResult")
    fun uploadWithType(pic: String, type: Int) {
        UploadManager.instance.uploadFile(pic,pic,object : UploadCallback{
            override fun onStart() {
                loading.postValue(1)
            }

            override fun onFinish() {
                loading.postValue(0)
            }

            override fun onSuccess(url: String) {
                uploadResult.postValue(UrlUploadBean(url,type))
            }

            override fun onError(msg: String) {
                error.postValue(ErrorBean(-99,msg))
            }

        })

    }


}
