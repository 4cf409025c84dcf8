/*
 * Only holds a RankingContentBean LiveData; nothing in this class loads or assigns it.
 */
package com.bradaro.worker.viewModel

import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.RankingContentBean

class RankingContentViewModel: BaseViewModel() {

    val rankingContent = MutableLiveData<RankingContentBean>()
}
