// Part of the backend stand-in (stubs/server): the endpoints the home screen calls as it starts (push device, map
// service, service-fee arrears, prompt tones, join-app event) and the driver's work status.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class HomeApi {
    /** The push channel a driver's device registered (api/push/register-device). */
    public static class PushDevice {
        public final String channelType;
        public final String deviceType;
        public final String registrationId;

        PushDevice(String channelType, String deviceType, String registrationId) {
            this.channelType = channelType;
            this.deviceType = deviceType;
            this.registrationId = registrationId;
        }
    }

    /** A driver's order-map service flags (1 on, 2 off) and the least wayfinding distance. */
    public static class MapService {
        public int routePlanState = 2;
        public int wayfindDegreeState = 2;
        public int minWayfind;
    }

    private final BackendServer server;
    private final Map<String, PushDevice> pushDevices = new LinkedHashMap<>();
    private final Map<String, MapService> mapServices = new LinkedHashMap<>();

    private HomeApi(BackendServer server) {
        this.server = server;
    }

    public static void install(BackendServer server) {
        HomeApi api = new HomeApi(server);
        server.register("api/worker/update-work-status", api::updateWorkStatus);
        server.register("api/push/register-device", api::registerPushDevice);
        server.register("api/ordermap/query", api::queryOrderMap);
        server.register("api/ordermap/modify", api::modifyOrderMap);
        server.register("api/worker/sysConfigJoinAppEvent", api::joinAppEvent);
        // start-up calls of other jobs: the service-fee arrears are WalletApi's (25); this stand-in holds no prompt tones
        // (8), so they answer "none"; the notices and adverts (37) are NoticeApi's, the insurance checks (25)
        // InsuranceApi's, the device test (21) CheckApi's
        server.register("api/worker-service-fee-arrears/check-arrears", api::serviceFeeArrears);
        server.register("rests/order-prompt-tone/worker-order-list", api::promptToneOrders);
    }

    /** 1 starts taking orders, 2 stops; starting is refused while the driver's deposit is short. */
    private Object updateWorkStatus(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        String value = request.string("workStatus");
        int status = value == null ? 0 : Integer.parseInt(value);
        if (status != 1 && status != 2) throw new BackendServer.ApiError(1006, "接单状态错误");
        synchronized (server) {
            if (status == 1 && d.depositShort) throw new BackendServer.ApiError(1403, "保证金不足，请先充值保证金");
            d.workStatus = status;
        }
        return "ok";
    }

    private Object registerPushDevice(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        synchronized (this) {
            pushDevices.put(d.phone, new PushDevice(request.string("channelType"), request.string("deviceTypeEnum"),
                    request.string("registrationId")));
        }
        return "ok";
    }

    private synchronized Object queryOrderMap(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        return mapServices.computeIfAbsent(d.phone, p -> new MapService());
    }

    /** Turns a map service on (openState 1) or off (2): ctype 2 the route plan, else the wayfinding score. */
    private synchronized Object modifyOrderMap(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        String state = request.string("openState");
        if (!"1".equals(state) && !"2".equals(state)) throw new BackendServer.ApiError(1006, "开关状态错误");
        MapService service = mapServices.computeIfAbsent(d.phone, p -> new MapService());
        if ("2".equals(request.string("ctype"))) service.routePlanState = Integer.parseInt(state);
        else service.wayfindDegreeState = Integer.parseInt(state);
        return "ok";
    }

    /** No join-app matter is pending (emergencyInfoFlag 1 would ask for an emergency contact). */
    private Object joinAppEvent(BackendServer.Request request) throws BackendServer.ApiError {
        server.signedIn(request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("emergencyInfoFlag", 0);
        return data;
    }

    /** Whether the driver owes service fees (WalletApi's arrears), and how much in cents. */
    private Object serviceFeeArrears(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        long owed = WalletApi.of(server).arrears(d.phone);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("exist", owed > 0);
        data.put("amount", owed > 0 ? String.valueOf(owed) : null);
        return data;
    }

    private Object promptToneOrders(BackendServer.Request request) throws BackendServer.ApiError {
        server.signedIn(request);
        return new ArrayList<>();
    }
}
