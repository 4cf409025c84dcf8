package com.bradaro.worker.listener

/**
 * Receives one string; PopupHelper.showNoticePopup passes the id of the notice that was opened.
 */
interface StringCallback {
    /**
     * id arrives as a plain string and is not parsed here.
     */
    fun onSelected(id: String)
}
