/*
 * Fills registration option rows. Each row shows a warning icon only for type 4, an optional local
 * icon, a description and, when a URL is present, a remote image with rounded corners loaded
 * through ImageLoader. Taps on item_cl go to the caller's child click listener.
 */
package com.bradaro.worker.adapter;

import app.util.DensityHelper;
import util.StringValidator;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.RegisterBean;

import java.util.List;

import image.ImageLoader;

public class RegisterModeAdapter extends BaseQuickAdapter<RegisterBean, BaseViewHolder> {
    private boolean fromRealName;
    /**
     * Stays null when the two-argument constructor is used, and image loading here then uses the
     * image view's context.
     */
    private Context mContext;

    public RegisterModeAdapter(int layoutResId, @Nullable List<RegisterBean> data) {
        super(layoutResId, data);
    }

    public RegisterModeAdapter(Context context, int layoutResId, @Nullable List<RegisterBean> data) {
        super(layoutResId, data);
        mContext = context;
    }


    public RegisterModeAdapter(Context context, int layoutResId, @Nullable List<RegisterBean> data, boolean fromRealName) {
        super(layoutResId, data);
        mContext = context;
        this.fromRealName = fromRealName;
    }

    @Override
    public void convert(BaseViewHolder helper, RegisterBean item) {
        helper.addOnClickListener(R.id.item_cl);
        // setGone(true) hides the icon, so the warning is visible only when the type equals 4.
        helper.setGone(R.id.item_iv_warn, item.getType() != 4);

        // A resource id of 0 means no local icon. The view is then left alone and can still show
        // the icon from a recycled row.
        if (item.getRegisterPic() != 0) {
            helper.setImageResource(R.id.item_iv_pic, item.getRegisterPic());
        }
        helper.setText(R.id.item_tv_desc, item.getDesc());

        if (!StringValidator.isEmptyOrNull(item.getImageLoadPic())) {
            ImageView view = ( ImageView ) helper.getView(R.id.item_iv_show_img);
            // The corner radius is 5 times DensityHelper's scale factor, for example 15 at a scale
            // of 3.
            ImageLoader.getInstance().load(mContext != null ? mContext : view.getContext(), item.getImageLoadPic(), view, 0, (int) (DensityHelper.getScale() * 5));
        }
    }
}
