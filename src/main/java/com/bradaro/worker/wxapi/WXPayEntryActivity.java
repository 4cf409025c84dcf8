package com.bradaro.worker.wxapi;

import android.content.Intent;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.databinding.WxPayEntryBinding;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页: the WeChat app returns the result of a payment that WxPayHelper started here. The
 * paying screen asks the server for the result itself when it resumes, so this page only tells
 * the user when the payment did not complete, and closes.
 */
public class WXPayEntryActivity extends ProductBaseActivity<WxPayEntryBinding> implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // handleIntent reads the WeChat result from the intent and calls onResp with it.
        api = WXAPIFactory.createWXAPI(this, null);
        // An intent that does not come from WeChat carries no result.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when WeChat returns to an instance that is already
        // open.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat to the app are not used on this page.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a failed pay result gets a toast: a cancel says the payment was cancelled, any
        // other error that it failed; a success closes without a word.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode != BaseResp.ErrCode.ERR_OK) {
            showToast(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
        }
        // Every response closes the page, whatever its type.
        finish();
    }

    @Override
    public int getDefaultRequestCode() {
        return R.layout.wx_pay_entry;
    }
}
