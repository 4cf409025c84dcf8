/*
 * Shows a list of image addresses, one per row, each loaded through the shared ImageLoader into
 * the row's photo view with a placeholder color.
 */
package com.bradaro.worker.adapter;

import app.util.DensityHelper;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;

import java.util.List;

import image.ImageLoader;

public class ImagePublicAdapter extends BaseQuickAdapter<String, ImagePublicAdapter.ViewHolder> {

    public ImagePublicAdapter(List<String> data) {
        super(R.layout.adapter_public_image, data);
    }

    @Override
    public void convert(ViewHolder helper, String item) {
        // The last argument is 4 scaled by display density and cast to int, for example 8 at a
        // scale of 2.0.
        ImageLoader.getInstance().load(mContext, item, helper.photo,
                R.color.icon_holder, (int) (4 * DensityHelper.getScale()));
    }

    public static class ViewHolder extends BaseViewHolder {

        private final ImageView photo;

        public ViewHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.public_photo);
        }
    }
}
