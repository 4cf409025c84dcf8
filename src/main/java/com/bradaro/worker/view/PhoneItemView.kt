/*
 * A single phone-number row: bindPhone shows the number, picks icon and label by item type, and
 * wires the call and SMS buttons. bindSms separately supplies the activity, order number and
 * recipient name used by the SMS options dialog. Both buttons read the number from tvPhone at
 * click time and then run closeDialogListener.
 */
package com.bradaro.worker.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.util.PopupHelper
import com.bradaro.worker.R
import com.bradaro.worker.activity.SmartListSendActivity
import com.bradaro.worker.bean.PhoneItemBean
import com.bradaro.worker.databinding.ViewPhoneItemBinding
import com.bradaro.worker.listener.ActionListener
import com.bradaro.worker.listener.OpenCloseCancelListener

/**
 * One phone row. bindSms must be called before the SMS button is used, or the dialog gets a
 * null activity and the send screen gets a null order number.
 */
class PhoneItemView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    /**
     * Stored for callers only; the buttons use the text in tvPhone, not this field.
     */
    var phoneItem: PhoneItemBean? = null
    var orderNo: String ?= null
    var toNameForSms: String ?= null
    var activity: Activity ?= null
    var done = false
    /**
     * Set by bindPhone and run after dialing or after the SMS dialog is shown.
     */
    var closeDialogListener: ActionListener?=null

    var bind: ViewPhoneItemBinding? = null

    init {
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_phone_item,
            this,
            true
        )
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, for example "tel:123", without
     * placing the call. When no app resolves the intent, nothing starts, which avoids an exception
     * from startActivity. The listener runs in both cases.
     */
    fun dialPhone(it :String){
        val intent = Intent(Intent.ACTION_DIAL)
        val data: Uri = Uri.parse("tel:$it")
        intent.data = data
        if (App.getInstance().packageManager.resolveActivity(intent, PackageManager.GET_META_DATA) != null) {
            context.startActivity(intent)
        }
        closeDialogListener?.onAction()
    }

    /**
     * The dialog callbacks open the send screen with type 2 (onOpen) or type 1 (onClose), or open
     * the dialer (onCancel).
     */
    fun showSendOptions(phone: String){
        PopupHelper.showSmartDialog(activity, object : OpenCloseCancelListener {
            override fun onOpen() {
                // The send screen reads the extras "type", "orderNo", "toPhone" and "toName".
                val intent = Intent(context, SmartListSendActivity::class.java)
                intent.putExtra("type", 2)
                intent.putExtra("orderNo", orderNo)
                intent.putExtra("toPhone", phone)
                intent.putExtra("toName", toNameForSms)
                context.startActivity(intent)
            }

            override fun onClose() {
                val intent = Intent(context, SmartListSendActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra("orderNo", orderNo)
                intent.putExtra("toPhone", phone)
                intent.putExtra("toName", toNameForSms)
                context.startActivity(intent)
            }

            override fun onCancel() {
                // Same dial path as dialPhone, but closeDialogListener is not run again here.
                val intent = Intent(Intent.ACTION_DIAL)
                val data: Uri = Uri.parse("tel:$phone")
                intent.data = data
                if (App.getInstance().packageManager.resolveActivity(intent, PackageManager.GET_META_DATA) != null) {
                    context.startActivity(intent)
                }
            }
        })

        // This runs once showSmartDialog returns, whichever callback later fires.
        closeDialogListener?.onAction()
    }

    fun bindSms(activity: Activity, orderNo: String, toNameForSms: String?){
        this.orderNo = orderNo
        this.activity = activity
        this.toNameForSms = toNameForSms
    }

    @SuppressLint("SetTextI18n")
    fun bindPhone(item: PhoneItemBean, closeDialogListener: ActionListener) {
        this.phoneItem = item
        this.closeDialogListener = closeDialogListener
        // Without a binding the item and listener are still stored, but nothing is displayed or
        // wired.
        if (bind == null){
            return
        }
        val thisApply = bind!!

        thisApply.tvPhone.text = item.phone
        // Only type 3 makes btnSms visible. Types 1 and 2 leave its visibility as the layout set
        // it, and any other type leaves icon and label unset.
        when (item.type) {
            1 -> {
                thisApply.ivPhoneType.setImageResource(R.mipmap.tel_pickup)
                thisApply.tvPhoneType.text = "取单人电话"
            }

            2 -> {
                thisApply.ivPhoneType.setImageResource(R.mipmap.tel_orderer)
                thisApply.tvPhoneType.text = "下单人电话"
            }

            3 -> {
                thisApply.ivPhoneType.setImageResource(R.mipmap.tel_sms)
                thisApply.tvPhoneType.text = "收单人电话"
                thisApply.btnSms.visibility = View.VISIBLE
            }
        }

        thisApply.btnCall.setOnClickListener {
            dialPhone(thisApply.tvPhone.text.toString())
        }
        thisApply.btnSms.setOnClickListener {
            showSendOptions(thisApply.tvPhone.text.toString())
        }
    }
}
