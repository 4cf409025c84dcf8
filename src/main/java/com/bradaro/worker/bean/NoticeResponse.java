/*
 * Pairs a list of NoticeBean entries with an isShow flag; the setter keeps the very list it is
 * given, and the list is null until set.
 */
package com.bradaro.worker.bean;

import java.util.List;

public class NoticeResponse {
    private List<NoticeBean> noticesPopupDTO;
    private boolean isShow;

    public List<NoticeBean> getNoticesPopupDTO() {
        return noticesPopupDTO;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setNoticesPopupDTO(List<NoticeBean> popupDTO) {
        this.noticesPopupDTO = popupDTO;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
