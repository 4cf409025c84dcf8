/*
 * Converts a coordinate pair with a closed-form formula and returns it in a new map keyed lat and
 * lng.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * @description：CoordinateConverter  坐标系转换
 */
public class CoordinateConverter {

    public static double xPi = 52.35987755982988;

    /**
     * GCJ-02坐标转换为BD-09坐标
     *
     * @param gcjLat
     * @param gcjLon
     * @return 包含lat、lng的坐标
     */
    public static Map<String, Double> convertCoordinate(double gcjLat, double gcjLon) {
        Map<String, Double> coordinateMap = new HashMap<>();
        double x = gcjLon;
        double y = gcjLat;
        // Treats longitude as x and latitude as y. It nudges the polar radius and angle by small
        // sine and cosine terms scaled by xPi, converts back, and adds fixed offsets.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        double lon = z * Math.cos(theta) + 0.0065;
        double lat = z * Math.sin(theta) + 0.006;
        coordinateMap.put("lat", lat);
        coordinateMap.put("lng", lon);
        return coordinateMap;
    }
}
