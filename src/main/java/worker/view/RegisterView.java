package worker.view;

import com.bradaro.worker.bean.DistrictsDataBean;
import com.bradaro.worker.bean.RegisterBackBean;
import com.bradaro.worker.bean.WorkerRefcodeCheckRequestBean;

import java.util.List;

/**
 * Extends RefcodeView, so implementers must also provide showRefcode alongside the registration
 * callbacks.
 */
public interface RegisterView extends RefcodeView {
    void showDistricts(List<DistrictsDataBean> dataList);

    void showRegisterResult(RegisterBackBean data);

    void onRegisterSuccess();

    void checkRefcode(WorkerRefcodeCheckRequestBean map);
}
