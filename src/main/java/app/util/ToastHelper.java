/*
 * Shows one custom-layout toast at a time, with getInstance lazily creating a shared instance:
 * each showCustom cancels the previous toast, inflates the layout, applies optional colours and
 * the text, then positions it and shows it through ToastCompat. The vertical offset for top and
 * bottom gravity is converted from dp once and cached in yOffset.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * @desc ToastHelper(吐司Toast助手)：使用自定义布局显示Toast
 */
public class ToastHelper
{
    public static ToastHelper instance;

    public ToastHelper()
    {
    }

    public static ToastHelper getInstance()
    {
        if (instance == null)
        {
            instance = new ToastHelper();
        }
        return instance;
    }

    public Toast toast = null;

    // 取消
    public void cancel()
    {
        if (null != toast)
        {
            toast.cancel();
            toast = null;
        }
    }

    // 默认提示
    public void show(Context context, String content, int resourceId, int viewId)
    {
        showCustom(context, content, resourceId, viewId, Gravity.CENTER, -1, -1);
    }

    // 自定义
    public void showCustom(Context mContext, String content, int resourceId, int viewId, int mGravity, int viewBackGroundColor, int textViewBackGroundColor)
    {
        // Cancelling comes before the empty check, so empty content removes the current toast and
        // shows nothing.
        cancel();
        try
        {
            if (TextUtils.isEmpty(content)) return;
            View viewToast = View.inflate(mContext, resourceId, null);
            // -1 means keep the layout's own colour; any other value is applied as given.
            if (viewBackGroundColor != -1)
            {
                viewToast.setBackgroundColor(viewBackGroundColor);
            }
            // viewId must name a TextView in the inflated layout; otherwise the exception is
            // swallowed by the catch below and no toast appears.
            TextView mShowContent = viewToast.findViewById(viewId);
            if (textViewBackGroundColor != -1)
            {
                mShowContent.setBackgroundColor(textViewBackGroundColor);
            }
            mShowContent.setText(content);

            toast = new Toast(mContext);
            toast.setDuration(Toast.LENGTH_SHORT);
            if (mGravity == Gravity.TOP)
            {
                // A yOffset of 0 means not yet computed; the first top or bottom toast converts
                // offsetPx (50 dp) to pixels, and later toasts of either kind reuse that value.
                if (yOffset == 0)
                {
                    yOffset = (int) AppUtils.dpToPx(mContext, offsetPx);
                }
                toast.setGravity(mGravity, 0, yOffset); // 顶部下移offset
            }
            else if (mGravity == Gravity.BOTTOM)
            {
                if (yOffset == 0)
                {
                    yOffset = (int) AppUtils.dpToPx(mContext, offsetPx);
                }
                // The same cached offset is passed negated for bottom gravity.
                toast.setGravity(mGravity, 0, -yOffset); // 底部上移offset
            }
            else
            {
                toast.setGravity(mGravity, 0, 0); // 中间位置
            }
            toast.setView(viewToast);
            ToastCompat.show(toast);
        }
        catch (Exception e) {}
    }

    public int yOffset = 0; //“修正/微调”吐司上下位置
    public final int offsetPx = 50; //上(下)移的偏移量(dp)
}
