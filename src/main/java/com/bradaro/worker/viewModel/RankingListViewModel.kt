/*
 * Only holds a list of RankingMenuBean as LiveData; nothing in this class fills it.
 */
package com.bradaro.worker.viewModel

import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.RankingMenuBean

class RankingListViewModel: BaseViewModel() {

    val rankingMenus = MutableLiveData<List<RankingMenuBean>>()
}
