/*
 * Callback for transport mode lists; unlike most views here, it does not extend BaseView.
 */
package worker.view;

import com.bradaro.worker.bean.ModeOfTransportationBean;

import java.util.List;

public interface ModeListCallback {
    void onModeListLoaded(List<ModeOfTransportationBean> modeDataList);
}
