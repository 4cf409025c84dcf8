package com.bradaro.worker.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;

import java.util.List;

/**
 * The uploaded photos of a form, one thumbnail per URL with a delete mark. The adapter works on the
 * list it is given, so add and remove change the caller's list too. Taps on the image (iv_image)
 * and on the mark (iv_delete) reach the child click listener.
 */
public class UploadImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UploadImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_photo_img, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Registering both ids on every bind lets the child click listener tell a photo tap from a
        // delete tap by view id.
        helper.addOnClickListener(R.id.iv_image);
        helper.addOnClickListener(R.id.iv_delete);
        // The item is the URL itself, loaded by Glide with the adapter's context.
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv_image));
    }
}
