/*
 * Binds one skill row per SkillDataBean: the name, an optional requirement note, a status label
 * colored by skillState, and a divider line. All of these are set in convert from the bean and the
 * row position.
 */
package com.bradaro.worker.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradaro.worker.R
import com.bradaro.worker.bean.SkillDataBean

/**
 * 职业技能
 */
class SkillItemAdapter(layoutResId: Int, data: List<SkillDataBean>) : BaseQuickAdapter<SkillDataBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder?, bean: SkillDataBean?) {
        holder?.run {
            bean?.run {
                setText(R.id.item_train_skill_name, this.skillName)

                // When equipDesc is null or empty, the note view is cleared and hidden (setGone
                // false means GONE). Otherwise the note shows equipDesc inside a fixed prefix and
                // full-width brackets.
                when {
                    equipDesc.isNullOrEmpty() -> {
                        setText(R.id.item_train_skill_desc, "")
                        setGone(R.id.item_train_skill_desc, false)
                    }
                    else -> {
                        setText(R.id.item_train_skill_desc, "（需" + this.equipDesc + "）")
                        setGone(R.id.item_train_skill_desc, true)
                    }
                }

                // States 1 to 4 each set their own label and color; any other value leaves the
                // state view as it is.
                when (skillState) {
                    1 -> setText(R.id.item_train_skill_state, "已认证").setTextColor(R.id.item_train_skill_state, mContext.resources.getColor(R.color.black666))
                    2 -> setText(R.id.item_train_skill_state, "去上传").setTextColor(R.id.item_train_skill_state, mContext.resources.getColor(R.color.black666))
                    3 -> setText(R.id.item_train_skill_state, "审核中").setTextColor(R.id.item_train_skill_state, mContext.resources.getColor(R.color.black999))
                    4 -> setText(R.id.item_train_skill_state, "已驳回").setTextColor(R.id.item_train_skill_state, mContext.resources.getColor(R.color.colorFF7878))
                }
            }
            // The divider is visible only when layoutPosition + 1 is a multiple of 4, for example
            // at positions 3, 7 and 11.
            setGone(R.id.train_skill_line, (holder.layoutPosition + 1) % 4 == 0)
        }
    }
}
