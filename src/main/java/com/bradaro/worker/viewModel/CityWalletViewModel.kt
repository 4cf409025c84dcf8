/*
 * Holds city captain wallet data and a message string as LiveData for a screen.
 */
package com.bradaro.worker.viewModel

import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.CityCaptainWalletBean

class CityWalletViewModel : BaseViewModel() {
    var walletData = MutableLiveData<CityCaptainWalletBean>()
    var message = MutableLiveData<String>()
}
