/*
 * Shows a bottom sheet asking for a photo, either of the items at pickup or of the delivered items
 * at sign-off, plus an optional tip about a purchase fee to settle offline. It is built with
 * either an Activity or a Fragment as its host. initLayout binds the view, and updateTexts then
 * sets the title and hint from isPickup, renders the fee tip and wires the close and take-photo
 * buttons. Taking a photo starts ImageSelector in camera-only mode with request code 2 on
 * whichever host was given, and that host is where the result is delivered.
 */
package com.bradaro.worker.view.dialog;

import app.util.AppUtils;
import app.util.DensityHelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bradaro.worker.R;
import com.bradaro.worker.databinding.OrderDoneBinding;

import com.donkingliang.imageselector.utils.ImageSelector;

public class DialogForOrderDone extends BottomSheetDialog {
    public OrderDoneBinding binding;
    public Context context;
    public Activity activity;
    public Fragment fragment;
    /**
     * Fee as passed by the caller, formatted by AppUtils.formatCentsString for display. A null or
     * empty value hides the tip.
     */
    public String fee;
    //true 取单 false 完单
    public boolean isPickup;

    public DialogForOrderDone(@NonNull Context context, Activity activity, String fee, boolean isPickup) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.fee = fee;
        this.isPickup = isPickup;
        initLayout();
        updateTexts();
    }

    /**
     * Only one of activity and fragment is set per instance. The other stays null, and openCamera
     * picks the host by which one is non-null.
     */
    public DialogForOrderDone(@NonNull Context context, Fragment fragment, String fee, boolean isPickup) {
        super(context);
        this.context = context;
        this.fragment = fragment;
        this.fee = fee;
        this.isPickup = isPickup;
        initLayout();
        updateTexts();
    }

    public final void updateTexts() {
        if (isPickup) {
            binding.tvTitle.setText("上传取单照片");
            binding.tvHint.setText("请拍照上传取单全部物品的照片，避免纠纷");
        } else {
            binding.tvTitle.setText("上传签收照片");
            binding.tvHint.setText("请清晰拍摄送达物品照片，避免纠纷");
        }
        showFee(fee);
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
    }

    //加载布局，设置弹出高度和背景
    public final void initLayout() {
        View layout = this.getLayoutInflater().inflate(R.layout.order_done, null);
        this.setContentView(layout);
        binding = DataBindingUtil.bind(layout);
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) layout.getParent());
        mBehavior.setPeekHeight(1730);
        ((View) layout.getParent()).setBackgroundColor(context.getResources().getColor(R.color.translucent_no));
    }

    public void openCamera() {
        // The Activity host takes precedence. When activity is null, the fragment constructor was
        // used, so fragment is the host.
        if (activity != null) {
            ImageSelector.builder()
                    .onlyTakePhoto(true)
                    .start(activity, 2);
            dismiss();
        } else {
            ImageSelector.builder()
                    .onlyTakePhoto(true)
                    .start(fragment, 2);
            dismiss();
        }
    }

    public void showFee(String fee) {
        if (!TextUtils.isEmpty(fee)) {
            String format = AppUtils.formatCentsString(fee);
            String string = "温馨提示：本次帮买商品费用" + format + "元需与用户线下结算。";
            SpannableStringBuilder builder = new SpannableStringBuilder(string);
            // Offset 13 is the length of the fixed prefix before the amount, so both spans cover
            // exactly the formatted amount. For example, a format of "12.50" spans characters 13
            // to 18. The size is 15 multiplied by DensityHelper.getScale(), in pixels. Changing
            // the prefix text means changing 13 as well.
            builder.setSpan(new AbsoluteSizeSpan((int) (15 * DensityHelper.getScale())), 13, 13 + format.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 13, 13 + format.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvFeeTip.setText(builder);
            binding.tvFeeTip.setVisibility(View.VISIBLE);
        } else {
            binding.tvFeeTip.setVisibility(View.GONE);
        }
    }

    /**
     * Only swaps the title and hint texts, using the same strings as updateTexts. It does not
     * change the isPickup field.
     */
    public void setPickupMode(boolean pickup) {
        if (pickup) {
            binding.tvTitle.setText("上传取单照片");
            binding.tvHint.setText("请拍照上传取单全部物品的照片，避免纠纷");
        } else {
            binding.tvTitle.setText("上传签收照片");
            binding.tvHint.setText("请清晰拍摄送达物品照片，避免纠纷");
        }
    }
}
