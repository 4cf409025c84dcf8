/*
 * Keeps one shared route plan and a per-order score map for the rider, built by a chain of
 * asynchronous requests whose results arrive on the main thread. loadOrderStatus fetches
 * in-progress orders, and OrderInProgressHandler hands them to dispatchOrders, which posts them
 * for planning and polls for the result by task id. handleResultResponse stores the plan; when a
 * callback is set, addOrders posts the waiting orders against that plan, and queryScore polls
 * their scores into scoreMap. Each chain carries the lastRequestTime stamp it started with, and a
 * response whose stamp no longer matches is handled as a failure. Failures pause requests for six
 * seconds in handleFailure, then resume from the furthest stage the saved state allows.
 */
package app.util

import android.annotation.SuppressLint
import android.os.Handler
import android.text.TextUtils
import com.bradaro.worker.bean.BaseRetrofitBean
import com.bradaro.worker.bean.Location
import com.bradaro.worker.bean.OrderAct
import com.bradaro.worker.bean.OrderCreationType
import com.bradaro.worker.bean.OrderInProgressResponse
import com.bradaro.worker.bean.OrderListBean
import com.bradaro.worker.bean.OrderMapServiceBean
import com.bradaro.worker.bean.RoutePlanBean
import com.bradaro.worker.bean.RoutePlanOrderBean
import com.bradaro.worker.bean.WorkerWaitTakePageRequestBean
import com.bradaro.worker.listener.RouteMapListener
import com.bradaro.worker.listener.WaitTakeListListener
import app.session.NetworkClient
import app.session.WorkerApi
import app.session.UserSession
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 智能识途
 */
object RoutePlanManager {

    // 直接赋值时不触发 setter 的副作用
    private var wayfindFlag = false
    private var showRoutePlanFlag = false

    /**
     * Setting true starts a fresh load, which clears scores first. Setting false only clears
     * scores and leaves requests in flight; queryScore and handleScoreResponse later see the flag
     * off and clear scores again.
     */
    var wayfindEnabled: Boolean
        get() = wayfindFlag
        set(value) {
            wayfindFlag = value
            if (value) {
                loadOrderStatus()
            } else {
                clearScores()
            }
        }

    /**
     * Publishes on the "showRoutePlan" LiveDataBus key on every assignment, even when unchanged.
     * It reloads when either flag is on, so setting this false while wayfinding is on still
     * reloads.
     */
    var showRoutePlan: Boolean
        get() = showRoutePlanFlag
        set(value) {
            showRoutePlanFlag = value

            LiveDataBus.get()
                .with("showRoutePlan")
                .setValue(value)

            if (value || wayfindEnabled) {
                loadOrderStatus()
            }
        }

    /**
     * This stays uninitialised if NetworkClient has no Retrofit instance. Any request made after
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var request: WorkerApi

    /**
     * Runs on first access to the object; request is created only when NetworkClient already holds
     * a Retrofit instance.
     */
    init {
        val retrofit = NetworkClient.getInstance().retrofit
        if (retrofit != null) {
            request = retrofit.create(WorkerApi::class.java)
        }
    }

    /**
     * True while a plan request chain is running; refreshRoutePlan and addOrders return early
     * while it is set. scoreMap maps order number to the integer score from the latest score
     * query.
     */
    var querying = false
    var scoreMap = mutableMapOf<String, Int>()
    private var routePlan: RoutePlanBean? = null
    private var statusDisposable: Disposable? = null
    private var dispatchDisposable: Disposable? = null
    private var resultDisposable: Disposable? = null
    private var addOrderDisposable: Disposable? = null
    private var scoreDisposable: Disposable? = null

    /**
     * listener receives plan events; callback supplies the waiting-order list for scoring and gets
     * onRefreshed whenever scores change.
     */
    var listener: RouteMapListener? = null
    var callback: WaitTakeListListener? = null
    /**
     * In-progress orders from the last successful status load, reused by handleFailure and
     * refreshRoutePlan to rebuild a dispatch.
     */
    var orderList = mutableListOf<OrderListBean>()

