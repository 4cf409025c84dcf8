// Stand-in for the AMap search SDK (not served by any registry): a bus route result; this stand-in never searches bus routes.
package com.amap.api.services.route;

public class BusRouteResult {
}
