// Part of the backend stand-in (stubs/server): the endpoints the home screen calls as it starts (push device, map
// service, arrears, notices, adverts, prompt tones, device test, join-app event) and the driver's work status.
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
        server.register("api/worker/sysConfigJoinAppEvent", api::joinAppEvent);
        // start-up calls of other jobs (notices 37, arrears and insurance 25, adverts 37, prompt tones 8, device test 21):
        // this stand-in holds none of those, so they answer "none"
        server.register("rests/appNotices/unReadCountV3", api::unreadNoticeCount);
        server.register("rests/appNoticesPopup/isShowNotices", api::noticePopups);
        server.register("api/worker-service-fee-arrears/check-arrears", api::serviceFeeArrears);
        server.register("api/city-captain-insure-record/city-captain-insure-arrears-info", api::insureArrears);
        server.register("api/workerInsurance/check-balance_amount-v3", api::insuranceBalance);
        server.register("api/user/advertInfo/app/detail-worker", api::adverts);
        server.register("rests/order-prompt-tone/worker-order-list", api::promptToneOrders);
        server.register("api/orders/expressOrder/device/testing/getWorkerValidDeviceTestingOrder/{status}", api::deviceTesting);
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

    /** No join-app matter is pending (emergencyInfoFlag 1 would ask for an emergency contact). */
    private Object joinAppEvent(BackendServer.Request request) throws BackendServer.ApiError {
        server.signedIn(request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("emergencyInfoFlag", 0);
        return data;
    }

    private Object unreadNoticeCount(BackendServer.Request request) throws BackendServer.ApiError {
        server.signedIn(request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("msgNoticeCount", 0);
        data.put("ruleNoticeCount", 0);
        return data;
    }

    private Object noticePopups(BackendServer.Request request) throws BackendServer.ApiError {
        server.signedIn(request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isShow", false);
        data.put("noticesPopupDTO", new ArrayList<>());
        return data;
    }

    private Object serviceFeeArrears(BackendServer.Request request) throws BackendServer.ApiError {
        server.signedIn(request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("exist", false);
        return data;
    }

    private Object insureArrears(BackendServer.Request request) throws BackendServer.ApiError {
        server.signedIn(request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("insureDeductionFlag", "0");
        data.put("cityCaptainInsureArrearsRecordResps", new ArrayList<>());
        return data;
    }

    private Object insuranceBalance(BackendServer.Request request) throws BackendServer.ApiError {
        server.signedIn(request);
        return "ok";
    }

    private Object adverts(BackendServer.Request request) throws BackendServer.ApiError {
        server.signedIn(request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("advertPosition", request.body.has("advertPosition") ? request.body.get("advertPosition").getAsInt() : null);
        data.put("adverts", new ArrayList<>());
        data.put("isShow", 0);
        return data;
    }

    private Object promptToneOrders(BackendServer.Request request) throws BackendServer.ApiError {
        server.signedIn(request);
        return new ArrayList<>();
    }

    private Object deviceTesting(BackendServer.Request request) throws BackendServer.ApiError {
        server.signedIn(request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("allList", new ArrayList<>());
        return data;
    }
}
