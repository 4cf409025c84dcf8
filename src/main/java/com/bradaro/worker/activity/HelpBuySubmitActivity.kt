/*
 * Collects a purchase amount and three photos (shop, goods and bill) for a help-buy order and
 * submits them with the worker's location. Order id and number come from intent extras. Tapping a
 * slot either previews its existing upload in DocumentsImageOrderActivity or opens DialogForHead
 * to pick a new image, recording the slot in selectedImageId. The picked image is saved,
 * compressed and uploaded, and the URL that urlData returns is stored in imageUrls under that
 * slot's view ID. onCommitClick reverse-geocodes the location before calling submitHelpBuy, and
 * uploadResult2 notifies other screens and returns home.
 */
package com.bradaro.worker.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.format.DateFormat
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.gyf.immersionbar.ImmersionBar
import com.bradaro.worker.R
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.databinding.ActivityUploadImageBuyForMeBinding
import com.bradaro.worker.view.dialog.DialogForHead
import com.bradaro.worker.viewModel.HelpBuyUploadViewModel
import files.FileUtils
import image.ImageLoader
import app.session.UserSession
import app.util.AddressResolver
import app.util.AppUtils
import app.util.BitmapUtils
import app.util.DensityHelper
import app.util.LiveDataBus
import app.util.Logger
import java.util.Calendar
import java.util.Locale

class HelpBuySubmitActivity : ViewModelBaseActivity<HelpBuyUploadViewModel, ActivityUploadImageBuyForMeBinding>() {

    lateinit var dialogForHead: DialogForHead
    /**
     * View ID of the slot the picker was last opened for; the next URL from urlData is written to
     * this slot.
     */
    var selectedImageId = 0
    /**
     * Keyed by each slot's ImageView ID. A slot counts as filled only while its key is present,
     * and all three entries are needed to enable commit.
     */
    var imageUrls = mutableMapOf<Int, String>() //<selectedImageId, url>
    var orderNo: String? = null
    var orderId: String? = null

