package com.bradaro.worker.bean;

/**
 * Payment channels. method is the code used by the PayView payMethod attribute; methodText is
 * the channelTypeEnum value sent to the backend.
 */
public enum PayMethod {
    /**
     * Null is a real constant, not a null reference, and its methodText is an empty string.
     */
    Null(0, ""),
    WxPay(1, "wxpay"),
    Alipay(2, "alipay"),
    /**
     * Each method code now equals the constant's ordinal(), but only the explicit field stays
     * fixed if constants are reordered.
     */
    BalancePay(3, "balance");

    private final int method;
    private final String methodText;

    PayMethod(int method, String methodText) {
        this.method = method;
        this.methodText = methodText;
    }

    public int getMethod() {
        return method;
    }

    public String getMethodText() {
        return methodText;
    }
}
