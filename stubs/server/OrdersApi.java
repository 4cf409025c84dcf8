// Part of the backend stand-in (stubs/server): the order endpoints of grabbing a new order - the waiting orders
// near the driver, taking one, the driver's orders in progress and an order's detail - over an in-memory order book.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public class OrdersApi {
    /** Orders that nobody has taken yet wait under this status. */
    public static final String WAIT_TAKE = "WAIT_TAKE";
    /** A taken order waits for the driver to pick it up (the first of the in-progress statuses). */
    public static final String WAIT_PICKUP = "WAIT_PICKUP";
    /** A delivered order (the app's "已完成"); it is no longer in progress. */
    public static final String RECEIVED = "RECEIVED";
    /** A cancelled order; it is no longer in progress. */
    public static final String CANCELED = "CANCELED";

    /** The service's phone, which a take refused at the maximum answers (the app passes it on as "phoneNo"). */
    public static final String SERVICE_PHONE = "4000000000";

    /** The most orders a driver may have in progress unless a test sets another number. */
    public static final int DEFAULT_MAX_IN_PROGRESS = 5;

    /** An express order as the backend holds it; places are "longitude,latitude" in the app's beans. */
    public static class Order {
        public final String orderNo;
        public String fromAddress;
        public String fromAddressDetail;
        public double fromLatitude;
        public double fromLongitude;
        public String toAddress;
        public String toAddressDetail;
        public double toLatitude;
        public double toLongitude;
        /** The driver's income in cents, e.g. "1250" for 12.50 yuan. */
        public String workerIncomeTotalFee;
        /** When the customer paid (ms since the epoch): the "newest first" order of the list. */
        public long timePay = System.currentTimeMillis();
        /** 1 ordinary, 2 photo, 3 one-key, 4 buy-for-me (OrderTextFormatter.resolveOrderType). */
        public int orderCreationType = 1;
        /** 1 now, 2 appointment. */
        public int appointmentType = 1;
        /** The list's price group: 1 priced orders, 0 purchase orders (WaitTakeSorter.interleaveBySortType). */
        public int sortType = 1;
        public String goodsInfo;
        /** The goods the customer listed (OrderExtrasApi): a JSON list of {name, count, price}, or his own words. */
        public String productList;
        public String expressStatus = WAIT_TAKE;
        /** The phone of the driver who took the order; null while it waits. */
        public String takenBy;
        public long timeTake;
        /** When the order was delivered / cancelled (ms since the epoch); 0 while it was not. */
        public long timeComplete;
        public long timeCancel;
        /** ProgressApi: how near (km) the driver must be to arrive, pick up and deliver; empty for anywhere. */
        public String rangeRadius = "1";
        /** Buy-for-me: 1 when the goods are bought at the "to" place. */
        public int helpBuyType;
        /** "1" when the pick-up needs a proof photo; distributionProveFlag 2 when the delivery needs none. */
        public String pickupProveFlag = "2";
        public int distributionProveFlag = 2;
        public String toPhone;
        public String toName;
        /** When the driver arrived / picked the order up, and the proof photos (URLs) sent then and on delivery. */
        public long timePicking;
        public long timePickup;
        public String pickupGoodsImg;
        public String goodsImg;
        /** Buy-for-me proof: productCost (cents), shopImages, productImages, billImages. */
        public Map<String, String> helpBuyDetail;
        /** 1 when the driver may sign the order off for the customer for a fee, in cents. */
        public int isCompelSign;
        public String signPenaltyAmount;
        /** The grab stays locked until then (ms since the epoch); 0 when it never is. */
        public long grabOpensAt;
        /** Offered by auto-dispatch to this driver alone (phone) until dispatchEndTime (DispatchApi); null when not. */
        public String dispatchedTo;
        public long dispatchEndTime;

        public Order(String orderNo, String fromAddress, double fromLatitude, double fromLongitude,
                     String toAddress, double toLatitude, double toLongitude, String workerIncomeTotalFee) {
            this.orderNo = orderNo;
            this.fromAddress = fromAddress;
            this.fromLatitude = fromLatitude;
            this.fromLongitude = fromLongitude;
            this.toAddress = toAddress;
            this.toLatitude = toLatitude;
            this.toLongitude = toLongitude;
            this.workerIncomeTotalFee = workerIncomeTotalFee;
        }

        String fromLocation() {
            return fromLongitude + "," + fromLatitude;
        }

        String toLocation() {
            return toLongitude + "," + toLatitude;
        }

        /** The driver's income in cents. */
        long incomeCents() {
            return workerIncomeTotalFee == null ? 0 : Long.parseLong(workerIncomeTotalFee);
        }

        /** Taken and neither delivered nor cancelled yet. */
        boolean inProgress() {
            return !RECEIVED.equals(expressStatus) && !CANCELED.equals(expressStatus);
        }

        /** Still offered to this driver (any driver when phone is null) and not yet taken. */
        boolean offeredTo(String phone) {
            return takenBy == null && dispatchedTo != null && (phone == null || dispatchedTo.equals(phone))
                    && System.currentTimeMillis() < dispatchEndTime;
        }
    }


    private final BackendServer server;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Integer> maxInProgress = new LinkedHashMap<>();

    private OrdersApi(BackendServer server) {
        this.server = server;
    }

    /** Registers the order endpoints with the server; the order book lives as long as the server. */
    public static OrdersApi install(BackendServer server) {
        OrdersApi api = server.keep(new OrdersApi(server));
        server.register("api/orders/expressOrder/worker-wait-take-orders", api::waitTakeOrders);
        server.register("api/orders/expressOrder/take", api::take);
        server.register("api/orders/expressOrder/appListForWorker", api::inProgressList);
        server.register("api/orders/expressOrder/app-detail/worker", api::detail);
        return api;
    }

    /** The order book of a server (installed by its constructor). */
    public static OrdersApi of(BackendServer server) {
        return server.area(OrdersApi.class);
    }

    /** Puts an order in the waiting list, as a customer's paid order arrives. */
    public synchronized Order addWaitingOrder(Order order) {
        order.expressStatus = WAIT_TAKE;
        order.takenBy = null;
        orders.put(order.orderNo, order);
        return order;
    }

    /** Puts an order in the book as it stands (e.g. one a driver took and finished or cancelled). */
    public synchronized Order addOrder(Order order) {
        orders.put(order.orderNo, order);
        return order;
    }

    /** The orders the driver with this phone has taken, in any status. */
    public synchronized List<Order> ordersOf(String phone) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) if (phone.equals(o.takenBy)) list.add(o);
        return list;
    }

    /** The most orders the driver with this phone may have in progress at once. */
    public synchronized void setMaxInProgress(String phone, int max) {
        maxInProgress.put(phone, max);
    }

    public synchronized Order order(String orderNo) {
        return orders.get(orderNo);
    }

    /**
     * The order of this number that the driver took and that is in a state the test accepts; otherwise a refusal with
     * the code and message given (each endpoint answers its own).
     */
    public synchronized Order ownOrder(BackendServer.Driver d, String orderNo, Predicate<Order> state, int code, String msg)
            throws BackendServer.ApiError {
        Order o = orderNo == null ? null : orders.get(orderNo);
        if (o == null || !d.phone.equals(o.takenBy) || !state.test(o)) throw new BackendServer.ApiError(code, msg);
        return o;
    }

    /** The order of this number that the driver took, in any state; otherwise a refusal with the code and message given. */
    public Order ownOrder(BackendServer.Driver d, String orderNo, int code, String msg) throws BackendServer.ApiError {
        return ownOrder(d, orderNo, o -> true, code, msg);
    }

    /** The order numbers nobody has taken yet nor is offered by auto-dispatch, in arrival order. */
    public synchronized List<String> waitingOrderNos() {
        List<String> list = new ArrayList<>();
        for (Order o : orders.values()) if (o.takenBy == null && !o.offeredTo(null)) list.add(o.orderNo);
        return list;
    }

    /** The order numbers the driver with this phone has in progress, in the order taken. */
    public synchronized List<String> inProgressOrderNos(String phone) {
        List<String> list = new ArrayList<>();
        for (Order o : inProgress(phone)) list.add(o.orderNo);
        return list;
    }

    private List<Order> inProgress(String phone) {
        List<Order> list = new ArrayList<>();
        for (Order o : ordersOf(phone)) if (o.inProgress()) list.add(o);
        list.sort((a, b) -> Long.compare(a.timeTake, b.timeTake));
        return list;
    }

    /** Great-circle distance in kilometres. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0088 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** "longitude,latitude" as the app sends it, or null. */
    private static double[] lngLat(String location) {
        if (location == null) return null;
        String[] parts = location.split(",");
        if (parts.length < 2) return null;
        try {
            return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String km(double km) {
        return String.format(Locale.ROOT, "%.1f", km);
    }

    /** The fields the app's beans share (WorkerWaitTakePageRequestBean.ListBean, OrderListBean, the detail bean). */
    Map<String, Object> fields(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderNo", o.orderNo);
        m.put("expressStatus", o.expressStatus);
        m.put("orderCreationType", o.orderCreationType);
        m.put("appointmentType", o.appointmentType);
        m.put("fromAddress", o.fromAddress);
        m.put("fromAddressDetail", o.fromAddressDetail);
        m.put("fromLocation", o.fromLocation());
        m.put("toAddress", o.toAddress);
        m.put("toAddressDetail", o.toAddressDetail);
        m.put("toLocation", o.toLocation());
        m.put("goodsInfo", o.goodsInfo);
        m.put("productList", o.productList);
        m.put("workerIncomeTotalFee", o.workerIncomeTotalFee);
        m.put("timePay", String.valueOf(o.timePay));
        m.put("planRouteMileageNum", km(distanceKm(o.fromLatitude, o.fromLongitude, o.toLatitude, o.toLongitude)));
        if (o.timeComplete != 0) m.put("timeComplete", String.valueOf(o.timeComplete));
        if (o.timeCancel != 0) m.put("timeCancel", String.valueOf(o.timeCancel));
        m.put("rangeRadius", o.rangeRadius);
        m.put("helpBuyType", o.helpBuyType);
        m.put("pickupProveFlag", o.pickupProveFlag);
        m.put("distributionProveFlag", o.distributionProveFlag);
        m.put("toPhone", o.toPhone);
        m.put("toName", o.toName);
        m.put("toNameForSms", o.toName);
        if (o.timePicking != 0) m.put("timePicking", String.valueOf(o.timePicking));
        if (o.timePickup != 0) m.put("timePickup", String.valueOf(o.timePickup));
        m.put("pickupGoodsImg", o.pickupGoodsImg);
        m.put("goodsImg", o.goodsImg);
        if (o.helpBuyDetail != null) m.put("expressOrderHelpBuyDetailDt", o.helpBuyDetail);
        long locked = o.grabOpensAt - System.currentTimeMillis();
        if (locked > 0) m.put("snatchOrdersCountdownTimeEnd", locked);
        m.put("isCompelSign", o.isCompelSign);
        m.put("signPenaltyAmount", o.signPenaltyAmount);
        return m;
    }

    /** The fields as an order's detail and the driver's lists give them: with both addresses there to show. */
    Map<String, Object> detailFields(Order o) {
        Map<String, Object> m = fields(o);
        m.put("haveFromAddr", true);
        m.put("haveToAddr", true);
        return m;
    }

    /** The waiting orders, each with its distance from the driver's place (the app sorts them itself). */
    private Object waitTakeOrders(BackendServer.Request request) throws BackendServer.ApiError {
        server.signedIn(request);
        double[] driverAt = lngLat(request.string("workerLocation"));
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (this) {
            for (Order o : orders.values()) {
                if (o.takenBy != null || o.offeredTo(null)) continue;
                Map<String, Object> m = fields(o);
                m.put("sortType", o.sortType);
                m.put("workerIncomeTotalFeeInt", (int) o.incomeCents());
                if (driverAt != null) {
                    m.put("distanceToFrom", distanceKm(driverAt[1], driverAt[0], o.fromLatitude, o.fromLongitude));
                }
                list.add(m);
            }
        }
        // sortType 1 of the request: nearest pick-up first, as far as the driver's place is known
        if (driverAt != null && "1".equals(request.string("sortType"))) list.sort((a, b) -> Double.compare((Double) a.get("distanceToFrom"), (Double) b.get("distanceToFrom")));
        return list;
    }

    /**
     * Takes a waiting order for the signed-in driver: it leaves the waiting list and becomes the driver's, waiting for
     * pick-up. An order someone has already taken is refused with 1408; a driver who has not signed the agreement (the
     * one Home asks for) with 1415, one whose deposit is short (as going online) with 1403, one at the maximum with
     * 1409 and the service's phone.
     */
    private Object take(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        synchronized (this) {
            Order o = orders.get(request.string("orderNo"));
            if (o == null || o.takenBy != null || o.offeredTo(null) && !o.offeredTo(driver.phone)) {
                throw new BackendServer.ApiError(1408, "订单已被抢走");
            }
            if (driver.signAgreementUrl == null || driver.signAgreementUrl.isEmpty()) throw new BackendServer.ApiError(1415, "请先签署协议");
            if (driver.depositShort) throw new BackendServer.ApiError(1403, "保证金不足，请先充值保证金");
            InsuranceApi.of(server).checkCovered(driver);
            int max = maxInProgress.getOrDefault(driver.phone, DEFAULT_MAX_IN_PROGRESS);
            if (inProgress(driver.phone).size() >= max) {
                throw new BackendServer.ApiError(1409, SERVICE_PHONE);
            }
            o.takenBy = driver.phone;
            o.dispatchedTo = null;
            o.expressStatus = WAIT_PICKUP;
            o.timeTake = System.currentTimeMillis();
            // the app reads the answer as the order's stage: "3" is distribution, anything else waiting for pick-up
            return "1";
        }
    }

    /** The driver's orders in one status ("expressStatus") or several ("expressStatuses"), with the tab counts. */
    private Object inProgressList(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        List<String> statuses = new ArrayList<>();
        if (request.body.has("expressStatuses") && request.body.get("expressStatuses").isJsonArray()) {
            request.body.getAsJsonArray("expressStatuses").forEach(e -> statuses.add(e.getAsString()));
        } else if (request.string("expressStatus") != null) {
            statuses.add(request.string("expressStatus"));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        int waitPickup = 0, distribution = 0;
        synchronized (this) {
            for (Order o : inProgress(driver.phone)) {
                if (WAIT_PICKUP.equals(o.expressStatus) || "PICKING".equals(o.expressStatus)) waitPickup++;
                if ("DISTRIBUTION".equals(o.expressStatus)) distribution++;
                // the waiting-for-pick-up tab holds the orders being picked up too
                if (statuses.contains(o.expressStatus) || "PICKING".equals(o.expressStatus) && statuses.contains(WAIT_PICKUP)) {
                    Map<String, Object> m = detailFields(o);
                    m.put("timeTake", String.valueOf(o.timeTake));
                    list.add(m);
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("waitPickupCount", waitPickup);
        data.put("distributionCount", distribution);
        data.put("expressOrderDTOList", list);
        return data;
    }

    /** An order's detail: a waiting order to anyone signed in, a taken one only to its driver (others get 1408). */
    private Object detail(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        synchronized (this) {
            Order o = orders.get(request.string("orderNo"));
            if (o == null || o.takenBy != null && !o.takenBy.equals(driver.phone)) {
                throw new BackendServer.ApiError(1408, "订单已被抢走");
            }
            Map<String, Object> m = detailFields(o);
            if (o.takenBy != null) m.put("timeTake", String.valueOf(o.timeTake));
            return m;
        }
    }
}
