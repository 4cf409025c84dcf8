/*
 * Shows one offline training record in an inflated card: setValue stores the record, fills the
 * name, time, address, contact and remark views, then calls updateStatus and updateDistance. The
 * stored record is shared state, since updateDistance reads its location string from it. Because
 * of that, updateDistance does nothing until setValue has run, and it can be called again later to
 * refresh the distance.
 */
package com.bradaro.worker.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.bradaro.worker.R
import com.bradaro.worker.bean.StudyLineRecordBean
import com.bradaro.worker.databinding.ViewOfflineTrainingBinding
import app.session.UserSession
import app.util.AppUtils
import app.util.DateUtil

class CustomOfflineTrainingView protected constructor(context: Context) : ConstraintLayout(context) {

  /**
   * ViewBinding
   */
  var bind: ViewOfflineTrainingBinding? = ViewOfflineTrainingBinding.inflate(LayoutInflater.from(context), this, true)
  /**
   * 线下培训
   */
  var offlineTrainingBean: StudyLineRecordBean? = null

  var clickListener: OfflineClickListener?
    get() = null
    set(value) {}

  /**
   * Maps the status code to the sign-in label. 1 shows the not-signed-in text with the fill2
   * background, and 2 or 3 show the signed-in text with the other background. Any other code
   * leaves the label as it was.
   */
  fun updateStatus(status: Int) {
    if (status == 1) {
      bind?.signStatusText?.text = "未签到"
      bind?.signStatusText?.setBackgroundResource(R.drawable.code_border_btn_fill2_bg___fis)
    } else if (status == 2 || status == 3) {
      bind?.signStatusText?.text = "已签到"
      bind?.signStatusText?.setBackgroundResource(R.drawable.code_border_btn_fill_bg___fis)
    }
  }

  @SuppressLint("SetTextI18n")
  fun updateDistance() {
    // studyLocation is "longitude,latitude"
    val latLng = offlineTrainingBean?.studyLocation?.split(",")
    // Leaves the distance text untouched when there is no record or location, or when the split
    // yields fewer than two parts. For example, "120.1,30.2" splits into two parts and passes.
    if (latLng.isNullOrEmpty()) return
    if (latLng.size < 2) return
    val curLatLng = UserSession.getInstance().getLocation()
    val studyLatLng = LatLng(latLng[1].toDouble(), latLng[0].toDouble())

    if(curLatLng == null){
      bind?.distanceText?.text = "未定位"
    }else{
      // calculateLineDistance gives metres, so dividing by 1000 gives kilometres; for example,
      // 2500 m becomes 2.5 before formatting.
      val distance = (AMapUtils.calculateLineDistance(curLatLng, studyLatLng) / 1000)
      bind?.distanceText?.text = "${AppUtils.formatFloat(distance)}公里"
    }
  }

  @SuppressLint("SetTextI18n")
  fun setValue(item: StudyLineRecordBean) {
    this.offlineTrainingBean = item
    bind?.studyNameText?.text = item.studyName
    // Both times are converted with toLong and shown on two lines, the start above the end.
    bind?.timeText?.text = DateUtil.formatDateTime(item.beginTime.toLong()) + "\n" +
        DateUtil.formatDateTime(item.endTime.toLong())
    // Null address parts become empty strings, so the three parts join without the word null
    // appearing.
    bind?.addressText?.text = (item.studyAddressDetail ?: "") +
        (item.studyAddress ?: "") + (item.studyAddressExtra ?: "")
    bind?.contactNameText?.text = item.contactName
    bind?.contactPhoneText?.text = item.contactPhone
    // The remark label and text are hidden together when the remark is null or empty, so no bare
    // label is left showing.
    if (item.studyRemark.isNullOrEmpty()) {
      bind?.remarkLabel?.visibility = View.GONE
      bind?.remarkText?.visibility = View.GONE
    } else {
      bind?.remarkLabel?.visibility = View.VISIBLE
      bind?.remarkText?.visibility = View.VISIBLE
      bind?.remarkText?.text = item.studyRemark
    }
    updateStatus(item.studyStatus.toInt())
    updateDistance()
  }

  interface OfflineClickListener {

  }
}
