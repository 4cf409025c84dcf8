// Stand-in for the AMap search SDK (not served by any registry): the listener for distance searches and nothing else, as no project code starts one.
package com.amap.api.services.route;

public class DistanceSearch {

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int errorCode);
    }
}