    /**
     * Written by applyMapService from the server config; reset restores 50.
     */
    var maxOrders = 50

    /**
     * Stamp of the newest chain. Every response compares the stamp it captured against this value.
     * Example: a chain starts at 1000, then refreshRoutePlan sets 2000; the first chain's dispatch
     * response still carries 1000 and goes to handleFailure.
     */
    var lastRequestTime: Long = 0L
    /**
     * False during the six-second back-off; network steps return early while it is false.
     */
    private var enabled = true
    private var addingOrders = false
    /**
     * Consecutive failures, set back to 0 after each successful step. orderDataLoaded is set by a
     * successful status load and cleared when a failure starts.
     */
    private var failCount = 0
    private var orderDataLoaded = false


    /**
     * Does nothing when all three values already match. Otherwise it writes the backing fields
     * directly, so neither setter starts its own load. It publishes once, clears scores if
     * wayfinding is off, and loads once if either flag is on.
     */
    fun applyMapService(showRoutePlan: Boolean, showScore: Boolean, limit: Int) {
        if (wayfindEnabled == showScore && this.showRoutePlan == showRoutePlan && maxOrders == limit
        ) {
            return
        }
        this.maxOrders = limit
        showRoutePlanFlag = showRoutePlan
        wayfindFlag = showScore
        LiveDataBus.get().with("showRoutePlan").setValue(this.showRoutePlan)

        if (!wayfindEnabled) {
            clearScores()
        }

        if (showRoutePlan || wayfindEnabled) {
            loadOrderStatus()
        }
    }

