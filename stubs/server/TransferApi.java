// Part of the backend stand-in (stubs/server): order transfer - each driver's face-to-face code, the
// colleague a code names, the transfer button, limit and fee of an order, and the two paid transfers (pay types 2 and 4:
// back to the grabbing hall, or face to face to the colleague) with their prepay and call-back pairs, of
// app/session/WorkerApi.java. The payments go through WalletApi's prepay and call-back.
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TransferApi {
    /** How long a face-to-face code stays valid, in seconds. */
    public static final long CODE_SECONDS = 300;
    /** The face-to-face transfers a driver may make unless a test sets another number. */
    public static final int DEFAULT_FACE_TRANSFER_LIMIT = 3;
    /** The transfer fee: this percentage of the driver's income from the order. */
    public static final int FEE_PERCENT = 10;

    /** A transfer done: the order, who gave it away and who has it now (null: back in the grabbing hall). */
    public static class Transfer {
        public final String orderNo;
        public final String fromPhone;
        public final String toPhone;
        public final long fee;

        Transfer(String orderNo, String fromPhone, String toPhone, long fee) {
            this.orderNo = orderNo;
            this.fromPhone = fromPhone;
            this.toPhone = toPhone;
            this.fee = fee;
        }
    }

    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    /** Each driver's current code and when it runs out (ms), under the phone. */
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Map<String, Long> codeExpiry = new LinkedHashMap<>();
    private final Map<String, Integer> faceLimits = new LinkedHashMap<>();
    private final List<Transfer> transfers = new ArrayList<>();

    private TransferApi(BackendServer server) {
        this.server = server;
    }

    public static void install(BackendServer server) {
        TransferApi api = server.keep(new TransferApi(server));
        server.register("api/worker/v2/getFaceToFaceCode", api::fetchCode);
        server.register("api/worker/v2/updateFaceToFaceCode", api::refreshCode);
        server.register("api/worker/info/byFaceToFaceCode/{faceToFaceCode}", api::workerByCode);
        server.register("api/orders/expressOrder/face-transfer-button", api::button);
        server.register("api/orders/expressOrder/face-transfer-deduction", api::deduction);
        server.register("api/orders/expressOrder/check-face-transfer-limit", api::checkLimit);
        server.register("api/orders/expressOrder/face-transfer-prepaid", api::facePrepaid);
        server.register("api/orders/expressOrder/face-transfer-call-back", r -> WalletApi.of(server).callback(r));
        server.register("api/orders/expressOrder/transfer-prepaid", api::hallPrepaid);
        server.register("api/orders/expressOrder/transfer-call-back", r -> WalletApi.of(server).callback(r));
    }

    /** The transfer part of a server, where a test sets and reads its state. */
    public static TransferApi of(BackendServer server) {
        return server.area(TransferApi.class);
    }

    public synchronized void setFaceTransferLimit(String phone, int limit) {
        faceLimits.put(phone, limit);
    }

    public synchronized List<Transfer> transfers() {
        return new ArrayList<>(transfers);
    }

    /** The driver's valid code, a new one when he has none or it ran out. */
    public synchronized String codeOf(String phone) {
        Long expiry = codeExpiry.get(phone);
        if (expiry == null || expiry <= System.currentTimeMillis()) newCode(phone);
        return codes.get(phone);
    }

    private String newCode(String phone) {
        StringBuilder code = new StringBuilder();
        do {
            code.setLength(0);
            for (int i = 0; i < 6; i++) code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        } while (codes.containsValue(code.toString()));
        codes.put(phone, code.toString());
        codeExpiry.put(phone, System.currentTimeMillis() + CODE_SECONDS * 1000);
        return code.toString();
    }

    private Map<String, Object> codeBean(String phone) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("code", codes.get(phone));
        data.put("countdown", Math.max(0, (codeExpiry.get(phone) - System.currentTimeMillis()) / 1000));
        return data;
    }

    private Object fetchCode(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        synchronized (this) {
            codeOf(d.phone);
            return codeBean(d.phone);
        }
    }

    private Object refreshCode(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        synchronized (this) {
            newCode(d.phone);
            return codeBean(d.phone);
        }
    }

    /** The driver whose valid code this is; codes are matched without regard to case. */
    private BackendServer.Driver colleague(BackendServer.Driver self, String code) throws BackendServer.ApiError {
        String phone = null;
        synchronized (this) {
            for (Map.Entry<String, String> e : codes.entrySet()) {
                if (e.getValue().equalsIgnoreCase(code == null ? "" : code) && codeExpiry.get(e.getKey()) > System.currentTimeMillis()) phone = e.getKey();
            }
        }
        if (phone == null) throw new BackendServer.ApiError(1501, "面对面码无效或已过期");
        if (phone.equals(self.phone)) throw new BackendServer.ApiError(1502, "不能转单给自己");
        return server.driver(phone);
    }

    private Object workerByCode(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver self = server.signedIn(request);
        BackendServer.Driver d = colleague(self, request.lastSegment());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", d.id);
        data.put("nickName", d.realName);
        data.put("realName", d.realName);
        data.put("phone", d.phone);
        return data;
    }

    private static String query(BackendServer.Request request, String key) {
        List<String> values = request.query.get(key);
        return values == null || values.isEmpty() ? request.string(key) : values.get(0);
    }

    /** The driver's own order in progress, or 1408. */
    private OrdersApi.Order ownOrder(BackendServer.Driver d, String orderNo) throws BackendServer.ApiError {
        return OrdersApi.of(server).ownOrder(d, orderNo, OrdersApi.Order::inProgress, 1408, "订单不存在或已不在进行中");
    }

    private synchronized int faceTransfersLeft(String phone) {
        int done = 0;
        for (Transfer t : transfers) if (t.fromPhone.equals(phone) && t.toPhone != null) done++;
        return faceLimits.getOrDefault(phone, DEFAULT_FACE_TRANSFER_LIMIT) - done;
    }

    private static long fee(OrdersApi.Order o) {
        return o.incomeCents() * FEE_PERCENT / 100;
    }

    /**
     * What the order's transfer menu offers (OrderTabDetailsActivity.handleOperation): 0 nothing, 1 face to face or
     * back to the hall, 2 only back to the hall (no face-to-face transfers left), 3 only face to face (picked up
     * already: it can no longer go back to the hall).
     */
    private Object button(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        OrdersApi.Order o;
        try {
            o = ownOrder(d, query(request, "orderNo"));
        } catch (BackendServer.ApiError notOwn) {
            return "0";
        }
        boolean hall = OrdersApi.WAIT_PICKUP.equals(o.expressStatus);
        boolean face = faceTransfersLeft(d.phone) > 0;
        return face && hall ? "1" : hall ? "2" : face ? "3" : "0";
    }

    /**
     * Opens the payment of the order's transfer fee (WalletApi's prepay, with the request's channel); paid from the
     * balance it is a movement of business type 10, which the balance detail page shows as a transfer.
     */
    private Map<String, String> payFee(BackendServer.Request request, BackendServer.Driver d, OrdersApi.Order o, Runnable onPaid)
            throws BackendServer.ApiError {
        return WalletApi.of(server).prepay(d, fee(o), request.string("channelTypeEnum"), 10, "转单扣款", onPaid);
    }

    private Object deduction(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("transferAmount", String.valueOf(fee(ownOrder(d, query(request, "orderNo")))));
        return data;
    }

    /** The face-to-face transfer may go ahead: the order is the driver's, the code a colleague's, transfers left. */
    private BackendServer.Driver checkFace(BackendServer.Driver d, String orderNo, String code) throws BackendServer.ApiError {
        ownOrder(d, orderNo);
        BackendServer.Driver to = colleague(d, code);
        if (faceTransfersLeft(d.phone) <= 0) throw new BackendServer.ApiError(1503, "面对面转单次数已用完");
        if (OrdersApi.of(server).inProgressOrderNos(to.phone).size() >= OrdersApi.DEFAULT_MAX_IN_PROGRESS) {
            throw new BackendServer.ApiError(1409, "对方进行中的订单已达上限");
        }
        return to;
    }

    private Object checkLimit(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        checkFace(d, query(request, "orderNo"), query(request, "faceToFaceCode"));
        return "ok";
    }

    /** Face to face (pay type 4): once paid, the order is the colleague's, in the stage it was in. */
    private Object facePrepaid(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        String orderNo = request.string("orderNo");
        BackendServer.Driver to = checkFace(d, orderNo, request.string("faceToFaceCode"));
        OrdersApi.Order o = ownOrder(d, orderNo);
        Map<String, String> data = payFee(request, d, o, () -> {
            synchronized (OrdersApi.of(server)) {
                o.takenBy = to.phone;
                o.timeTake = System.currentTimeMillis();
            }
            synchronized (this) {
                transfers.add(new Transfer(o.orderNo, d.phone, to.phone, fee(o)));
            }
        });
        data.put("toWorkerId", to.id);
        data.put("orderNo", o.orderNo);
        return data;
    }

    /** Back to the grabbing hall (pay type 2), only before pick-up: once paid, the order waits to be taken again. */
    private Object hallPrepaid(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        OrdersApi.Order o = ownOrder(d, request.string("orderNo"));
        if (!OrdersApi.WAIT_PICKUP.equals(o.expressStatus)) throw new BackendServer.ApiError(1504, "已取单的订单不能返回抢单大厅");
        Map<String, String> data = payFee(request, d, o, () -> {
            synchronized (this) {
                transfers.add(new Transfer(o.orderNo, d.phone, null, fee(o)));
            }
            OrdersApi.of(server).addWaitingOrder(o);
        });
        data.put("orderNo", o.orderNo);
        return data;
    }
}
