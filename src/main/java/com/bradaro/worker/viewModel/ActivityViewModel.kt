/*
 * Holds a page of activity items and a message string as LiveData for a screen to observe.
 */
package com.bradaro.worker.viewModel

import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.ActivityBean
import com.bradaro.worker.bean.PageResponse

class ActivityViewModel : BaseViewModel() {
    var pageData = MutableLiveData<PageResponse<ActivityBean>>()
    var message = MutableLiveData<String>()
}
