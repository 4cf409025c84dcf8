// Part of the backend stand-in (stubs/server): the order boxes (take an order by scanning / typing a match
// code) - getBoxDataByMatchCode of app/session/WorkerApi.java finds the waiting order (OrdersApi's) a box's match code
// stands for; the app then takes it with OrdersApi's takeExpressOrder.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

public class BoxApi {

    private final BackendServer server;
    /** The order number each box's match code stands for. */
    private final Map<String, String> orderByMatchCode = new LinkedHashMap<>();

    private BoxApi(BackendServer server) {
        this.server = server;
    }

    /** Registers the box endpoint with the server; the boxes live as long as the server. */
    public static BoxApi install(BackendServer server) {
        BoxApi api = server.keep(new BoxApi(server));
        server.register("api/orders/expressOrder/get-order-by-match-code", api::orderByMatchCode);
        return api;
    }

    /** The boxes of a server (installed by its constructor). */
    public static BoxApi of(BackendServer server) {
        return server.area(BoxApi.class);
    }

    /** Puts an order of OrdersApi's book in a box labelled with a match code (the code on the box's label). */
    public synchronized void putInBox(String matchCode, String orderNo) {
        orderByMatchCode.put(matchCode, orderNo);
    }

    /**
     * The box's data for a scanned or typed match code: the order it holds. A code no box carries is refused with
     * 1410, a box whose order someone has taken with OrdersApi's 1408.
     */
    private Object orderByMatchCode(BackendServer.Request request) throws BackendServer.ApiError {
        server.signedIn(request);
        String orderNo;
        synchronized (this) {
            orderNo = orderByMatchCode.get(request.string("orderMatchCode"));
        }
        if (orderNo == null) throw new BackendServer.ApiError(1410, "匹配码无效，未找到对应订单");
        OrdersApi.Order order = OrdersApi.of(server).order(orderNo);
        if (order == null || order.takenBy != null) throw new BackendServer.ApiError(1408, "订单已被抢走");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderNo", order.orderNo);
        data.put("orderMatchCode", request.string("orderMatchCode"));
        return data;
    }
}
