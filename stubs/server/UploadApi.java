// Part of the backend stand-in (stubs/server): the file upload (UploadManager, and every photo the app
// sends). A multipart form whose part "file" carries the bytes; they are kept and served, and the answer is their URL.
package server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class UploadApi {
    public static void install(BackendServer server) {
        server.register("rests/file/upload", request -> upload(server, request));
    }

    private static Object upload(BackendServer server, BackendServer.Request request) throws BackendServer.ApiError {
        server.signedIn(request);
        String type = request.contentType == null ? "" : request.contentType;
        int b = type.indexOf("boundary=");
        if (b < 0) throw new BackendServer.ApiError(1010, "请选择文件");
        byte[] boundary = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = request.raw;
        for (int start = indexOf(raw, boundary, 0); start >= 0; ) {
            int next = indexOf(raw, boundary, start + boundary.length);
            if (next < 0) break;
            int headersEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > next) break;
            String headers = new String(raw, start, headersEnd - start, StandardCharsets.UTF_8);
            String name = attribute(headers, "name");
            if ("file".equals(name)) {
                String fileName = attribute(headers, "filename");
                byte[] bytes = Arrays.copyOfRange(raw, headersEnd + 4, next - 2);   // the part ends with CRLF
                return server.putFile(fileName == null || fileName.isEmpty() ? "file" : fileName, bytes);
            }
            start = next;
        }
        throw new BackendServer.ApiError(1010, "请选择文件");
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
