// Part of the backend stand-in (stubs/server): an order in progress - arriving at the pick-up
// place, picking up (with the proof photo an order may ask for), the buy-for-me purchase proof, depositing the order
// in a parcel cabinet and completing it - moving OrdersApi's orders through their states.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProgressApi {
    /** The driver has arrived and is picking the order up. */
    public static final String PICKING = "PICKING";
    /** The order is picked up and on its way to the receiver. */
    public static final String DISTRIBUTION = "DISTRIBUTION";

    /** A parcel cabinet: its lockers, each free or holding an order. */
    public static class Cabinet {
        public final String cabinetNo;
        public final String boxSn;
        /** Locker label to the order number in it (null while free). */
        public final Map<String, String> lockers = new LinkedHashMap<>();

        public Cabinet(String cabinetNo, String boxSn, int lockerCount) {
            this.cabinetNo = cabinetNo;
            this.boxSn = boxSn;
            for (int i = 1; i <= lockerCount; i++) lockers.put(String.format("%02d", i), null);
        }
    }

    /** An order put in a cabinet's locker, and the password that opens it. */
    public static class Deposit {
        public final String orderNo;
        public final String cabinetNo;
        public final String locker;
        public final String openPwd;
        public final String memberPhone;

        Deposit(String orderNo, String cabinetNo, String locker, String openPwd, String memberPhone) {
            this.orderNo = orderNo;
            this.cabinetNo = cabinetNo;
            this.locker = locker;
            this.openPwd = openPwd;
            this.memberPhone = memberPhone;
        }
    }


    private final BackendServer server;
    private final Map<String, Cabinet> cabinets = new LinkedHashMap<>();
    private final List<Deposit> deposits = new ArrayList<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();

    private ProgressApi(BackendServer server) {
        this.server = server;
    }

    public static ProgressApi install(BackendServer server) {
        ProgressApi api = server.keep(new ProgressApi(server));
        server.register("api/orders/expressOrder/picking-v2", api::arrive);
        server.register("api/orders/expressOrder/pickup", request -> {
            api.pickup(request);
            return "";
        });
        server.register("api/orders/expressOrder/pickup2", api::pickup);
        server.register("api/orders/expressOrder/complete", api::complete);
        server.register("api/orders/expressOrder/expressOrderHelpBuyDetail/saveUpdate", api::saveHelpBuy);
        server.register("api/orders/expressOrder/scan-code-open-cabinet", api::openCabinet);
        return api;
    }

    public static ProgressApi of(BackendServer server) {
        return server.area(ProgressApi.class);
    }

    public synchronized Cabinet addCabinet(Cabinet cabinet) {
        cabinets.put(cabinet.cabinetNo, cabinet);
        return cabinet;
    }

    /** The orders put in cabinets so far, in order. */
    public synchronized List<Deposit> deposits() {
        return new ArrayList<>(deposits);
    }

    /** The signed-in driver's order named in the request, in one of the statuses; refused otherwise. */
    private OrdersApi.Order ownOrder(BackendServer.Request request, String... statuses) throws BackendServer.ApiError {
        OrdersApi.Order o = OrdersApi.of(server).ownOrder(server.signedIn(request), request.string("orderNo"), 1411, "订单不存在");
        for (String s : statuses) if (s.equals(o.expressStatus)) return o;
        throw new BackendServer.ApiError(1412, "订单状态已变更，请刷新");
    }

    /** Refuses a driver (at the request's workerLocation, "longitude,latitude") farther than the order's range from a place. */
    private static void checkInRange(BackendServer.Request request, OrdersApi.Order o, double lat, double lng, String what)
            throws BackendServer.ApiError {
        if (o.rangeRadius == null || o.rangeRadius.isEmpty()) return;
        String[] at = String.valueOf(request.string("workerLocation")).split(",");
        double km;
        try {
            km = OrdersApi.distanceKm(Double.parseDouble(at[1].trim()), Double.parseDouble(at[0].trim()), lat, lng);
        } catch (RuntimeException e) {
            throw new BackendServer.ApiError(1413, "未获取到您的位置");
        }
        if (km > Double.parseDouble(o.rangeRadius)) {
            throw new BackendServer.ApiError(1414, "您距离" + what + "超过" + o.rangeRadius + "公里，请到达后再操作");
        }
    }

    /** The pick-up place: the shop for a buy-for-me order of help-buy type 1 (the "to" place), else the sender. */
    private static void checkNearPickup(BackendServer.Request request, OrdersApi.Order o) throws BackendServer.ApiError {
        if (o.orderCreationType == 4 && o.helpBuyType == 1) checkInRange(request, o, o.toLatitude, o.toLongitude, "购买地址");
        else checkInRange(request, o, o.fromLatitude, o.fromLongitude, "取件地址");
    }

    private void checkUploaded(String url, String missing) throws BackendServer.ApiError {
        if (url == null || url.isEmpty()) throw new BackendServer.ApiError(1410, missing);
        for (String one : url.split(",")) {
            if (server.file(one.trim()) == null) throw new BackendServer.ApiError(1415, "照片未上传成功，请重新拍照");
        }
    }

    /** Arrival at the pick-up place (确认到位): within the order's range the order is being picked up. */
    private Object arrive(BackendServer.Request request) throws BackendServer.ApiError {
        synchronized (OrdersApi.of(server)) {
            OrdersApi.Order o = ownOrder(request, OrdersApi.WAIT_PICKUP);
            checkNearPickup(request, o);
            o.expressStatus = PICKING;
            o.timePicking = System.currentTimeMillis();
            Map<String, String> data = new LinkedHashMap<>();
            data.put("rangeRadius", o.rangeRadius);
            // the order's stage, as take answers it: 1 waiting for pick-up, 2 picking, 3 distribution
            data.put("shipStatus", "2");
            return data;
        }
    }

    /** The pick-up (确认取单): near the pick-up place, with the proof photo when the order asks for one. */
    private Map<String, String> pickup(BackendServer.Request request) throws BackendServer.ApiError {
        synchronized (OrdersApi.of(server)) {
            OrdersApi.Order o = ownOrder(request, PICKING);
            checkNearPickup(request, o);
            String img = request.string("pickupGoodsImg");
            if ("1".equals(o.pickupProveFlag)) checkUploaded(img, "请上传取单照片");
            o.pickupGoodsImg = img;
            o.expressStatus = DISTRIBUTION;
            o.timePickup = System.currentTimeMillis();
            Map<String, String> data = new LinkedHashMap<>();
            data.put("rangeRadius", o.rangeRadius);
            return data;
        }
    }

    /** The buy-for-me proof (确认购买): shop, goods and receipt photos and the amount paid, in cents; then it is delivered. */
    private Object saveHelpBuy(BackendServer.Request request) throws BackendServer.ApiError {
        synchronized (OrdersApi.of(server)) {
            OrdersApi.Order o = ownOrder(request, PICKING);
            if (o.orderCreationType != 4) throw new BackendServer.ApiError(1416, "该订单不是帮买订单");
            checkNearPickup(request, o);
            int cost;
            try {
                cost = Integer.parseInt(request.string("productCost"));
            } catch (RuntimeException e) {
                cost = 0;
            }
            if (cost < 1 || cost > 99999) throw new BackendServer.ApiError(1417, "帮买金额需要在0.01~999.99元区间内");
            checkUploaded(request.string("shopImages"), "请上传帮买门店照片");
            checkUploaded(request.string("productImages"), "请上传帮买物品照片");
            checkUploaded(request.string("billImages"), "请上传帮买小票照片");
            Map<String, String> detail = new LinkedHashMap<>();
            detail.put("productCost", String.valueOf(cost));
            detail.put("shopImages", request.string("shopImages"));
            detail.put("productImages", request.string("productImages"));
            detail.put("billImages", request.string("billImages"));
            o.helpBuyDetail = detail;
            o.expressStatus = DISTRIBUTION;
            o.timePickup = System.currentTimeMillis();
            return "";
        }
    }

    /**
     * Completion (确认送达): near the receiver when the order has one, with the delivery photo unless the order's
     * distributionProveFlag is 2 (1410 tells the app to take it).
     */
    private Object complete(BackendServer.Request request) throws BackendServer.ApiError {
        synchronized (OrdersApi.of(server)) {
            OrdersApi.Order o = ownOrder(request, DISTRIBUTION);
            if (o.toAddress != null) checkInRange(request, o, o.toLatitude, o.toLongitude, "收件地址");
            String img = request.string("goodsImg");
            if (o.distributionProveFlag != 2) checkUploaded(img, "请拍照上传送达照片");
            o.goodsImg = img;
            o.expressStatus = OrdersApi.RECEIVED;
            o.timeComplete = System.currentTimeMillis();
            return "";
        }
    }

    /** Opens a free locker of the scanned cabinet for an order on its way, with a new password for the receiver. */
    private Object openCabinet(BackendServer.Request request) throws BackendServer.ApiError {
        synchronized (OrdersApi.of(server)) {
            OrdersApi.Order o = ownOrder(request, DISTRIBUTION);
            synchronized (this) {
                Cabinet c = cabinets.get(request.string("cabinetNo"));
                if (c == null) throw new BackendServer.ApiError(1418, "未找到该外卖柜，请重新扫码");
                String locker = null;
                for (Map.Entry<String, String> e : c.lockers.entrySet()) {
                    if (o.orderNo.equals(e.getValue())) throw new BackendServer.ApiError(1419, "该订单已存入外卖柜");
                    if (locker == null && e.getValue() == null) locker = e.getKey();
                }
                if (locker == null) throw new BackendServer.ApiError(1420, "外卖柜已满，请更换外卖柜");
                c.lockers.put(locker, o.orderNo);
                Deposit d = new Deposit(o.orderNo, c.cabinetNo, locker, String.format("%06d", random.nextInt(1_000_000)), o.toPhone);
                deposits.add(d);
                Map<String, String> data = new LinkedHashMap<>();
                data.put("orderNo", o.orderNo);
                data.put("boxSn", c.boxSn);
                data.put("lockerLabelSn", d.locker);
                data.put("memberPhone", d.memberPhone);
                data.put("openPwd", d.openPwd);
                return data;
            }
        }
    }
}