    /**
     * Unknown orders score 0; any exception is printed and also yields 0.
     */
    fun getScore(orderNo: String): Int {
        var score = 0

        try {
            score = if (scoreMap.contains(orderNo)) {
                scoreMap[orderNo]!!
            } else {
                0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return score
    }

    /**
     * Clearing scores first keeps old scores from showing during the reload, and the call returns
     * when both features are off. The request asks for orders in three statuses under the single
     * key "expressStatuses". OrderInProgressHandler or OrderInProgressErrorHandler takes the
     * response.
     */
    @SuppressLint("CheckResult")
    fun loadOrderStatus() {
        clearScores()
        if (!showRoutePlan && !wayfindEnabled) {
            return
        }
        // Disposing earlier requests before stamping keeps their callbacks from running, and it
        // also releases the querying flag they held.
        cancelPending()
        querying = true

        lastRequestTime = System.currentTimeMillis()
        val expressStatuses: MutableMap<String, List<String?>?> = HashMap<String, List<String?>?>(1)
        val statusList: MutableList<String?> = ArrayList<String?>()
        statusList.add("WAIT_PICKUP")
        statusList.add("DISTRIBUTION")
        statusList.add("PICKING")
        expressStatuses.put("expressStatuses", statusList)
        statusDisposable = request.fetchOrderInProgressListByLists(expressStatuses)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OrderInProgressHandler, OrderInProgressErrorHandler)
    }

    /**
     * Notifying the callback makes the waiting list redraw without scores.
     */
    private fun clearScores() {
        scoreMap.clear()
        callback?.onRefreshed()
    }

    /**
     * Timers started by scheduleQueryResult, handleFailure and handleScoreResponse are not held in
     * these fields, so they still fire after this call. Their chains stop at the stamp check or at
     * the enabled checks.
     */
    private fun cancelPending() {
        if (statusDisposable != null && !statusDisposable!!.isDisposed()) {
            statusDisposable!!.dispose()
        }
        if (dispatchDisposable != null && !dispatchDisposable!!.isDisposed()) {
            dispatchDisposable!!.dispose()
        }
        if (resultDisposable != null && !resultDisposable!!.isDisposed()) {
            resultDisposable!!.dispose()
        }
        if (addOrderDisposable != null && !addOrderDisposable!!.isDisposed()) {
            addOrderDisposable!!.dispose()
        }
        if (scoreDisposable != null && !scoreDisposable!!.isDisposed()) {
            scoreDisposable!!.dispose()
        }
        // Both flags are cleared because the disposed chains will never clear them.
        querying = false
        addingOrders = false
    }

    private fun notifyListener() {
        listener?.onRoutePlanChanged()
    }

    /**
     * Counts the failure and disables network steps, then re-enables them after six seconds on the
     * main thread and picks a resume path. After more than three failures it retries only while
     * the listener reports showing: it re-dispatches the stored orders, or reloads if there are
     * none. With three or fewer failures and stored orders, it re-dispatches with a new stamp if a
     * status load succeeded during the wait. Otherwise it refreshes an existing plan, or else
     * re-dispatches under the old stamp. With no stored orders it reloads.
     */
    @SuppressLint("CheckResult")
    private fun handleFailure() {
        failCount++
        enabled = false
        orderDataLoaded = false

        Observable
            .timer(6L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { o ->
                enabled = true

                if (failCount > 3) {
                    if (listener?.isShowing() == true) {
                        if (orderList.size > 0) {
                            lastRequestTime = System.currentTimeMillis()
                            dispatchOrders(buildRoutePlanOrders(orderList), lastRequestTime)
                        } else {
                            loadOrderStatus()
                        }
                    }
                } else if (orderList.size > 0) {
                    if (orderDataLoaded) {
                        lastRequestTime = System.currentTimeMillis()
                        dispatchOrders(buildRoutePlanOrders(orderList), lastRequestTime)
                    } else if (routePlan?.orderActs?.isNotEmpty() == true) {
                        refreshRoutePlan()
                    } else {
                        // Reuses the current lastRequestTime, so this retry's responses pass the
                        // stamp check only if no newer chain started meanwhile.
                        dispatchOrders(buildRoutePlanOrders(orderList), lastRequestTime)
                    }
                } else {
                    loadOrderStatus()
                }
            }
    }

    /**
     * One order gets a plan built locally with no request: a pickup act of type 1 when it has a
     * pickup location (DISTRIBUTION orders have none) and a delivery act of type 2. Because this
     * path skips the enabled check, it runs even during back-off. Any other count, including zero,
     * is posted with the rider location (when known) and the app key, and the response goes to
     * handleDispatchResponse with the stamp.
     */
    @SuppressLint("CheckResult")
    private fun dispatchOrders(orders: List<RoutePlanOrderBean>, currentTime: Long) {
        querying = true

        if (orders.size == 1) {
            querying = false
            val planBean = RoutePlanBean()
            val orderActs = mutableListOf<OrderAct>()

            if (orders[0].pickupLocation != null) {
                val pickupAct = OrderAct()
                pickupAct.orderId = orders[0].orderId
                pickupAct.actType = 1
                pickupAct.location = orders[0].pickupLocation
                orderActs.add(pickupAct)
            }

            val deliveryAct = OrderAct()
            deliveryAct.orderId = orders[0].orderId
            deliveryAct.actType = 2
            deliveryAct.location = orders[0].deliveryLocation
            orderActs.add(deliveryAct)

            planBean.orderActs = orderActs
            routePlan = planBean

            if (listener != null) {
                listener!!.onRoutePlanChanged()
            }
            if (callback != null) {
                addOrders(currentTime)
            }
            return
        }

        // Only the network path waits out the back-off.
        if (!enabled) {
            return
        }

        val body: MutableMap<String?, Any?> = LinkedHashMap<String?, Any?>()
        val riderLocation = UserSession.getInstance().getCurrentLatLng()
        if (riderLocation != null) {
            body.put(
                "riderLocation",
                Location(riderLocation.latitude, riderLocation.longitude)
            )
        }
        body.put("appKey", "YOUR_JDL_APP_KEY")
        body.put("orders", orders)

        dispatchDisposable = request
            .postDynamicUrl("https://api.jdl.com/dispatch/dispatch?LOP-DN=hope.map.jd.com", body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> handleDispatchResponse(response, currentTime) },
                DispatchErrorHandler
            )
    }

    /**
     * Waits two seconds and polls again. Observable.timer emits on RxJava's computation scheduler,
     * and queryDispatchResult then moves its request to io itself.
     */
    @SuppressLint("CheckResult")
    private fun scheduleQueryResult(taskId: String, currentTime: Long) {
        Observable
            .timer(2L, TimeUnit.SECONDS)
            .subscribe { queryDispatchResult(taskId, currentTime) }
    }

    /**
     * Asks for the plan computed under taskId; handleResultResponse or QueryResultErrorHandler
     * takes the reply.
     */
    @SuppressLint("CheckResult")
    private fun queryDispatchResult(taskId: String, currentTime: Long) {
        if (!enabled) {
            return
        }

        val params = mutableMapOf<String?, String?>()
        params.put("appKey", "YOUR_JDL_APP_KEY")
        params.put("taskId", taskId)

        resultDisposable = request
            .fetchRoutePlanFromUrl("https://api.jdl.com/dispatch/queryDispatchResult?LOP-DN=hope.map.jd.com", params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> handleResultResponse(response, taskId, currentTime) },
                QueryResultErrorHandler
            )
    }

