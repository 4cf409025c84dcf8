/*
 * A route info panel that inflates its own layout and has setters for title, tip, distance and
 * time. setRouteInfo must run before the navigation button does anything, because it stores the
 * target location, wires the button to the map chooser dialog and enables the button only when a
 * location string is present; setDistanceAndDuration can then refresh the figures on their own.
 */
package com.bradaro.worker.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.location.AmapLocationManager
import com.bradaro.worker.R
import com.bradaro.worker.bean.WorkerWaitTakePageRequestBean
import com.bradaro.worker.databinding.ViewNavInfoBinding

class ViewNavLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    var bind: ViewNavInfoBinding? = null
    var locationStr :String? = null
    var locationAddr :String? = null
    var item:WorkerWaitTakePageRequestBean.ListBean? = null


    init {
        bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_nav_info,this,true)
    }

    @SuppressLint("SetTextI18n")
    fun setRouteInfo(distance: String, time: String,locationStr :String,locationAddr: String) {
        this.locationStr =locationStr
        this.locationAddr = locationAddr

        bind?.tvDistance?.text = distance
        bind?.tvTime?.text = time
        bind?.btnNav?.setOnClickListener {
            //选择出导航
            AmapLocationManager.getInstance2().showMapDialog(locationStr,locationAddr,context)
            }
        // setOnClickListener marks the view clickable, so this check has to come after it; an
        // empty or null location then dims the button to half alpha and turns clicks off.
        if(TextUtils.isEmpty(locationStr)){
            bind?.btnNav?.alpha = 0.5f
            bind?.btnNav?.isClickable = false
        }else{
            bind?.btnNav?.alpha = 1f
            bind?.btnNav?.isClickable = true
        }

    }

    /**
     * Updates only the text; location and the nav button state stay as last set by setRouteInfo.
     */
    fun setDistanceAndDuration(distance: String, time: String) {
        bind?.tvDistance?.text = distance
        bind?.tvTime?.text = time
    }

    /**
     * A null or empty tip hides the tip view entirely instead of showing blank text.
     */
    fun setTip(tip: String?) {
        if (TextUtils.isEmpty(tip)){
            bind?.tvTip?.visibility = GONE
        }else{
            bind?.tvTip?.visibility = VISIBLE
            bind?.tvTip?.text = tip
        }

    }

    fun setTitle(title: String) {
        bind?.tvTitle?.text = title
    }


}
