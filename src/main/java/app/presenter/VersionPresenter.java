/*
 * Asks the backend for the latest app version and passes the answer to VersionView. It describes
 * this install by app code, device brand, platform, package name and version name. It builds api
 * itself when it is still null.
 */
package app.presenter;

import android.os.Build;

import app.base.RequestPresenter;
import ui.VersionView;
import app.session.ApiCallback;
import app.session.NetworkClient;
import app.session.WorkerApi;
import app.util.AppUtils;

import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.QueryLatestVersionBean;
import com.bradaro.worker.bean.QueryLatestVersionRequestBean;

import retrofit2.Retrofit;

public class VersionPresenter extends RequestPresenter {

    public VersionView view;

    public VersionPresenter(BaseCoreActivity activity) {
        attach(activity);
    }

    public void setView(VersionView view) {
        this.view = view;
    }

    public void checkVersion() {
        // api may still be null here, so it is built from the shared Retrofit instance
        // before use.
        if (api == null) {
            Retrofit container = NetworkClient.Companion.getInstance().getRetrofit();
            // If the container is also null, api stays null and the request call below
            // fails.
            if (container != null) {
                api = container.create(WorkerApi.class);
            }
        }
        QueryLatestVersionBean bean = new QueryLatestVersionBean();
        // App code and platform are fixed values. The brand comes from Build.BRAND, and the
        // package and version names come from the attached activity, so getActivity must return an
        // activity here.
        bean.setAppCode("KSH_WORKER");
        bean.setBrand(Build.BRAND);
        bean.setPlatformType("ANDROID");
        bean.setPackageName(AppUtils.getPackageName(getActivity()));
        bean.setVersion(AppUtils.getVersionName(getActivity()));


        request(api.queryLatestAppVersion(bean), new ApiCallback<QueryLatestVersionRequestBean>() {

            @Override
            public void onFailure(String error) {
                // Failures are reported through onCheckFailed, unlike most requests in these
                // presenters, which ignore them.
                view.onCheckFailed();
            }

            @Override
            public void onSuccess(QueryLatestVersionRequestBean data) {
                // The version answer is passed to onLatestVersion as received, with no null check.
                view.onLatestVersion(data);
            }
        });

    }

}