    /**
     * Configures the status and navigation bars from the base class's settings, then applies them
     * with init().
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            statusBarColor(getStatusBarColorRes())
            navigationBarColor(R.color.white_text)
            statusBarDarkFont(shouldFitsSystemWindows())
            fullScreen(isTranslucentNav())
            keyboardEnable(isDarkFont)
            keyboardMode(getBarColorAlpha())
            init()
        }
    }

    fun applyHighlightText() {
        val str = "内容：请拍照上传帮买门店照片、帮买物品照片、帮买小票照片。"
        val spannable: Spannable = SpannableStringBuilder(str)
        // Bolds the three six-character item names at indices 8–14, 15–21 and 22–28. The
        // separators stay plain, and so does the closing mark, because the end index str.length -
        // 1 is exclusive.
        spannable.setSpan(StyleSpan(Typeface.BOLD), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 22, str.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        bindingView.tvContent.text = spannable
    }

    fun updateSubmitState() {
        // Empty or unparsable text counts as 0.0, which keeps the button disabled.
        val amount = try {
            bindingView.etAmount.text.toString().toDouble()
        } catch (e: Exception) {
            0.0
        }
        // Requires an amount from 0.01 to 999.99 inclusive and all three slots; e.g. "12.5" with
        // two images stays disabled until the third URL arrives.
        if (amount >= 0.01 && amount <= 999.99 && imageUrls.size == 3) {
            bindingView.btnCommit.isClickable = true
            bindingView.btnCommit.alpha = 1f
        } else {
            bindingView.btnCommit.isClickable = false
            bindingView.btnCommit.alpha = 0.5f
        }
    }

    override fun createViewModel(): HelpBuyUploadViewModel {
        return ViewModelProviders.of(this).get(HelpBuyUploadViewModel::class.java)
    }

    fun resetImageView(imageView: ImageView, ivDel: View) {
        // Removing the key is what marks the slot as empty again for pickImage and
        // updateSubmitState.
        imageUrls.remove(imageView.id)

        imageView.setImageResource(R.mipmap.ic_add_image)
        ivDel.visibility = View.GONE

        updateSubmitState()
    }

    fun navigateToHome(type: Int) {
        val intent = Intent(this, HomeActivity::class.java)
        // currentItem tells HomeActivity which item to show; the submit result passes 1.
        intent.putExtra("currentItem", type)
        startActivity(intent)
    }

    @SuppressLint("SetTextI18n")
    override fun afterViewsReady() {
        super.afterViewsReady()

        orderNo = intent.getStringExtra("orderNo")
        orderId = intent.getStringExtra("orderId")

        bindingView.titleBar.tvTitle.text = "上传帮买信息"
        bindingView.titleBar.ivBack.setOnClickListener { finish() }
        // Recomputes commit state on each amount edit; image changes trigger the same check from
        // urlData and resetImageView.
        bindingView.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        applyHighlightText()
        bindingView.btnCommit.isClickable = false
    }

    fun pickImage(imageVId: Int) {
        // A filled slot opens a preview of its URL instead of replacing the image, so its delete
        // icon must be used before picking again.
        if (imageUrls.containsKey(imageVId)) {
            val intent = Intent(this, DocumentsImageOrderActivity::class.java)
            intent.putExtra("imageUrl", imageUrls[imageVId])
            startActivity(intent)
            return
        }

        if (!this::dialogForHead.isInitialized) {
            dialogForHead = DialogForHead(this, this)
            dialogForHead.setFlag(false)
        }
        // Recorded before the dialog shows, so the later urlData callback knows which slot to
        // fill.
        selectedImageId = imageVId
        dialogForHead.show()
    }

    override fun initData() {
        viewModel.urlData.observe(this, Observer {
            Log.e("imageU", it)
            // Stores the URL first, then shows the slot's delete icon and loads the image with a
            // value of 4 scaled by DensityHelper.getScale(). Any ID other than ivAdd1 or ivAdd2
            // falls through to the third slot.
            imageUrls[selectedImageId] = it
            if (selectedImageId == R.id.ivAdd1) {
                bindingView.ivDel1.visibility = View.VISIBLE
                ImageLoader.getInstance().load(
                        this, it, bindingView.ivAdd1, R.drawable.img_defalut,
                        (4 * DensityHelper.getScale()).toInt()
                )
            } else if (selectedImageId == R.id.ivAdd2) {
                bindingView.ivDel2.visibility = View.VISIBLE
                ImageLoader.getInstance().load(
                        this, it, bindingView.ivAdd2, R.drawable.img_defalut,
                        (4 * DensityHelper.getScale()).toInt()
                )
            } else {
                bindingView.ivDel3.visibility = View.VISIBLE
                ImageLoader.getInstance().load(
                        this, it, bindingView.ivAdd3, R.drawable.img_defalut,
                        (4 * DensityHelper.getScale()).toInt()
                )
            }

            updateSubmitState()
        })

        // On a successful submit, posts true to the DISTRIBUTION and WAIT_PICKUP bus channels,
        // shows a toast, opens HomeActivity at item 1 and closes this screen.
        viewModel.uploadResult2.observe(this, Observer {
            LiveDataBus.get().with("DISTRIBUTION", Boolean::class.java)
                    .value = true
            LiveDataBus.get().with("WAIT_PICKUP", Boolean::class.java)
                    .value = true
            showToast("确认帮买成功")
            navigateToHome(1)
            finish()
        })
    }

    override fun initView() {
        // Gives the error and loading layouts to the base class fields.
        errorView = bindingView.layoutError
        loadView = bindingView.layoutLoading
    }

    override fun getDefaultRequestCode(): Int {
        return R.layout.activity_upload_image_buy_for_me
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data != null && resultCode == Activity.RESULT_OK && requestCode == 2) {
            val selectResults = data.getStringArrayListExtra("select_result")
            if (selectResults == null || selectResults.size == 0) {
                Logger.debug("cannot get image local path")
                return
            }
            // Loading is raised before decoding starts. The bitmap is saved as the timestamp plus
            // "first.jpg" and compressed from that file, then rewritten as the timestamp plus
            // ".jpg", and that path is uploaded.
            viewModel?.loading?.value = 1
            try {
                ImageLoader.getInstance().loadBitmap(this, selectResults[0]) { bitmap ->
                    val str = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.getDefault()))
                            .toString()
                    val path = FileUtils.getImageDir(this@HelpBuySubmitActivity)
                    val firstName = str + "first.jpg"
                    var savedPath = FileUtils.saveBitmap(bitmap, path, firstName)
                    val resultBitmap = BitmapUtils.compressBitmap(bitmap, savedPath)
                    val fileName = "$str.jpg"
                    savedPath = FileUtils.saveBitmap(resultBitmap, path, fileName)
                    Log.e("sss", savedPath)
                    viewModel.upload(savedPath)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("sss", e.message ?: "s")
            }
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            // Each delete icon clears its paired slot, and the tapped icon is itself the view that
            // gets hidden.
            R.id.ivDel1 -> {
                resetImageView(bindingView.ivAdd1, view)
            }
            R.id.ivDel2 -> {
                resetImageView(bindingView.ivAdd2, view)
            }
            R.id.ivDel3 -> {
                resetImageView(bindingView.ivAdd3, view)
            }
            R.id.ivAdd1, R.id.ivAdd2, R.id.ivAdd3 -> {
                pickImage(view.id)

            }
        }
    }

    fun onCommitClick(view: View) {
        if (bindingView.etAmount.text.isNullOrEmpty()) {
            showToast("请输入商品购买金额")
            return
        }

        // Without a location the submit stops without a message, since both workerLocation and the
        // address lookup need it.
        if (UserSession.getInstance().getLocation() == null) {//no location
            return
        }

        var amount = 0
        try {
            // The amount is converted by AppUtils.toCents and must lie between 1 and 99999. A
            // value outside that range, or text that fails to parse, stops the submit.
            amount = AppUtils.toCents(bindingView.etAmount.text.toString().toDouble())
            if (amount > 99999 || amount < 1) {
                showToast("帮买金额需要在0.01~999.99元区间内")
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        UserSession.getInstance().getLocation()?.run {
            // The request is sent only from the reverse-geocode callback, with the city as
            // addressDetail and the location formatted as "longitude,latitude".
            AddressResolver.reverseGeocodeLatLng(this, this@HelpBuySubmitActivity) { address, city ->
                val params = mutableMapOf<String, String?>()
                params["productCost"] = amount.toString()
                params["addressDetail"] = city
                params["workerLocation"] = ("${UserSession.getInstance().getLocation()?.longitude},${UserSession.getInstance()
                        .getLocation()?.latitude}")
                // Slot mapping is ivAdd1 for shop, ivAdd2 for product and ivAdd3 for bill; a slot
                // with no entry yields null, which the String? map accepts.
                params["billImages"] = imageUrls[R.id.ivAdd3]
                params["shopImages"] = imageUrls[R.id.ivAdd1]
                params["productImages"] = imageUrls[R.id.ivAdd2]
                params["orderId"] = orderId
                params["orderNo"] = orderNo

                viewModel.submitHelpBuy(params)
            }
        }
    }
}
