/*
 * Base view model that adds a worker info LiveData for subclasses to share.
 */
package com.bradaro.worker.viewModel

import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.WorkerInfoBean

open class BaseWithWorkInfoViewModel : BaseViewModel(){
    var workInfo = MutableLiveData<WorkerInfoBean>()
}
