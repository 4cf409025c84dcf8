/*
 * Loads the worker's profile and changes its vehicle type, keeping the WorkerInfoBean cached in
 * the UserSession singleton in step with the server. Results go to a PersonalInfoView. The
 * constructor attaches the activity, and setView must be called before responses arrive, since
 * both success handlers use view directly.
 */
package app.presenter;

import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.WorkerInfoBean;

import java.util.HashMap;
import java.util.Map;

import worker.view.PersonalInfoView;
import app.session.ApiCallback;
import app.session.UserSession;
import app.base.RequestPresenter;

public class WorkerInfoPresenter extends RequestPresenter {
    public PersonalInfoView view;

    public WorkerInfoPresenter(BaseCoreActivity baseCoreActivity) {
        attach(baseCoreActivity);
    }

    public void setView(PersonalInfoView personalInfoView) {
        this.view = personalInfoView;
    }

    public void loadWorkerInfo() {
        request(api.getWorkerInfo(), new ApiCallback<WorkerInfoBean>() {
            @Override
            public void onFailure(String str) {
            }

            @Override
            public void onSuccess(WorkerInfoBean workerInfoBean) {
                // The profile is cached before the view updates, so other code reading
                // getWorkerInfo, such as sendCompleteNotice's fromName, sees it.
                UserSession.INSTANCE.getInstance().setWorkerInfo(workerInfoBean);
                WorkerInfoPresenter.this.view.showWorkerInfo(workerInfoBean);
            }
        });
    }

    public void updateVehicleType(int vehicleType) {
        Map<String, Integer> hashMap = new HashMap<>();
        // Vehicle type 7 is submitted and stored as type 9
        if (vehicleType == 7) {
            vehicleType = 9;
        }
        hashMap.put("vehicleType", vehicleType);
        // A final copy is needed because vehicleType may be reassigned, so the callback cannot
        // capture it; passing 7 stores 9 here.
        final int submittedType = vehicleType;
        request(api.updateWorkerVehicle(hashMap), new ApiCallback<String>() {
            @Override
            public void onFailure(String str) {
            }

            @Override
            public void onSuccess(String str) {
                // The cached type changes only after the server accepts the update, and it gets
                // the value actually sent.
                UserSession.INSTANCE.getInstance().getWorkerInfo().setVehicleType(submittedType);
                WorkerInfoPresenter.this.view.onComplete();
            }
        });
    }
}
