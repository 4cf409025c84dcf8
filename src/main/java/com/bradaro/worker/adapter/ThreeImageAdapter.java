package com.bradaro.worker.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;

import java.util.List;

/**
 * A row of image thumbnails, one per URL. When deletable is false the delete mark is hidden and
 * the images are only shown; when true a tap on the mark reaches the child click listener.
 */
public class ThreeImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public final boolean deletable;

    public ThreeImageAdapter(@Nullable List<String> data, boolean deletable) {
        super(R.layout.item_three_img, data);
        this.deletable = deletable;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // setGone shows the view when its second argument is true, so the mark appears only when
        // deletable.
        helper.setGone(R.id.iv_delete, deletable);
        if (deletable) {
            // Tap ids are registered only when deletable, so a hidden mark never reports clicks.
            helper.addOnClickListener(R.id.iv_delete);
        }
        // Glide drops any earlier load on a recycled ImageView, so a row never shows another row's
        // image.
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv_image));
    }
}
