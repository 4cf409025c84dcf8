// Part of the backend stand-in (stubs/server): the referral - a driver's own referral code and the link
// that carries it (getWorkerReferralInfo), and binding the driver to the agent whose invitation code he types
// (setCustomerRefcode).
package server;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReferralApi {

    private final BackendServer server;
    /** The agents' names by their five-character invitation code. */
    private final Map<String, String> agents = new LinkedHashMap<>();

    private ReferralApi(BackendServer server) {
        this.server = server;
    }

    public static void install(BackendServer server) {
        ReferralApi api = server.keep(new ReferralApi(server));
        server.register("api/worker/referralInfo", api::referralInfo);
        server.register("api/worker/refcode-set", api::setRefcode);
    }

    /** The referral part of a server, where a test adds agents. */
    public static ReferralApi of(BackendServer server) {
        return server.area(ReferralApi.class);
    }

    public synchronized void addAgent(String code, String name) {
        agents.put(code, name);
    }

    /** The name of the agent whose invitation code this is, or null (the registration's check, RegisterApi). */
    public synchronized String agentName(String code) {
        return agents.get(code);
    }

    /** The link a driver's referral code is shared by: the registration page with the code; null without a code. */
    public static String link(BackendServer server, BackendServer.Driver driver) {
        return driver.referralCode == null ? null
                : server.baseUrl() + "/page/authentication?referralCode=" + driver.referralCode;
    }

    private Object referralInfo(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (server) {
            data.put("referralCode", d.referralCode);
            data.put("referralCodeUrl", link(server, d));
        }
        return data;
    }

    /** Binds the driver to the agent of the code, once; an unknown code is refused. */
    private Object setRefcode(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        String code = request.string("referralCode");
        String agent;
        synchronized (this) {
            agent = code == null ? null : agents.get(code);
        }
        if (agent == null) throw new BackendServer.ApiError(1407, "邀请码不存在");
        synchronized (server) {
            if (d.agentName != null) throw new BackendServer.ApiError(1408, "已绑定邀请人");
            d.agentName = agent;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("referralCode", code);
        data.put("agentName", agent);
        return data;
    }
}
