/*
 * Shows the photos attached to an exception report. Each URL is loaded with a dark-gray
 * placeholder and rounded corners. Taps on the photo and on its delete icon both go to the
 * caller's child click listener, which tells them apart by view id.
 */
package com.bradaro.worker.adapter;

import app.util.DensityHelper;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.ReportExceptionPicBean;

import image.ImageLoader;

public class ReportExceptionAdapter extends BaseQuickAdapter<ReportExceptionPicBean, ReportExceptionAdapter.ViewHolder> {

    public ReportExceptionAdapter() {
        super(R.layout.item_report_exception_image);
    }

    @Override
    public void convert(ViewHolder helper, ReportExceptionPicBean item) {
        helper.addOnClickListener(R.id.exception_photo_del);
        helper.addOnClickListener(R.id.exception_photo);
        // An empty URL skips loading, so a recycled row keeps its previous picture.
        if (!TextUtils.isEmpty(item.getPicUrl())) {
            // The corner radius is 6 times the scale factor, for example 12 at a scale of 2.
            ImageLoader.getInstance().load(mContext, item.getPicUrl(), helper.photo, R.drawable.shape_picture_dark_gray, ( int ) (6 * DensityHelper.getScale()));
        }
    }

    /**
     * Must stay public static with a View constructor so that BaseQuickAdapter can create it by
     * reflection.
     */
    public static class ViewHolder extends BaseViewHolder {

        private final ImageView photo;
        private final ImageView photoClose;

        public ViewHolder(View view) {
            super(view);

            photo = ( ImageView ) view.findViewById(R.id.exception_photo);
            photoClose = ( ImageView ) view.findViewById(R.id.exception_photo_del);
        }
    }
}
