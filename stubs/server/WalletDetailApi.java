// Part of the backend stand-in (stubs/server): the balance details - one movement of the driver's wallet
// (WalletApi) as the driver's and the city captain's detail pages read it, of app/session/WorkerApi.java.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

public class WalletDetailApi {
    private final BackendServer server;

    private WalletDetailApi(BackendServer server) {
        this.server = server;
    }

    public static void install(BackendServer server) {
        WalletDetailApi api = new WalletDetailApi(server);
        server.register("api/worker/wallet/detail/info/{id}", api::detailInfo);
        server.register("api/cityCaptain/cityCaptainRecord/wallet/detail/{id}", api::cityCaptainDetail);
    }

    /** The signed-in driver's movement that the path's last segment names. */
    private WalletApi.Movement movement(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        WalletApi.Movement m = WalletApi.of(server).movement(request.lastSegment());
        if (m == null || !m.driverPhone.equals(d.phone)) throw new BackendServer.ApiError(1401, "明细不存在");
        return m;
    }

    private Object detailInfo(BackendServer.Request request) throws BackendServer.ApiError {
        WalletApi.Movement m = movement(request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", m.title);
        data.put("happenAmount", String.valueOf(m.amount));
        data.put("happenTime", String.valueOf(m.time));
        data.put("orderNo", m.businessNo);
        data.put("balanceAmount", String.valueOf(m.balanceAfter));
        data.put("isCanAppeal", 0);
        if (m.amount > 0) {
            // an income: what the order paid in, and when it was completed
            data.put("incomeTotalFee", String.valueOf(m.amount));
            data.put("timeComplete", String.valueOf(m.time));
        }
        if (m.businessType == 9 || m.businessType == 24) {
            // the insurance fee (9) or its refund (24), as BalanceDetailsInsuranceFragment reads it: unsigned, and when
            data.put("insuranceAmount", String.valueOf(Math.abs(m.amount)));
            data.put("createTime", String.valueOf(m.time));
        }
        return data;
    }

    private Object cityCaptainDetail(BackendServer.Request request) throws BackendServer.ApiError {
        WalletApi.Movement m = movement(request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("businessType", m.businessType);
        data.put("businessName", m.title);
        data.put("happenAmount", String.valueOf(m.amount));
        data.put("happenTime", String.valueOf(m.time));
        data.put("businessNo", m.businessNo);
        return data;
    }
}
