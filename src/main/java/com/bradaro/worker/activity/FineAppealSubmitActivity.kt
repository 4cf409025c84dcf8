/*
 * Shows one penalty passed in as a serialized FineCanAppealBean, collects a written reason and up
 * to three photos, and submits an appeal through FineAppealEditViewModel. Photos picked elsewhere
 * come back through onActivityResult, where they are saved, compressed and handed to the view
 * model for upload. Each uploaded path returned on urlData is appended through UploadImageAdapter,
 * which is built on imagePaths. onCommitClick builds the request map from the reason, the
 * comma-joined imagePaths and the bean's penaltyId. When editResult fires, the activity posts "1"
 * on the "refresh_appeal" LiveDataBus channel so the list screen reloads, then closes.
 */
package com.bradaro.worker.activity

import app.util.AppUtils
import app.util.BitmapUtils
import app.util.DensityHelper
import app.util.KeyboardWatcher
import app.util.LiveDataBus
import app.util.Logger
import app.util.DateUtil
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.bradaro.worker.R
import com.bradaro.worker.adapter.UploadImageAdapter
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.bean.FineCanAppealBean
import com.bradaro.worker.databinding.ActivityAppealSubmitBinding
import com.bradaro.worker.view.dialog.DialogForHead
import com.bradaro.worker.viewModel.FineAppealEditViewModel
import java.util.Calendar
import java.util.Locale
import image.ImageLoader
import files.FileUtils

