// Part of the backend stand-in (stubs/server): JD Logistics' dispatch API (https://api.jdl.com/dispatch/..., outside
// the app's backend) that app/util/RoutePlanManager.kt calls - a route plan through the driver's orders,
// and a score for each waiting order that could join it. Its answers succeed with code 200 (100 = not ready yet).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class JdlDispatchApi {
    /** A stop of a plan: an order's pick-up (actType 1) or delivery (2) at a place. */
    static class Act {
        final String orderId;
        final int actType;
        final double lat;
        final double lng;

        Act(String orderId, int actType, double lat, double lng) {
            this.orderId = orderId;
            this.actType = actType;
            this.lat = lat;
            this.lng = lng;
        }

        Map<String, Object> json() {
            Map<String, Object> location = new LinkedHashMap<>();
            location.put("latitude", lat);
            location.put("longitude", lng);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderId", orderId);
            m.put("actType", actType);
            m.put("location", location);
            return m;
        }
    }

    /** The answers of the tasks started so far, under their task id. */
    private final Map<String, Object> tasks = new LinkedHashMap<>();

    public static void install(BackendServer server) {
        JdlDispatchApi api = new JdlDispatchApi();
        server.register("dispatch/dispatch", api::dispatch);
        server.register("dispatch/queryDispatchResult", api::queryResult);
        server.register("dispatch/calcScoreSmall", api::calcScore);
        server.register("dispatch/calcScoreMiddle", api::calcScore);
        server.register("dispatch/calcScoreLarge", api::calcScore);
        server.register("dispatch/queryScore", api::queryResult);
    }

    private static double[] latLng(JsonElement e) {
        if (e == null || !e.isJsonObject()) return null;
        JsonObject o = e.getAsJsonObject();
        return new double[] {o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble()};
    }

    /** The stops of the orders sent ({orderId, pickupLocation (none once picked up), deliveryLocation}). */
    private static List<Act> acts(JsonElement orders) {
        List<Act> acts = new ArrayList<>();
        if (orders == null || !orders.isJsonArray()) return acts;
        for (JsonElement e : orders.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            String id = o.get("orderId").getAsString();
            double[] from = latLng(o.get("pickupLocation")), to = latLng(o.get("deliveryLocation"));
            if (from != null) acts.add(new Act(id, 1, from[0], from[1]));
            if (to != null) acts.add(new Act(id, 2, to[0], to[1]));
        }
        return acts;
    }

    private static double km(double[] at, Act a) {
        return OrdersApi.distanceKm(at[0], at[1], a.lat, a.lng);
    }

    /** Whether a delivery may come at this point: its order's pick-up, if it has one, is already in the route. */
    private static boolean ready(Act a, List<Act> route, List<Act> all) {
        if (a.actType == 1) return true;
        for (Act p : all) if (p.actType == 1 && p.orderId.equals(a.orderId) && !route.contains(p)) return false;
        return true;
    }

    /** Nearest next: from the driver's place, always on to the closest stop that may come next. */
    static List<Act> plan(double[] start, List<Act> acts) {
        List<Act> route = new ArrayList<>();
        double[] at = start;
        while (route.size() < acts.size()) {
            Act next = null;
            for (Act a : acts) {
                if (route.contains(a) || !ready(a, route, acts)) continue;
                if (next == null || at != null && km(at, a) < km(at, next)) next = a;
            }
            route.add(next);
            at = new double[] {next.lat, next.lng};
        }
        return route;
    }

    static double length(double[] start, List<Act> route) {
        double total = 0;
        double[] at = start;
        for (Act a : route) {
            if (at != null) total += km(at, a);
            at = new double[] {a.lat, a.lng};
        }
        return total;
    }

    private String newTask(Object answer) {
        String id = UUID.randomUUID().toString().replace("-", "");
        synchronized (tasks) {
            tasks.put(id, answer);
        }
        return id;
    }

    private static BackendServer.Reply refused(String msg) {
        return new BackendServer.Reply(400, msg, null);
    }

    /** Plans the route through the orders sent; the answer is a task id whose result queryDispatchResult gives. */
    private Object dispatch(BackendServer.Request request) {
        if (request.string("appKey") == null) return refused("appKey required");
        List<Act> acts = acts(request.body.get("orders"));
        if (acts.isEmpty()) return refused("no orders");
        List<Map<String, Object>> stops = new ArrayList<>();
        for (Act a : plan(latLng(request.body.get("riderLocation")), acts)) stops.add(a.json());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("orderActs", stops);
        return new BackendServer.Reply(200, "success", newTask(result));
    }

    /**
     * Scores each order that could join the current route (needAddOrders against orderActs): its pick-up and delivery
     * go in where they lengthen the route least, and the score is 100 times the order's own distance over what it
     * adds (100 at most: the order lies along the way).
     */
    private Object calcScore(BackendServer.Request request) {
        if (request.string("appKey") == null) return refused("appKey required");
        double[] start = latLng(request.body.get("riderLocation"));
        List<Act> route = new ArrayList<>();
        if (request.body.has("orderActs")) {
            for (JsonElement e : request.body.getAsJsonArray("orderActs")) {
                JsonObject o = e.getAsJsonObject();
                double[] at = latLng(o.get("location"));
                route.add(new Act(o.get("orderId").getAsString(), o.get("actType").getAsInt(), at[0], at[1]));
            }
        }
        double before = length(start, route);
        List<Map<String, Object>> scores = new ArrayList<>();
        for (Act added : acts(request.body.get("needAddOrders"))) {
            if (added.actType != 1) continue;
            Act delivery = null;
            for (Act d : acts(request.body.get("needAddOrders"))) if (d.actType == 2 && d.orderId.equals(added.orderId)) delivery = d;
            List<Act> best = null;
            for (int i = 0; i <= route.size(); i++) {
                for (int j = i + 1; j <= route.size() + 1; j++) {
                    List<Act> tried = new ArrayList<>(route);
                    tried.add(i, added);
                    tried.add(j, delivery);
                    if (best == null || length(start, tried) < length(start, best)) best = tried;
                }
            }
            double own = OrdersApi.distanceKm(added.lat, added.lng, delivery.lat, delivery.lng);
            double extra = length(start, best) - before;
            List<Map<String, Object>> stops = new ArrayList<>();
            for (Act a : best) stops.add(a.json());
            Map<String, Object> score = new LinkedHashMap<>();
            score.put("addOrderId", added.orderId);
            score.put("score", extra <= own ? 100 : Math.round(100 * own / extra));
            score.put("orderActs", stops);
            scores.add(score);
        }
        return new BackendServer.Reply(200, "success", newTask(scores));
    }

    /** A task's result (a plan, or the scores). */
    private Object queryResult(BackendServer.Request request) {
        Object answer;
        synchronized (tasks) {
            answer = tasks.get(request.string("taskId"));
        }
        return answer == null ? refused("no such task") : new BackendServer.Reply(200, "success", answer);
    }
}
