/*
 * Loads the home screen's data: worker info first, then live weather chained from its success, and
 * day statistics as a separate call. The worker info is stored in UserSession before the view sees
 * it. loadWeather reads the work area code from that stored record, so worker info must be saved
 * before loadWeather runs. All three calls return true from isSilent. The worker-info and
 * statistics loads also return false from isLoadingVisible.
 */
package app.presenter;

import app.session.ApiCallback;
import app.session.UserSession;
import app.util.DateUtil;

import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.WeatherBean;
import com.bradaro.worker.bean.WorkStatisticsBean;
import com.bradaro.worker.bean.WorkerInfoBean;

import app.base.BaseViewPresenter;
import worker.view.HomeView2;

public class HomePresenter2 extends BaseViewPresenter<HomeView2> {
    public HomePresenter2(BaseCoreActivity context) {
        attach(context);
    }

    public void setView(HomeView2 view) {
        // Assigns the view field inherited from BaseViewPresenter rather than a field declared
        // here.
        this.view = view;
    }

    public void loadHomeData() {
        request(api.getWorkerInfo(), new ApiCallback<WorkerInfoBean>() {
            @Override
            public boolean isLoadingVisible() {
                return false;
            }

            @Override
            public void onFailure(String msg) {
                // A failed worker-info load still calls onNoticeLoaded, and weather is then never
                // requested.
                view.onNoticeLoaded();
            }

            @Override
            public boolean isSilent() {
                return true;
            }

            @Override
            public void onSuccess(final WorkerInfoBean response) {
                //保存用户信息
                UserSession.INSTANCE.getInstance().setWorkerInfo(response);
                view.onWorkerInfoLoaded(response);
                // Chained here so the area code read by loadWeather comes from the record just
                // saved above.
                loadWeather();
            }
        });
    }

    public void loadWeather() {
        // The area code comes from the session's worker record, set by loadHomeData or by another
        // presenter that saves worker info.
        request(api.getLiveWeatherInfo(UserSession.INSTANCE.getInstance().getWorkerInfo().getWorkAdCode()), new ApiCallback<WeatherBean>() {
            // Weather failures are swallowed, and shouldShowErrorToast also returns false, so
            // nothing reaches the view on error.
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public boolean isSilent() {
                return true;
            }

            @Override
            public boolean shouldShowErrorToast() {
                return false;
            }

            @Override
            public void onSuccess(final WeatherBean response) {
                view.onWeatherLoaded(response);
            }
        });
    }

    public void loadWorkStatistics() {
        // Statistics are requested only for the current day, formatted with the pattern
        // yyyy-MM-dd.
        request(api.getWorkerDayStatistics(DateUtil.formatNowWithPattern("yyyy-MM-dd")), new ApiCallback<WorkStatisticsBean>() {
            @Override
            public boolean isLoadingVisible() {
                return false;
            }

            // Failures are swallowed, and the view receives no statistics callback.
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public boolean isSilent() {
                return true;
            }

            @Override
            public void onSuccess(final WorkStatisticsBean response) {
                view.onStatisticsLoaded(response);
            }
        });
    }
}
