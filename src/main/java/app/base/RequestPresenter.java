package app.base;

import android.app.Activity;

import app.session.ApiCallback;
import app.session.BaseResponseCallback;
import app.session.NetworkClient;
import app.session.WorkerApi;
import base.BaseView;

import com.bradaro.worker.bean.BaseRetrofitBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

/**
 * Base of the presenters: holds the screen and the WorkerApi, and runs a request so that its
 * result reaches an ApiCallback on the main thread.
 */
public class RequestPresenter {

    public WorkerApi api;

    private Activity activity;

    private BaseView baseView;

    /**
     * Takes the screen; api is built from NetworkClient's Retrofit and stays null until
     * NetworkClient has been initialised.
     */
    public <A extends Activity & BaseView> void attach(A activity) {
        // The bound A extends Activity & BaseView lets the same object fill both fields.
        this.activity = activity;
        this.baseView = activity;
        // When Retrofit is not built yet, api keeps its previous value, which is null on a first
        // attach.
        Retrofit retrofit = NetworkClient.Companion.getInstance().getRetrofit();
        if (retrofit != null) {
            api = retrofit.create(WorkerApi.class);
        }
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread, since the callbacks touch
     * views. The loading dialog follows callback.isLoadingVisible(), the error toast
     * callback.shouldShowErrorToast(); a silent callback gets neither.
     */
    public <T> void request(Observable<BaseRetrofitBean<T>> observable, final ApiCallback<T> callback) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseCallback<T>() {
                    // Set when the request failed; delivered once to onFailure when the
                    // response or error has been fully handled.
                    private String failure;

                    @Override
                    public void onStart() {
                        // Loading shows only for a non-silent callback that asks for it, with a
                        // screen attached; dismiss uses the same test so show and dismiss stay
                        // paired.
                        if (callback.isLoadingVisible() && !callback.isSilent() && baseView != null) {
                            baseView.showLoading(null);
                        }
                    }

                    @Override
                    public void onSuccess(T data) {
                        dismiss();
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onResultCode(int code, T data) {
                        // Dismissed before the callback runs, so the callback may open its own
                        // dialog.
                        dismiss();
                        // The code is stored first so the callback can read it from its own state
                        // inside onResultCode.
                        callback.setErrorCode(code);
                        callback.onResultCode(code, data);
                    }

                    @Override
                    public void onServerError(int code) {
                        callback.setErrorCode(code);
                        // Marks the request failed with an empty message, unless showMessage
                        // already recorded a message.
                        if (failure == null) {
                            failure = "";
                        }
                    }

                    @Override
                    public void showMessage(String msg) {
                        // A message replaces the empty marker that onServerError may have set.
                        failure = msg;
                        if (callback.shouldShowErrorToast() && !callback.isSilent() && baseView != null) {
                            baseView.showToast(msg);
                        }
                        callback.onErrorMessage(msg);
                    }

                    @Override
                    public void onNext(BaseRetrofitBean<T> bean) {
                        // super handles the bean first, so a failure recorded during that handling
                        // is seen by deliverFailure.
                        super.onNext(bean);
                        deliverFailure();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same order as onNext: the error is handled, then any recorded failure
                        // goes out.
                        super.onError(e);
                        deliverFailure();
                    }

                    private void deliverFailure() {
                        if (failure != null) {
                            dismiss();
                            String msg = failure;
                            // Cleared before onFailure runs, so each failure reaches the callback
                            // once, even if onFailure starts work that ends here again.
                            failure = null;
                            callback.onFailure(msg);
                        }
                    }

                    private void dismiss() {
                        if (callback.isLoadingVisible() && !callback.isSilent() && baseView != null) {
                            baseView.dismissLoading();
                        }
                    }
                });
    }
}
