/*
 * Each builder returns a new SpannableStringBuilder per call, reached through the shared DEFAULT
 * instance. The income shows whenever its string is non-empty, while the tip and reward parts show
 * only when isPositive accepts them.
 */
package app.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.bradaro.worker.bean.WorkerWaitTakePageRequestBean;

/**
 * Price texts of the order-grabbing list: the worker's income and the pickup / delivery rewards,
 * from cent amounts. An empty result means there is nothing to show.
 */
public class PriceSpans {
    public static final Impl DEFAULT = new Impl();

    public static class Impl {
        private static final int PRICE_COLOR = Color.parseColor("#FF6E50");

        /** "¥12.50" (large) plus " 含小费3.00元" when the order carries a tip. */
        public SpannableStringBuilder buildIncomeSpan(WorkerWaitTakePageRequestBean.ListBean item) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            if (item == null || TextUtils.isEmpty(item.getWorkerIncomeTotalFee())) {
                return sb;
            }
            sb.append("¥");
            int start = sb.length();
            sb.append(AppUtils.formatCentsString(item.getWorkerIncomeTotalFee()));
            // The size span starts after "¥", so only the figure is enlarged; the colour span
            // below starts at 0 and also covers the sign.
            sb.setSpan(new RelativeSizeSpan(1.4f), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(PRICE_COLOR), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Both spans are exclusive at their ends, so the tip part appended after them keeps
            // the default colour and size: in "¥12.50 含小费3.00元" only "¥12.50" is styled.
            if (isPositive(item.getWorkerIncomeTotalTipFee())) {
                sb.append(" 含小费").append(AppUtils.formatCentsString(item.getWorkerIncomeTotalTipFee())).append("元");
            }
            return sb;
        }

        /** "取件奖励X元 送达奖励Y元"; a missing or zero reward leaves its part out. */
        public SpannableStringBuilder buildDepositSpan(String pickupReward, String receivedReward) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            if (isPositive(pickupReward)) {
                sb.append("取件奖励");
                appendAmount(sb, pickupReward);
            }
            if (isPositive(receivedReward)) {
                // The space goes in only after a pickup part, so a text with just the delivery
                // reward has no leading space.
                if (sb.length() > 0) {
                    sb.append(" ");
                }
                sb.append("送达奖励");
                appendAmount(sb, receivedReward);
            }
            return sb;
        }

        private void appendAmount(SpannableStringBuilder sb, String cents) {
            int start = sb.length();
            sb.append(AppUtils.formatCentsString(cents));
            // Only the figure is coloured; the "元" after it stays plain.
            sb.setSpan(new ForegroundColorSpan(PRICE_COLOR), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append("元");
        }

        private static boolean isPositive(String cents) {
            if (TextUtils.isEmpty(cents)) {
                return false;
            }
            // Empty, "0", negative or unparsable strings all count as not positive, so their part
            // is left out instead of throwing; "150" passes.
            try {
                return Double.parseDouble(cents) > 0;
            } catch (NumberFormatException e) {
                return false;
            }
        }
    }
}
