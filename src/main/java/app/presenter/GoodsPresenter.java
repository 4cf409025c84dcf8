/*
 * Fetches one goods detail for the given extendArgue and passes the GoodsProductBean to the view;
 * failures are ignored and leave the view untouched.
 */
package app.presenter;

import app.base.RequestPresenter;
import app.session.ApiCallback;
import worker.view.GoodsView;

import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.GoodsProductBean;

public class GoodsPresenter extends RequestPresenter {

    public GoodsView view;

    public GoodsPresenter(BaseCoreActivity activity) {
        attach(activity);
    }

    public void setView(GoodsView view) {
        this.view = view;
    }

    public void loadGoods(String extendArgue) {
        request(api.getGoodsDetail(extendArgue), new ApiCallback<GoodsProductBean>() {

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(GoodsProductBean bean) {
                // The bean goes to showGoodsList as received, with no null check.
                view.showGoodsList(bean);
            }
        });
    }
}
