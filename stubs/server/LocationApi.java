// Part of the backend stand-in (stubs/server): the drivers' location uploads (job 36). Each signed-in driver's
// points are kept in the order they came, as the backend keeps a driver's track.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class LocationApi {
    /** The track store of each server this group is installed on. */
    private static final Map<BackendServer, LocationApi> INSTALLED = Collections.synchronizedMap(new WeakHashMap<>());

    /** Under each driver's phone, the points uploaded, oldest first, each {longitude, latitude}. */
    private final Map<String, List<double[]>> tracks = new LinkedHashMap<>();

    private LocationApi() {
    }

    public static void install(BackendServer server) {
        LocationApi api = new LocationApi();
        INSTALLED.put(server, api);
        server.register("api/worker/upload-location", request -> api.uploadLocation(server, request));
    }

    /** The points the driver with this phone has uploaded to the server, oldest first, each {longitude, latitude}. */
    public static List<double[]> track(BackendServer server, String phone) {
        LocationApi api = INSTALLED.get(server);
        if (api == null) return Collections.emptyList();
        synchronized (api) {
            List<double[]> track = api.tracks.get(phone);
            return track == null ? Collections.emptyList() : new ArrayList<>(track);
        }
    }

    /** {location: "longitude,latitude"} from a signed-in driver: the point joins the driver's track. */
    private Object uploadLocation(BackendServer server, BackendServer.Request request) throws BackendServer.ApiError {
        BackendServer.Driver driver = server.signedIn(request);
        String location = request.string("location");
        String[] parts = location == null ? new String[0] : location.split(",");
        double longitude;
        double latitude;
        try {
            if (parts.length != 2) throw new NumberFormatException(location);
            longitude = Double.parseDouble(parts[0].trim());
            latitude = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiError(1101, "位置格式错误");
        }
        if (Math.abs(longitude) > 180 || Math.abs(latitude) > 90) {
            throw new BackendServer.ApiError(1101, "位置格式错误");
        }
        synchronized (this) {
            tracks.computeIfAbsent(driver.phone, k -> new ArrayList<>()).add(new double[] {longitude, latitude});
        }
        return "ok";
    }
}
