/*
 * Lets the worker pick a message template for an order and send it as an automatic SMS (type 1) or
 * an automatic voice call (any other type). The order number, type and recipient come from intent
 * extras. The templates are loaded through SmsPresenter and shown in a single-selection list. The
 * title text acts as the confirm button, and the screen closes when the presenter reports success.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.R;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradaro.worker.adapter.SmartSmsSendAdapter;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.SmartInfoBean;
import com.bradaro.worker.databinding.ActivitySendSmartMessageBinding;

import java.util.ArrayList;
import java.util.List;

import app.presenter.SmsPresenter;

import worker.view.SmartSendView;

//选择恢复内容
public class SmartListSendActivity extends ProductBaseActivity<ActivitySendSmartMessageBinding> implements SmartSendView {

    /**
     * The type defaults to 1 (SMS) when the extra is missing.
     */
    public int type;
    public String orderNo;
    public List<SmartInfoBean> smartInfoList = new ArrayList<>();
    public SmartSmsSendAdapter sendAdapter;
    public SmsPresenter presenter;
    public String toPhone;
    public String toName;


    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_send_smart_message;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.white;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        orderNo = getIntent().getStringExtra("orderNo");
        type = getIntent().getIntExtra("type", 1);
        toName = getIntent().getStringExtra("toName");
        toPhone = getIntent().getStringExtra("toPhone");
        presenter = new SmsPresenter(this);
        presenter.setView(this);
        // Any type other than 1 is treated as a voice call, for both labels and the unit shown in
        // the list.
        if (type == 1) {
            binding.subtitleText.setText("自动短信发送");
            binding.titleText.setText("确认发送");
        } else {
            binding.subtitleText.setText("自动语音拨打");
            binding.titleText.setText("确认拨打");
        }
        binding.messageList.setLayoutManager(new LinearLayoutManager(this));
        if (type == 1) {
            // The adapter gets the shared smartInfoList and a unit suffix: "条" for messages, "次"
            // for calls.
            sendAdapter = new SmartSmsSendAdapter(R.layout.item_smart_send, smartInfoList, "条");
        } else {
            sendAdapter = new SmartSmsSendAdapter(R.layout.item_smart_send, smartInfoList, "次");
        }

        binding.messageList.setAdapter(sendAdapter);
        sendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                sendAdapter.setSelectPosition(position);
                sendAdapter.notifyDataSetChanged();
            }
        });
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means no template is chosen, and then no request is sent; otherwise the id of
                // the selected template is sent.
                if (sendAdapter.getSelectPosition() != -1) {
                    presenter.sendSmsOrVoice(type, orderNo, smartInfoList.get(sendAdapter.getSelectPosition()).getId(), toPhone, toName, false);
                }
            }
        });

        // The type is passed as a string, e.g. 1 becomes "1".
        presenter.loadSmsTemplates(type + "");
    }

    @Override
    public boolean isPortraitLocked() {
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O;
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onSmartListLoaded(List<SmartInfoBean> smartMessageBeans) {
        // Clears and refills in place because the adapter holds this same list object; assigning a
        // new list would leave the adapter on the old one.
        smartInfoList.clear();
        smartInfoList.addAll(smartMessageBeans);
        sendAdapter.notifyDataSetChanged();
    }




    @Override
    public void onSendSuccess() {
        // Closes the picker after a successful send.
        showToast("发送成功");
        finish();
    }

}