    /**
     * Writes the flags directly so no load starts, and clears scores without notifying the
     * callback. routePlan, failCount, listener and callback are kept.
     */
    fun reset() {
        orderList.clear()
        cancelPending()
        scoreMap.clear()
        wayfindFlag = false
        showRoutePlanFlag = false
        lastRequestTime = 0L
        maxOrders = 50
        enabled = true
    }

    /**
     * Adds one entry per plan, keyed by addOrderId, with the score truncated to Int; entries for
     * other orders stay. A null or empty list clears everything instead. The callback is notified
     * at the end even after an exception, so an empty list notifies it twice.
     */
    private fun storeScores(planList: List<RoutePlanBean>?) {
        try {
            if (planList != null && !planList.isEmpty()) {
                for (planBean in planList) {
                    scoreMap.put(planBean.addOrderId, planBean.score.toInt())
                }
            } else {
                clearScores()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (callback != null) {
            callback!!.onRefreshed()
        }
    }

    /**
     * The last plan received, or null before the first one (and after no orders were found).
     */
    fun getRoutePlan(): RoutePlanBean? = routePlan

    /**
     * With a plan, notifies the listener after 500 ms through a Handler bound to the calling
     * thread's Looper; without a plan, starts a load instead.
     */
    fun scheduleListenerNotify() {
        if (routePlan != null) {
            Handler().postDelayed({ notifyListener() }, 500L)
        } else {
            loadOrderStatus()
        }
    }

    /**
     * Location strings hold the longitude first, then the latitude, and Location takes the
     * latitude first. Example: "116.4,39.9" becomes Location(39.9, 116.4). DISTRIBUTION orders get
     * a null pickup. Each string must split into at least two numbers, since nothing here catches
     * a parse failure.
     */
    private fun buildRoutePlanOrders(orders: List<OrderListBean>): MutableList<RoutePlanOrderBean> {
        val result = mutableListOf<RoutePlanOrderBean>()

        for (orderBean in orders) {
            if (orderBean.expressStatus != "DISTRIBUTION") {
                val fromLoc = orderBean.fromLocation.split(",")
                val destLoc = orderBean.toLocation.split(",")
                val orderNo = orderBean.orderNo
                val pickupLocation = Location(fromLoc[1].toDouble(), fromLoc[0].toDouble())
                val deliveryLocation = Location(destLoc[1].toDouble(), destLoc[0].toDouble())
                result.add(RoutePlanOrderBean(orderNo, pickupLocation, deliveryLocation))
            } else {
                val destLoc = orderBean.toLocation.split(",")
                result.add(
                    RoutePlanOrderBean(
                        orderBean.orderNo, null,
                        Location(destLoc[1].toDouble(), destLoc[0].toDouble())
                    )
                )
            }
        }

        return result
    }

    /**
     * On success the response data is the task id, which is polled at once rather than after a
     * delay.
     */
    private fun handleDispatchResponse(response: BaseRetrofitBean<String>, currentTime: Long) {
        if (response.code == 200 && lastRequestTime == currentTime) {
            failCount = 0
            queryDispatchResult(response.data, currentTime)
        } else {
            handleFailure()
            querying = false
        }
    }

    /**
     * Code 100 means the result is still being computed, so polling continues without a stamp
     * check; the stamp is checked only when a 200 arrives. Any other code counts as a failure.
     */
    private fun handleResultResponse(response: BaseRetrofitBean<RoutePlanBean>, taskId: String, currentTime: Long) {
        if (response.code == 200 && lastRequestTime == currentTime) {
            // Cleared before addOrders because addOrders returns while querying is true.
            querying = false
            routePlan = response.data
            if (listener != null) {
                listener!!.onRoutePlanChanged()
            }
            if (callback != null) {
                addOrders(currentTime)
            }
            failCount = 0
        } else if (response.code == 100) {
            scheduleQueryResult(taskId, currentTime)
        } else {
            handleFailure()
            querying = false
        }
    }

    /**
     * Runs only with wayfinding on, no chain running and no back-off. If the stored plan has acts,
     * it scores the waiting orders against it; otherwise it re-dispatches the stored orders.
     * handleScoreResponse calls it after each stored batch. The rounds stop once every eligible
     * waiting order is in scoreMap, because buildGrabbingOrders skips those and addOrders returns
     * on an empty result.
     */
    fun refreshRoutePlan() {
        if (!wayfindEnabled) {
            return
        }
        if (querying) {
            return
        }
        if (!enabled) {
            return
        }

        if (routePlan != null && routePlan!!.orderActs != null && routePlan!!.orderActs
                .isNotEmpty()
        ) {
            lastRequestTime = System.currentTimeMillis()
            addOrders(lastRequestTime)
        } else if (orderList.size > 0) {
            lastRequestTime = System.currentTimeMillis()
            dispatchOrders(buildRoutePlanOrders(orderList), lastRequestTime)
        }
    }

    /**
     * The endpoint depends on the number of plan acts, not orders: 1 to 10 acts picks
     * calcScoreSmall, 11 to 14 picks calcScoreMiddle, 15 to 20 picks calcScoreLarge, and 21 or
     * more sends nothing. Example: six orders with pickups make 12 acts and use calcScoreMiddle. A
     * missing plan or an empty waiting list clears scores, and the other guards return quietly.
     */
    @SuppressLint("CheckResult")
    private fun addOrders(currentTime: Long) {
        if (routePlan == null || routePlan!!.orderActs == null || routePlan!!.orderActs.isEmpty()) {
            clearScores()
            return
        }
        if (!enabled) {
            return
        }
        if (!wayfindEnabled) {
            return
        }
        if (querying) {
            return
        }
        if (callback == null) {
            return
        }

        var endpoint = ""
        val orderCount = routePlan!!.orderActs.size

        if (orderCount >= 1 && orderCount < 11) {
            endpoint = "calcScoreSmall"
        } else if (orderCount >= 11 && orderCount < 15) {
            endpoint = "calcScoreMiddle"
        } else if (orderCount >= 15 && orderCount < 21) {
            endpoint = "calcScoreLarge"
        }

        if (TextUtils.isEmpty(endpoint)) {
            return
        }

        val currentOrders = callback!!.list
        if (currentOrders == null || currentOrders.isEmpty()) {
            clearScores()
            return
        }

        val body: MutableMap<String?, Any?> = LinkedHashMap<String?, Any?>()
        val riderLocation = UserSession.getInstance().getCurrentLatLng()
        if (riderLocation != null) {
            body.put(
                "riderLocation",
                Location(riderLocation.latitude, riderLocation.longitude)
            )
        }

        val newOrders = buildGrabbingOrders(currentOrders)
        if (newOrders.isEmpty()) {
            return
        }

        // Drops waiting orders already in the plan. The break after remove ends the inner loop
        // before it touches the changed list again.
        for (act in routePlan!!.orderActs) {
            for (storedOrder in newOrders) {
                if (storedOrder.orderId == act.orderId) {
                    newOrders.remove(storedOrder)
                    break
                }
            }
        }

        addingOrders = true
        body.put("appKey", "YOUR_JDL_APP_KEY")

        // At most five new orders go per round. Later rounds started from refreshRoutePlan can
        // take the rest, since orders already in scoreMap are skipped.
        if (newOrders.size > 5) {
            body.put(
                "needAddOrders",
                newOrders.subList(0, 5)
            )
        } else {
            body.put("needAddOrders", newOrders)
        }

        body.put("orderActs", routePlan!!.orderActs)

        addOrderDisposable = request
            .postDynamicUrlWithParams("https://api.jdl.com/dispatch/" + endpoint + "?LOP-DN=hope.map.jd.com", body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> handleAddOrderResponse(response, currentTime) },
                AddOrderErrorHandler
            )
    }

    /**
     * Keeps only orders of the normal creation type that have no score yet and have both
     * locations. Appointment orders (appointmentType 1) pass only when appointmentTime is empty or
     * when the current millisecond time minus appointmentTime is at least 7200. A parse error
     * stops the loop and returns the orders built so far.
     */
    private fun buildGrabbingOrders(orders: List<WorkerWaitTakePageRequestBean.ListBean>): MutableList<RoutePlanOrderBean> {
        val result = mutableListOf<RoutePlanOrderBean>()

        try {
            for (orderBean in orders) {
                if (orderBean.orderCreationType == OrderCreationType.NormalOrder.type) {
                    if (!scoreMap.containsKey(orderBean.orderNo)) {
                        if (orderBean.appointmentType != 1
                            || TextUtils.isEmpty(orderBean.appointmentTime)
                            || System.currentTimeMillis() - orderBean.appointmentTime
                                .toLong() >= 7200
                        ) {
                            if (!TextUtils.isEmpty(orderBean.fromLocation) && !TextUtils.isEmpty(
                                    orderBean.toLocation
                                )
                            ) {
                                val destLoc = orderBean.toLocation.split(",")
                                val fromLoc = orderBean.fromLocation.split(",")
                                result.add(
                                    RoutePlanOrderBean(
                                        orderBean.orderNo,
                                        Location(
                                            fromLoc[1].toDouble(),
                                            fromLoc[0].toDouble()
                                        ), Location(destLoc[1].toDouble(), destLoc[0].toDouble())
                                    )
                                )
                            }
                        }
                    }
                }
            }

            return result
        } catch (e: Exception) {
            e.printStackTrace()
            return result
        }
    }

    /**
     * On success the data is the scoring task id, which is polled at once.
     */
    private fun handleAddOrderResponse(response: BaseRetrofitBean<String>, currentTime: Long) {
        if (response.code == 200 && lastRequestTime == currentTime) {
            failCount = 0
            queryScore(response.data, currentTime)
        } else {
            handleFailure()
        }
    }

    /**
     * Turning wayfinding off ends the score chain here and clears scores; during back-off it ends
     * without clearing.
     */
    @SuppressLint("CheckResult")
    private fun queryScore(taskId: String, currentTime: Long) {
        if (!wayfindEnabled) {
            clearScores()
            return
        }
        if (!enabled) {
            return
        }

        val params = mutableMapOf<String?, String?>()
        params.put("appKey", "YOUR_JDL_APP_KEY")
        params.put("taskId", taskId)

        scoreDisposable = request
            .fetchRoutePlanListFromUrl("https://api.jdl.com/dispatch/queryScore?LOP-DN=hope.map.jd.com", params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> handleScoreResponse(response, taskId, currentTime) },
                ScoreErrorHandler
            )
    }

