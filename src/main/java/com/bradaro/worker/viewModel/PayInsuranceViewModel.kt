/*
 * Drives the payment screen through the backend interface. Every pay method hands its request to
 * prepay and every check method hands its request to confirm; the wallet and profile loaders run
 * their own requests. Each request is subscribed on the IO scheduler and observed on the main
 * thread, so the LiveData values are set there. loading is set to 1 before a call and back to 0 in
 * every outcome. Server failures post their own code and message to error, and thrown failures
 * post -99 with the text from errorMessage.
 */
package com.bradaro.worker.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.session.UserSession
import com.bradaro.worker.bean.BaseRetrofitBean
import com.bradaro.worker.bean.ErrorBean
import com.bradaro.worker.bean.WorkerInfoBean
import com.bradaro.worker.bean.WorkerWalletInfoRequestBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Payment screen: each pay type has a prepay call, whose reply (tradeNo, toWorkerId,
 * prePaidResult, orderNo) goes to prePayResult, and a call-back call that confirms the payment.
 * Types: 1 insurance, 2 order transfer, 3 compelled sign, 4 face-to-face transfer, 5 insurance
 * arrears, 6 activity fee, 7 city captain insurance arrears, 8 penalty debt (appeal), 9 deposit,
 * 10 service fee arrears.
 */
class PayInsuranceViewModel : BaseViewModel() {
    /**
     * Filled by loadWalletInfo through handleResult, which posts the reply data only when the code
     * is 0.
     */
    @JvmField
    val walletInfo = MutableLiveData<WorkerWalletInfoRequestBean>()
    /**
     * Holds the data map of a code-0 prepay reply, whichever of the ten pay methods made it.
     */
    @JvmField
    val prePayResult = MutableLiveData<Map<String, String>>()
    /**
     * Holds the orderNo from the parameters given to a check method, not a value from the server
     * reply.
     */
    @JvmField
    val paySuccessOrderNo = MutableLiveData<String>()
    @JvmField
    val transferOrderResult = MutableLiveData<String>()
    @JvmField
    val closePage = MutableLiveData<Boolean>()

    @SuppressLint("CheckResult")
    fun loadWalletInfo() {
        // The dialog shown here is hidden by handleResult on a reply, or by the error branch
        // below.
        loading.value = 1
        api.getWorkerWalletInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleResult(it, walletInfo) }, {
                loading.value = 0
                error.value = ErrorBean(-99, errorMessage(it))
            })
    }

    /**
     * Stores the worker profile in UserSession, where the pay button reads the payment method.
     */
    @SuppressLint("CheckResult")
    fun loadUserInfo() {
        loading.value = 1
        api.getWorkerInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: BaseRetrofitBean<WorkerInfoBean> ->
                loading.value = 0
                // Only code 0 replaces the stored profile; a failed reply leaves the previous
                // profile in UserSession.
                if (response.code == 0) {
                    UserSession.getInstance().workerInfo = response.data
                } else {
                    error.value = ErrorBean(response.code, response.msg)
                }
            }, {
                loading.value = 0
                error.value = ErrorBean(-99, errorMessage(it))
            })
    }

    /**
     * The endpoint, not the method name, decides which payment is prepaid; for example,
     * payTransferOrder calls prepaidCompelSign and payRecharge calls prepaidCityCaptainArrears.
     */
    fun payInsurance(params: Map<String, String>) = prepay(api.payInsurancePrepaid(params))
    fun payOpenShop(params: Map<String, String>) = prepay(api.prepaidExpressTransfer(params))
    fun payTransferOrder(params: Map<String, String>) = prepay(api.prepaidCompelSign(params))
    fun payFaceToFace(params: Map<String, String>) = prepay(api.prepaidFaceTransfer(params))
    fun payWithdrawRecharge(params: Map<String, String>) = prepay(api.payInsuranceArrearsPrepaid(params))
    fun payActivityFee(params: Map<String, String>) = prepay(api.prepaidExpressActivity(params))
    fun payRecharge(params: Map<String, String>) = prepay(api.prepaidCityCaptainArrears(params))
    fun payAppeal(params: Map<String, String>) = prepay(api.prepaidPunishmentDebtPay(params))
    fun payDeposit(params: Map<String, String>) = prepay(api.rechargeWorkerDeposit(params))
    fun payTemporaryInsurance(params: Map<String, String>) = prepay(api.prepaidServiceFeeArrears(params))

    /**
     * Each check method calls the callback endpoint that matches the pay method in the same
     * position above. Only the reply code is read, never its data.
     */
    fun checkInsurancePayResult(params: Map<String, String>) = confirm(api.handleInsuranceCallback(params), params)
    fun checkOpenShopPayResult(params: Map<String, String>) = confirm(api.handleTransferCallback(params), params)
    fun checkTransferOrderPayResult(params: Map<String, String>) = confirm(api.handleCompelSignCallback(params), params)
    fun checkFaceToFacePayResult(params: Map<String, String>) = confirm(api.handleFaceTransferCallback(params), params)
    fun checkWithdrawRechargePayResult(params: Map<String, String>) = confirm(api.handleInsuranceArrearsPaidCallback(params), params)
    fun checkActivityFeePayResult(params: Map<String, String>) = confirm(api.handleExpressActivityCallback(params), params)
    fun checkRechargePayResult(params: Map<String, String>) = confirm(api.handleCityCaptainArrearsCallback(params), params)
    fun checkAppealPayResult(params: Map<String, String>) = confirm(api.handlePunishmentDebtPayCallback(params), params)
    fun checkDepositPayResult(params: Map<String, String>) = confirm(api.handleDepositRechargeCallback(params), params)
    fun checkTemporaryInsurancePayResult(params: Map<String, String>) = confirm(api.handleServiceFeeArrearsCallback(params), params)

    @SuppressLint("CheckResult")
    private fun prepay(request: Observable<BaseRetrofitBean<Map<String, String>>>) {
        // A code-0 reply posts its map to prePayResult; any other code goes to error with the
        // server's code and message.
        loading.value = 1
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleResult(it, prePayResult) }, {
                loading.value = 0
                error.value = ErrorBean(-99, errorMessage(it))
            })
    }

    /**
     * A confirmed payment posts the order number of the request (empty when it has none) to
     * paySuccessOrderNo.
     */
    @SuppressLint("CheckResult")
    private fun confirm(request: Observable<BaseRetrofitBean<String>>, params: Map<String, String>) {
        loading.value = 1
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.value = 0
                if (it.code == 0) {
                    // The order number comes from params, so it is whatever the caller sent. For
                    // example, {orderNo=A1} posts "A1", and a map without orderNo posts "".
                    paySuccessOrderNo.value = params["orderNo"] ?: ""
                } else {
                    error.value = ErrorBean(it.code, it.msg)
                }
            }, {
                // A thrown failure, such as a network or HTTP error, gives code -99 with the
                // common network text.
                loading.value = 0
                error.value = ErrorBean(-99, errorMessage(it))
            })
    }
}
