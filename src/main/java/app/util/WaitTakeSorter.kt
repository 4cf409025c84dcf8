/*
 * Orders the list of orders waiting to be taken, according to a caller-supplied sort type. Type 1
 * sorts in place by distance to the pickup point. Other types except 2 sort in place by timePay,
 * highest first. Type 2 builds a new list that alternates the two sortType groups. The three
 * private comparators are Function2 objects that the sort lambdas call.
 */
package app.util

import com.bradaro.worker.bean.WorkerWaitTakePageRequestBean
import java.util.Collections
import kotlin.jvm.functions.Function2

/**
 * 待抢单排序工具类
 */
object WaitTakeSorter {
    /**
     * 根据排序类型对待抢单列表进行排序
     * 
     * @param list 原始订单列表
     * @param sortType 排序类型（1-按离接单点距离由近到远排序，2-按 sortType 分组交替排列，其他-按 timePay 降序排序）
     * @return 排序后的订单列表
     */
    fun sortWaitList(list: List<WorkerWaitTakePageRequestBean.ListBean>?, sortType: Int): List<WorkerWaitTakePageRequestBean.ListBean>? {
        // Branch 1 and the default branch return the same list object they sorted. Branch 2
        // returns a newly built list.
        return when (sortType) {
            1 -> {
                // 按离接单点距离升序排序
                Collections.sort(list) { o1, o2 ->
                    WaitDistanceFromComparator.invoke(o1, o2)
                }
                list
            }

            2 -> {

                // Needs a non-null list, because !! throws NullPointerException on null.
                interleaveBySortType(list!!)


            }

            else -> {
                // 默认按timePay降序排序
                sortByTimePay(list)
                list
            }
        }
    }

    // 按 sortType 分组后进行交替输出：price, purchase, price, purchase ...
    fun interleaveBySortType(lists: List<WorkerWaitTakePageRequestBean.ListBean>): MutableList<WorkerWaitTakePageRequestBean.ListBean> {
        // groupBy keeps the input order within each group. Items whose sortType is neither 1 nor 0
        // are in no group used below, so they are left out of the result.
        val groups = lists.groupBy { it.sortType }

        val result = mutableListOf<WorkerWaitTakePageRequestBean.ListBean>()

        // Group 1 feeds priceList and group 0 feeds purchaseList.
        val priceList = groups[1] ?: emptyList()
        val purchaseList = groups[0] ?: emptyList()
        if (priceList.isNotEmpty()) {
            // Only the price group is re-sorted, by income highest first. The purchase group keeps
            // its input order.
            Collections.sort(priceList) { o1, o2 ->
                WaitIncomeComparator.invoke(o1, o2)
            }
        }

        // 如果其中一个为空，直接返回另一个
        if (priceList.isEmpty()) return purchaseList.toMutableList()
        if (purchaseList.isEmpty()) return priceList.toMutableList()

        // 交替输出
        val maxSize = minOf(priceList.size, purchaseList.size)

        // Example: price [P1,P2,P3] and purchase [Q1] give min 1 and max 3. At i=0 the loop adds
        // P1 and Q1. At i=1 and i=2 only the longer list adds, giving P1,Q1,P2,P3.
        val maxSize1 = maxOf(priceList.size, purchaseList.size)
        for (i in 0 until maxSize1) {
            if (i < maxSize) {
                result.add(priceList[i])
                result.add(purchaseList[i])
            } else {
                if (priceList.size > purchaseList.size) result.add(priceList[i])
                else result.add(purchaseList[i])
            }
        }

        return result
    }


    /**
     * 按 timePay 降序排序
     */
    fun sortByTimePay(list: List<WorkerWaitTakePageRequestBean.ListBean>?) {
        Collections.sort(list) { order1, order2 ->
            WaitTimePayComparator.invoke(order1, order2)
        }
    }

    /** 自定义比较器：按 timePay 降序排序 */
    private object WaitTimePayComparator :
        Function2<WorkerWaitTakePageRequestBean.ListBean, WorkerWaitTakePageRequestBean.ListBean, Int> {
        override fun invoke(
            o1: WorkerWaitTakePageRequestBean.ListBean,
            o2: WorkerWaitTakePageRequestBean.ListBean
        ): Int {
            // Comparing o2 to o1 reverses natural order, so larger timePay comes first.
            return o2.timePay.compareTo(o1.timePay)
        }
    }

    /** 按收入降序排序 */
    private object WaitIncomeComparator :
        Function2<WorkerWaitTakePageRequestBean.ListBean, WorkerWaitTakePageRequestBean.ListBean, Int> {
        override fun invoke(
            o1: WorkerWaitTakePageRequestBean.ListBean,
            o2: WorkerWaitTakePageRequestBean.ListBean
        ): Int {
            // Reversed operands put the largest workerIncomeTotalFeeInt first.
            return o2.workerIncomeTotalFeeInt.compareTo(
                o1.workerIncomeTotalFeeInt
            )
        }
    }
    /** 按离接单点距离升序排序 */
    private object WaitDistanceFromComparator : Function2<WorkerWaitTakePageRequestBean.ListBean, WorkerWaitTakePageRequestBean.ListBean, Int> {
        override fun invoke(o1: WorkerWaitTakePageRequestBean.ListBean, o2: WorkerWaitTakePageRequestBean.ListBean): Int {
            // Natural order puts the nearest distanceToFrom first.
            return o1.distanceToFrom.compareTo(o2.distanceToFrom)
        }
    }
}
