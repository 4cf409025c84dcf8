package worker.view;

import com.bradaro.worker.bean.WeatherBean;
import com.bradaro.worker.bean.WorkStatisticsBean;
import com.bradaro.worker.bean.WorkerInfoBean;

public interface HomeView2 extends AdvertView {
    void onStatisticsLoaded(WorkStatisticsBean data);

    void onWeatherLoaded(WeatherBean dataArray);

    /**
     * Same parameter as HomeView.onWorkerInfo, but the two interfaces are unrelated.
     */
    void onWorkerInfoLoaded(WorkerInfoBean data);

    void onNoticeLoaded();
}
