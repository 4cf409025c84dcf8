// Part of the backend stand-in (stubs/server): the driver's fines and appeals - the appeal lists, the
// appeal itself with its records and details, and the payment of an unpaid fine (pay type 8), of app/session/WorkerApi.java.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class FinesApi {
    /** A fine: penaltyBaseType 3 online, 7 system, other equipment check; paid once deducted or paid off. */
    public static class Fine {
        public final String id;
        public final String driverPhone;
        public final int penaltyBaseType;
        public final long amount;
        public final String orderNo;
        public final String remark;
        public final long time;
        public boolean paid;

        Fine(String id, String driverPhone, int penaltyBaseType, long amount, String orderNo, String remark, long time, boolean paid) {
            this.id = id;
            this.driverPhone = driverPhone;
            this.penaltyBaseType = penaltyBaseType;
            this.amount = amount;
            this.orderNo = orderNo;
            this.remark = remark;
            this.time = time;
            this.paid = paid;
        }
    }

    /** An appeal against a fine: appealStatus 1 in progress, 2 rejected, 3 upheld. */
    public static class Appeal {
        public final String id;
        public final Fine fine;
        public final String desc;
        public final String imgs;
        public final long createTime;
        public int status = 1;
        public long updateTime;

        Appeal(String id, Fine fine, String desc, String imgs, long createTime) {
            this.id = id;
            this.fine = fine;
            this.desc = desc;
            this.imgs = imgs;
            this.createTime = createTime;
            this.updateTime = createTime;
        }
    }


    private final BackendServer server;
    private final List<Fine> fines = new ArrayList<>();
    private final List<Appeal> appeals = new ArrayList<>();

    private FinesApi(BackendServer server) {
        this.server = server;
    }

    public static void install(BackendServer server) {
        FinesApi api = server.keep(new FinesApi(server));
        server.register("api/workerAppeal/can-apply-list-page", r -> api.finePage(r, f -> true));
        server.register("api/workerAppeal/workerDeductApplyPage", r -> api.finePage(r, f -> f.paid));
        server.register("api/workerAppeal/workerDeductPayPage", r -> api.finePage(r, f -> !f.paid));
        server.register("api/workerAppeal/apply", api::apply);
        server.register("api/workerAppeal/list-page", api::appealPage);
        server.register("api/workerAppeal/list-record/{id}", api::records);
        server.register("api/workerAppeal/detail/{id}", api::detail);
        server.register("api/workerAppeal/detail-record/{id}", api::detail);
        server.register("api/orders/expressOrder/punishmentDebtPrepaidPay", api::debtPrepaid);
        server.register("api/orders/expressOrder/punishmentDebtPayCallBack", r -> WalletApi.of(server).callback(r));
    }

    public static FinesApi of(BackendServer server) {
        return server.area(FinesApi.class);
    }

    public synchronized Fine addFine(String phone, int penaltyBaseType, long amount, String orderNo, String remark, boolean paid) {
        Fine f = new Fine("P" + (fines.size() + 1), phone, penaltyBaseType, amount, orderNo, remark, System.currentTimeMillis(), paid);
        fines.add(f);
        return f;
    }

    public synchronized List<Appeal> appealsOf(String phone) {
        List<Appeal> list = new ArrayList<>();
        for (Appeal a : appeals) if (a.fine.driverPhone.equals(phone)) list.add(a);
        return list;
    }

    private List<Appeal> appealsAgainst(Fine f) {
        List<Appeal> list = new ArrayList<>();
        for (Appeal a : appeals) if (a.fine == f) list.add(a);
        return list;
    }

    private static void putFine(Map<String, Object> row, Fine f) {
        row.put("penaltyBaseType", f.penaltyBaseType);
        row.put("penaltyAmount", String.valueOf(f.amount));
        row.put("penaltyTime", String.valueOf(f.time));
        row.put("orderNo", f.orderNo);
        row.put("penaltyId", f.id);
        row.put("isHoldOrder", "0");
        row.put("surplusAmount", String.valueOf(f.amount));
        row.put("returnAmount", "0");
    }

    /** The driver's fines that the filter keeps and that no appeal is open against. */
    private Object finePage(BackendServer.Request request, Predicate<Fine> filter) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (this) {
            for (Fine f : fines) {
                if (!f.driverPhone.equals(d.phone) || !filter.test(f)) continue;
                boolean open = false;
                for (Appeal a : appealsAgainst(f)) open |= a.status == 1;
                if (open) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                putFine(row, f);
                row.put("remark", f.remark);
                rows.add(row);
            }
        }
        return BackendServer.page(request, rows);
    }

    private Object apply(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        String desc = request.string("appealDesc");
        if (desc == null || desc.trim().isEmpty()) throw new BackendServer.ApiError(1501, "请输入申诉理由");
        synchronized (this) {
            Fine fine = null;
            for (Fine f : fines) if (f.id.equals(request.string("penaltyId")) && f.driverPhone.equals(d.phone)) fine = f;
            if (fine == null) throw new BackendServer.ApiError(1502, "罚单不存在");
            for (Appeal a : appealsAgainst(fine)) {
                if (a.status == 1) throw new BackendServer.ApiError(1503, "该罚单正在申诉中");
            }
            appeals.add(new Appeal("A" + (appeals.size() + 1), fine, desc, request.string("appealImgs"), System.currentTimeMillis()));
            return "ok";
        }
    }

    /** One row per fine appealed against, with its latest appeal. */
    private Object appealPage(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (this) {
            for (Fine f : fines) {
                List<Appeal> list = appealsAgainst(f);
                if (!f.driverPhone.equals(d.phone) || list.isEmpty()) continue;
                Appeal last = list.get(list.size() - 1);
                Map<String, Object> row = new LinkedHashMap<>();
                putFine(row, f);
                row.put("id", f.id);
                row.put("describeStatus", "0");
                row.put("appealStatus", last.status);
                row.put("createTime", String.valueOf(last.createTime));
                row.put("updateTime", String.valueOf(last.updateTime));
                row.put("appealCount", list.size());
                rows.add(row);
            }
        }
        return BackendServer.page(request, rows);
    }

    private static Map<String, Object> record(Appeal a) {
        Map<String, Object> row = new LinkedHashMap<>();
        putFine(row, a.fine);
        row.put("id", a.id);
        row.put("describeStatus", "0");
        row.put("appealStatus", a.status);
        row.put("penaltyDesc", a.fine.remark);
        row.put("appealDesc", a.desc);
        row.put("appealImgs", a.imgs);
        row.put("createTime", String.valueOf(a.createTime));
        row.put("appealTime", String.valueOf(a.createTime));
        row.put("updateTime", String.valueOf(a.updateTime));
        return row;
    }

    /** The appeals against the fine the path names. */
    private Object records(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        String id = request.lastSegment();
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (this) {
            for (Appeal a : appeals) if (a.fine.id.equals(id) && a.fine.driverPhone.equals(d.phone)) rows.add(record(a));
        }
        return rows;
    }

    /** The appeal the path names, or the latest appeal against the fine it names. */
    private Object detail(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        String id = request.lastSegment();
        synchronized (this) {
            Appeal found = null;
            for (Appeal a : appeals) {
                if ((a.id.equals(id) || a.fine.id.equals(id)) && a.fine.driverPhone.equals(d.phone)) found = a;
            }
            if (found == null) throw new BackendServer.ApiError(1504, "申诉不存在");
            return record(found);
        }
    }

    /** Opens the payment of the unpaid fine of the order businessNo; once paid the fine is. */
    private Object debtPrepaid(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        WalletApi wallet = WalletApi.of(server);
        synchronized (wallet) {
            synchronized (this) {
                for (Fine f : fines) {
                    if (f.paid || !f.driverPhone.equals(d.phone) || !f.orderNo.equals(request.string("businessNo"))) continue;
                    return wallet.prepay(d, f.amount, request.string("channelTypeEnum"), 38, "罚款支付", () -> f.paid = true);
                }
            }
        }
        throw new BackendServer.ApiError(1505, "没有待支付的罚款");
    }
}
