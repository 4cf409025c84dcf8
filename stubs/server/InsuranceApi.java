// Part of the backend stand-in (stubs/server): the insurance and debt gates - the daily accident insurance
// a driver must hold to take orders (real-name form, the daily check, paying the day from the balance: pay type 1),
// the city captain's insurance arrears (pay type 7) and the penalty debt check; balances are WalletApi's.
package server;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InsuranceApi {
    /** A driver's insurance: whether the city asks for it, its daily fee in cents, the day it was last bought. */
    public static class Insurance {
        public boolean required;
        public long dailyFee;
        public LocalDate insuredOn;
        /** The real-name form as submitted (RealNameInfoBean's fields) and its audit: 1 waiting, 2 passed, 3 refused. */
        public JsonObject authInfo;
        public int auditStatus;
    }

    /** One day's city-captain insurance the balance could not pay. */
    public static class CaptainArrears {
        public final long amount;
        public final String date;

        public CaptainArrears(long amount, String date) {
            this.amount = amount;
            this.date = date;
        }
    }


    private final BackendServer server;
    private final Map<String, Insurance> insurances = new LinkedHashMap<>();
    private final Map<String, List<CaptainArrears>> captainArrears = new LinkedHashMap<>();
    /** Penalty debt in cents, and whether it may still be appealed, under the phone. */
    private final Map<String, Long> penaltyDebt = new LinkedHashMap<>();
    private final Map<String, Boolean> appealable = new LinkedHashMap<>();

    private InsuranceApi(BackendServer server) {
        this.server = server;
    }

    public static void install(BackendServer server) {
        InsuranceApi api = server.keep(new InsuranceApi(server));
        server.register("api/workerInsurance/check-balance_amount-v3", api::checkBalance);
        server.register("api/workerInsurance/insurance-pre-paid", r -> api.prepaid(r, "insurance"));
        server.register("api/workerInsurance/insurance-call-back", r -> api.wallet().callback(r));
        server.register("api/workerInsurance/submit-insurance-auth-info", api::submitAuthInfo);
        server.register("api/workerInsurance/insurance-auth-info", api::authInfo);
        server.register("api/city-captain-insure-record/city-captain-insure-arrears-info", api::captainArrearsInfo);
        server.register("api/city-captain-insure-record/city-captain-insure-arrears-pre-paid", r -> api.prepaid(r, "captain"));
        server.register("api/city-captain-insure-record/city-captain-insure-arrears-call-back", r -> api.wallet().callback(r));
        server.register("api/orders/expressOrder/penalty/checkWorkerDebt", api::checkDebt);
    }

    public static InsuranceApi of(BackendServer server) {
        return server.area(InsuranceApi.class);
    }

    public synchronized Insurance insurance(String phone) {
        return insurances.computeIfAbsent(phone, p -> new Insurance());
    }

    public synchronized void addCaptainArrears(String phone, long cents, String date) {
        captainArrears.computeIfAbsent(phone, p -> new ArrayList<>()).add(new CaptainArrears(cents, date));
    }

    public synchronized long captainArrears(String phone) {
        long total = 0;
        for (CaptainArrears a : captainArrears.getOrDefault(phone, new ArrayList<>())) total += a.amount;
        return total;
    }

    public synchronized void setPenaltyDebt(String phone, long cents, boolean canAppeal) {
        penaltyDebt.put(phone, cents);
        appealable.put(phone, canAppeal);
    }

    /** A driver whose city asks for insurance takes orders only when real-name authenticated (2501) and insured today (2500). */
    public synchronized void checkCovered(BackendServer.Driver d) throws BackendServer.ApiError {
        Insurance i = insurance(d.phone);
        if (!i.required) return;
        if (i.auditStatus != 2) throw new BackendServer.ApiError(2501, "未实名认证，未参与保险");
        if (!LocalDate.now().equals(i.insuredOn)) throw new BackendServer.ApiError(2500, "余额不足，无法参与保险", String.valueOf(i.dailyFee));
    }

    private WalletApi wallet() {
        return WalletApi.of(server);
    }

    /**
     * The daily check: not authenticated 2501, insured today 8004; otherwise today's insurance is bought from the
     * balance (success), or 2500 with the fee when the balance is short. A city without insurance answers success.
     */
    private Object checkBalance(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        synchronized (wallet()) {
            synchronized (this) {
                Insurance i = insurance(d.phone);
                if (!i.required) return "ok";
                if (i.auditStatus != 2) throw new BackendServer.ApiError(2501, "未实名认证，未参与保险");
                if (LocalDate.now().equals(i.insuredOn)) throw new BackendServer.ApiError(8004, "今日已参保");
                if (wallet().balance(d.phone) < i.dailyFee) {
                    throw new BackendServer.ApiError(2500, "余额不足，无法参与保险", String.valueOf(i.dailyFee));
                }
                wallet().addMovement(d.phone, 9, "保险费", -i.dailyFee, "INS" + LocalDate.now());
                i.insuredOn = LocalDate.now();
                return "ok";
            }
        }
    }

    /** Opens the payment of today's insurance ("insurance", pay type 1) or of the captain's arrears ("captain", 7). */
    private Object prepaid(BackendServer.Request request, String what) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        synchronized (wallet()) {
            synchronized (this) {
                Insurance i = insurance(d.phone);
                boolean today = "insurance".equals(what);
                long amount = today ? i.dailyFee : captainArrears(d.phone);
                if (amount <= 0) throw new BackendServer.ApiError(1101, "当前没有欠费");
                return wallet().prepay(d, amount, request.string("channelTypeEnum"), 9, today ? "保险费" : "城市队长保险欠费",
                        today ? () -> i.insuredOn = LocalDate.now() : () -> captainArrears.remove(d.phone));
            }
        }
    }

    /** Keeps the real-name form, waiting for its audit; a form already passed is not replaced. */
    private Object submitAuthInfo(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        for (String key : new String[] {"realName", "identityCardNo", "gender", "identityCardFrontImgUrl",
                "identityCardBackImgUrl", "identityCardPersonImgUrl"}) {
            String v = request.string(key);
            if (v == null || v.isEmpty()) throw new BackendServer.ApiError(1201, "实名信息不完整");
        }
        synchronized (this) {
            Insurance i = insurance(d.phone);
            if (i.auditStatus == 2) throw new BackendServer.ApiError(1202, "已实名认证");
            i.authInfo = request.body.deepCopy();
            i.auditStatus = 1;
            return "ok";
        }
    }

    private Object authInfo(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        synchronized (this) {
            Insurance i = insurance(d.phone);
            if (i.authInfo == null) return null;
            JsonObject info = i.authInfo.deepCopy();
            info.addProperty("auditStatus", i.auditStatus);
            info.addProperty("phone", d.phone);
            return info;
        }
    }

    /** Flag "1" with the unpaid days and their total while the captain owes any, else "0". */
    private Object captainArrearsInfo(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        synchronized (this) {
            List<Map<String, String>> records = new ArrayList<>();
            for (CaptainArrears a : captainArrears.getOrDefault(d.phone, new ArrayList<>())) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("insureDeductionAmount", String.valueOf(a.amount));
                m.put("insureDeductionDateStr", a.date);
                records.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("insureDeductionFlag", records.isEmpty() ? "0" : "1");
            data.put("cityCaptainInsureArrearsRecordResps", records);
            data.put("insureDeductionAmountTotal", captainArrears(d.phone));
            return data;
        }
    }

    /** The pay button (1) while a penalty debt is owed, the appeal button (1) while it may still be appealed. */
    private Object checkDebt(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        synchronized (this) {
            boolean owes = penaltyDebt.getOrDefault(d.phone, 0L) > 0;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("payButton", owes ? 1 : 2);
            data.put("appealButton", owes && appealable.getOrDefault(d.phone, false) ? 1 : 2);
            return data;
        }
    }
}
