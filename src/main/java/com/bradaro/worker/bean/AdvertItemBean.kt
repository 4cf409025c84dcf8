/*
 * One ad entry inside an AdvertBean's list; every field is nullable.
 */
package com.bradaro.worker.bean

data class AdvertItemBean(
        var advertPath: String?,
        var advertSort: Int?,
        var isLinkUrl: Int?,
        var showTime: Int?,
        var station: Int?,
        var stationUrl: String?
)
