/*
 * Shows study sessions with their time range, address, contact, optional remark and distance from
 * the user's last known location. The row whose studyNo matches the adapter's studyNo is
 * highlighted. The study_call_item and study_qd_item views are registered as child click targets
 * for the host.
 */
package com.bradaro.worker.adapter

import android.text.TextUtils
import androidx.constraintlayout.widget.R as ConstraintLayoutR
import app.session.UserSession
import app.util.AppUtils
import app.util.DateUtil
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradaro.worker.R
import com.bradaro.worker.bean.StudyLineRecordBean

class StudyInfoItemAdapter(layoutResId: Int, data: MutableList<StudyLineRecordBean>) : BaseQuickAdapter<StudyLineRecordBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Assigning a new value rebinds every row so the highlight moves to the matching item.
     */
    var studyNo: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder?, bean: StudyLineRecordBean?) {
        holder?.run {
            bean?.apply {
                addOnClickListener(R.id.study_call_item, R.id.study_qd_item)

                setText(R.id.study_name_item, this.studyName)
                        .setText(R.id.study_time_item, DateUtil.formatDateTime(this.beginTime.toLong()) + "\n"
                                + DateUtil.formatDateTime(this.endTime.toLong()))
                        .setText(R.id.study_addr_item, (this.studyAddressDetail ?: "") + (this.studyAddress
                                ?: "") + (this.studyAddressExtra ?: ""))
                        .setText(R.id.study_contact_item, this.contactName)
                        .setText(R.id.study_contact_phone_item, this.contactPhone)
                        .setGone(R.id.study_remark_name_item, TextUtils.isEmpty(this.studyRemark).not())
                        .setGone(R.id.study_remark_item, TextUtils.isEmpty(this.studyRemark).not())
                        .setText(R.id.study_remark_item, this.studyRemark)

                // studyLocation is "longitude,latitude"
                val splitList = this.studyLocation.split(",")
                // With fewer than two parts the row stops here, so the distance, background and
                // icon are left as they were.
                if (splitList.size < 2) {
                    return
                }
                val currentLocation = UserSession.getInstance().latLng
                // LatLng takes latitude first, so index 1 comes before index 0.
                val destLngLat = LatLng(splitList[1].toDouble(), splitList[0].toDouble())
                if (currentLocation == null) {
                    setText(R.id.study_distance_item, "未定位")
                } else {
                    // calculateLineDistance returns meters, and dividing by 1000 gives kilometers;
                    // for example, 2500 m becomes 2.5 before formatFloat.
                    setText(R.id.study_distance_item, AppUtils.formatFloat(AMapUtils.calculateLineDistance(currentLocation, destLngLat) / 1000) + "公里")
                }

                // The adapter's studyNo is compared with the bean's; only rows that do not match
                // get the icon set here.
                if (this@StudyInfoItemAdapter.studyNo == this.studyNo) {
                    setBackgroundRes(ConstraintLayoutR.id.layout, R.drawable.bg_rect_line_dddddd_css)
                } else {
                    setBackgroundRes(ConstraintLayoutR.id.layout, R.drawable.bg_rect_line_f3f3f3)
                    setImageResource(R.id.icon_item, R.mipmap.icon_study_qd)
                }
            }
        }
    }
}
