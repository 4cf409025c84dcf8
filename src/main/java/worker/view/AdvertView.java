/*
 * Screen callback that receives the list of advert items to show.
 */
package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.AdvertItemBean;

import java.util.List;

public interface AdvertView extends BaseView {
    void showAdverts(List<AdvertItemBean> advertList);
}
