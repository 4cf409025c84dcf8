/*
 * Reports a problem with a courier order and uploads proof images for it. submitReport turns the
 * report bean into a parameter map, sends it, and tells the ReportExceptionView about success or
 * failure. uploadImage gives a local file path to the upload SDK singleton and passes its start,
 * progress, success and error events to the same view.
 */
package app.presenter;

import androidx.annotation.NonNull;

import app.session.ApiCallback;
import app.session.UserSession;
import com.amap.api.maps.model.LatLng;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.OrdersExpressOrderExceptionReportBean;

import java.util.HashMap;
import java.util.Map;

import app.base.RequestPresenter;
import upload.SdkInitializer;
import upload.UploadListener;
import worker.view.ReportExceptionView;

public class ReportExceptionPresenter extends RequestPresenter {
    public ReportExceptionView view;

    public ReportExceptionPresenter(BaseCoreActivity activity) {
        attach(activity);
    }

    public void attachView(ReportExceptionView view) {
        this.view = view;
    }

    public void submitReport(OrdersExpressOrderExceptionReportBean bean) {
        // The order number, description and proof are always put in the map, even when the bean
        // returns null for them.
        Map params = new HashMap<>();
        params.put("orderNo", bean.getOrderNo());
        params.put("exceptionDesc", bean.getExceptionDesc());
        params.put("exceptionProof", bean.getExceptionProof());
        
        // Add location and type
        if (bean.isDy()) {
            LatLng latLng = UserSession.INSTANCE.getInstance().getLatLng();
            // A position of exactly 0,0 counts as no position and is left out. The location text
            // puts longitude first.
            if (latLng != null && (latLng.longitude != 0 || latLng.latitude != 0)) {
                String location = latLng.longitude + "," + latLng.latitude;
                params.put("location", location);
            }
            // type is sent only when isDy is true, even if the location was skipped.
            params.put("type", bean.getType());
        }
        
        request(api.reportExpressException(params), new ApiCallback<String>() {

            @Override
            public void onSuccess(String result) {
                view.onSubmitSuccess();
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onSubmitFailed();
            }
            
            @Override
            public boolean isLoadingVisible() {
                // The report is sent without showing the loading indicator.
                return false;
            }
        });
    }

    public void uploadImage(String filePath) {
    	// The same path is passed as both of uploadFile's first two arguments.
    	SdkInitializer.INSTANCE.uploadFile(filePath, filePath, new UploadListener() {
			
			@Override
			public void onSuccess(@NonNull String url) {
				view.onUploadSuccess(url);
			}
			
			@Override
			public void onStart() {
				// The start event always passes an empty string to the view.
				view.onUploadStarted("");
			}
			
			@Override
			public void onProgress(String key) {
				view.onUploadProgress(key);
			}
			
			@Override
			public void onError() {
				view.onUploadFailed();
			}
		});
    }
}
