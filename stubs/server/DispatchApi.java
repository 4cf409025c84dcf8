// Part of the backend stand-in (stubs/server): the auto-dispatch endpoints - an order the dispatcher offers
// to one driver (or forces on him), its push detail with the refusal allowance, the driver's refusal - and the route
// of api/map-tool/route-plan that the dispatch map shows, over OrdersApi's order book.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DispatchApi {
    /** How long a driver has to answer an offer unless a test says otherwise. */
    public static final long DEFAULT_OFFER_MILLIS = 60_000;
    /** Refusals free of charge, and the charge in cents for each one after them. */
    public static final int DEFAULT_FREE_REFUSALS = 3;
    public static final long DEFAULT_REFUSE_AMOUNT = 200;


    private final BackendServer server;
    /** Refusals each driver has made, under the phone. */
    private final Map<String, Integer> refusals = new LinkedHashMap<>();
    public int freeRefusals = DEFAULT_FREE_REFUSALS;
    public long refuseAmount = DEFAULT_REFUSE_AMOUNT;

    private DispatchApi(BackendServer server) {
        this.server = server;
    }

    public static DispatchApi install(BackendServer server) {
        DispatchApi api = server.keep(new DispatchApi(server));
        server.register("api/order/auto/dispatch/getPushDetailNew", api::pushDetail);
        server.register("api/order/auto/dispatch/refuseOrder", api::refuse);
        server.register("api/map-tool/route-plan", api::routePlan);
        return api;
    }

    public static DispatchApi of(BackendServer server) {
        return server.area(DispatchApi.class);
    }

    private OrdersApi orders() {
        return OrdersApi.of(server);
    }

    /**
     * The dispatcher offers a waiting order to one driver until endTime (compelFlag 2): nobody else sees or takes it
     * meanwhile, and the driver takes it as any order (api/orders/expressOrder/take) or refuses it. A forced dispatch
     * (compelFlag 1) makes the order the driver's at once. The push host then tells the driver (code 2004).
     */
    public Offer dispatch(String orderNo, String phone, int compelFlag, long endTime) {
        OrdersApi book = orders();
        synchronized (book) {
            OrdersApi.Order o = book.order(orderNo);
            if (o == null || o.takenBy != null) throw new IllegalStateException("not waiting: " + orderNo);
            if (compelFlag == 1) {
                o.takenBy = phone;
                o.expressStatus = OrdersApi.WAIT_PICKUP;
                o.timeTake = System.currentTimeMillis();
            } else {
                o.dispatchedTo = phone;
            }
            o.dispatchEndTime = endTime;
            return new Offer(o, compelFlag);
        }
    }

    /** What a dispatch made of an order, for the push message. */
    public static class Offer {
        public final OrdersApi.Order order;
        public final int compelFlag;

        Offer(OrdersApi.Order order, int compelFlag) {
            this.order = order;
            this.compelFlag = compelFlag;
        }

        /** The "data" of the 2004 message the push host delivers. */
        public String pushData() {
            return "{\"orderNo\":\"" + order.orderNo + "\",\"compelFlag\":" + compelFlag + "}";
        }
    }

    public synchronized int refusalsOf(String phone) {
        return refusals.getOrDefault(phone, 0);
    }

    /**
     * The offer as the driver sees it: open (isOpen 1) while it is still his to answer - or, forced, his already -
     * and 2 once it was taken, refused or ran out; with the refusal allowance and the order's detail.
     */
    private Object pushDetail(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        OrdersApi book = orders();
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (book) {
            OrdersApi.Order o = book.order(request.string("orderNo"));
            if (o == null) throw new BackendServer.ApiError(1408, "订单不存在");
            boolean open = "1".equals(request.string("compelFlag"))
                    ? driver.phone.equals(o.takenBy)
                    : o.offeredTo(driver.phone);
            data.put("isOpen", open ? 1 : 2);
            data.put("endTime", o.dispatchEndTime);
            data.put("orderDetail", book.detailFields(o));
        }
        synchronized (this) {
            data.put("refuseTimes", freeRefusals);
            data.put("useTimes", refusalsOf(driver.phone));
            data.put("refuseAmount", refuseAmount);
        }
        return data;
    }

    /**
     * The driver refuses an offer that is still his: the order goes back to the waiting list. Past the free refusals
     * each refusal costs refuseAmount, taken from the wallet balance (what it does not cover becomes arrears).
     */
    private Object refuse(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        OrdersApi book = orders();
        synchronized (book) {
            OrdersApi.Order o = book.order(request.string("orderNo"));
            if (o == null || !o.offeredTo(driver.phone)) throw new BackendServer.ApiError(1408, "派单已失效");
            o.dispatchedTo = null;
        }
        synchronized (this) {
            int used = refusalsOf(driver.phone) + 1;
            refusals.put(driver.phone, used);
            if (used > freeRefusals) {
                WalletApi wallet = WalletApi.of(server);
                long left = wallet.balance(driver.phone) - refuseAmount;
                wallet.setBalance(driver.phone, Math.max(0, left));
                if (left < 0) wallet.setArrears(driver.phone, wallet.arrears(driver.phone) - left);
            }
        }
        return "ok";
    }

    /**
     * A route through the points ("longitude,latitude", the first the driver's place): one straight leg between each
     * two, its distance in metres and time in seconds at the travel mode's speed (sent as workerLocation: DRIVE,
     * WALK, else riding).
     */
    private Object routePlan(BackendServer.Request request) throws BackendServer.ApiError {
        server.signedIn(request);
        String mode = request.string("workerLocation");
        double kmh = "DRIVE".equals(mode) ? 30 : "WALK".equals(mode) ? 5 : 15;
        List<String> points = new ArrayList<>();
        if (request.body.has("orderPoints")) request.body.getAsJsonArray("orderPoints").forEach(e -> points.add(e.getAsString()));
        List<Map<String, Object>> legs = new ArrayList<>();
        for (int i = 1; i < points.size(); i++) {
            String[] a = points.get(i - 1).split(","), b = points.get(i).split(",");
            if (a.length < 2 || b.length < 2) throw new BackendServer.ApiError(1006, "坐标错误");
            double km = OrdersApi.distanceKm(Double.parseDouble(a[1]), Double.parseDouble(a[0]),
                    Double.parseDouble(b[1]), Double.parseDouble(b[0]));
            Map<String, Object> leg = new LinkedHashMap<>();
            leg.put("distance", Math.round(km * 1000));
            leg.put("duration", Math.round(km / kmh * 3600));
            leg.put("route", List.of(points.get(i - 1), points.get(i)));
            legs.add(leg);
        }
        return legs;
    }
}
