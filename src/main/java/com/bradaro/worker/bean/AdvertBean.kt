/*
 * Ad slot data: position, list of ads and two integer flags, all nullable.
 */
package com.bradaro.worker.bean

data class AdvertBean(
        var advertPosition: Int?,
        var adverts: MutableList<AdvertItemBean>?,
        var isSelfAdvert: Int?,
        var isShow: Int?
)
