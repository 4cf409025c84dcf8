// Part of the backend stand-in (stubs/server): the order events - an order the driver took is cancelled (the
// event the push host then delivers to Home as "action.cast.sokcet"), and the cancelled order's detail that
// OrderCancelTipActivity loads - over OrdersApi's order book.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventsApi {

    private final BackendServer server;
    /** What the driver earns for a cancelled order, in cents as text ("300" is 3.00 yuan), by order number. */
    private final Map<String, String> cancelIncome = new LinkedHashMap<>();

    private EventsApi(BackendServer server) {
        this.server = server;
    }

    /** Registers the cancel detail endpoint; the orders are OrdersApi's. */
    public static EventsApi install(BackendServer server) {
        EventsApi api = server.keep(new EventsApi(server));
        server.register("api/orders/expressOrder/appDetailForCancelWeb/{orderNo}", api::cancelDetail);
        return api;
    }

    public static EventsApi of(BackendServer server) {
        return server.area(EventsApi.class);
    }

    private OrdersApi orders() {
        return OrdersApi.of(server);
    }

    /**
     * Cancels an order (as its customer or the service does); the driver who had taken it is paid the given income in
     * cents (null or "0" for none). Returns the order, or null when there is no such order.
     */
    public OrdersApi.Order cancel(String orderNo, String workerIncomeCents) {
        synchronized (orders()) {
            OrdersApi.Order o = orders().order(orderNo);
            if (o == null) return null;
            o.expressStatus = OrdersApi.CANCELED;
            o.timeCancel = System.currentTimeMillis();
            synchronized (this) {
                cancelIncome.put(orderNo, workerIncomeCents);
            }
            return o;
        }
    }

    /** A cancelled order's detail, to the driver who had taken it; any other order or driver is refused. */
    private Object cancelDetail(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        String orderNo = request.lastSegment();
        synchronized (orders()) {
            OrdersApi.Order o = orders().ownOrder(driver, orderNo, x -> OrdersApi.CANCELED.equals(x.expressStatus), 1404, "订单不存在");
            Map<String, Object> m = orders().detailFields(o);
            m.put("timeTake", String.valueOf(o.timeTake));
            synchronized (this) {
                m.put("cancelWorkerIncomeAmount", cancelIncome.get(orderNo));
            }
            return m;
        }
    }
}
