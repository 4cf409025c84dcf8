/*
 * Collects a reason and proof photos for a paid sign-off on an order, then submits the receipt and
 * hands off to PayActivity. The order number and amount arrive as intent extras in
 * afterViewsReady. Photos come back in onActivityResult, where they are saved, compressed and
 * uploaded through ForceReceiptViewModel. The view model's urlData then feeds each returned path
 * into imagePaths through the adapter. updateSubmitState re-checks the commit button after every
 * text change and every upload, and the receiptResult observer ends the flow by starting payment
 * and finishing.
 */
package com.bradaro.worker.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradaro.worker.R
import com.bradaro.worker.adapter.UploadImageAdapter
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.databinding.ActivityForceReceiptBinding
import com.bradaro.worker.view.dialog.DialogForHead
import com.bradaro.worker.viewModel.ForceReceiptViewModel
import files.FileUtils
import image.ImageLoader
import app.session.UserSession
import app.util.BitmapUtils
import app.util.Logger
import app.watermark.WatermarkHelper
import java.util.Calendar
import java.util.Locale

class ForceReceiptSubmitActivity : ViewModelBaseActivity<ForceReceiptViewModel, ActivityForceReceiptBinding>() {
    /**
     * Created on the first showPhotoDialog call and reused afterwards; because it is lateinit,
     * reading it before that call throws.
     */
    lateinit var dialogForHead: DialogForHead

    lateinit var imageAdapter: UploadImageAdapter
    /**
     * Paths of uploaded images shown in the horizontal strip; its size controls the add button and
     * the commit check, and on commit its entries are joined into signProof.
     */
    var imagePaths = mutableListOf<String>()

    var orderNo: String? = null
    /**
     * Stays 0 when the bundlePayAmount extra is absent; the value is sent unchanged as
     * signPenaltyAmount and forwarded to PayActivity.
     */
    var payAmount: Long = 0

