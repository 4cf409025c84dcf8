package app.util

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean
import com.bradaro.worker.bean.ExpressOrderOverflowListBean

/**
 * Texts shared by the order lists and the order detail screens: the remark line, the body type
 * of an order and its type label, and the overflow price rows.
 */
object OrderTextFormatter {

    /** Creation type of help-buy orders ("帮买"). */
    private const val HELP_BUY = 4

    /**
     * The remark shown under an order: "备注：" with the customer note, the order requirement on
     * its own line, and for help-buy orders the estimated goods cost. Empty when there is nothing
     * to show. helpBuyPrices is in cents; a help-buy order without a price leaves that line out.
     */
    fun buildCustomerNote(
        orderCreationType: Int,
        customerNote: String?,
        orderRequirement: String?,
        helpBuyPrices: String?
    ): StringBuilder {
        // Parts are joined with "\n" only between them, so there is never a leading or trailing
        // blank line.
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(customerNote)) {
            sb.append("备注：").append(customerNote)
        }
        if (!TextUtils.isEmpty(orderRequirement)) {
            if (sb.isNotEmpty()) sb.append("\n")
            sb.append("要求：").append(orderRequirement)
        }
        // Orders of any other creation type never get the cost line, even with a price set.
        if (orderCreationType == HELP_BUY && !TextUtils.isEmpty(helpBuyPrices)) {
            if (sb.isNotEmpty()) sb.append("\n")
            sb.append("【预估商品费用】").append(AppUtils.formatCentsString(helpBuyPrices))
                .append("元，实际费用以购买为准并且与用户线下结算")
        }
        return sb
    }

    /**
     * Which of the four order bodies shows an order: 1 form order (both addresses), 2 photo
     * order, 3 one-key order (pickup side only), 4 help-buy order where the rider buys near the
     * customer (help-buy type 1, destination only). Help-buy orders at a given shop and any other
     * creation type use the form body.
     */
    fun resolveOrderType(orderCreationType: Int, helpBuyType: Int): Int {
        // Any unknown creation type falls back to the form body 1, so a new server value still
        // renders.
        return when (orderCreationType) {
            2 -> 2
            3 -> 3
            HELP_BUY -> if (helpBuyType == 1) 4 else 1
            else -> 1
        }
    }

    /** Shows the type label of an order ("拍照订单", "一键下单", "帮买订单"); form orders have none. */
    fun applyType(orderCreationType: Int, textView: TextView?) {
        // A missing label view is allowed; nothing happens.
        if (textView == null) return
        val label = when (orderCreationType) {
            2 -> "拍照订单"
            3 -> "一键下单"
            HELP_BUY -> "帮买订单"
            else -> ""
        }
        textView.text = label
        // GONE rather than an empty text, so form orders leave no blank gap where the label would
        // be.
        textView.visibility = if (label.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The overflow (surcharge) plans of an order, for ExpressOrderOverflowListCalculatePriceAdapter. */
    fun buildOverflowList(bean: ExpressOrderAppDetailRequestBean?): MutableList<ExpressOrderOverflowListBean> {
        val list = mutableListOf<ExpressOrderOverflowListBean>()
        // A null bean or list gives an empty list and null entries are dropped. The result is a
        // new list, so changing it leaves the bean's list alone.
        bean?.expressOrderOverflowList?.filterNotNullTo(list)
        return list
    }
}
