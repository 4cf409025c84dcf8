// Part of the backend stand-in (stubs/server): the drivers' registration and its audit: the district
// tree, the check of an agent's invitation code (the agents of ReferralApi), the base information, the registration
// itself and the location a newly registered driver reports. A test sets the districts and gives the audit's result
// through this class.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RegisterApi {
    /** A province, city or district; the backend answers them as one tree. */
    public static class District {
        public final int id;
        public final String name;
        public final List<District> childDistricts = new ArrayList<>();

        District(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** The fields of the base information that a registration cannot do without. */
    private static final String[] REQUIRED = {"realName", "identityCardNo", "workCity", "identityCardFrontImgUrl",
            "identityCardBackImgUrl", "identityCardPersonImgUrl"};
    static final String[] PHOTOS = {"identityCardFrontImgUrl", "identityCardBackImgUrl", "identityCardPersonImgUrl",
            "healthLicenceImgUrl", "drivingLicenceImgUrl", "drivingLicenceAttachImgUrl"};

    private final BackendServer server;
    private final List<District> districts = new ArrayList<>();
    private int nextDistrictId = 1;
    /** Under each driver's phone, the base information saved last and the registration submitted last. */
    private final Map<String, JsonObject> baseInformation = new LinkedHashMap<>();
    private final Map<String, JsonObject> registrations = new LinkedHashMap<>();
    /** Under each driver's phone, the locations reported, oldest first, each "longitude,latitude". */
    private final Map<String, List<String>> reportedLocations = new LinkedHashMap<>();

    private RegisterApi(BackendServer server) {
        this.server = server;
    }

    public static void install(BackendServer server) {
        RegisterApi api = server.keep(new RegisterApi(server));
        server.register("api/no-auth/districts-data", request -> api.listDistricts());
        server.register("api/worker/refcode-check", api::checkRefcode);
        server.register("api/worker/update/base/information", api::updateBaseInformation);
        server.register("api/worker/submit/information", api::submitInformation);
        server.register("api/worker/worker-location-upload", api::reportLocation);
    }

    /** The registration part of a server, where a test sets districts and gives audit results. */
    public static RegisterApi of(BackendServer server) {
        return server.area(RegisterApi.class);
    }

    /** Adds a province, its city and the city's district to the tree (each only once). */
    public synchronized void addDistrict(String province, String city, String district) {
        District p = child(districts, province);
        District c = child(p.childDistricts, city);
        child(c.childDistricts, district);
    }

    private District child(List<District> list, String name) {
        for (District d : list) if (d.name.equals(name)) return d;
        District d = new District(nextDistrictId++, name);
        list.add(d);
        return d;
    }

    /** The registration a driver submitted last (its base information, referralCode the agent's code), or null. */
    public synchronized JsonObject registration(String phone) {
        JsonObject r = registrations.get(phone);
        return r == null ? null : r.deepCopy();
    }

    /** The locations the driver has reported, oldest first, each "longitude,latitude". */
    public synchronized List<String> reportedLocations(String phone) {
        List<String> l = reportedLocations.get(phone);
        return l == null ? Collections.emptyList() : new ArrayList<>(l);
    }

    /**
     * The audit of a submitted registration: passed (registerStatus 3) or refused (2) with the reason the driver
     * is shown. Only a registration awaiting audit (1) can be audited.
     */
    public synchronized void audit(String phone, boolean passed, String failedReason) {
        BackendServer.Driver driver = server.driver(phone);
        synchronized (server) {
            if (driver == null || driver.registerStatus != 1) throw new IllegalStateException("no registration awaits audit: " + phone);
            driver.registerStatus = passed ? 3 : 2;
            driver.failedReason = passed ? null : failedReason;
        }
    }

    /** The registration's fields that the worker info carries, so that a refused driver's form comes back filled. */
    public static void addRegistration(BackendServer server, BackendServer.Driver driver, Map<String, Object> data) {
        RegisterApi api = of(server);
        JsonObject info = api == null ? null : api.registration(driver.phone);
        if (info == null) return;
        for (Map.Entry<String, JsonElement> e : info.entrySet()) {
            // the driver's own referral code is another one than the agent's he registered with
            if (e.getKey().equals("referralCode") || e.getValue().isJsonNull()) continue;
            if (data.get(e.getKey()) == null) data.put(e.getKey(), e.getValue().getAsString());
        }
    }

    private String agentName(String code) {
        return code == null ? null : ReferralApi.of(server).agentName(code);
    }

    private synchronized Object listDistricts() {
        return districts;
    }

    /** {referralCode}: the agent it belongs to, or a refusal. */
    private synchronized Object checkRefcode(BackendServer.Request request) throws BackendServer.ApiError {
        server.signedIn(request);
        String code = request.string("referralCode");
        String agent = agentName(code);
        if (agent == null) throw new BackendServer.ApiError(1201, "邀请码不存在");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("agentName", agent);
        data.put("referralCode", code);
        return data;
    }

    /** Saves the driver's base information once its required fields are there and its photos are uploaded files. */
    private synchronized Object updateBaseInformation(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        JsonObject info = checked(request.body);
        baseInformation.put(driver.phone, info);
        return new JsonObject();
    }

    /**
     * {workerBaseInfoReq}: the registration goes to audit (registerStatus 1); the base information must be saved
     * first. A referral code binds the driver to its agent.
     */
    private synchronized Object submitInformation(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        if (!baseInformation.containsKey(driver.phone)) throw new BackendServer.ApiError(1203, "请先填写基本信息");
        JsonElement req = request.body.get("workerBaseInfoReq");
        JsonObject info = checked(req != null && req.isJsonObject() ? req.getAsJsonObject() : new JsonObject());
        if (driver.registerStatus == 1 || driver.registerStatus == 3) throw new BackendServer.ApiError(1204, "资料已提交，请勿重复提交");
        registrations.put(driver.phone, info);
        String agent = agentName(BackendServer.string(info, "referralCode"));
        synchronized (server) {
            driver.realName = info.get("realName").getAsString();
            driver.workCity = info.get("workCity").getAsString();
            driver.emergencyUserName = BackendServer.string(info, "emergencyUserName");
            driver.emergencyUserPhone = BackendServer.string(info, "emergencyUserPhone");
            if (agent != null && driver.agentName == null) driver.agentName = agent;
            driver.registerStatus = 1;
            driver.failedReason = null;
        }
        return "ok";
    }

    /** {location: "longitude,latitude"}: kept as the driver's reported location. */
    private synchronized Object reportLocation(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        String location = request.string("location");
        LocationApi.lngLat(location);
        reportedLocations.computeIfAbsent(driver.phone, k -> new ArrayList<>()).add(location);
        return "ok";
    }

    /** A copy of the information, refused when a required field is missing, the gender is unset or a photo was never uploaded. */
    private JsonObject checked(JsonObject info) throws BackendServer.ApiError {
        for (String key : REQUIRED) {
            if (BackendServer.string(info, key) == null || BackendServer.string(info, key).trim().isEmpty()) throw new BackendServer.ApiError(1202, "请完善注册信息");
        }
        if (!info.has("gender") || info.get("gender").getAsInt() == 0) throw new BackendServer.ApiError(1202, "请完善注册信息");
        for (String key : PHOTOS) {
            String url = BackendServer.string(info, key);
            if (url != null && !url.isEmpty() && server.file(url) == null) throw new BackendServer.ApiError(1205, "照片未上传");
        }
        String code = BackendServer.string(info, "referralCode");
        if (code != null && agentName(code) == null) throw new BackendServer.ApiError(1201, "邀请码不存在");
        return info.deepCopy();
    }
}
