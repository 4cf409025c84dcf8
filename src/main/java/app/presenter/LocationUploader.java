/*
 * Uploads the worker's location string through one shared instance, which builds its own WorkerApi
 * from NetworkClient's Retrofit. An upload is skipped when the string is empty or the session is
 * logged out. While testing is active, the location is cached on LoginManager instead.
 * uploadLocation is synchronized, so its checks and request starts run one call at a time.
 */
package app.presenter;

import android.text.TextUtils;

import app.base.RequestPresenter;
import app.location.LoginManager;
import app.session.ApiCallback;
import app.session.NetworkClient;
import app.session.WorkerApi;
import app.session.UserSession;
import app.util.Logger;

import com.bradaro.worker.bean.WorkerUploadLocationBean;

import retrofit2.Retrofit;

public class LocationUploader extends RequestPresenter {

    public static volatile LocationUploader instance;

    public static LocationUploader getInstance() {
        // Double-checked locking: the volatile field lets the first, unlocked check see a fully
        // built instance, and the second check inside the lock stops two threads from each
        // creating one.
        if (instance == null) {
            synchronized (LocationUploader.class) {
                if (instance == null) {
                    instance = new LocationUploader();
                }
            }
        }
        return instance;
    }

    /**
     * The uploader serves no screen, so it takes the WorkerApi as attach() does, without one.
     */
    public LocationUploader() {
        Retrofit retrofit = NetworkClient.Companion.getInstance().getRetrofit();
        if (retrofit != null) {
            api = retrofit.create(WorkerApi.class);
        }
    }

    public synchronized void uploadLocation(String location) {
        if (TextUtils.isEmpty(location) || UserSession.INSTANCE.getInstance().getLoggedIn()==false) {
            return;
        }

        // In testing mode the location only goes to LoginManager's cache, and no request is made.
        if (LoginManager.getInstance().isTesting() ) {
            LoginManager.getInstance().cacheTestingLocation(location);
            return;
        }

        WorkerUploadLocationBean bean = new WorkerUploadLocationBean();
        bean.setLocation(location);

        request(api.uploadWorkerLocation(bean), new ApiCallback<String>() {

            @Override
            public void onFailure(String error) {

            }

            @Override
            public boolean shouldShowErrorToast() {
                return false;
            }

            @Override
            public void onSuccess(String data) {
                // Success is only logged, and failures are ignored without a toast.
                Logger.debug("接口上传定位成功----------"+location);
            }
        });
    }
}
