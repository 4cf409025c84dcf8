// Part of the backend stand-in (stubs/server): the order history - a driver's delivered and cancelled
// orders, a page at a time, in one status and within the time range the app asks for - over OrdersApi's order book.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HistoryApi {

    private final BackendServer server;

    private HistoryApi(BackendServer server) {
        this.server = server;
    }

    /** Registers the history endpoint; the orders are OrdersApi's (the order detail is its endpoint too). */
    public static HistoryApi install(BackendServer server) {
        HistoryApi api = server.keep(new HistoryApi(server));
        server.register("api/orders/expressOrder/app-list-page/worker", api::listPage);
        return api;
    }

    public static HistoryApi of(BackendServer server) {
        return server.area(HistoryApi.class);
    }

    private OrdersApi orders() {
        return OrdersApi.of(server);
    }

    /** An order the driver with this phone took and delivered at the given time (ms since the epoch). */
    public OrdersApi.Order addReceivedOrder(String phone, OrdersApi.Order order, long timeComplete) {
        order.takenBy = phone;
        order.expressStatus = OrdersApi.RECEIVED;
        order.timeComplete = timeComplete;
        return orders().addOrder(order);
    }

    /** An order the driver with this phone took and that was cancelled at the given time. */
    public OrdersApi.Order addCanceledOrder(String phone, OrdersApi.Order order, long timeCancel) {
        order.takenBy = phone;
        order.expressStatus = OrdersApi.CANCELED;
        order.timeCancel = timeCancel;
        return orders().addOrder(order);
    }

    /** When an order reached its status: delivered orders by their completion, cancelled ones by their cancelling. */
    private static long statusTime(OrdersApi.Order o) {
        return OrdersApi.CANCELED.equals(o.expressStatus) ? o.timeCancel : o.timeComplete;
    }

    /**
     * One page (pageNo from 1, pageSize rows) of the signed-in driver's orders in the status asked for whose status
     * time lies within beginTime..endTime (both included; a bound not sent leaves that side open), newest first,
     * with the number of all such orders.
     */
    private Object listPage(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        String status = request.string("expressStatus");
        long begin = request.body.has("beginTime") ? request.body.get("beginTime").getAsLong() : Long.MIN_VALUE;
        long end = request.body.has("endTime") ? request.body.get("endTime").getAsLong() : Long.MAX_VALUE;
        List<OrdersApi.Order> matching = new ArrayList<>();
        for (OrdersApi.Order o : orders().ordersOf(driver.phone)) {
            if (!o.expressStatus.equals(status)) continue;
            long t = statusTime(o);
            if (t >= begin && t <= end) matching.add(o);
        }
        matching.sort((a, b) -> Long.compare(statusTime(b), statusTime(a)));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (OrdersApi.Order o : matching) {
            Map<String, Object> m = orders().detailFields(o);
            if (o.timeTake != 0) m.put("timeTake", String.valueOf(o.timeTake));
            rows.add(m);
        }
        return BackendServer.page(request, rows);
    }
}
