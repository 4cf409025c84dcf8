// Part of the backend stand-in (stubs/server): an order's exception report - reportExpressException of
// app/session/WorkerApi.java (the photos come through rests/file/upload first, UploadApi). Reports are kept as
// ReportsApi.Report.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExceptionApi {

    private final BackendServer server;
    private final List<ReportsApi.Report> reports = new ArrayList<>();

    private ExceptionApi(BackendServer server) {
        this.server = server;
    }

    public static void install(BackendServer server) {
        ExceptionApi api = server.keep(new ExceptionApi(server));
        server.register("api/orders/expressOrder/exception-report", api::report);
    }

    /** The exception reports of a server, where a test reads what was sent. */
    public static ExceptionApi of(BackendServer server) {
        return server.area(ExceptionApi.class);
    }

    public synchronized List<ReportsApi.Report> reports() {
        return new ArrayList<>(reports);
    }

    /** Keeps the report of an order the driver has in hand; one with neither a description nor a proof is refused. */
    private Object report(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver d = server.signedIn(request);
        OrdersApi.of(server).ownOrder(d, request.string("orderNo"), 1408, "订单不存在");
        Map<String, String> fields = request.strings();
        String desc = fields.get("exceptionDesc"), proof = fields.get("exceptionProof");
        if ((desc == null || desc.isEmpty()) && (proof == null || proof.isEmpty())) throw new BackendServer.ApiError(1701, "请填写异常说明");
        synchronized (this) {
            reports.add(new ReportsApi.Report(d.phone, fields));
        }
        return "ok";
    }
}
