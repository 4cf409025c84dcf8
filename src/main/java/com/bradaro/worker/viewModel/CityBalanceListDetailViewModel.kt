package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.CityWalletDetailBean
import com.bradaro.worker.bean.ErrorBean
import u8.a_2

/**
 * Loads one wallet detail record by id.
 */
class CityBalanceListDetailViewModel : BaseViewModel() {
    var detailData = MutableLiveData<CityWalletDetailBean>()

    @SuppressLint("CheckResult")
    fun fetchDetail(id: String) {
        loadingStatus.value = 1
        api.getWalletDetail(id)
            .L(l9.a_2.b())
            .D(a_2.a())
            .I({
                loadingStatus.value = 0
                // Only code 0 fills detailData; other codes surface as errors.
                if (it.code == 0) {
                    detailData.value = it.data
                } else {
                    errorData.value = ErrorBean(it.code, it.msg)
                }
            }, {
                loadingStatus.value = 0
                // Network or parsing failures become code -99 with the text from errorMessage.
                errorData.value = ErrorBean(-99, errorMessage(it))
            })
    }
}
