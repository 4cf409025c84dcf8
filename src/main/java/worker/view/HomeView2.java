package worker.view;

import com.bradaro.worker.bean.WeatherBean;
import com.bradaro.worker.bean.WorkStatisticsBean;
import com.bradaro.worker.bean.WorkerInfoBean;

public interface HomeView2 extends AdvertView {
    void showStatistics(WorkStatisticsBean data);

    void showWeather(WeatherBean dataArray);

    /**
     * Same signature as HomeView.showWorkerInfo, but the two interfaces are unrelated.
     */
    void showWorkerInfo(WorkerInfoBean data);

    void onHomeReady();
}
