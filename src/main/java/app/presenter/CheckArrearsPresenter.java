package app.presenter;

import app.session.ApiCallback;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.CheckArrearsBean;
import mvp.RequestPresenter;
import worker.view.RefreshView;

/**
 * Asks the server whether the worker has arrears.
 */
public class CheckArrearsPresenter extends RequestPresenter {
	
	public RefreshView view;

	public CheckArrearsPresenter(BaseCoreActivity activity) {
		this.attach(activity);
	}

	public void setView(RefreshView view) {
		this.view = view;
	}

	public void checkArrears() {
    	request(apiService.checkArrears(), new ApiCallback<CheckArrearsBean>() {

			@Override
			public void onSuccess(CheckArrearsBean checkArrearsBean) {
				// The view is called only when no arrears exist. When they do, and on failure,
				// nothing happens here.
				if (!checkArrearsBean.isExist()) {
					view.onNoArrears();
				}
			}
    		
			@Override
			public void onFailure(String errorMsg) {
			}
		});
	}
	
}