    /**
     * Code 200 with a matching stamp stores the scores and then calls refreshRoutePlan to start
     * the next round. Code 100 polls again after two seconds without a stamp check, and any other
     * code counts as a failure.
     */
    @SuppressLint("CheckResult")
    private fun handleScoreResponse(response: BaseRetrofitBean<List<RoutePlanBean>>, taskId: String, currentTime: Long) {
        if (response.code == 200 && lastRequestTime == currentTime) {
            if (wayfindEnabled) {
                failCount = 0
                storeScores(response.data)
                refreshRoutePlan()
            } else {
                clearScores()
            }
        } else if (response.code == 100) {
            Observable
                .timer(2L, TimeUnit.SECONDS)
                .subscribe { o -> queryScore(taskId, currentTime) }
        } else {
            handleFailure()
        }
    }

    // 服务器配置查询处理器
    private object MapServiceHandler : (Any?) -> Unit {
        /**
         * Configuration replies count as successful on code 0, unlike the planning replies, which
         * use 200. A state of 1 turns each feature on, and minWayfind becomes maxOrders.
         */
        override fun invoke(response: Any?) {
            handleMapServiceResponse(response as BaseRetrofitBean<OrderMapServiceBean>)
        }

        private fun handleMapServiceResponse(response: BaseRetrofitBean<OrderMapServiceBean>) {
            if (response.code == 0) {
                applyMapService(
                    response.data.routePlanState == 1,
                    response.data.wayfindDegreeState == 1,
                    response.data.minWayfind
                )
            }
        }
    }

