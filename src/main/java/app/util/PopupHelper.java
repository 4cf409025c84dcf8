/*
 * Builds and shows popup windows over an activity: a notice with a loaded image and a confirm
 * button, an anchored options menu, a bottom sheet with open, close and cancel actions, and a
 * bottom sheet for choosing a transfer type. Buttons forward to the caller's listener and dismiss
 * the popup. The three full-width popups dim the activity by lowering its window alpha to 0.4 and
 * set it back to 1 in their dismiss listener. Sizes and offsets are design units multiplied by
 * DensityHelper.getScale.
 */
package app.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.NoticeBean;
import com.bradaro.worker.databinding.ActivityDialogNotifyBinding;
import com.bradaro.worker.databinding.PopSmartDialogBinding;
import com.bradaro.worker.databinding.PopTransferOrderSelectTypeBinding;
import com.bradaro.worker.listener.IndexListener;
import com.bradaro.worker.listener.OpenCloseCancelListener;
import com.bradaro.worker.listener.PositiveNegativeListener;
import com.bradaro.worker.listener.StringCallback;
import com.bradaro.worker.view.App;

import transform.CornerTransform;

public class PopupHelper {

    public static PopupWindow showNoticePopup(final Activity activity, StringCallback callback, final NoticeBean data) {
        // Returns null without inflating anything when the activity is missing or finishing, so
        // callers must handle a null popup. data must be non-null, because its photo and id are
        // read.
        if (activity != null && !activity.isFinishing()) {
            ActivityDialogNotifyBinding dataBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.activity_dialog_notify, null, false);
            // The corner radius is 8 design units in pixels, e.g. 23.04 at scale 2.88. Only the
            // first two of the four corner flags are set.
            CornerTransform transform = new CornerTransform(activity, DensityHelper.getScale() * 8);
            transform.setCorners(true, true, false, false);
            RequestOptions options = new RequestOptions().placeholder(R.color.white).transform(transform);
            if (!activity.isFinishing()) {
                // Glide is bound to the application instance rather than the activity, so this
                // request is not tied to the activity's lifecycle.
                Glide.with(App.getInstance()).asBitmap().load(data.getPhotoImg()).apply(options).into(dataBinding.ivPhoto);
            }
            PopupWindow popupWindow = new PopupWindow(dataBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(true);
            dataBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    // The popup is dismissed first, and then the callback receives the notice's
                    // id.
                    callback.onSelected(data.getId());
                }
            });
            // Dims the activity by making its whole window 40% opaque; the dismiss listener below
            // sets alpha back to 1.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.4f;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(lp);
            // These calls come after the first group and override it. The popup is shown
            // touchable, not focusable, not closed by outside touches, and with a BitmapDrawable
            // background.
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(false);
            popupWindow.update();
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    lp.alpha = 1f;
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    activity.getWindow().setAttributes(lp);
                }
            });
            // Centered on the decor view; it fills the screen because both dimensions are
            // MATCH_PARENT.
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            return popupWindow;
        } else {
            return null;
        }
    }

    //选项菜单
    public static void showOptionsMenu(Activity context, View view, boolean is1, boolean is3, boolean commonOrder, IndexListener listener) {

        // Inflated with a null parent, so the root's XML layout params are not applied; the popup
        // wraps its content instead.
        View popouwindowView = LayoutInflater.from(context).inflate(R.layout.pop_index_top, null);
        final PopupWindow popupWindow = new PopupWindow(popouwindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout ll1 = (LinearLayout) popouwindowView.findViewById(R.id.ll_item1);
        LinearLayout ll2 = (LinearLayout) popouwindowView.findViewById(R.id.ll_item2);
        LinearLayout ll3 = (LinearLayout) popouwindowView.findViewById(R.id.ll_item3);
        // Item 2 is always shown; items 1 and 3 follow is1 and is3.
        ll1.setVisibility(is1 ? View.VISIBLE : View.GONE);
        ll3.setVisibility(is3 ? View.VISIBLE : View.GONE);
        // Each item reports its fixed index (1, 2 or 3) to the listener before dismissing the
        // menu.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onIndexChanged(1);
                popupWindow.dismiss();
            }
        });
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onIndexChanged(2);
                popupWindow.dismiss();
            }
        });
        ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onIndexChanged(3);
                popupWindow.dismiss();
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // When commonOrder is set, the menu drops below the anchor, shifted 16 units left and 8
        // down: -46 and 23 px at scale 2.88.
        if (commonOrder) {
            popupWindow.showAsDropDown(view, (int) (-16 * DensityHelper.getScale()), (int) (8 * DensityHelper.getScale()));
        } else {
            // Measuring with both specs 0 (UNSPECIFIED) gives the content's natural height before
            // it is shown, which the offset below needs.
            popouwindowView.measure(0, 0);
            popouwindowView.getMeasuredWidth();
            int height = popouwindowView.getMeasuredHeight();
            // A y offset of minus the height minus 76 units lifts the menu above the anchor. For
            // example, height 300 at scale 2.88 gives -300 - 218 = -518.
            popupWindow.showAsDropDown(view, (int) (-40 * DensityHelper.getScale()), (-height - (int) (76 * DensityHelper.getScale())));
        }
    }

    //智能弹窗：打开、关闭、取消
    public static PopupWindow showSmartDialog(final Activity activity, final OpenCloseCancelListener listener) {
        PopSmartDialogBinding x = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.pop_smart_dialog, null, false);
        // The height is 310 design units, e.g. (int) 892.8 = 892 px at scale 2.88; the width spans
        // the screen.
        PopupWindow popupWindow = new PopupWindow(x.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, (int) (310 * DensityHelper.getScale()));
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // btnDismiss only closes the sheet and notifies no one; the other three buttons call their
        // listener method first.
        x.btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        x.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClose();
                popupWindow.dismiss();
            }
        });
        x.btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onOpen();
                popupWindow.dismiss();
            }
        });
        x.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancel();
                popupWindow.dismiss();
            }
        });
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        });
        // Shown at the bottom of the decor view, and dimmed and restored the same way as the
        // notice popup.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    //选择转单方式弹窗
    public static PopupWindow showTransferTypePopup(final Activity activity, int value, PositiveNegativeListener listener) {
        PopTransferOrderSelectTypeBinding dataBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.pop_transfer_order_select_type, null, false);
        PopupWindow popupWindow = new PopupWindow(dataBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        dataBinding.btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        dataBinding.btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPositive();
                popupWindow.dismiss();
            }
        });
        dataBinding.btnReturnHall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onNegative();
                popupWindow.dismiss();
            }
        });
        // value 1 enables the return button; any other value greys it out and adds a note to its
        // label.
        if (value == 1) {
            dataBinding.btnReturnHall.setBackgroundResource(R.drawable.bg_white_cb_26);
            dataBinding.btnReturnHall.setText("返回抢单大厅");
            dataBinding.btnReturnHall.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            dataBinding.btnReturnHall.setClickable(true);
        } else {
            dataBinding.btnReturnHall.setBackgroundResource(R.drawable.bg_ebebeb_cb_26);
            dataBinding.btnReturnHall.setText("返回抢单大厅（不满足条件）");
            dataBinding.btnReturnHall.setTextColor(activity.getResources().getColor(R.color.color959595));
            // setOnClickListener above made the button clickable, so this call must stay after it.
            // Once the button is not clickable, taps no longer become clicks, so onNegative is not
            // called.
            dataBinding.btnReturnHall.setClickable(false);
        }

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        });
        // Full width at the bottom; the WRAP_CONTENT height follows the inflated layout.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    public interface OptionCallback {
        void onOptionSelected(int index);
    }

}
