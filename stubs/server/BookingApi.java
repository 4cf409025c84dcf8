// Part of the backend stand-in (stubs/server): the moving booking's price packages and order price,
// getAllPricePackage and calculateOrderPrice of app/session/WorkerApi.java.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BookingApi {
    /** One step of the carry-distance rule: metres beginVal to endVal at price cents. */
    public static class PriceRule {
        public final int beginVal;
        public final int endVal;
        public final long price;

        public PriceRule(int beginVal, int endVal, long price) {
            this.beginVal = beginVal;
            this.endVal = endVal;
            this.price = price;
        }
    }

    /**
     * A price package as the backend holds it. Amounts are in cents: price covers maxMileage kilometres and
     * maxFloor floors at each end; each further kilometre (begun) costs overMileageFee, each further floor
     * overFloorFee.
     */
    public static class PricePackage {
        public String id;
        public final String packageName;
        public final long price;
        public int carType = 1;
        public final int maxMileage;
        public final long overMileageFee;
        public final int maxFloor;
        public final long overFloorFee;
        public int maxFlagcarryMeter = 30;
        public int workerNumber = 2;
        public String remark = "";
        public final List<PriceRule> priceRuleDetailVOList = new ArrayList<>();

        public PricePackage(String packageName, long price, int maxMileage, long overMileageFee, int maxFloor,
                            long overFloorFee) {
            this.packageName = packageName;
            this.price = price;
            this.maxMileage = maxMileage;
            this.overMileageFee = overMileageFee;
            this.maxFloor = maxFloor;
            this.overFloorFee = overFloorFee;
        }
    }


    private final List<PricePackage> packages = new ArrayList<>();

    public static void install(BackendServer server) {
        BookingApi api = server.keep(new BookingApi());
        server.register("api/no-auth/get-all-price-package", api::allPricePackages);
        server.register("api/no-auth/calculate-order-price", api::calculateOrderPrice);
    }

    /** The booking part of a server, where a test sets the packages it holds. */
    public static BookingApi of(BackendServer server) {
        return server.area(BookingApi.class);
    }

    public synchronized PricePackage addPricePackage(PricePackage p) {
        p.id = p.id != null ? p.id : String.valueOf(packages.size() + 1);
        packages.add(p);
        return p;
    }

    private synchronized Object allPricePackages(BackendServer.Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (PricePackage p : packages) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("packageName", p.packageName);
            m.put("price", p.price);
            m.put("carType", p.carType);
            m.put("maxFlagcarryMeter", p.maxFlagcarryMeter);
            m.put("maxFloor", p.maxFloor);
            m.put("maxMileage", p.maxMileage);
            m.put("overFloorFee", p.overFloorFee);
            m.put("overMileageFee", p.overMileageFee);
            m.put("remark", p.remark);
            m.put("workerNumber", p.workerNumber);
            m.put("priceRuleDetailVOList", p.priceRuleDetailVOList);
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("allPricePackage", list);
        return data;
    }

    /**
     * The order's total in cents: the package price, each kilometre begun beyond maxMileage of the straight-line
     * distance between the two points, and each floor beyond maxFloor at either end (floor 0: lift all the way).
     */
    private synchronized Object calculateOrderPrice(BackendServer.Request request) throws BackendServer.ApiError {
        PricePackage p = null;
        for (PricePackage q : packages) if (q.id.equals(request.string("pricePackageId"))) p = q;
        if (p == null) throw new BackendServer.ApiError(2001, "价格套餐不存在");
        double[] from = point(request.string("fromLocation"));
        double[] to = point(request.string("toLocation"));
        double km = distanceMeters(from, to) / 1000;
        long overKm = (long) Math.ceil(Math.max(0, km - p.maxMileage));
        int fromFloor = request.body.has("fromFloorNum") ? request.body.get("fromFloorNum").getAsInt() : 0;
        int toFloor = request.body.has("toFloorNum") ? request.body.get("toFloorNum").getAsInt() : 0;
        long overFloors = Math.max(0, fromFloor - p.maxFloor) + Math.max(0, toFloor - p.maxFloor);
        long total = p.price + overKm * p.overMileageFee + overFloors * p.overFloorFee;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderTotalPrice", String.valueOf(total));
        return data;
    }

    /** "latitude,longitude", as AMap's LatLonPoint writes itself. */
    private static double[] point(String s) throws BackendServer.ApiError {
        String[] parts = s == null ? new String[0] : s.split(",");
        try {
            if (parts.length == 2) return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new BackendServer.ApiError(2002, "地址坐标有误");
    }

    /** Great-circle distance in metres between two (latitude, longitude) points. */
    static double distanceMeters(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]), lat2 = Math.toRadians(b[0]);
        double dLat = lat2 - lat1, dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
