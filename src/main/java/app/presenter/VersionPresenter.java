package app.presenter;

import android.os.Build;

import app.base.RequestPresenter;
import app.dialog.VersionView;
import app.session.ApiCallback;
import app.session.RetrofitManager;
import app.session.WorkerApi;
import app.util.AppUtils;

import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.QueryLatestVersionBean;
import com.bradaro.worker.bean.QueryLatestVersionRequestBean;

import retrofit2.Retrofit;

public class VersionPresenter extends RequestPresenter {

    public VersionView view;

    public VersionPresenter(BaseCoreActivity activity) {
        init(activity);
    }

    public void setView(VersionView view) {
        this.view = view;
    }

    public void checkVersion() {
        // workerApi may still be null here, so it is built from the shared Retrofit instance
        // before use.
        if (workerApi == null) {
            Retrofit container = RetrofitManager.INSTANCE.getInstance().getRetrofit();
            // If the container is also null, workerApi stays null and the subscribe call below
            // fails.
            if (container != null) {
                workerApi = container.create(WorkerApi.class);
            }
        }
        QueryLatestVersionBean bean = new QueryLatestVersionBean();
        // The app code, brand, package and version name let the server choose an update for this
        // build.
        bean.setAppCode("KSH_WORKER");
        bean.setBrand(Build.BRAND);
        bean.setPlatformType("ANDROID");
        bean.setPackageName(AppUtils.getPackageName(getActivity()));
        bean.setVersion(AppUtils.getVersionName(getActivity()));


        subscribe(workerApi.queryLatestAppVersion(bean), new ApiCallback<QueryLatestVersionRequestBean>() {

            @Override
            public void onFailure(String error) {
                view.onVersionCheckFailed();
            }

            @Override
            public void onSuccess(QueryLatestVersionRequestBean data) {
                view.onVersionLoaded(data);
            }
        });

    }

}
