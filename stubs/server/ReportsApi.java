// Part of the backend stand-in (stubs/server): accident reports, prosecution reports and the training lines not
// yet enrolled in, reportAccidents, submitWorkerProsecutionReport and listNotEnrolledStudyLines of
// app/session/WorkerApi.java.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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


    private final BackendServer server;
    private final List<Report> accidents = new ArrayList<>();
    private final List<Report> prosecutions = new ArrayList<>();
    private final List<Map<String, Object>> studyLines = new ArrayList<>();

    private ReportsApi(BackendServer server) {
        this.server = server;
    }

    public static void install(BackendServer server) {
        ReportsApi api = server.keep(new ReportsApi(server));
        server.register("rests/worker-accident-reporting/reporting-accidents", api::reportAccident);
        server.register("rests/rests/workerProsecutionRecord/app-report", api::reportProsecution);
        server.register("rests/rests/studyInfo/not-enroll/list", api::notEnrolledStudyLines);
    }

    /** The reports part of a server, where a test sets and reads its state. */
    public static ReportsApi of(BackendServer server) {
        return server.area(ReportsApi.class);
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

    private Object reportAccident(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        synchronized (this) {
            accidents.add(new Report(driver.phone, request.strings()));
        }
        return "ok";
    }

    private Object reportProsecution(BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        synchronized (this) {
            prosecutions.add(new Report(driver.phone, request.strings()));
        }
        return "ok";
    }

    /** One page (pageNo from 1, pageSize) of the lines held, with their total. */
    private Object notEnrolledStudyLines(BackendServer.Request request) throws BackendServer.ApiError {
        server.signedIn(request);
        synchronized (this) {
            return BackendServer.page(request, studyLines);
        }
    }
}
