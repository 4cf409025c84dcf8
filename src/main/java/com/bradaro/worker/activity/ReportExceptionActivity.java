/*
 * Lets a courier report a problem on one order. The order number and a flag come from the
 * launching intent. The user picks a reason from three grouped lists or a dialog, types a
 * description and attaches photos. Picked images are loaded, saved as local JPEG files and
 * appended to picBeans, which drives the thumbnail list and the state of the add-photo and submit
 * controls. Submitting uploads every photo through the presenter; onUploadSuccess counts the
 * callbacks and joins the returned URLs with commas, and when the count reaches the photo count it
 * fills reportBean and sends it. onSubmitSuccess then closes the screen.
 */
package com.bradaro.worker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.SimpleTextWatcher;
import image.ImageLoader;
import files.FileUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import app.presenter.ReportExceptionPresenter;
import worker.view.ReportExceptionView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradaro.worker.R;
import com.bradaro.worker.adapter.ReportExceptionAdapter;
import com.bradaro.worker.adapter.SelectIndexExceptionAdapter;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.OrdersExpressOrderExceptionReportBean;
import com.bradaro.worker.bean.ReportExceptionPicBean;
import com.bradaro.worker.databinding.ActivityReportExceptionBinding;
import com.bradaro.worker.view.dialog.DialogForException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 业务说明： 上报异常 Activity
 */
