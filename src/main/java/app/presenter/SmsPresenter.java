/*
 * Loads the SMS templates of a given type and sends an SMS or voice message for an order. The
 * request map is filled from the arguments and from the worker's real name in UserSession. Both
 * methods report only success to SmartSendView, and failures are silent.
 */
package app.presenter;

import app.base.RequestPresenter;
import app.session.ApiCallback;
import app.session.UserSession;
import worker.view.SmartSendView;

import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.SmartInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmsPresenter extends RequestPresenter {

    public SmartSendView view;

    public SmsPresenter(BaseCoreActivity activity) {
        attach(activity);
    }

    public void setView(SmartSendView view) {
        this.view = view;
    }

    public void loadSmsTemplates(String smsTemplateType) {
        Map<String, String> params = new HashMap<>();
        params.put("smsTemplateType",smsTemplateType);
        request(api.listSmsTemplatesByWorkerApp(params),new ApiCallback<List<SmartInfoBean>>() {
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(List<SmartInfoBean> data) {
                // The template list goes to onSmartListLoaded as received, null or empty included.
                view.onSmartListLoaded(data);
            }
        });
    }

    public void sendSmsOrVoice(int type, String orderNo,String id,String mobile,String toName,boolean isComplete) {
        Map<String, Object> params = new HashMap<>();
        // type 1 means SMS; any other value, such as 0 or 2, sends a voice message. Exactly one of
        // isSms and isVoice is true.
        if (type == 1) {
            params.put("isSms", true);
            params.put("isVoice", false);
        } else {
            params.put("isSms", false);
            params.put("isVoice", true);
        }
        params.put("orderNo", orderNo);
        params.put("phone",mobile);
        params.put("toName",toName);
        // A completion send uses "COMPLETE" and leaves out smsTemplateId, so id is ignored;
        // otherwise "CLIENT" is sent with id as the template.
        if(isComplete){
            params.put("sendFromBusiness", "COMPLETE");
        }else{
            params.put("sendFromBusiness", "CLIENT");
            params.put("smsTemplateId", id);
        }
        // fromName is added only when worker info is loaded; without it the key is absent rather
        // than null.
        if(UserSession.INSTANCE.getInstance().getWorkerInfo()!=null){
            params.put("fromName", UserSession.INSTANCE.getInstance().getWorkerInfo().getRealName());
        }
        request(api.sendExpressSmsTemplateToWorker(params), new ApiCallback<String>() {
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(String data) {
                view.onSendSuccess();
            }
        });
    }
}
