package worker.view;

import com.bradaro.worker.bean.DistrictsDataBean;
import com.bradaro.worker.bean.RegisterBackBean;
import com.bradaro.worker.bean.WorkerRefcodeCheckRequestBean;

import java.util.List;

/**
 * Extends RefcodeView, so implementers must also provide onImageUploaded alongside the registration
 * callbacks.
 */
public interface RegisterView extends RefcodeView {
    void onDistrictsLoaded(List<DistrictsDataBean> dataList);

    void onRegisterSuccessful(RegisterBackBean data);

    void onSubmitSuccessful();

    void onReferralCodeChecked(WorkerRefcodeCheckRequestBean map);
}