    // 订单进行中查询处理器
    private object OrderInProgressHandler : (Any?) -> Unit {
        /**
         * On code 0 a non-empty list replaces orderList and stamps each order with requestTime. An
         * existing plan's acts are cleared in place and the listener is told, so an outdated route
         * is not drawn. The orders are then dispatched under the stamp loadOrderStatus set. An
         * empty list clears the orders and the plan and reports no orders. Any other code clears
         * scores and reports an error.
         */
        override fun invoke(response: Any?) {
            handleOrderStatusResponse(response as BaseRetrofitBean<OrderInProgressResponse>)
        }

        private fun handleOrderStatusResponse(response: BaseRetrofitBean<OrderInProgressResponse>) {
            when (response.code) {
                0 -> {
                    orderDataLoaded = true
                    if (response.data.list != null && response.data.list.size != 0) {
                        orderList = response.data.list
                        for (bean in orderList) {
                            bean.requestTime = System.currentTimeMillis()
                        }

                        if (routePlan != null && routePlan!!.orderActs != null && routePlan!!.orderActs
                                .isNotEmpty()
                        ) {
                            routePlan!!.orderActs.clear()
                            if (listener != null) {
                                listener!!.onRoutePlanCleared()
                            }
                        }
                        dispatchOrders(buildRoutePlanOrders(response.data.list), lastRequestTime)
                    } else {
                        querying = false
                        orderList.clear()
                        if (listener != null) {
                            listener!!.onNoOrders()
                        }
                        routePlan = null
                    }
                }

                else -> {
                    querying = false
                    clearScores()
                    if (listener != null) {
                        listener!!.onRoutePlanError("")
                    }
                }
            }
        }
    }

