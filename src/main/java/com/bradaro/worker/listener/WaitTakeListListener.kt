package com.bradaro.worker.listener

import com.bradaro.worker.bean.WorkerWaitTakePageRequestBean

/**
 * The waiting-order list as RoutePlanManager sees it: the rows on screen, and a call when new
 * route scores are ready to show.
 */
interface WaitTakeListListener {
    /**
     * Nullable: readers must handle null before touching the rows.
     */
    val list: List<WorkerWaitTakePageRequestBean.ListBean>?

    fun onRefreshed()
}
