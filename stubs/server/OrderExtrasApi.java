// Part of the backend stand-in (stubs/server): what hangs off an order - the goods list of an order
// (getGoodsDetail, from the order's productList) and the income of a completed order (createWorkerIncomeByWorker,
// an "order income" movement of the driver's wallet), of app/session/WorkerApi.java, over OrdersApi's order book.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderExtrasApi {
    /** The wallet's business type of an order's income (BalanceListAdapter: 订单收入). */
    public static final int ORDER_INCOME = 1;

    private final BackendServer server;

    private OrderExtrasApi(BackendServer server) {
        this.server = server;
    }

    public static void install(BackendServer server) {
        OrderExtrasApi api = new OrderExtrasApi(server);
        server.register("api/orders/expressOrder/goods-detail/{no}", api::goodsDetail);
        server.register("api/worker/createIncome/by-worker", api::createIncome);
    }

    /** The order the number names, if the signed-in driver may see it (a waiting one, or his own). */
    private OrdersApi.Order visibleOrder(BackendServer.Request request, String orderNo) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        OrdersApi.Order o = OrdersApi.of(server).order(orderNo);
        if (o == null || o.takenBy != null && !o.takenBy.equals(d.phone)) throw new BackendServer.ApiError(1408, "订单不存在");
        return o;
    }

    /**
     * The order's goods: its productList read as a JSON list of {name, count, price}; a list that is not such JSON
     * (the customer's own words) comes back as it is, with jsonParseSuccess false.
     */
    private Object goodsDetail(BackendServer.Request request) throws BackendServer.ApiError {
        OrdersApi.Order o = visibleOrder(request, request.lastSegment());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("goodsDetailListStr", o.productList);
        List<Map<String, String>> goods = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(o.productList).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                Map<String, String> m = new LinkedHashMap<>();
                for (String key : new String[] {"name", "count", "price"}) {
                    if (item.has(key) && !item.get(key).isJsonNull()) m.put(key, item.get(key).getAsString());
                }
                goods.add(m);
            }
            data.put("jsonParseSuccess", true);
            data.put("goodsDetailList", goods);
        } catch (RuntimeException notAList) {
            data.put("jsonParseSuccess", false);
        }
        return data;
    }

    /**
     * Books the income of the driver's completed order to his wallet, once: a second call finds it booked. The answer
     * is the message the app shows.
     */
    private Object createIncome(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        OrdersApi.Order o = visibleOrder(request, request.string("orderNo"));
        if (!d.phone.equals(o.takenBy) || !OrdersApi.RECEIVED.equals(o.expressStatus)) {
            throw new BackendServer.ApiError(1421, "订单未完成，暂无收入");
        }
        WalletApi wallet = WalletApi.of(server);
        synchronized (wallet) {
            for (WalletApi.Movement m : wallet.movements(d.phone)) {
                if (m.businessType == ORDER_INCOME && o.orderNo.equals(m.businessNo)) return "该订单收入已入账";
            }
            wallet.addMovement(d.phone, ORDER_INCOME, "订单收入", o.incomeCents(), o.orderNo);
        }
        return "收入已入账";
    }
}
