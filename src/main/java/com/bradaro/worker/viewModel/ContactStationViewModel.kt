/*
 * Holds a list of station names as LiveData for display.
 */
package com.bradaro.worker.viewModel

import androidx.lifecycle.MutableLiveData

class ContactStationViewModel : BaseViewModel() {
    var stationNames = MutableLiveData<List<String>>()
}
