/*
 * Loads one city captain wallet record by id and publishes it, or an error, to LiveData.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.CityWalletDetailBean
import com.bradaro.worker.bean.ErrorBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CityBalanceListDetailViewModel : BaseViewModel() {
    var detailData = MutableLiveData<CityWalletDetailBean>()

    @SuppressLint("CheckResult")
    fun fetchDetail(id: String) {
        // Loading is set to 1 here and back to 0 in both result branches; a nonzero code carries
        // the server message, while a thrown failure posts -99 with text from errorMessage.
        loading.value = 1
        api.getCityCaptainWalletDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.value = 0
                if (it.code == 0) {
                    detailData.value = it.data
                } else {
                    error.value = ErrorBean(it.code, it.msg)
                }
            }, {
                loading.value = 0
                error.value = ErrorBean(-99, errorMessage(it))
            })
    }
}
