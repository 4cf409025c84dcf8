/*
 * Lets the user report an accident with photos and a short description, and keeps unfinished input
 * as a draft in Hawk under "cacheReport". Photos picked on another screen come back through
 * onActivityResult, where they are compressed, saved and handed to the view model for upload.
 * Uploaded paths return through urlData into the adapter, and the adapter's contents decide
 * whether the add button shows and whether submit is enabled. Submitting joins the paths, adds the
 * current location and resolved address, and calls submitAccident. A successful submitResult
 * clears the draft and closes the screen, and backing out with input offers to save a draft first.
 */
package com.bradaro.worker.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bradaro.worker.R
import com.bradaro.worker.adapter.UploadImageAdapter
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.bean.CacheReportBean
import com.bradaro.worker.databinding.ActivityReportAccidentBinding
import com.bradaro.worker.view.dialog.DialogForHead
import com.bradaro.worker.view.dialog.DialogForReportException
import com.bradaro.worker.viewModel.ReportAccidentViewModel
import com.orhanobut.hawk.Hawk
import files.FileUtils
import image.ImageLoader
import app.session.UserSession
import app.util.AddressResolver
import app.util.BitmapUtils
import app.util.Logger
import java.util.Calendar
import java.util.Locale

class ReportAccidentActivity :
    ViewModelBaseActivity<ReportAccidentViewModel, ActivityReportAccidentBinding>() {

    lateinit var imageAdapter: UploadImageAdapter
    lateinit var dialogForHead: DialogForHead

    /**
     * Paths of uploaded images in display order. The same list is passed to UploadImageAdapter,
     * and its size is read right after adapter add and remove calls to set the add-button and
     * submit states.
     */
    private val imagePaths = mutableListOf<String>()

    override fun createViewModel(): ReportAccidentViewModel =
        ViewModelProvider(this).get(ReportAccidentViewModel::class.java)

    override fun getDefaultRequestCode(): Int = R.layout.activity_report_accident

    override fun initView() {}

    override fun initImmersionBar() {
        val barParams = ImmersionBar.with(this, false)
        barParams.statusBarColor(this.getStatusBarColorRes())
        barParams.navigationBarColor(R.color.white)
        barParams.statusBarDarkFont(this.shouldFitsSystemWindows())
        barParams.fullScreen(this.isTranslucentNav())
        barParams.keyboardEnable(this.isDarkFont)
        barParams.keyboardMode(this.getBarColorAlpha())
        barParams.init()
    }

    /**
     * Submit is clickable and fully opaque only when at least one image path exists. Otherwise it
     * is made unclickable and half transparent.
     */
    private fun updateSubmitButton() {
        if (imagePaths.size > 0) {
            binding.tvCommit.isClickable = true
            binding.tvCommit.alpha = 1f
            binding.tvCommit.setTextColor(resources.getColor(R.color.color_main))
        } else {
            binding.tvCommit.isClickable = false
            binding.tvCommit.alpha = 0.5f
            binding.tvCommit.setTextColor(resources.getColor(R.color.white))

        }
    }

    @SuppressLint("SetTextI18n")
    override fun afterViewsReady() {
        super.afterViewsReady()
        binding.titleBar.tvTitle.text = "上报事故"
        binding.titleBar.ivBack.setOnClickListener { handleExit() }

        imageAdapter = UploadImageAdapter(imagePaths)
        binding.rvImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvImages.adapter = imageAdapter
        imageAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.getId()) {
                R.id.iv_image -> {
                    val intent = Intent(this@ReportAccidentActivity, DocumentsImageOrderActivity::class.java)
                    intent.putExtra("imageUrl", imagePaths[position])
                    startActivity(intent)
                }

                R.id.iv_delete -> {
                    imageAdapter.remove(position)
                    // The add button hides once more than two images remain. For example, deleting
                    // one of 3 images leaves 2, so the button shows again.
                    binding.addImage.visibility = if (imagePaths.size > 2) View.GONE else View.VISIBLE
                    updateSubmitButton()
                }
            }
        }
        binding.etDescribe.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows typed characters against 80, so 12 characters gives "12/80".
                // It uses the main colour when the text is non-empty and gray when it is empty.
                var length = 0
                if (s.isNullOrEmpty().not()) {
                    length = s!!.length
                }
                binding.tvCount.text = "$length/80"
                if (length > 0) {
                    binding.tvCount.setTextColor(resources.getColor(R.color.color_main))
                } else {

                    binding.tvCount.setTextColor(resources.getColor(R.color.color_text_gray))
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Submit starts unclickable. Restoring a draft that has images re-enables it through
        // updateSubmitButton below.
        binding.tvCommit.isClickable = false

        // Restores a saved draft. Images go in first so the button states reflect them, then the
        // remark, whose setText also refreshes the counter through the watcher added above.
        Hawk.get<CacheReportBean>("cacheReport", null)
            ?.let { report ->
                report.images?.let {
                    imagePaths.addAll(it)
                    binding.addImage.visibility = if (imagePaths.size > 2) View.GONE else View.VISIBLE
                    updateSubmitButton()
                }
                binding.etDescribe.setText(report.remark ?: "")
            }

    }

    /**
     * If there is any image or a non-empty description, the exit dialog decides through saveDraft.
     * If nothing was entered, any stale draft is deleted and the screen closes.
     */
    private fun handleExit() {
        if (imagePaths.size > 0 || TextUtils.isEmpty(binding.etDescribe.text).not()) {
            val dialogForReportException = DialogForReportException(this, this)
            dialogForReportException.setCallback { it -> saveDraft(it) }
            dialogForReportException.show()
        } else {
            clearDraft()
            finish()
        }
    }

    /**
     * The previous draft is always removed first, so a false flag simply discards it. A true flag
     * stores the current images and text as the new draft, and the screen closes either way.
     */
    private fun saveDraft(flag: Boolean) {
        clearDraft()

        if (flag) {
            val report = CacheReportBean(imagePaths, binding.etDescribe.text.toString())
            showToast("保存成功")
            Hawk.put("cacheReport", report)
        }
        finish()
    }

    private fun clearDraft() {
        Hawk.delete("cacheReport")
    }

    /**
     * Sends the hardware back key through the same draft check as the title-bar back arrow, and
     * consumes the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleExit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initData() {
        // Each upload result is appended to the adapter and the add and submit states are
        // recomputed. imageAdapter must already be assigned in afterViewsReady when this fires.
        viewModel.urlData.observe(this) {
            imageAdapter.addData(it)
            binding.addImage.visibility = if (imagePaths.size > 2) View.GONE else View.VISIBLE
            updateSubmitButton()
        }
        // A successful submit drops the draft so it is not restored on the next visit.
        viewModel.submitResult.observe(this) {
            clearDraft()
            showToast("提交成功")
            finish()
        }
    }

    fun onPhotoClick(view: View) {
        showHeadDialog()
    }

    private fun showHeadDialog() {
        // The dialog is created once and reused on later clicks.
        if (this::dialogForHead.isInitialized.not()) {
            dialogForHead = DialogForHead(this, this)
            dialogForHead.setFlag(false)
        }
        dialogForHead.show()
    }

    fun onCommitClick(view: View) {
        // Blocks submission with no image, even though the button state also signals this.
        if (imagePaths.size == 0) {
            showToast("请上传图片")
            return
        }
        val map = mutableMapOf<String, String>()
        map["describe"] = binding.etDescribe.text.toString()
        if (imagePaths.size > 0) {
            val sb = StringBuilder()
            // Joins the paths with commas and leaves no trailing comma, so ["a.jpg","b.jpg"] gives
            // "a.jpg,b.jpg".
            imagePaths.forEachIndexed { i, e ->
                sb.append(e)
                if (i != imagePaths.size - 1) {
                    sb.append(",")
                }
            }
            if (sb.length > 0) {
                map["supportingMaterials"] = sb.toString()
            }
        }
        // Submission waits for reverse geocoding, then sends the location as "longitude,latitude"
        // together with the resolved address. Without a stored location nothing is submitted and
        // only a toast is shown.
        val lng = UserSession.getInstance().getLocation()
        if (lng != null) {
            AddressResolver.reverseGeocodeLatLng(
                lng,
                this,
            ) { _, details ->
                map["location"] = lng.longitude.toString() + "," + lng.latitude
                map["address"] = details
                viewModel.submitAccident(map)
            }
        } else {
            showToast("暂时获取不到您的详细地址")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only successful results for request code 2 that carry data, and only the first
        // selected path is used.
        if (null != data && Activity.RESULT_OK == resultCode
            && 2 == requestCode
        ) {
            val result = data.getStringArrayListExtra("select_result")
            if (result != null && result.size != 0) {
                ImageLoader.getInstance().loadBitmap(
                    this,
                    result[0],
                ) { picBitmap: Bitmap? ->
                    val simpleDateFormat =
                        DateFormat.format(
                            "yyyyMMdd_hhmmss",
                            Calendar.getInstance(Locale.getDefault())
                        )
                            .toString()
                    val imageDir = FileUtils.getImageDir(this)
                    // The picked bitmap is saved first with the "first.jpg" suffix, and
                    // BitmapUtils.compressBitmap derives a bitmap from it and that path. The derived
                    // bitmap is then saved under the plain timestamp name and uploaded.
                    val bitmap =
                        BitmapUtils.compressBitmap(
                            picBitmap,
                            FileUtils.saveBitmap(picBitmap, imageDir, simpleDateFormat + "first.jpg")
                        )
                    // The loading flag is set before the compressed bitmap is saved and uploaded.
                    // The uploaded path comes back through the urlData observer.
                    viewModel?.loading?.value = 1
                    val imagePath = FileUtils.saveBitmap(
                        bitmap,
                        imageDir,
                        "$simpleDateFormat.jpg"
                    )
                    viewModel?.upload(imagePath)
                }
            } else Logger.debug("cannot get image local path")
        }
    }
}
