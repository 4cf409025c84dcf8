// Part of the backend stand-in (stubs/server): the paid forced sign-off - createCompelSign (the reason
// and photo proof) and its payment, pay type 3 (prepaidCompelSign / handleCompelSignCallback), of
// app/session/WorkerApi.java. Once paid, the order counts as delivered (OrdersApi.RECEIVED).
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompelSignApi {
    /** The longest reason the backend takes. */
    public static final int MAX_REASON = 80;

    /** A forced sign-off as asked for: the order, the driver, the reason, the photo URLs and the fee in cents. */
    public static class CompelSign {
        public final String orderNo;
        public final String driverPhone;
        public final String signDesc;
        public final String signProof;
        public final long amount;
        public boolean paid;

        CompelSign(String orderNo, String driverPhone, String signDesc, String signProof, long amount) {
            this.orderNo = orderNo;
            this.driverPhone = driverPhone;
            this.signDesc = signDesc;
            this.signProof = signProof;
            this.amount = amount;
        }
    }


    private final BackendServer server;
    private final List<CompelSign> signs = new ArrayList<>();

    private CompelSignApi(BackendServer server) {
        this.server = server;
    }

    public static void install(BackendServer server) {
        CompelSignApi api = server.keep(new CompelSignApi(server));
        server.register("api/orders/expressOrder/compelSignCreate", api::create);
        server.register("api/orders/expressOrder/compelSignPrepaid", api::prepaid);
        server.register("api/orders/expressOrder/compelSignCallBack", r -> WalletApi.of(server).callback(r));
    }

    /** The forced sign-off part of a server, where a test reads what was sent. */
    public static CompelSignApi of(BackendServer server) {
        return server.area(CompelSignApi.class);
    }

    public synchronized List<CompelSign> signs() {
        return new ArrayList<>(signs);
    }

    /** The driver's order in delivery that allows a forced sign-off (isCompelSign 1), or a refusal. */
    private OrdersApi.Order signable(BackendServer.Driver d, String orderNo) throws BackendServer.ApiError {
        OrdersApi.Order o = OrdersApi.of(server).ownOrder(d, orderNo, x -> ProgressApi.DISTRIBUTION.equals(x.expressStatus), 1601, "订单不在配送中");
        if (o.isCompelSign != 1) throw new BackendServer.ApiError(1602, "该订单不支持付费签收");
        return o;
    }

    private static long cents(String s) {
        return s == null || s.isEmpty() ? 0 : Long.parseLong(s);
    }

    private Object create(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        OrdersApi.Order o = signable(d, request.string("orderNo"));
        String desc = request.string("signDesc");
        String proof = request.string("signProof");
        if (desc == null || desc.trim().isEmpty()) throw new BackendServer.ApiError(1603, "请输入付费签收的理由");
        if (desc.length() > MAX_REASON) throw new BackendServer.ApiError(1604, "理由不能超过" + MAX_REASON + "个字");
        if (proof == null || proof.isEmpty()) throw new BackendServer.ApiError(1605, "请上传付费签收的图片");
        synchronized (this) {
            signs.add(new CompelSign(o.orderNo, d.phone, desc, proof, cents(o.signPenaltyAmount)));
        }
        return "ok";
    }

    private synchronized CompelSign pending(String orderNo, String phone) {
        for (int i = signs.size() - 1; i >= 0; i--) {
            CompelSign s = signs.get(i);
            if (s.orderNo.equals(orderNo) && s.driverPhone.equals(phone) && !s.paid) return s;
        }
        return null;
    }

    /** Pays the fee of the order's forced sign-off; paid, the order is delivered. */
    private Object prepaid(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        OrdersApi.Order o = signable(d, request.string("orderNo"));
        CompelSign sign = pending(o.orderNo, d.phone);
        if (sign == null) throw new BackendServer.ApiError(1606, "请先提交付费签收");
        // from the balance, a movement the balance detail page shows with its "签收时间"
        Map<String, String> data = WalletApi.of(server).prepay(d, sign.amount, request.string("channelTypeEnum"), 16, "付费签收", () -> {
            synchronized (this) {
                sign.paid = true;
            }
            synchronized (OrdersApi.of(server)) {
                o.expressStatus = OrdersApi.RECEIVED;
                o.timeComplete = System.currentTimeMillis();
            }
        });
        data.put("orderNo", o.orderNo);
        return data;
    }
}
