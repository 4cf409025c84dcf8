// Stand-in for youth Banner 1.4 (com.youth.banner, not served by any registry): a click on the banner page at
// this (real, zero-based) position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
