// Part of the backend stand-in (stubs/server): changing the driver's phone number. The code
// sent to the new phone for MODIFY_PHONE must match; the driver then answers to the new phone and the token
// that made the change is ended, so the app signs in again.
package server;

public class PhoneApi {
    public static void install(BackendServer server) {
        server.register("api/worker/modify/phone", request -> modifyWorkerPhone(server, request));
    }

    private static Object modifyWorkerPhone(BackendServer server, BackendServer.Request request)
            throws BackendServer.ApiError {
        synchronized (server) {
            BackendServer.Driver driver = server.signedIn(request);
            String newPhone = request.string("newPhone");
            if (newPhone == null || newPhone.isEmpty()) throw new BackendServer.ApiError(1003, "请输入手机号");
            String sent = server.smsCodeSent(newPhone, "MODIFY_PHONE");
            if (sent == null || !sent.equals(request.string("codeValue"))) {
                throw new BackendServer.ApiError(1004, "验证码错误");
            }
            BackendServer.Driver other = server.driver(newPhone);
            if (other != null && other != driver) throw new BackendServer.ApiError(1006, "该手机号已注册");
            server.changePhone(driver, newPhone);
            server.endToken(request.token);
            return "ok";
        }
    }
}
