/*
 * Holds a study item's name, description and line record as LiveData for a screen to fill and
 * observe; it makes no requests.
 */
package com.bradaro.worker.viewModel

import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.StudyLineRecordBean

class StudyInfoMyViewModel : BaseViewModel() {
    val studyName = MutableLiveData<String>()
    val studyDescription = MutableLiveData<String>()
    val studyLineRecord = MutableLiveData<StudyLineRecordBean>()
}
