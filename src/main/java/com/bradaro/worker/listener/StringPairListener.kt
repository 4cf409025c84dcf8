package com.bradaro.worker.listener

/**
 * Two strings at once; AddressResolver.reverseGeocode gives the province and the city.
 */
interface StringPairListener {
    /**
     * Province comes first, then city. Both are String, so swapping them still compiles.
     */
    fun onResult(province: String, city: String)
}
