package com.bradaro.worker.bean;

/**
 * Both fields are boxed Integers, so null is possible. Per the header, a null isShow means hide,
 * and callers must check for null before unboxing.
 */
public class WorkerStudyRecordWindowBean {

    /**
     * isShow : 是否显示 0：不显示   1：显示   为空时都不显示
     * studyType : 学习状态                       2：未看完   1：已经学习 为空是显示文字时   为1显示 已学习  为2时显示  确定
     */

    private Integer isShow;
    private Integer studyType;

    public Integer getIsShow() {
        return isShow;
    }

    public Integer getStudyType() {
        return studyType;
    }

    public void setIsShow(Integer isShow) {
        this.isShow = isShow;
    }

    public void setStudyType(Integer studyType) {
        this.studyType = studyType;
    }
}
