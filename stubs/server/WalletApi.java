// Part of the backend stand-in (stubs/server): the driver's wallet and service-fee arrears of job 22 - the wallet
// balance, and the arrears payment (pay type 5) with its prepay and call-back pair, of app/session/WorkerApi.java.
package server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class WalletApi {
    /** A payment the prepay call opened: paid at once from the balance, or left to the WeChat / Alipay SDK. */
    public static class Trade {
        public final String tradeNo;
        public final String driverPhone;
        public final long amount;
        public final String channel;
        public boolean paid;

        Trade(String tradeNo, String driverPhone, long amount, String channel) {
            this.tradeNo = tradeNo;
            this.driverPhone = driverPhone;
            this.amount = amount;
            this.channel = channel;
        }
    }

    private static final Map<BackendServer, WalletApi> INSTALLED = Collections.synchronizedMap(new WeakHashMap<>());

    private final BackendServer server;
    /** Each driver's balance and service-fee arrears in cents, under the phone. */
    private final Map<String, Long> balances = new LinkedHashMap<>();
    private final Map<String, Long> arrears = new LinkedHashMap<>();
    private final Map<String, Trade> trades = new LinkedHashMap<>();

    private WalletApi(BackendServer server) {
        this.server = server;
    }

    public static void install(BackendServer server) {
        WalletApi api = new WalletApi(server);
        INSTALLED.put(server, api);
        server.register("api/worker/wallet/info", api::walletInfo);
        server.register("api/workerInsurance/insurance-arrears-pre-paid", api::arrearsPrepaid);
        server.register("api/workerInsurance/insurance-arrears-paid-call-back", api::arrearsCallback);
    }

    /** The wallet part of a server, where a test sets a driver's balance and arrears and reads them back. */
    public static WalletApi of(BackendServer server) {
        return INSTALLED.get(server);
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

    private Object walletInfo(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        Map<String, Object> data = new LinkedHashMap<>();
        // cents, as a string (WorkerWalletInfoRequestBean.balanceAmount)
        data.put("balanceAmount", String.valueOf(balance(d.phone)));
        return data;
    }

    /**
     * Opens the payment of the driver's whole arrears with the channel of channelTypeEnum: "balance" pays it at
     * once from the balance; "wxpay", "wxpay2" and "alipay" hand back an order for the SDK, which stays unpaid here.
     */
    private Object arrearsPrepaid(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        String channel = request.string("channelTypeEnum");
        synchronized (this) {
            long debt = arrears(d.phone);
            if (debt <= 0) throw new BackendServer.ApiError(1101, "当前没有欠费");
            Trade trade = new Trade("T" + (trades.size() + 1) + "-" + System.nanoTime(), d.phone, debt, channel);
            if ("balance".equals(channel)) {
                long balance = balance(d.phone);
                if (balance < debt) throw new BackendServer.ApiError(1102, "余额不足");
                balances.put(d.phone, balance - debt);
                arrears.put(d.phone, 0L);
                trade.paid = true;
            } else if (!"wxpay".equals(channel) && !"wxpay2".equals(channel) && !"alipay".equals(channel)) {
                throw new BackendServer.ApiError(1103, "不支持的支付方式");
            }
            trades.put(trade.tradeNo, trade);
            Map<String, String> data = new LinkedHashMap<>();
            data.put("tradeNo", trade.tradeNo);
            data.put("toWorkerId", d.id);
            if (!trade.paid) {
                // the order string the payment SDK would be handed
                data.put("prePaidResult", channel + ":" + trade.tradeNo + ":" + debt);
            }
            return data;
        }
    }

    /** Answers whether the trade was paid; a WeChat or Alipay trade never is here, as no SDK pays it. */
    private Object arrearsCallback(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        synchronized (this) {
            Trade trade = trades.get(request.string("tradeNo"));
            if (trade == null || !trade.driverPhone.equals(d.phone)) throw new BackendServer.ApiError(1104, "支付订单不存在");
            if (!trade.paid) throw new BackendServer.ApiError(1105, "订单未支付");
            return "ok";
        }
    }
}
