// Part of the backend stand-in (stubs/server): signing the cooperation agreement. The app
// uploads the handwritten signature first (UploadApi), then sends its URL here; the driver's signAgreementUrl
// becomes that URL, which getWorkerInfo hands back, so Home stops asking.
package server;

public class SignApi {
    public static void install(BackendServer server) {
        server.register("api/worker/sign-agreement", request -> signWorkerAgreement(server, request));
    }

    private static Object signWorkerAgreement(BackendServer server, BackendServer.Request request)
            throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        String url = request.string("signAgreementUrl");
        if (url == null || url.isEmpty() || server.file(url) == null) {
            throw new BackendServer.ApiError(1416, "请先上传签名");
        }
        synchronized (server) {
            driver.signAgreementUrl = url;
        }
        return "ok";
    }
}
