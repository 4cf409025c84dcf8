package app.util;

import t.e_2;

/**
 * @description：CoordinateConverter  坐标系转换
 */
public class CoordinateConverter {

    /**
     * Equals π × 3000 / 180.
     */
    public static double xPi = 52.35987755982988;

    /**
     * GCJ-02坐标转换为BD-09坐标
     *
     * @param gcjLat
     * @param gcjLon
     * @return 包含lat、lng的坐标
     */
    public static e_2 convertCoordinate(double gcjLat, double gcjLon) {
        e_2 coordinateMap = new e_2();
        double x = gcjLon;
        double y = gcjLat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        double lon = z * Math.cos(theta) + 0.0065;
        double lat = z * Math.sin(theta) + 0.006;
        coordinateMap.put("lat", lat);
        coordinateMap.put("lng", lon);
        return coordinateMap;
    }
}
