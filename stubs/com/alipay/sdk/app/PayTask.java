// Stand-in for the Alipay SDK (not served by any registry): no payment app is present, so a
// payment answers "user cancelled" (resultStatus 6001) unless a test has set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static final String STATUS_CANCELLED = "6001";

    private static volatile String answerStatus = STATUS_CANCELLED;
    private static volatile String answerMemo = "操作已经取消。";
    private static volatile String answerResult = "";

    /** Sets what every later payment answers, e.g. ("9000", "", "{...}") for a paid order. */
    public static void setAnswer(String resultStatus, String memo, String result) {
        answerStatus = resultStatus;
        answerMemo = memo == null ? "" : memo;
        answerResult = result == null ? "" : result;
    }

    /** Back to the "user cancelled" answer. */
    public static void clearAnswer() {
        setAnswer(STATUS_CANCELLED, "操作已经取消。", "");
    }

    public PayTask(Activity activity) {
    }

    /**
     * orderInfo is ignored; the real SDK runs the payment and blocks until it ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", answerStatus);
        answer.put("memo", answerMemo);
        answer.put("result", answerResult);
        return answer;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + answerStatus + "};memo={" + answerMemo + "};result={" + answerResult + "}";
    }
}
