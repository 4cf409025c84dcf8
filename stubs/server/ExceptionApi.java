// Part of the backend stand-in (stubs/server): an order's exception report of job 19 - reportExpressException of
// app/session/WorkerApi.java (the photos come through rests/file/upload first, UploadApi). Reports are kept as
// ReportsApi.Report.
package server;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ExceptionApi {
    private static final Map<BackendServer, ExceptionApi> INSTALLED = Collections.synchronizedMap(new WeakHashMap<>());

    private final BackendServer server;
    private final List<ReportsApi.Report> reports = new ArrayList<>();

    private ExceptionApi(BackendServer server) {
        this.server = server;
    }

    public static void install(BackendServer server) {
        ExceptionApi api = new ExceptionApi(server);
        INSTALLED.put(server, api);
        server.register("api/orders/expressOrder/exception-report", api::report);
    }

    /** The exception reports of a server, where a test reads what was sent. */
    public static ExceptionApi of(BackendServer server) {
        return INSTALLED.get(server);
    }

    public synchronized List<ReportsApi.Report> reports() {
        return new ArrayList<>(reports);
    }

    /** Keeps the report of an order the driver has in hand; one with neither a description nor a proof is refused. */
    private Object report(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        OrdersApi.Order o = request.string("orderNo") == null ? null : OrdersApi.of(server).order(request.string("orderNo"));
        if (o == null || !d.phone.equals(o.takenBy)) throw new BackendServer.ApiError(1408, "订单不存在");
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : request.body.entrySet()) {
            fields.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
        }
        String desc = fields.get("exceptionDesc"), proof = fields.get("exceptionProof");
        if ((desc == null || desc.isEmpty()) && (proof == null || proof.isEmpty())) throw new BackendServer.ApiError(1701, "请填写异常说明");
        synchronized (this) {
            reports.add(new ReportsApi.Report(d.phone, fields));
        }
        return "ok";
    }
}
