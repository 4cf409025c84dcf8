// Part of the backend stand-in (stubs/server): the driver's wallet and service-fee arrears - the wallet
// balance with its movements, and the arrears payment (pay type 5) with its prepay and call-back pair, of
// app/session/WorkerApi.java; the trades every other payment opens (deposit, fines, insurance, order transfers,
// forced sign-off) go through prepay/confirm here too.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WalletApi {
    /** A payment the prepay call opened: paid at once from the balance, or left to the WeChat / Alipay SDK. */
    public static class Trade {
        public final String tradeNo;
        public final String driverPhone;
        public final long amount;
        public final String channel;
        public boolean paid;
        /** What the payment settles once paid (the arrears cleared, the deposit raised, the fine paid). */
        final Runnable onPaid;

        Trade(String tradeNo, String driverPhone, long amount, String channel, Runnable onPaid) {
            this.tradeNo = tradeNo;
            this.driverPhone = driverPhone;
            this.amount = amount;
            this.channel = channel;
            this.onPaid = onPaid;
        }
    }

    /** One movement of a driver's wallet: businessType as the balance detail screens read it, amount signed, in cents. */
    public static class Movement {
        public final String id;
        public final String driverPhone;
        public final int businessType;
        public final String title;
        public final long amount;
        public final long time;
        public final String businessNo;
        /** The balance after it. */
        public final long balanceAfter;

        Movement(String id, String driverPhone, int businessType, String title, long amount, long time, String businessNo, long balanceAfter) {
            this.id = id;
            this.driverPhone = driverPhone;
            this.businessType = businessType;
            this.title = title;
            this.amount = amount;
            this.time = time;
            this.businessNo = businessNo;
            this.balanceAfter = balanceAfter;
        }
    }


    private final BackendServer server;
    /** Each driver's balance and service-fee arrears in cents, under the phone. */
    private final Map<String, Long> balances = new LinkedHashMap<>();
    private final Map<String, Long> arrears = new LinkedHashMap<>();
    private final Map<String, Trade> trades = new LinkedHashMap<>();
    private final List<Movement> movements = new ArrayList<>();

    private WalletApi(BackendServer server) {
        this.server = server;
    }

    public static void install(BackendServer server) {
        WalletApi api = server.keep(new WalletApi(server));
        server.register("api/worker/wallet/info", api::walletInfo);
        server.register("api/workerInsurance/insurance-arrears-pre-paid", api::arrearsPrepaid);
        server.register("api/workerInsurance/insurance-arrears-paid-call-back", api::callback);
    }

    /** The wallet part of a server, where a test sets a driver's balance and arrears and reads them back. */
    public static WalletApi of(BackendServer server) {
        return server.area(WalletApi.class);
    }

    public synchronized void setBalance(String phone, long cents) {
        balances.put(phone, cents);
    }

    public synchronized long balance(String phone) {
        return balances.getOrDefault(phone, 0L);
    }

    public synchronized void setArrears(String phone, long cents) {
        arrears.put(phone, cents);
    }

    public synchronized long arrears(String phone) {
        return arrears.getOrDefault(phone, 0L);
    }

    /** Moves a driver's balance by amount cents (negative: out of the wallet) and records the movement. */
    public synchronized Movement addMovement(String phone, int businessType, String title, long amount, String businessNo) {
        long after = balance(phone) + amount;
        balances.put(phone, after);
        Movement m = new Movement("W" + (movements.size() + 1), phone, businessType, title, amount, System.currentTimeMillis(), businessNo, after);
        movements.add(m);
        return m;
    }

    public synchronized List<Movement> movements(String phone) {
        List<Movement> list = new ArrayList<>();
        for (Movement m : movements) if (m.driverPhone.equals(phone)) list.add(m);
        return list;
    }

    public synchronized Movement movement(String id) {
        for (Movement m : movements) if (m.id.equals(id)) return m;
        return null;
    }

    private Object walletInfo(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        Map<String, Object> data = new LinkedHashMap<>();
        // cents, as a string (WorkerWalletInfoRequestBean.balanceAmount)
        data.put("balanceAmount", String.valueOf(balance(d.phone)));
        return data;
    }

    /** Opens the payment of the driver's whole service-fee arrears (pay type 5). */
    private Object arrearsPrepaid(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        synchronized (this) {
            long debt = arrears(d.phone);
            if (debt <= 0) throw new BackendServer.ApiError(1101, "当前没有欠费");
            return prepay(d, debt, request.string("channelTypeEnum"), 36, "服务费欠费支付", () -> arrears.put(d.phone, 0L));
        }
    }

    /**
     * The call-back endpoint of every payment that went through {@link #prepay} (arrears, deposit, fines, insurance,
     * order transfers, forced sign-off): {@link #confirm} of the request's tradeNo for the signed-in driver.
     */
    public Object callback(BackendServer.Request request) throws BackendServer.ApiError {
        return confirm(server.signedIn(request), request.string("tradeNo"));
    }

    /**
     * Opens a trade of amount cents with the channel of channelTypeEnum: "balance" pays it at once from the balance
     * (a movement of businessType and title) and runs onPaid; "wxpay", "wxpay2" and "alipay" hand back an order for
     * the SDK (WeChat's app-pay fields, or Alipay's order string), which stays unpaid here. The prepay answer.
     */
    public synchronized Map<String, String> prepay(BackendServer.Driver d, long amount, String channel, int businessType, String title,
                                                   Runnable onPaid) throws BackendServer.ApiError {
        Trade trade = new Trade("T" + (trades.size() + 1) + "-" + System.nanoTime(), d.phone, amount, channel, onPaid);
        if ("balance".equals(channel)) {
            if (balance(d.phone) < amount) throw new BackendServer.ApiError(1102, "余额不足");
            addMovement(d.phone, businessType, title, -amount, trade.tradeNo);
            onPaid.run();
            trade.paid = true;
        } else if (!"wxpay".equals(channel) && !"wxpay2".equals(channel) && !"alipay".equals(channel)) {
            throw new BackendServer.ApiError(1103, "不支持的支付方式");
        }
        trades.put(trade.tradeNo, trade);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("tradeNo", trade.tradeNo);
        data.put("toWorkerId", d.id);
        if ("alipay".equals(channel)) {
            // Unlike a real Alipay order string, this carries no app_id or sign, so the Alipay SDK
            // cannot pay it; the trade stays unpaid and confirm answers 1105.
            data.put("prePaidResult", "out_trade_no=" + trade.tradeNo + "&total_amount=" + amount);
        } else if (!trade.paid) {
            // the app-pay fields WxPayHelper hands to the WeChat app
            com.google.gson.JsonObject wx = new com.google.gson.JsonObject();
            // These fields only have the shape WeChat's app pay expects: the appid and partnerid
            // are fixed, and the sign is the trade number's hash code rather than a signature made
            // with a merchant key, so the WeChat app would not accept the order.
            wx.addProperty("appid", "wx0000000000000000");
            wx.addProperty("partnerid", "1900000109");
            wx.addProperty("prepayid", "wx" + trade.tradeNo);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", Integer.toHexString(trade.tradeNo.hashCode()));
            data.put("prePaidResult", wx.toString());
        }
        return data;
    }

    /** The call-back: whether the driver's trade was paid; a WeChat or Alipay trade never is here, as no SDK pays it. */
    public synchronized String confirm(BackendServer.Driver d, String tradeNo) throws BackendServer.ApiError {
        Trade trade = trades.get(tradeNo);
        if (trade == null || !trade.driverPhone.equals(d.phone)) throw new BackendServer.ApiError(1104, "支付订单不存在");
        if (!trade.paid) throw new BackendServer.ApiError(1105, "订单未支付");
        return "ok";
    }
}
