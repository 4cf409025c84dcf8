/*
 * Holds ad placement IDs as string constants, one for each screen's ad slot, together with the ad
 * app key.
 */
package com.bradaro.worker.bean

/**
 * 广告位置ID配置
 */
object AdConfig {

    val adKey = "YOUR_AD_APP_KEY"

    /**
     * 启屏广告位ID
     */
    val adLoading = "107296"

    /**
     * 首页广告位ID
     */
    val adHomeBanner = "107339"

    /**
     * 我的钱包里面的
     */
    val adWallet = "107297"

    val adWithDraw = "107298"

    val adBalance = "107341"

    val adWithDrawSuccess = "108404"

    val adBond = "107343"

    val adStatistics = "107340"


}
