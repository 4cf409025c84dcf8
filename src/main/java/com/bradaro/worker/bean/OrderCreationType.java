package com.bradaro.worker.bean;

/**
 * Values of orderCreationType. Only HelpBuyOrder = 4 is certain from the callers (they test
 * "== 4" for help-buy orders); the other numbers are assumed.
 */
public enum OrderCreationType {
    NormalOrder(1),
    QrCodeOrder(2),
    CameraOrder(3),
    HelpBuyOrder(4),
    BatchOrder(5);

    private final int type;

    /**
     * The codes run one above ordinal(), so only getType(), not ordinal(), gives the code.
     */
    OrderCreationType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
