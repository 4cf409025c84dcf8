/*
 * Binds ranking rows: the index, count and name text, a background that alternates by row, and an
 * avatar loaded through ImageLoader. Rows with a null holder or item are skipped.
 */
package com.bradaro.worker.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradaro.worker.R
import com.bradaro.worker.bean.RankingItemBean
import image.ImageLoader

class RankingItemAdapter(layoutResId: Int, data: List<RankingItemBean?>) : BaseQuickAdapter<RankingItemBean?, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: RankingItemBean?) {
        if (helper != null && item != null) {
            helper.setText(R.id.tv_level, item.getIndexStr())
                .setText(R.id.tv_order_count, item.getCountStr())
                .setText(R.id.tv_group_name, item.getName())
                .setBackgroundRes(
                    R.id.cl_ranking,
                    if (helper.adapterPosition % 2 == 0) R.color.white else R.color.ef3f3f3
                )
            // The avatar URL is loaded into iv_captain_photo, with R.mipmap.app_default_photo
            // passed as the default image.
            ImageLoader.getInstance().load(
                mContext,
                item.getAvatar(),
                helper.getView<ImageView>(R.id.iv_captain_photo),
                R.mipmap.app_default_photo
            )
        }
    }
}
