/*
 * Asks the server whether the worker still owes service fees and tells the RefreshView when none
 * are owed. setView must run before refresh's response arrives, because the callback uses view
 * without a null check.
 */
package app.presenter;

import app.session.ApiCallback;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.CheckArrearsBean;
import app.base.RequestPresenter;
import worker.view.RefreshView;

public class CheckArrearsPresenter extends RequestPresenter {
	
	public RefreshView view;

	public CheckArrearsPresenter(BaseCoreActivity activity) {
		this.attach(activity);
	}

	public void setView(RefreshView view) {
		this.view = view;
	}

	public void refresh() {
    	request(api.checkServiceFeeArrears(), new ApiCallback<CheckArrearsBean>() {

			@Override
			public void onSuccess(CheckArrearsBean checkArrearsBean) {
				// If the response says arrears still exist, or the request fails, the view is left
				// untouched.
				if (!checkArrearsBean.isExist()) {
					view.onPayFinished();
				}
			}
    		
			@Override
			public void onFailure(String errorMsg) {
			}
		});
	}
	
}
