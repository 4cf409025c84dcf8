/*
 * View that receives the goods product data to list.
 */
package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.GoodsProductBean;

public interface GoodsView extends BaseView {
    void showGoodsList(GoodsProductBean map);
}