//罚款申诉提交
class FineAppealSubmitActivity :
    ViewModelBaseActivity<FineAppealEditViewModel, ActivityAppealSubmitBinding>() {

    /**
     * Set from the "bean" intent extra in afterViewsReady; every later read (labels, seeFine,
     * onCommitClick) depends on that having run first.
     */
    lateinit var fineCanAppealBean: FineCanAppealBean
    /**
     * Uploaded image paths in display order; handed to imageAdapter and joined with commas as
     * appealImgs on submit.
     */
    var imagePaths = mutableListOf<String>()
    lateinit var imageAdapter: UploadImageAdapter

    //返回布局id
    override fun getDefaultRequestCode(): Int  = R.layout.activity_appeal_submit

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

    override fun createViewModel(): FineAppealEditViewModel {
        return ViewModelProviders.of(this).get(FineAppealEditViewModel::class.java)
    }

    lateinit var dialogForHead: DialogForHead
    /**
     * Creates the dialog on first use only, so repeated taps reuse one instance with the flag set
     * once.
     */
    fun showPhotoDialog() {
        if (!this::dialogForHead.isInitialized) {
            dialogForHead = DialogForHead(this, this)
            dialogForHead.setFlag(false)
        }
        dialogForHead.show()
    }




    @SuppressLint("SetTextI18n")
    override fun afterViewsReady() {
        super.afterViewsReady()
        // The cast throws if the extra is missing or of another type; the list screen puts a
        // FineCanAppealBean under "bean".
        fineCanAppealBean = (intent.getSerializableExtra("bean")) as FineCanAppealBean

        binding.titleBar.titleText.text = "申诉"
        binding.titleBar.backButton.setOnClickListener { finish() }
        imageAdapter = UploadImageAdapter(imagePaths)
        binding.imageList.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.imageList.adapter = imageAdapter
        // Tapping iv_image opens that image's path in DocumentsImageOrderActivity; tapping
        // iv_delete removes the item and re-evaluates whether the add button should show.
        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_image -> {
                    val intent =
                        Intent(this@FineAppealSubmitActivity, DocumentsImageOrderActivity::class.java)
                    intent.putExtra("imageUrl", imagePaths[position])
                    startActivity(intent)
                }

                R.id.iv_delete -> {
                    imageAdapter.remove(position)
                    // The add button hides once more than two paths remain, so three photos is the
                    // most the UI offers; deleting one of three leaves 2 and shows it again.
                    binding.addImage.visibility = if (imagePaths.size > 2) View.GONE else View.VISIBLE
                }
            }
        }
        // Codes 3 and 7 each get their own label; every other code, including unknown ones, falls
        // through to the equipment-check label.
        when(fineCanAppealBean.penaltyBaseType){
            3 ->  binding.penaltyTypeText.text = "在线惩罚"
            7 ->  binding.penaltyTypeText.text = "系统惩罚"
            else -> binding.penaltyTypeText.text = "装备检测"
        }
        // Both views show only when isHoldOrder is exactly "1"; any other value, null included,
        // hides them.
        binding.holdOrderLabel.visibility =
            if (fineCanAppealBean.isHoldOrder == "1") View.VISIBLE else View.GONE
        binding.holdOrderValue.visibility =
            if (fineCanAppealBean.isHoldOrder == "1") View.VISIBLE else View.GONE
        // penaltyAmount is formatted by AppUtils.formatCentsString before the yuan suffix is
        // appended.
        binding.penaltyAmountText.text = "${AppUtils.formatCentsString(fineCanAppealBean.penaltyAmount)}元"
        binding.penaltyTimeText.text = DateUtil.formatDateTimeString(fineCanAppealBean.penaltyTime)
        binding.orderNoText.text = fineCanAppealBean.orderNo
        // An empty or null remark hides both its label and its text instead of showing a blank
        // row.
        if (fineCanAppealBean.remark.isNullOrEmpty()) {
            binding.remarkLabel.visibility = View.GONE
            binding.remarkText.visibility = View.GONE
        } else {
            binding.remarkLabel.visibility = View.VISIBLE
            binding.remarkText.visibility = View.VISIBLE
            binding.remarkText.text = fineCanAppealBean.remark
        }

        binding.reasonInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each edit updates the "n/80" counter and toggles the commit button: at length 0 it
            // is unclickable, half transparent and white-texted, and any length above 0 restores
            // it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = if (s.isNullOrEmpty()) 0 else s.length
                binding.reasonCountText.text = "$length/80"
                binding.commitButton.isClickable = (length > 0)
                binding.commitButton.alpha = if (length == 0) 0.5f else 1f
                binding.commitButton.setTextColor(
                    resources.getColor(
                        if (length == 0) R.color.white_text else R.color.app_color_confirm
                    )
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        KeyboardWatcher.attach(
            this,
            object : KeyboardWatcher.KeyboardListener {
                override fun onKeyboardHidden(i: Int) {

                }

                override fun onKeyboardShown(i: Int) {
                    // When the keyboard opens, scrolls down by 120 multiplied by
                    // DensityHelper.getScale() so the input area moves up into view.
                    binding.scrollView.smoothScrollTo(0, (DensityHelper.getScale() * 120).toInt())
                }
            }
        )
        // Starts unclickable because the watcher only runs after the first edit and the field
        // begins empty.
        binding.commitButton.isClickable = false
    }


    override fun initData() {
        // Each upload result is appended through the adapter, then the same three-photo limit used
        // on deletion decides whether the add button stays visible.
        viewModel.urlData.observe(this) { s -> //图片上传成功后加入图片列表
            imageAdapter.addData(s)
            binding.addImage.visibility = if (imagePaths.size > 2) View.GONE else View.VISIBLE//隐藏添加图片
        }
        // Posting "1" on "refresh_appeal" is what makes FineCanAppealListActivity reload its first
        // page; the toast and finish follow.
        viewModel.editResult.observe(this) { s ->
            LiveDataBus.get().with(
                "refresh_appeal",
                String().javaClass
            ).value = "1"
            showToast("提交成功")
            finish()
        }
    }

    override fun initView() {
        errorView = binding.layoutError //错误页面
        loadView = binding.layoutLoading //加载页面
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results without data are ignored; only request code 2 is handled
        // below.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 2) {
            val selected = data.getStringArrayListExtra("select_result")
            if (selected == null || selected.size == 0) {
                Logger.debug("cannot get image local path")
                return
            }
            // Only the first selected image is used. It is saved as the timestamp plus
            // "first.jpg", compressed by BitmapUtils using that saved path, and saved again as the
            // timestamp plus ".jpg". The loading flag is set to 1, then the compressed file's path
            // is uploaded.
            ImageLoader.getInstance().loadBitmap(this, selected[0]) { b ->
                val name = DateFormat.format(
                    "yyyyMMdd_hhmmss",
                    Calendar.getInstance(Locale.getDefault())
                ).toString()
                val dir = FileUtils.getImageDir(this)
                val path = FileUtils.saveBitmap(b, dir, name + "first.jpg")
                val bitmap = BitmapUtils.compressBitmap(b, path)
                viewModel?.loading?.value = 1
                val compressedImagePath = FileUtils.saveBitmap(bitmap, dir, name + ".jpg")
                viewModel?.upload(compressedImagePath)
            }
        }
    }

    fun seeFine(view: View) {
        OrderTabDetailsDoneActivity()
        val intent = Intent(this, OrderTabDetailsDoneActivity::class.java)
        intent.putExtra("orderNo", fineCanAppealBean.orderNo)
        startActivity(intent)
    }

    fun onPhotoClick(view: View) {
        showPhotoDialog()
    }

    fun onCommitClick(view: View) {
        // Rejects an empty reason with a toast before any request is built.
        if (binding.reasonInput.text.isNullOrEmpty()) {
            showToast("请输入申请的理由")
            return
        }
        val params = mutableMapOf<String, String>()
        params["appealDesc"] = binding.reasonInput.text.toString()
        // Puts a comma only between items, so ["a","b","c"] gives "a,b,c"; appealImgs is left out
        // entirely when there are no photos.
        if (imagePaths.size > 0) {
            val images = StringBuilder()
            imagePaths.forEachIndexed { index, s ->
                images.append(s)
                if (index != imagePaths.size - 1) {
                    images.append(",")
                }

            }
            if (images.isNotEmpty()) {
                params["appealImgs"] = images.toString()
            }
        }
        // penaltyId ties the appeal to the bean that was opened from the list.
        params["penaltyId"] = fineCanAppealBean.penaltyId
        viewModel.submitEdit(params)
    }
}
