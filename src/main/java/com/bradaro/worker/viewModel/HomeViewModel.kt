package com.bradaro.worker.viewModel

import androidx.lifecycle.MutableLiveData

/**
 * Home screen state: the number of an order the customer cancelled, which opens the cancel tip.
 */
class HomeViewModel : BaseViewModel() {
    @JvmField
    val canceledOrderNo = MutableLiveData<String>()
}
