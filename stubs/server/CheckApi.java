// Part of the backend stand-in (stubs/server): the device / attendance spot-checks - a check the service
// opens for a driver, the driver's valid checks that Home polls (getWorkerValidDeviceTestingOrder) with the testing
// key that makes the app cache its locations meanwhile, and the verdict the push host then delivers to Home as
// "action.cast.sokcet" (2006 passed, 2007 failed, 2005 timed out).
package server;

import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CheckApi {
    /** A spot-check of one driver: open until it is judged or its countdown (seconds) runs out. */
    public static class DeviceTest {
        public final String dtId;
        public final String driverPhone;
        public final int countDown;
        public final long punishmentAmount;
        public final String testingKey;
        public final long startedAt = System.currentTimeMillis();
        /** Whether the check ringed (1) and how many minutes apart. */
        public int openSound = 2;
        public int soundTriggerInterval = 2;
        /** Whether the app was already told to show it (showDeviceTesting goes out once). */
        public boolean shown;
        /** 2006, 2007 or 2005 once judged; 0 while open. */
        public int result;

        DeviceTest(String dtId, String driverPhone, int countDown, long punishmentAmount, String testingKey) {
            this.dtId = dtId;
            this.driverPhone = driverPhone;
            this.countDown = countDown;
            this.punishmentAmount = punishmentAmount;
            this.testingKey = testingKey;
        }

        int elapsed() {
            return (int) ((System.currentTimeMillis() - startedAt) / 1000);
        }
    }


    private final BackendServer server;
    private final List<DeviceTest> tests = new ArrayList<>();

    private CheckApi(BackendServer server) {
        this.server = server;
    }

    public static void install(BackendServer server) {
        CheckApi api = server.keep(new CheckApi(server));
        server.register("api/orders/expressOrder/device/testing/getWorkerValidDeviceTestingOrder/{status}", api::validTests);
    }

    public static CheckApi of(BackendServer server) {
        return server.area(CheckApi.class);
    }

    /** Opens a spot-check for the driver that must be done within the given seconds, or costs the punishment (cents). */
    public synchronized DeviceTest open(String phone, int seconds, long punishmentCents) {
        DeviceTest t = new DeviceTest("DT" + (tests.size() + 1), phone, seconds, punishmentCents,
                java.util.UUID.randomUUID().toString().replace("-", ""));
        tests.add(t);
        return t;
    }

    /**
     * Judges the check the driver handed in: passed (2006) or failed with a reason (2007, with the punishment); a check
     * whose countdown ran out first times out (2005, with the punishment). Returns the message the push host delivers.
     */
    public synchronized String judge(DeviceTest t, boolean passed, String reason) {
        if (t.result != 0) throw new IllegalStateException("already judged: " + t.dtId);
        t.result = t.elapsed() >= t.countDown ? 2005 : passed ? 2006 : 2007;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("commitDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        data.put("message", t.result == 2007 ? reason : null);
        data.put("punishmentAmount", t.result == 2006 ? 0L : t.punishmentAmount);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("code", t.result);
        message.put("data", data);
        return new Gson().toJson(message);
    }

    /**
     * The driver's open checks with the seconds gone (currentTime) and given (countDown); the first open one the app
     * has not been shown yet as showDeviceTesting, and while any is open the testing key.
     */
    private Object validTests(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        List<Map<String, Object>> all = new ArrayList<>();
        Map<String, Object> show = null;
        String key = null;
        synchronized (this) {
            for (DeviceTest t : tests) {
                if (!t.driverPhone.equals(d.phone) || t.result != 0 || t.elapsed() >= t.countDown) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("dtId", t.dtId);
                m.put("currentTime", t.elapsed());
                m.put("countDown", t.countDown);
                m.put("openSound", t.openSound);
                m.put("soundTriggerInterval", t.soundTriggerInterval);
                all.add(m);
                if (key == null) key = t.testingKey;
                if (show == null && !t.shown) {
                    t.shown = true;
                    show = m;
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("allList", all);
        data.put("showDeviceTesting", show);
        data.put("testingKey", key);
        return data;
    }
}
