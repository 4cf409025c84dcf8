/*
 * Holds a from location and a to location, each with a floor number, plus a pricePackageId, all
 * set through plain setters.
 */
package com.bradaro.worker.bean;

public class CalculateOrderPriceBean {
    /**
     * Floor numbers are int, so an unset floor reads 0, the same as a floor set to 0 on purpose.
     */
    private int fromFloorNum;
    private String fromLocation;
    private int toFloorNum;
    private String toLocation;
    /**
     * A text id that is null until set; nothing here checks it against a known package.
     */
    private String pricePackageId;

    public int getFromFloorNum() {
        return fromFloorNum;
    }

    public void setFromFloorNum(int fromFloorNum) {
        this.fromFloorNum = fromFloorNum;
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public int getToFloorNum() {
        return toFloorNum;
    }

    public void setToFloorNum(int toFloorNum) {
        this.toFloorNum = toFloorNum;
    }

    public String getToLocation() {
        return toLocation;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    public String getPricePackageId() {
        return pricePackageId;
    }

    public void setPricePackageId(String pricePackageId) {
        this.pricePackageId = pricePackageId;
    }
}
