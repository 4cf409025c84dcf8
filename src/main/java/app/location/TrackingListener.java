package app.location;

import com.amap.api.location.AMapLocation;

/**
 * 定位核心自定义接口
 */
public interface TrackingListener {
    // 首次获取定位数据回调
    void onFirstFix(AMapLocation location);

    // 信号质量判断回调
    void onAccuracyChecked(boolean isPoorSignal);
}
