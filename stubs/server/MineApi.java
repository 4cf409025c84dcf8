// Part of the backend stand-in (stubs/server): the "Mine" centre and the account's end: live
// weather, the day's figures, the emergency contact, the certificate photos, the vehicle, logout and account closing
// of app/session/WorkerApi.java.
package server;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MineApi {
    /** An order a driver completed on a day, with what it earned him in cents. */
    public static class CompletedOrder {
        public final String phone;
        public final LocalDate day;
        public final long incomeCents;

        public CompletedOrder(String phone, LocalDate day, long incomeCents) {
            this.phone = phone;
            this.day = day;
            this.incomeCents = incomeCents;
        }
    }


    private final BackendServer server;
    /** The live weather of each city by area code: temperature and weather text. */
    private final Map<String, String[]> weather = new LinkedHashMap<>();
    private final List<CompletedOrder> completedOrders = new ArrayList<>();
    /** Seconds online, under "phone/yyyy-MM-dd". */
    private final Map<String, Long> onlineSeconds = new LinkedHashMap<>();

    private MineApi(BackendServer server) {
        this.server = server;
    }

    public static void install(BackendServer server) {
        MineApi api = server.keep(new MineApi(server));
        server.register("rests/weather/live-info/{adCode}", api::liveWeather);
        server.register("api/worker/day-statistics/{date}", api::dayStatistics);
        server.register("api/worker/updateEmergencyInfo", api::updateEmergencyInfo);
        server.register("api/worker/update-certificate-info", api::updateCertificate);
        server.register("api/worker/update-vehicle", api::updateVehicle);
        server.register("api/worker/logout", api::logout);
        server.register("api/worker/unsubscribe", api::unsubscribe);
    }

    /** The Mine part of a server, where a test sets the weather, orders and online time it holds. */
    public static MineApi of(BackendServer server) {
        return server.area(MineApi.class);
    }

    /** The weather now in the city with this area code. */
    public synchronized void setWeather(String adCode, String temperature, String weatherText) {
        weather.put(adCode, new String[] {temperature, weatherText});
    }

    public synchronized CompletedOrder completeOrder(CompletedOrder order) {
        completedOrders.add(order);
        return order;
    }

    /** Adds to the time the driver spent online (listening for orders) on a day. */
    public synchronized void addOnlineTime(String phone, LocalDate day, long seconds) {
        onlineSeconds.merge(phone + "/" + day, seconds, Long::sum);
    }

    private synchronized Object liveWeather(BackendServer.Request request) throws BackendServer.ApiError {
        String[] w = weather.get(request.lastSegment());
        if (w == null) throw new BackendServer.ApiError(3001, "暂无天气信息");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("temperature", w[0]);
        data.put("weather", w[1]);
        return data;
    }

    /** The signed-in driver's figures for the day: orders completed, their income (cents) and seconds online. */
    private Object dayStatistics(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        LocalDate day;
        try {
            day = LocalDate.parse(request.lastSegment());
        } catch (DateTimeParseException e) {
            throw new BackendServer.ApiError(3002, "日期格式错误");
        }
        int count = 0;
        long income = 0;
        synchronized (this) {
            for (CompletedOrder o : completedOrders) {
                if (o.phone.equals(driver.phone) && o.day.equals(day)) {
                    count++;
                    income += o.incomeCents;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderCount", count);
            data.put("income", String.valueOf(income));
            data.put("onlineTime", onlineSeconds.getOrDefault(driver.phone + "/" + day, 0L));
            return data;
        }
    }

    private Object updateEmergencyInfo(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        synchronized (server) {
            driver.emergencyUserName = request.string("emergencyUserName");
            driver.emergencyUserPhone = request.string("emergencyUserPhone");
        }
        return "ok";
    }

    /**
     * {certificateType 1-6, certificateUrl}: the driver's photo of that certificate (MyPhotoInfoActivity's slots, in
     * the order of RegisterApi.PHOTOS) becomes the uploaded file, which the worker info then gives back.
     */
    private Object updateCertificate(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        int type = request.number("certificateType", 0);
        if (type < 1 || type > RegisterApi.PHOTOS.length) throw new BackendServer.ApiError(1206, "证件类型错误");
        String url = request.string("certificateUrl");
        if (url == null || url.isEmpty() || server.file(url) == null) throw new BackendServer.ApiError(1205, "照片未上传");
        synchronized (server) {
            driver.certificates.put(RegisterApi.PHOTOS[type - 1], url);
        }
        return "ok";
    }

    /** {vehicleType}: the driver's vehicle from now on, which the worker info gives back. */
    private Object updateVehicle(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        if (!request.body.has("vehicleType")) throw new BackendServer.ApiError(1207, "请选择车型");
        synchronized (server) {
            driver.vehicleType = request.number("vehicleType", 0);
        }
        return "ok";
    }

    /** Ends the token the request carries. */
    private Object logout(BackendServer.Request request) throws BackendServer.ApiError {
        server.signedIn(request);
        server.endToken(request.token);
        return "ok";
    }

    /** Closes the signed-in driver's account and ends the token the request carries. */
    private Object unsubscribe(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        synchronized (server) {
            driver.closed = true;
        }
        server.endToken(request.token);
        return "ok";
    }
}
