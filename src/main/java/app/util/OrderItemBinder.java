package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.WorkerWaitTakePageRequestBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Locale;

import app.session.UserSession;

/**
 * Distance texts of order rows, measured in a straight line from the worker's last known position.
 */
public class OrderItemBinder {

    /**
     * The order-info part of a grabbing row: the distance to the pickup point (help-buy orders
     * where the rider buys near the customer: to the destination).
     */
    public static void bind(BaseViewHolder helper, WorkerWaitTakePageRequestBean.ListBean item, Context context) {
        // Same rule as resolveOrderType's body 4: help-buy type 1 measures to the destination.
        boolean toDestination = item.getOrderCreationType() == 4 && item.getHelpBuyType() == 1;
        helper.setText(R.id.tv_distance, formatLocation(toDestination ? item.getToLocation() : item.getFromLocation()));
    }

    /**
     * Distance from the worker to a "longitude,latitude" location: "850m" under a kilometre,
     * else kilometres with two decimals ("1.25km"). Empty when the worker's position is unknown
     * or the location cannot be read.
     */
    public static String formatLocation(String location) {
        // The position is read on every call, so a rebound row shows the latest distance.
        LatLng current = UserSession.INSTANCE.getInstance().getLatLng();
        if (current == null || TextUtils.isEmpty(location)) {
            return "";
        }
        // "116.40,39.90" gives parts[0] the longitude and parts[1] the latitude. LatLng takes
        // latitude first, hence the swapped indexes below. Parts after the second are ignored.
        String[] parts = location.split(",");
        if (parts.length < 2) {
            return "";
        }
        float metres;
        try {
            metres = AMapUtils.calculateLineDistance(current,
                    new LatLng(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim())));
        } catch (NumberFormatException e) {
            return "";
        }
        if (metres < 1000) {
            return Math.round(metres) + "m";
        }
        // Locale.US keeps the decimal point a dot on any device locale, e.g. 1254 m gives
        // "1.25km".
        return String.format(Locale.US, "%.2fkm", metres / 1000);
    }
}
