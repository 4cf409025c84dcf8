/*
 * A permission card that inflates its own binding, fills title, allowed text, description and one
 * icon from XML attributes, then starts in the checking look via reset(). Callers then move it
 * between looks by switching view visibility: startChecking shows the not-allowed view, showResult
 * shows the allowed or the description-and-button look, and markPassed shows only the allowed
 * view. checkStatus is the only state kept besides visibility. It is set by startChecking (1),
 * showResult (2 or 3) and markPassed (2), and reset leaves it unchanged.
 */
package com.bradaro.worker.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.bradaro.worker.R
import com.bradaro.worker.databinding.ViewPermissionCheckItemBinding

class PermissionCheckLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /*┌ ---------
    |1  未授权
    |2  已授权
    |3  授权说明
    └ ---------*/
    var checkStatus: Int = 0

    var openText:String = "去开启"
    /**
     * Every access goes through safe calls, so if the binding is null each method below does
     * nothing.
     */
    var bind: ViewPermissionCheckItemBinding? = null

    init {
        // Passing true attaches the inflated layout to this card, so the binding's views are
        // children of this RelativeLayout.
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_permission_check_item,
            this,
            true
        )


        // Missing attributes fall back to an empty string for text, 1 for the icon mode and
        // R.color.white for the icon resource.
        val array = context.obtainStyledAttributes(attrs, R.styleable.permission_check_view)
        //标题
        val titleStr  = array.getString(4) ?:""
        //未授权时显示的文案
        openText = array.getString(3) ?:""
        //已授权时显示的文案
        val hasAllowText = array.getString(2) ?:""
        //说明文案
        val descText = array.getString(0) ?:""
        //图标显示方式，1 显示在 ivLogo，否则显示在 ivIcon
        val lOrI = array.getInt(5, 1)
        //图标资源
        val sourceId = array.getResourceId(6, R.color.white)


        bind?.tvTitle?.text =  titleStr
        bind?.tvAllowed?.text = hasAllowText

        bind?.tvDesc?.text = descText

        // For example, a mode of 1 puts the image in ivLogo, while 2 or any other value puts it in
        // ivIcon; the unused image view is hidden so only one shows.
        if (lOrI == 1) {
            bind?.ivLogo?.setVisibility(View.VISIBLE)
            bind?.ivIcon?.setVisibility(View.GONE)
            bind?.ivLogo?.setImageResource(sourceId)
        } else {
            bind?.ivIcon?.setVisibility(View.VISIBLE)
            bind?.ivLogo?.setVisibility(View.GONE)
            bind?.ivIcon?.setImageResource(sourceId)
        }
        //标题
        bind?.tvTitle?.text = titleStr
        bind?.tvTitle?.text = titleStr
        // Every card starts in the checking state until showResult or startChecking is called.
        reset()
    }

    /**
     * 刷新状态
     */
    fun showResult(allow :Boolean) {

        // Both not-allowed and status views are hidden first, so either result replaces whatever
        // checking look was showing.
        bind?.notAllowedView?.setVisibility(View.GONE)
        bind?.statusLayout?.setVisibility(View.GONE)

        // true gives status 2 with the allowed view and text; false gives status 3 with the
        // description and action button for the user to act on.
        if (allow) {
            checkStatus = 2
            bind?.allowedView?.setVisibility(View.VISIBLE)
            bind?.tvAllowed?.setVisibility(View.VISIBLE)
            bind?.tvDesc?.setVisibility(View.GONE)
            bind?.btnAction?.setVisibility(View.GONE)
        } else {
            checkStatus = 3
            bind?.tvAllowed?.setVisibility(View.GONE)
            bind?.allowedView?.setVisibility(View.GONE)
            bind?.tvDesc?.setVisibility(View.VISIBLE)
            bind?.btnAction?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * 重置状态
     */
    fun reset(){
        // checkStatus is not touched here, so it keeps its last value after a reset.
        bind?.btnAction?.setVisibility(View.GONE)
        bind?.allowedView?.setVisibility(View.GONE)
        bind?.notAllowedView?.setVisibility(View.GONE)
        bind?.tvDesc?.setVisibility(View.GONE)
        bind?.tvAllowed?.setVisibility(View.GONE)
        bind?.checkingView?.setVisibility(View.VISIBLE)
        bind?.statusLayout?.setVisibility(View.VISIBLE)
    }

    /**
     * 设为已授权
     */
   fun markPassed(){
       // Only the allowed view is shown here, and tvAllowed stays hidden, unlike
       // showResult(true).
       checkStatus = 2
       bind?.allowedView?.setVisibility(View.VISIBLE)
       bind?.tvAllowed?.setVisibility(View.GONE)
       bind?.tvDesc?.setVisibility(View.GONE)
       bind?.btnAction?.setVisibility(View.GONE)
       bind?.notAllowedView?.setVisibility(View.GONE)
       bind?.statusLayout?.setVisibility(View.GONE)
   }

    /**
     * 设为未授权
     */
    fun startChecking(){
        // Views shown by an earlier showResult, such as allowedView or btnAction, are left as they
        // were.
        checkStatus = 1
        // statusLayout is turned back on because showResult hides it.
        bind?.checkingView?.setVisibility(View.GONE)
        bind?.statusLayout?.setVisibility(View.VISIBLE)
        bind?.notAllowedView?.setVisibility(View.VISIBLE)
    }

    /**
     * 更新已授权文字
     */
    fun setOkText(text :String) {
        // This replaces the allowed text read from the XML attribute.
        bind?.tvAllowed?.setText(text)
    }

    /**
     * 点击事件
     */
    fun setOnBtnClick(onclickListener: OnClickListener){
        // The listener receives this card rather than the button, so one listener can tell several
        // cards apart.
        bind?.btnAction?.setOnClickListener { onclickListener.onClick(this) }
    }
}
