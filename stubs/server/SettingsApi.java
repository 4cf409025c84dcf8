// Part of the backend stand-in (stubs/server): the take-order settings (job 30): the order-taking mode and the
// grab-order popup flag of app/session/WorkerApi.java, kept on the driver and answered back by the worker info.
package server;

public class SettingsApi {
    private SettingsApi() {
    }

    public static void install(BackendServer server) {
        server.register("api/worker/modify/take-order-opt-type", request -> modifyTakeOrderOptType(server, request));
        server.register("api/worker/updateGrabOrdersPopupFlag", request -> updateGrabOrdersPopupFlag(server, request));
    }

    /** The value the body holds under the key, as a whole number; refused when it is missing. */
    private static int number(BackendServer.Request request, String key) throws BackendServer.ApiError {
        String value = request.string(key);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiError(1006, "参数错误");
        }
    }

    /** 1 and 2 are the two modes (SettingTakeActivity: 2 the tap button, 1 the other). */
    private static Object modifyTakeOrderOptType(BackendServer server, BackendServer.Request request)
            throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        int type = number(request, "takeOrderOptType");
        if (type != 1 && type != 2) throw new BackendServer.ApiError(1006, "参数错误");
        synchronized (server) {
            driver.takeOrderOptType = type;
        }
        return "ok";
    }

    /** 1 the popup is shown on a grab, 2 it is not (GrabbingFragment reads 1 as shown). */
    private static Object updateGrabOrdersPopupFlag(BackendServer server, BackendServer.Request request)
            throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        int flag = number(request, "userGrabOrdersPopupFlag");
        if (flag != 1 && flag != 2) throw new BackendServer.ApiError(1006, "参数错误");
        synchronized (server) {
            driver.userGrabOrdersPopupFlag = flag;
        }
        return "ok";
    }
}
