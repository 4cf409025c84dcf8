// Part of the backend stand-in (stubs/server): the take-order settings: the order-taking mode and the
// grab-order popup flag of app/session/WorkerApi.java, kept on the driver and answered back by the worker info.
package server;

import java.util.function.ObjIntConsumer;

public class SettingsApi {
    private SettingsApi() {
    }

    public static void install(BackendServer server) {
        // 1 and 2 are the two modes (SettingTakeActivity: 2 the tap button, 1 the other)
        server.register("api/worker/modify/take-order-opt-type",
                request -> choose(server, request, "takeOrderOptType", (driver, v) -> driver.takeOrderOptType = v));
        // 1 the popup is shown on a grab, 2 it is not (GrabbingFragment reads 1 as shown)
        server.register("api/worker/updateGrabOrdersPopupFlag",
                request -> choose(server, request, "userGrabOrdersPopupFlag", (driver, v) -> driver.userGrabOrdersPopupFlag = v));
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

    /** A setting of the signed-in driver that is 1 or 2, from the body's key; any other value is refused. */
    private static Object choose(BackendServer server, BackendServer.Request request, String key,
                                 ObjIntConsumer<BackendServer.Driver> setting) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        int value = number(request, key);
        if (value != 1 && value != 2) throw new BackendServer.ApiError(1006, "参数错误");
        synchronized (server) {
            setting.accept(driver, value);
        }
        return "ok";
    }
}
