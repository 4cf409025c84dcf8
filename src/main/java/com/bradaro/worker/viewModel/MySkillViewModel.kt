/*
 * Loads one skill relationship by id and saves skill data from a caller-supplied map, each passing
 * the server reply to handleResult along with the LiveData meant to receive it. Thrown failures
 * bypass handleResult and go straight to error with -99.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.bradaro.worker.bean.ErrorBean
import com.bradaro.worker.bean.SkillDataBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 获取技能详情，保存技能
 */
class MySkillViewModel: BaseUploadViewModel() {

    val skillList = MutableLiveData<List<SkillDataBean>>()
    val skillDetail = MutableLiveData<SkillDataBean>()
    val saveResult = MutableLiveData<String>()

    /**
     * 获取技能详情
     */
    @SuppressLint("CheckResult")
    fun loadSkill(id: String){
        loading.value = 1
        // The success path does not clear loading here; only the thrown-error path resets it.
        api.querySkillRelationship(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleResult(it,skillDetail) },
                { throwable: Throwable ->
                    loading.value = 0
                    error.value = ErrorBean(-99,errorMessage(throwable))
                }
            )
    }

    /**
     * 保存技能
     */
    @SuppressLint("CheckResult")
    fun saveSkill(map: Map<String,Any>){
        loading.value = 1
        api.uploadSkillRelationship(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Whatever the server returned in data is replaced by "1" before the reply and
                    // saveResult are passed to handleResult.
                    it.data = "1"
                    handleResult(it,saveResult)
                },
                { throwable: Throwable ->
                    loading.value = 0
                    error.value = ErrorBean(-99,errorMessage(throwable))
                }
            )
    }
}
