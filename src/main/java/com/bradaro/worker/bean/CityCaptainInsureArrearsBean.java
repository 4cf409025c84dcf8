/*
 * A Serializable summary holding insureDeductionFlag as text, a list of per-record entries, and
 * insureDeductionAmountTotal as a boxed Long.
 */
package com.bradaro.worker.bean;

import java.io.Serializable;
import java.util.List;

public class CityCaptainInsureArrearsBean implements Serializable {
    /**
     * The flag is a String, not a boolean, so any check must compare text; it is null when unset.
     */
    private String insureDeductionFlag;
    private List<CityCaptainInsureArrearsRecordResp> cityCaptainInsureArrearsRecordResps;
    /**
     * The total is a Long while each record's amount is text, so checking this total against the
     * records means parsing each one first. The total itself is null when unset.
     */
    private Long insureDeductionAmountTotal;

    public String getInsureDeductionFlag() {
        return insureDeductionFlag;
    }

    public void setInsureDeductionFlag(String insureDeductionFlag) {
        this.insureDeductionFlag = insureDeductionFlag;
    }

    public List<CityCaptainInsureArrearsRecordResp> getCityCaptainInsureArrearsRecordResps() {
        return cityCaptainInsureArrearsRecordResps;
    }

    public void setCityCaptainInsureArrearsRecordResps(List<CityCaptainInsureArrearsRecordResp> cityCaptainInsureArrearsRecordResps) {
        this.cityCaptainInsureArrearsRecordResps = cityCaptainInsureArrearsRecordResps;
    }

    public Long getInsureDeductionAmountTotal() {
        return insureDeductionAmountTotal;
    }

    public void setInsureDeductionAmountTotal(Long insureDeductionAmountTotal) {
        this.insureDeductionAmountTotal = insureDeductionAmountTotal;
    }

    /**
     * Implements Serializable too, which Java serialization needs for each element of the outer
     * list; a non-serializable element would make writing the outer object throw
     * NotSerializableException.
     */
    public static class CityCaptainInsureArrearsRecordResp implements Serializable {
        private String insureDeductionAmount;
        private String insureDeductionDateStr;

        public String getInsureDeductionAmount() {
            return insureDeductionAmount;
        }

        public void setInsureDeductionAmount(String insureDeductionAmount) {
            this.insureDeductionAmount = insureDeductionAmount;
        }

        public String getInsureDeductionDateStr() {
            return insureDeductionDateStr;
        }

        public void setInsureDeductionDateStr(String insureDeductionDateStr) {
            this.insureDeductionDateStr = insureDeductionDateStr;
        }
    }
}
