/*
 * Sorts order lists in place by a user choice kept in Hawk, with separate choices for the delivery
 * list (disSortType) and the pickup list (pickSortType). Both methods return the same list object
 * they were given.
 */
package app.util

import com.bradaro.worker.bean.OrderListBean
import com.orhanobut.hawk.Hawk
import java.util.Collections

object OrderSorter {

    fun sortByDisType(list: List<OrderListBean>?): List<OrderListBean>? {
        if (list == null) return null
        // Falls back to 1 when nothing is stored. Values other than 1 and 2 match no branch and
        // leave the order unchanged.
        val disSortType: Int? = Hawk.get("disSortType", 1)
        disSortType?.let {
            when (it) {
                // 1按距离由近到远排序并显示，2按卖家预约时间由近到远排序并显示
                1 -> {
                    // Collections.sort reorders the given list itself, so the list must be mutable
                    // at runtime even though its static type is a read-only List.
                    Collections.sort(
                        list
                    ) { o1, o2 ->
                        o1.distanceToTo.compareTo(o2.distanceToTo)
                    }
                }


                2 -> {
                    Collections.sort(
                       list
                    ) { o1, o2 ->
                        o1.disUpCountdownTimeBySort.compareTo(o2.disUpCountdownTimeBySort)

                    }
                }
            }
        }

        return list

    }

    fun sortByPickType(list: List<OrderListBean>?): List<OrderListBean>? {

        // Uses the same 1/2 meaning as sortByDisType, but sorts by distance to the pickup point
        // (distanceToFrom) or by the pickup countdown.
        val pickSortType: Int? = Hawk.get("pickSortType", 1)
        pickSortType?.let {
            when (it) {
                // 1按距离由近到远排序并显示，2按卖家预约时间由近到远排序并显示
                1 -> {
                    Collections.sort(
                       list
                    ) { o1, o2 ->
                        o1.distanceToFrom.compareTo(o2.distanceToFrom)
                    }
                }

                2 -> {
                    Collections.sort(
                        list
                    ) { o1, o2 ->
                        o1.pickUpCountdownTimeBySort.compareTo(o2.pickUpCountdownTimeBySort)
                    }
                }

            }
        }

        return list

    }
}