    /**
     * A failed status load reports an error with an empty message and releases querying; it does
     * not enter back-off.
     */
    private object OrderInProgressErrorHandler : (Any?) -> Unit {
        override fun invoke(throwable: Any?) {
            querying = false
            if (listener != null) {
                listener!!.onRoutePlanError("")
            }
        }
    }

    /**
     * Polling failures enter back-off and release querying so a later refresh can start.
     */
    private object QueryResultErrorHandler : (Any?) -> Unit {
        override fun invoke(throwable: Any?) {
            handleFailure()
            querying = false
        }
    }

    /**
     * Same handling as a failed poll: back-off, then querying is released.
     */
    private object DispatchErrorHandler : (Any?) -> Unit {
        override fun invoke(throwable: Any?) {
            handleFailure()
            querying = false
        }
    }

    /**
     * Score-stage failures leave querying alone, since addOrders starts only when it is already
     * false.
     */
    private object AddOrderErrorHandler : (Any?) -> Unit {
        override fun invoke(throwable: Any?) {
            handleFailure()
        }
    }

    private object ScoreErrorHandler : (Any?) -> Unit {
        override fun invoke(throwable: Any?) {
            handleFailure()
        }
    }

    // 配置查询失败时忽略
    private object IgnoreErrorHandler : (Any?) -> Unit {
        /**
         * When the configuration request fails, the current settings stay in force.
         */
        override fun invoke(throwable: Any?) {
        }
    }

    /**
     * Fetches the map service configuration and applies it through MapServiceHandler.
     */
    @SuppressLint("CheckResult")
    fun queryMapService() {
        request.queryOrderMap()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MapServiceHandler, IgnoreErrorHandler)
    }
}