    override fun createViewModel(): ForceReceiptViewModel {
        return ViewModelProviders.of(this).get(ForceReceiptViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun afterViewsReady() {
        super.afterViewsReady()
        orderNo = intent.getStringExtra("bundleOrderNo")
        payAmount = intent.getLongExtra("bundlePayAmount", 0)

        bindingView.titleBar.tvTitle.text = "付费签收"
        bindingView.titleBar.ivBack.setOnClickListener { finish() }

        imageAdapter = UploadImageAdapter(imagePaths)
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        bindingView.recyclerView.adapter = imageAdapter
        imageAdapter.setOnItemChildClickListener { _, view: View, position: Int ->
            when (view.id) {
                R.id.iv_delete -> {
                    imageAdapter.remove(position)
                    // Hides the add button once more than two paths remain and reads imagePaths
                    // after the adapter's remove. For example, deleting one of three images leaves
                    // size 2, so the button shows again.
                    bindingView.ivAdd.visibility = if (imagePaths.size > 2) View.GONE else View.VISIBLE
                }
                R.id.iv_image -> {
                    val intent = Intent(this@ForceReceiptSubmitActivity, DocumentsImageOrderActivity::class.java)
                    intent.putExtra("imageUrl", imagePaths[position])
                    startActivity(intent)
                }
            }
        }

        bindingView.etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val contentLength = s?.length ?: 0
                // Shows the typed length against an 80-character limit, e.g. "12/80"; the counter
                // is dimmed to 0.5 alpha while the field is empty.
                bindingView.tvCount.text = "$contentLength/80"
                if (contentLength > 0) {
                    bindingView.tvCount.alpha = 0.8f
                } else {
                    bindingView.tvCount.alpha = 0.5f
                }

                // Typing or clearing the reason can change whether commit is allowed, so the
                // button state is recomputed on every change.
                updateSubmitState()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Starts disabled because no reason or image exists yet; updateSubmitState enables it
        // later.
        bindingView.btnCommit.isClickable = false
    }

    fun updateSubmitState() {
        // Needs both a non-empty reason and at least one image. Otherwise the button is made
        // unclickable and dimmed to half alpha.
        if (TextUtils.isEmpty(bindingView.etReason.text) || imagePaths.size <= 0) {
            //提交不可点击
            bindingView.btnCommit.isClickable = false
            bindingView.btnCommit.alpha = 0.5f
        } else {
            bindingView.btnCommit.isClickable = true
            bindingView.btnCommit.alpha = 1f
        }
    }

    override fun initData() {
        // Each upload result appends a path to the strip, then refreshes add-button visibility
        // (hidden at three images) and the commit state.
        viewModel.urlData.observe(this, Observer {
            imageAdapter.addData(it)
            bindingView.ivAdd.visibility = if (imagePaths.size > 2) View.GONE else View.VISIBLE

            updateSubmitState()
        })

        // A submit result starts PayActivity with type 3 plus this screen's order number and
        // amount, then finishes this activity.
        viewModel.receiptResult.observe(this, Observer {
            PayActivity()
            val intent = Intent(this, PayActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("payAmount", payAmount)
            intent.putExtra("type", 3)
            startActivity(intent)
            finish()
        })
    }

    override fun initView() {

    }

    override fun getDefaultRequestCode(): Int {
        return R.layout.activity_force_receipt
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // With a known location, the result and the view model go to WatermarkHelper; only when
        // there is no location is the picker result handled here.
        if (UserSession.getInstance().getLocation() != null) {
            WatermarkHelper.handleImageResultForUpload(requestCode, resultCode, data, viewModel, this)
        } else {
            if (data != null && resultCode == Activity.RESULT_OK && requestCode == 2) {
                val selectResults = data.getStringArrayListExtra("select_result")
                if (selectResults == null || selectResults.size == 0) {
                    Logger.debug("cannot get image local path")
                    return
                }

                // Only the first selected path is used. The bitmap is saved as the timestamp plus
                // "first.jpg" and compressed from that file, then saved again as the timestamp
                // plus ".jpg"; that second file is the one uploaded.
                ImageLoader.getInstance().loadBitmap(this, selectResults[0]) { bitmap ->
                    val str = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.getDefault()))
                            .toString()
                    val path = FileUtils.getImageDir(this@ForceReceiptSubmitActivity)
                    val firstName = str + "first.jpg"
                    var savedPath = FileUtils.saveBitmap(bitmap, path, firstName)
                    val resultBitmap = BitmapUtils.compressBitmap(bitmap, savedPath)

                    // Marks the view model as loading just before the compressed file is written
                    // and uploaded.
                    viewModel?.loading?.value = 1

                    val fileName = "$str.jpg"
                    savedPath = FileUtils.saveBitmap(resultBitmap, path, fileName)
                    viewModel?.upload(savedPath)
                }
            }
        }
    }

    fun onCommitClick(view: View) {
        // Checks the reason and images again, showing a toast for whichever is missing.
        if (bindingView.etReason.text.isNullOrEmpty()) {
            showToast("请输入付费签收的理由")
            return
        }

        if (imagePaths.size == 0) {
            showToast("请上传付费签收的图片")
            return
        }

        val params = mutableMapOf<String, String>()
        params["signDesc"] = bindingView.etReason.text.toString()
        params["signPenaltyAmount"] = payAmount.toString()
        // A null order number is sent as an empty string.
        params["orderNo"] = orderNo ?: ""
        if (imagePaths.size > 0) {
            val builder = StringBuilder()
            // Joins paths with commas and no trailing separator, e.g. ["a", "b", "c"] becomes
            // "a,b,c", while a single path stays as it is.
            imagePaths.forEachIndexed { index, path ->
                builder.append(path)
                if (index != imagePaths.size - 1) {
                    builder.append(",")
                }
            }
            if (builder.isNotEmpty()) {
                params["signProof"] = builder.toString()
            }
        }
        viewModel.submitReceipt(params)
    }

    fun onPhotoClick(view: View) {
        showPhotoDialog()
    }

    fun showPhotoDialog() {
        // Builds and configures the dialog only once; later taps reuse the same instance.
        if (!this::dialogForHead.isInitialized) {
            dialogForHead = DialogForHead(this, this)
            dialogForHead.setFlag(false)
        }
        dialogForHead.show()
    }
}
