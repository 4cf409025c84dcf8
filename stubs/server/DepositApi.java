// Part of the backend stand-in (stubs/server): the driver's deposit (保证金) - its detail, the recharge of
// the deposit owed with its prepay and call-back pair, and a recharge's process page, of app/session/WorkerApi.java.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DepositApi {
    /** One change of a driver's deposit; depositType 1 is a recharge. */
    public static class Record {
        public final String id;
        public final String driverPhone;
        public final long amount;
        public final int depositType;
        public final long time;

        Record(String id, String driverPhone, long amount, int depositType, long time) {
            this.id = id;
            this.driverPhone = driverPhone;
            this.amount = amount;
            this.depositType = depositType;
            this.time = time;
        }
    }


    private final BackendServer server;
    /** Each driver's deposit held and the deposit taking orders needs, in cents, under the phone. */
    private final Map<String, Long> held = new LinkedHashMap<>();
    private final Map<String, Long> required = new LinkedHashMap<>();
    private final List<Record> records = new ArrayList<>();

    private DepositApi(BackendServer server) {
        this.server = server;
    }

    public static void install(BackendServer server) {
        DepositApi api = server.keep(new DepositApi(server));
        server.register("api/worker/deposit/detail", api::detail);
        server.register("api/worker/deposit/recharge", api::recharge);
        server.register("api/worker/deposit/recharge-call-back", r -> WalletApi.of(server).callback(r));
        server.register("api/worker/deposit/process/{id}", api::process);
    }

    public static DepositApi of(BackendServer server) {
        return server.area(DepositApi.class);
    }

    /** Sets what a driver holds and what he needs; Driver.depositShort follows. */
    public synchronized void setDeposit(String phone, long heldCents, long requiredCents) {
        held.put(phone, heldCents);
        required.put(phone, requiredCents);
        follow(phone);
    }

    public synchronized long deposit(String phone) {
        return held.getOrDefault(phone, 0L);
    }

    public synchronized long owed(String phone) {
        return Math.max(0, required.getOrDefault(phone, 0L) - deposit(phone));
    }

    private void follow(String phone) {
        BackendServer.Driver d = server.driver(phone);
        if (d != null) d.depositShort = owed(phone) > 0;
    }

    private Object detail(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        synchronized (this) {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Record r : records) {
                if (!r.driverPhone.equals(d.phone)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("amount", String.valueOf(r.amount));
                row.put("depositType", r.depositType);
                row.put("operationTime", String.valueOf(r.time));
                mine.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("deposit", String.valueOf(deposit(d.phone)));
            data.put("arrearsDeposit", String.valueOf(owed(d.phone)));
            data.put("workerDeposits", BackendServer.page(request, mine));
            return data;
        }
    }

    /** Opens the recharge of the whole deposit owed; once paid the deposit rises by it. */
    private Object recharge(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        WalletApi wallet = WalletApi.of(server);
        synchronized (wallet) {
            synchronized (this) {
                long amount = owed(d.phone);
                if (amount <= 0) throw new BackendServer.ApiError(1301, "保证金无需充值");
                return wallet.prepay(d, amount, request.string("channelTypeEnum"), 37, "保证金充值", () -> {
                    held.put(d.phone, deposit(d.phone) + amount);
                    records.add(new Record("D" + (records.size() + 1), d.phone, amount, 1, System.currentTimeMillis()));
                    follow(d.phone);
                });
            }
        }
    }

    /** A recharge as the balance detail page shows a deposit process. */
    private Object process(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        String id = request.lastSegment();
        synchronized (this) {
            for (Record r : records) {
                if (!r.id.equals(id) || !r.driverPhone.equals(d.phone)) continue;
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("title", "保证金充值");
                data.put("amount", String.valueOf(r.amount));
                data.put("happenAmount", String.valueOf(r.amount));
                data.put("happenTime", String.valueOf(r.time));
                data.put("depositAmount", String.valueOf(deposit(d.phone)));
                data.put("records", new ArrayList<>());
                return data;
            }
        }
        throw new BackendServer.ApiError(1302, "记录不存在");
    }
}
