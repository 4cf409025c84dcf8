// Part of the backend stand-in (stubs/server): accident reports, prosecution reports and the training lines not
// yet enrolled in (job 39), reportAccidents, submitWorkerProsecutionReport and listNotEnrolledStudyLines of
// app/session/WorkerApi.java.
package server;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ReportsApi {
    /** A report as the backend keeps it: who sent it and the fields it came with. */
    public static class Report {
        public final String driverPhone;
        public final Map<String, String> fields;

        Report(String driverPhone, Map<String, String> fields) {
            this.driverPhone = driverPhone;
            this.fields = fields;
        }
    }

    private static final Map<BackendServer, ReportsApi> INSTALLED = Collections.synchronizedMap(new WeakHashMap<>());

    private final BackendServer server;
    private final List<Report> accidents = new ArrayList<>();
    private final List<Report> prosecutions = new ArrayList<>();
    private final List<Map<String, Object>> studyLines = new ArrayList<>();

    private ReportsApi(BackendServer server) {
        this.server = server;
    }

    public static void install(BackendServer server) {
        ReportsApi api = new ReportsApi(server);
        INSTALLED.put(server, api);
        server.register("rests/worker-accident-reporting/reporting-accidents", api::reportAccident);
        server.register("rests/rests/workerProsecutionRecord/app-report", api::reportProsecution);
        server.register("rests/rests/studyInfo/not-enroll/list", api::notEnrolledStudyLines);
    }

    /** The reports part of a server, where a test sets and reads its state. */
    public static ReportsApi of(BackendServer server) {
        return INSTALLED.get(server);
    }

    public synchronized List<Report> accidents() {
        return new ArrayList<>(accidents);
    }

    public synchronized List<Report> prosecutions() {
        return new ArrayList<>(prosecutions);
    }

    /** Adds a training line open for enrolment (fields as StudyLineRecordBean names them: studyNo, studyName, ...). */
    public synchronized void addStudyLine(Map<String, Object> line) {
        studyLines.add(new LinkedHashMap<>(line));
    }

    private static Map<String, String> fields(BackendServer.Request request) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : request.body.entrySet()) {
            fields.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
        }
        return fields;
    }

    private Object reportAccident(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        synchronized (this) {
            accidents.add(new Report(driver.phone, fields(request)));
        }
        return "ok";
    }

    private Object reportProsecution(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        synchronized (this) {
            prosecutions.add(new Report(driver.phone, fields(request)));
        }
        return "ok";
    }

    /** One page (pageNo from 1, pageSize) of the lines held, with their total. */
    private Object notEnrolledStudyLines(BackendServer.Request request) throws BackendServer.ApiError {
        server.signedIn(request);
        int pageNo = request.body.has("pageNo") ? request.body.get("pageNo").getAsInt() : 1;
        int pageSize = request.body.has("pageSize") ? request.body.get("pageSize").getAsInt() : 10;
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (this) {
            int from = Math.min(studyLines.size(), Math.max(0, (pageNo - 1) * pageSize));
            int to = Math.min(studyLines.size(), from + pageSize);
            data.put("pageNo", pageNo);
            data.put("pageSize", pageSize);
            data.put("total", studyLines.size());
            data.put("list", new ArrayList<>(studyLines.subList(from, to)));
        }
        return data;
    }
}
