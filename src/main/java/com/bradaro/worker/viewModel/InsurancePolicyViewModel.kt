/*
 * Holds an insurance policy list and an accompanying message as LiveData that the screen observes.
 */
package com.bradaro.worker.viewModel

import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.InsurancePolicyBean

class InsurancePolicyViewModel : BaseViewModel() {

    /**
     * 保单列表结果
     */
    val policyList = MutableLiveData<MutableList<InsurancePolicyBean>>()

    /**
     * 保单消息
     */
    val policyMessage = MutableLiveData<String>()


}
