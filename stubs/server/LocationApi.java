// Part of the backend stand-in (stubs/server): the drivers' location uploads. Each signed-in driver's
// points are kept in the order they came, as the backend keeps a driver's track.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocationApi {

    /** Under each driver's phone, the points uploaded, oldest first, each {longitude, latitude}. */
    private final Map<String, List<double[]>> tracks = new LinkedHashMap<>();

    private LocationApi() {
    }

    public static void install(BackendServer server) {
        LocationApi api = server.keep(new LocationApi());
        server.register("api/worker/upload-location", request -> api.uploadLocation(server, request));
    }

    /** The points the driver with this phone has uploaded to the server, oldest first, each {longitude, latitude}. */
    public static List<double[]> track(BackendServer server, String phone) {
        LocationApi api = server.area(LocationApi.class);
        if (api == null) return Collections.emptyList();
        synchronized (api) {
            List<double[]> track = api.tracks.get(phone);
            return track == null ? Collections.emptyList() : new ArrayList<>(track);
        }
    }

    /** {location: "longitude,latitude"} from a signed-in driver: the point joins the driver's track. */
    private Object uploadLocation(BackendServer server, BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        double[] point = lngLat(request.string("location"));
        synchronized (this) {
            tracks.computeIfAbsent(driver.phone, k -> new ArrayList<>()).add(point);
        }
        return "ok";
    }

    /** A location as the app sends it, "longitude,latitude": {longitude, latitude}, or 1101 when it is none. */
    static double[] lngLat(String location) throws BackendServer.ApiError {
        String[] parts = location == null ? new String[0] : location.split(",");
        double[] point;
        try {
            if (parts.length != 2) throw new NumberFormatException(location);
            point = new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiError(1101, "位置格式错误");
        }
        if (Math.abs(point[0]) > 180 || Math.abs(point[1]) > 90) throw new BackendServer.ApiError(1101, "位置格式错误");
        return point;
    }
}