public class ReportExceptionActivity extends ProductBaseActivity<ActivityReportExceptionBinding> implements ReportExceptionView,
        DialogForException.OnExceptionConfirmListener {

    /**
     * allReasons feeds the dialog, while the three lists below hold the same strings split by
     * group, so a reason picked in either place matches by text.
     */
    public List<String> allReasons = new ArrayList<>();
    public List<String> customerReasons = new ArrayList<>();
    public List<String> merchantReasons = new ArrayList<>();
    public List<String> riderReasons = new ArrayList<>();


    //选中的异常原因
    public String selectedReason = "";

    //前一个界面传过来的订单号
    public String orderNo;

    //异常说明
    public String description;
    /**
     * Read from the "isDy" intent extra, defaulting to false, and copied into reportBean before
     * each submit.
     */
    public boolean dyFlag;

    //选中的照片
    public List<ReportExceptionPicBean> picBeans;

    //总的凭证URl
    public String proofUrls;
    /**
     * Counts upload callbacks in the current submit round; it is reset when a submit starts and
     * again once every photo has answered.
     */
    public int uploadIndex = 0;

    //客户异常adapter
    public SelectIndexExceptionAdapter customerAdapter;

    //商家异常adapter
    public SelectIndexExceptionAdapter merchantAdapter;

    //骑手异常adapter
    public SelectIndexExceptionAdapter riderAdapter;

    //异常图片adapter
    public ReportExceptionAdapter picAdapter;

    //presenter
    public ReportExceptionPresenter presenter;

    //上报异常对象
    public OrdersExpressOrderExceptionReportBean reportBean;
    //  异常原因选择框
    public DialogForException dialogForException;

    //  异常类型
    public int exceptionType = 1;


    @Override
    public int getDefaultRequestCode() {
        // The layout resource id is looked up from R, so it stays in step with the binding class
        // whenever resources are regenerated.
        return R.layout.activity_report_exception;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // Both extras must be read before reportBean is built further down, because setOrderNo
        // takes orderNo at that point.
        orderNo = getIntent().getStringExtra("orderNo");
        dyFlag = getIntent().getBooleanExtra("isDy", false);
        // Each reason string is added both to allReasons and to its group list, so changing a
        // reason means changing both copies.
        allReasons.add("联系不上顾客");
        allReasons.add("顾客地址错误或顾客地址和实际定位位置不符");
        allReasons.add("顾客更改期望送达时间");
        customerReasons.add("联系不上顾客");
        customerReasons.add("顾客地址错误或顾客地址和实际定位位置不符");
        customerReasons.add("顾客更改期望送达时间");
        allReasons.add("商家出餐慢");
        allReasons.add("商家定位错误");
        merchantReasons.add("商家出餐慢");
        merchantReasons.add("商家定位错误");
        allReasons.add("配送工具损坏或异常");
        riderReasons.add("配送工具损坏或异常");
        initPresenter();

        // picAdapter is handed this same list instance, and later adds and removes are followed by
        // setNewData so that the thumbnails redraw.
        picBeans = new ArrayList<>();
        customerAdapter = new SelectIndexExceptionAdapter(R.layout.item_exception_index, customerReasons);
        merchantAdapter = new SelectIndexExceptionAdapter(R.layout.item_exception_index, merchantReasons);
        riderAdapter = new SelectIndexExceptionAdapter(R.layout.item_exception_index, riderReasons);

        binding.e.setLayoutManager(new LinearLayoutManager(this));
        binding.f.setLayoutManager(new LinearLayoutManager(this));
        binding.g.setLayoutManager(new LinearLayoutManager(this));

        binding.e.setAdapter(customerAdapter);
        binding.f.setAdapter(merchantAdapter);
        binding.g.setAdapter(riderAdapter);

        //设置自定义标签
        View customView = LayoutInflater.from(this).inflate(R.layout.view_exception_label, null);
        // Each adapter needs its own inflated header, because one View can have only one parent.
        View customView2 = LayoutInflater.from(this).inflate(R.layout.view_exception_label, null);
        View customView3 = LayoutInflater.from(this).inflate(R.layout.view_exception_label, null);

        ((TextView) customView.findViewById(R.id.tv_label)).setText("顾客异常");
        ((TextView) customView2.findViewById(R.id.tv_label)).setText("商家异常");
        ((TextView) customView3.findViewById(R.id.tv_label)).setText("骑手异常");

        customerAdapter.addHeaderView(customView);
        merchantAdapter.addHeaderView(customView2);
        riderAdapter.addHeaderView(customView3);

        // A row click passes its reason text to selectReason, the same path the dialog uses.
        customerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectReason(customerReasons.get(position));
            }
        });

        merchantAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectReason(merchantReasons.get(position));
            }
        });

        riderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectReason(riderReasons.get(position));
            }
        });
        picAdapter = new ReportExceptionAdapter();

        binding.h.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.h.setAdapter(picAdapter);
        picAdapter.setNewData(picBeans);
        // With a description, the counter shows its length out of 80 at 0.8 opacity; otherwise the
        // counter is dimmed to 0.5.
        if (!TextUtils.isEmpty(description)) {
            binding.n.setText(description);
            binding.o.setText(description.length() + "/80");

            binding.o.setAlpha(0.8f);
        } else {
            binding.o.setAlpha(0.5f);
        }
        // reportBean is created once per screen with only the order number; the other fields are
        // filled at submit time.
        reportBean = new OrdersExpressOrderExceptionReportBean();
        reportBean.setOrderNo(orderNo);
        // Both refreshes run once at start so that the controls match an empty photo list.
        refreshAddPicVisibility();
        refreshSubmitState();
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A thumbnail child click either deletes that photo or opens it full screen; both
                // branches check the position against picBeans.size() first, so an out-of-range
                // position does nothing.
                if (view.getId() == R.id.exception_photo_del){
                    if (picBeans.size() > position){
                        picBeans.remove(position);
                        refreshAddPicVisibility();
                        refreshSubmitState();
                        picAdapter.setNewData(picBeans);
                    }
                } else if (view.getId() == R.id.exception_photo){
                    if (picBeans.size() > position){
                        Intent intent = new Intent(ReportExceptionActivity.this, DocumentsImageOrderActivity.class);
                        intent.putExtra("imageUrl",picBeans.get(position).getPicUrl());
                        startActivity(intent);
                    }
                }
            }
        });
        binding.n.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The stored description is trimmed, so whitespace-only input counts as empty for
                // submitting, but the counter uses the untrimmed length: "ab  " shows 4/80.
                description = s.toString().trim();
                binding.o.setText(s.length() + "/80");

                refreshSubmitState();
            }
        });
        //  点击显示异常列表
        binding.r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReasonDialog();
            }
        });
    }

    /** 显示异常选择框 */
    public void showReasonDialog(){
        // A new dialog is built on each open, seeded with allReasons and the current selection.
        dialogForException = new DialogForException(this, allReasons, selectedReason);
        dialogForException.setListener(new DialogForException.OnExceptionConfirmListener() {
            @Override
            public void onConfirm(String reason) {
                selectReason(reason);
            }
        });
        dialogForException.show();
    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }

    /**
     * 业务说明：选择异常原因
     */
    public void selectReason(String str){
        // The chosen text is stored and passed to all three adapters, so the lists stay in step no
        // matter which list or the dialog made the choice.
        selectedReason = str;
        customerAdapter.setSelect(str);
        merchantAdapter.setSelect(selectedReason);
        riderAdapter.setSelect(selectedReason);

    }

    /** 选择照片 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == Activity.RESULT_OK) {
            // Request code 2 matches the one passed to the picker in onPhotoClick; "select_result"
            // carries the chosen image paths.
            if (requestCode == 2) {
                ArrayList<String> results = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < results.size(); i++) {
                    final int index = i;
                    // Each image loads asynchronously; index is copied into a final local so that
                    // the callback can put it in the file name.
                    ImageLoader.getInstance().loadBitmap(getApplicationContext(), results.get(i), bitmap -> {
                        /** 將圖片保存起來 */
                        String timeStamp = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.getDefault())).toString();
                        String path = FileUtils.saveBitmap(bitmap, FileUtils.getImageDir(this), timeStamp + index + ".jpg");
                        ReportExceptionPicBean bean = new ReportExceptionPicBean();
                        bean.setPicUrl(path);
                        // Photos are appended inside the load callback, so they can arrive in a
                        // different order than they were picked, and the controls refresh after
                        // each one.
                        picBeans.add(bean);
                        refreshAddPicVisibility();
                        refreshSubmitState();
                        picAdapter.setNewData(picBeans);
                    });
                }
            }
        }

    }

    /**
     * 业务说明：提交
     */
    public void onCommitClick(View view) {
        uploadIndex = 0;
        // With photos, the report is sent later from onUploadSuccess. Without photos, a non-empty
        // description is submitted directly with no proof URLs. If both are empty, nothing
        // happens.
        if (picBeans.size() > 0) {
            showLoading(null);
            for (ReportExceptionPicBean bean : picBeans) {
                presenter.uploadImage(bean.getPicUrl());
            }
        } else if (!TextUtils.isEmpty(description)){
            showLoading(null);
            reportBean.setExceptionDesc(description);
            reportBean.setType(exceptionType);
            reportBean.setDy(dyFlag);
            presenter.submitReport(reportBean);
        }
    }

    /**
     * 业务说明：选择照片
     */
    public void onPhotoClick(View view) {
        // Opens the multi-select picker with request code 2, which onActivityResult handles.
        ImageSelector.builder()
                .setSingle(false)
                .start(this, 2);
    }

    @Override
    public void onConfirm(String reason) {

    }

    /**
     * 业务说明：初始化MVP
     */
    public final void initPresenter() {
        // The presenter is built with this activity and then attached as its view, so its
        // callbacks land in the overrides here.
        presenter = new ReportExceptionPresenter(this);
        presenter.attachView(this);
    }

    /**
     * 业务说明：刷新提交按钮
     */
    public final void refreshSubmitState() {
        // Submit is fully opaque and clickable only with at least one photo and a non-empty
        // trimmed description; otherwise it sits at half opacity and ignores clicks.
        boolean isEnable = picBeans.size() > 0 && !TextUtils.isEmpty(description);
        binding.i.setAlpha(isEnable?1f:0.5f);
        binding.i.setClickable(isEnable);
    }

    @Override
    public void onSubmitSuccess() {
        hideLoading();
        showToast("异常上报已成功");
        finish();
    }

    /**
     * 业务说明：刷新上传图片
     */
    public final void refreshAddPicVisibility() {
        // The add-photo control hides once there are three or more photos: a size of 3 hides it,
        // and a size of 2 shows it.
        if (picBeans.size() > 2) {
            binding.d.setVisibility(View.GONE);
        } else {
            binding.d.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUploadSuccess(String url) {
        // The first URL starts proofUrls and later ones are appended after a comma, so three
        // uploads give "u1,u2,u3" in callback order.
        if (picBeans.size() > 0) {
            uploadIndex++;
            if (uploadIndex == 1) {
                proofUrls = url;
            } else {
                proofUrls += "," + url;
            }
            // When the callback count equals the photo count, the counter resets and the report is
            // filled and submitted once; the description is set only if it is non-empty.
            if (uploadIndex == picBeans.size()) {
                uploadIndex = 0;
                reportBean.setExceptionProof(proofUrls);
                if (!TextUtils.isEmpty(description))
                    reportBean.setExceptionDesc(description);
                reportBean.setType(exceptionType);
                reportBean.setDy(dyFlag);
                presenter.submitReport(reportBean);
            }
        }
    }
}
