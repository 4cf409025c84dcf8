/*
 * Shows six document photo slots for the logged-in worker and lets the user view or replace each
 * one. Slots are numbered 1–6, and onClick, the retry listeners and the certificateType observer
 * all use that same numbering. Tapping a slot that already has a url opens
 * DocumentsImageOrderActivity to view it. Tapping an empty slot opens DialogForHead and stores the
 * slot in currentIndex. A picked image comes back through onActivityResult, where it is saved,
 * compressed, saved again and passed to viewModel.upload. A change in urlData then submits that
 * slot, and a certificateType value writes the url into the session and reloads the slot.
 */
package com.bradaro.worker.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.bradaro.worker.R
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.databinding.ActivityMyPhotoInfoBinding
import com.bradaro.worker.view.CarPhotoContentLayout
import com.bradaro.worker.view.dialog.DialogForHead
import com.bradaro.worker.viewModel.MyPhotoInfoViewModel
import files.FileUtils
import image.ImageLoader
import app.session.UserSession
import app.util.BitmapUtils
import app.util.Logger
import java.util.Calendar
import java.util.Locale

class MyPhotoInfoActivity :
  ViewModelBaseActivity<MyPhotoInfoViewModel, ActivityMyPhotoInfoBinding>(),
  View.OnClickListener {
  /**
   * Number (1–6) of the slot being replaced. showPhotoDialog sets it, and the urlData observer
   * reads it, so the submitted url is tied to the slot the user last chose.
   */
  private var currentIndex: Int = 0
  override fun createViewModel(): MyPhotoInfoViewModel {
    return ViewModelProviders.of(this).get(MyPhotoInfoViewModel::class.java)
  }

  override fun getDefaultRequestCode(): Int {
    return R.layout.activity_my_photo_info
  }

  fun getCurrentIndex(): Int {
    return this.currentIndex
  }

  /**
   * Created on first use and then reused. setFlag(false) is applied only when the dialog is first
   * built.
   */
  private var headDialog: DialogForHead? = null
  fun showPhotoDialog(index: Int) {
    // This must be stored before the dialog opens, because the upload that follows reads
    // currentIndex instead of taking the slot as a parameter.
    currentIndex = index
    if (headDialog == null) {
      headDialog = DialogForHead(this, this)
      headDialog!!.setFlag(false)
    }
    headDialog?.show()
  }

  @SuppressLint("SetTextI18n")
  override fun afterViewsReady() {
    super.afterViewsReady()
    val interiorPhotoLayout = binding.interiorPhotoLayout
    interiorPhotoLayout.setOnClickListener(this)

    val backPhotoLayout = binding.backPhotoLayout
    backPhotoLayout.setOnClickListener(this)

    val frontPhotoLayout = binding.frontPhotoLayout
    frontPhotoLayout.setOnClickListener(this)

    val sidePhotoLayout = binding.sidePhotoLayout
    sidePhotoLayout.setOnClickListener(this)

    val otherPhotoLayout = binding.otherPhotoLayout
    otherPhotoLayout.setOnClickListener(this)

    val extraPhotoLayout = binding.extraPhotoLayout
    extraPhotoLayout.setOnClickListener(this)

    val sidePhotoLayout1 = binding.sidePhotoLayout
    // Only slots 4, 5 and 6 get a retry listener. Each one reopens the picker with the same number
    // onClick uses for that slot.
    sidePhotoLayout1.onRetryListener = object : CarPhotoContentLayout.OnRetryListener {
      override fun onRetry() {
        showPhotoDialog(4)
      }
    }

    val otherPhotoLayout1 = binding.otherPhotoLayout
    otherPhotoLayout1.onRetryListener = object : CarPhotoContentLayout.OnRetryListener {
      override fun onRetry() {
        showPhotoDialog(5)
      }
    }

    val extraPhotoLayout1 = binding.extraPhotoLayout
    extraPhotoLayout1.onRetryListener = object : CarPhotoContentLayout.OnRetryListener {
      override fun onRetry() {
        showPhotoDialog(6)
      }
    }
    // With no worker info in the session, no url is loaded, so each slot's url stays as the layout
    // leaves it and a tap decides between picker and viewer on that value.
    val workerInfo = UserSession.getInstance().workerInfo
    if (workerInfo != null) {
      val interiorPhotoLayout1 = binding.interiorPhotoLayout
      interiorPhotoLayout1.loadUrl(workerInfo.getIdentityCardFrontImgUrl())
      val backPhotoLayout1 = binding.backPhotoLayout
      backPhotoLayout1.loadUrl(workerInfo.getIdentityCardBackImgUrl())
      val frontPhotoLayout1 = binding.frontPhotoLayout
      frontPhotoLayout1.loadUrl(workerInfo.getIdentityCardPersonImgUrl())
      val sidePhotoLayout2 = binding.sidePhotoLayout
      sidePhotoLayout2.loadUrl(workerInfo.getHealthLicenceImgUrl())
      val otherPhotoLayout2 = binding.otherPhotoLayout
      otherPhotoLayout2.loadUrl(workerInfo.getDrivingLicenceImgUrl())
      val extraPhotoLayout2 = binding.extraPhotoLayout
      extraPhotoLayout2.loadUrl(workerInfo.getDrivingLicenceAttachImgUrl())
    }
  }

  override fun initView() {}
  fun openImageOrPick(imageUrl: String?, index: Int) {
    // A null or empty url means there is nothing to show yet, so the picker opens. For example,
    // tapping the interior slot with no front ID url calls showPhotoDialog(1).
    if (imageUrl == null || imageUrl.length == 0) {
      showPhotoDialog(index)
    } else {
      val intent = Intent(this, DocumentsImageOrderActivity::class.java)
      intent.putExtra("imageUrl", imageUrl)
      startActivity(intent)
    }
  }

  override fun initData() {
    // The observer maps certificateType 1–6 onto the slots in the same order as onClick. It copies
    // the current urlData value into the matching session field and reloads that layout. Other
    // values change nothing except the result code.
    viewModel.certificateType.observe(
        this
    ) { integer: Int? ->
      if (integer == 1) {
        UserSession.getInstance().workerInfo?.setIdentityCardFrontImgUrl(
            viewModel.urlData.value
        )
        binding.interiorPhotoLayout.loadUrl(
            viewModel.urlData.value
        )
      } else if (integer == 2) {
        UserSession.getInstance().workerInfo?.setIdentityCardBackImgUrl(
            viewModel.urlData.value
        )
        binding.backPhotoLayout.loadUrl(
            viewModel.urlData.value
        )
      } else if (integer == 3) {
        UserSession.getInstance().workerInfo?.setIdentityCardPersonImgUrl(
            viewModel.urlData.value
        )
        binding.frontPhotoLayout.loadUrl(
            viewModel.urlData.value
        )
      } else if (integer == 4) {
        Log.e("fsfsdf", "fsfsdfsf" + viewModel.urlData.value)
        UserSession.getInstance().workerInfo?.setHealthLicenceImgUrl(
            viewModel.urlData.value
        )
        binding.sidePhotoLayout.loadUrl(
            viewModel.urlData.value
        )
      } else if (integer == 5) {
        UserSession.getInstance().workerInfo?.setDrivingLicenceImgUrl(
            viewModel.urlData.value
        )
        binding.otherPhotoLayout.loadUrl(
            viewModel.urlData.value
        )
      } else if (integer == 6) {
        UserSession.getInstance().workerInfo?.setDrivingLicenceAttachImgUrl(
            viewModel.urlData.value
        )
        binding.extraPhotoLayout.loadUrl(
            viewModel.urlData.value
        )
      }
      // Set after every emission, including values outside 1–6, so the calling screen gets
      // RESULT_OK once any certificate update has been observed.
      setResult(Activity.RESULT_OK)
    }
    // Each new urlData value triggers submitCertificate for currentIndex. The img parameter is
    // unused, and the certificateType branch reads urlData.value directly.
    viewModel.urlData.observe(this) { img: String? ->
      viewModel.submitCertificate(
          currentIndex
      )
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only results with data, RESULT_OK and request code 2 are handled. Only the first path in
    // select_result is used.
    if (data != null && resultCode == Activity.RESULT_OK) {
      if (requestCode == 2) {
        val pathResult = data.getStringArrayListExtra("select_result")
        if (pathResult != null && pathResult.size != 0) {
          ImageLoader.getInstance().loadBitmap(
              this, pathResult[0]
          ) { bitmap ->
            val format = DateFormat.format(
                "yyyyMMdd_hhmmss",
                Calendar.getInstance(
                    Locale.getDefault()
                )
            ).toString()
            val srcPath = FileUtils.getImageDir(
                this
            )
            // The bitmap is first saved as it is, and that file's path goes to compressBitmap. The
            // compressed bitmap is then saved under the plain name, and only that second path is
            // uploaded.
            val imagePathFirst = FileUtils.saveBitmap(
                bitmap, srcPath, "$format" + "first" + ".jpg"
            )
            val bitmapNew = BitmapUtils.compressBitmap(bitmap, imagePathFirst)
            val imagePath = FileUtils.saveBitmap(
                bitmapNew, srcPath, format + ".jpg"
            )
            viewModel.upload(imagePath)
          }
        } else {
          Logger.debug("cannot get image local path")
        }
      }
    }
  }

  override fun onClick(v: View) {
    // View ids map to slot numbers 1–6 and pass the slot's current url. Clicks from any other view
    // are ignored.
    when (v.id) {
      com.bradaro.worker.R.id.interiorPhotoLayout -> openImageOrPick(binding.interiorPhotoLayout.url, 1)
      com.bradaro.worker.R.id.backPhotoLayout -> openImageOrPick(binding.backPhotoLayout.url, 2)
      com.bradaro.worker.R.id.frontPhotoLayout -> openImageOrPick(binding.frontPhotoLayout.url, 3)
      com.bradaro.worker.R.id.sidePhotoLayout -> openImageOrPick(binding.sidePhotoLayout.url, 4)
      com.bradaro.worker.R.id.otherPhotoLayout -> openImageOrPick(binding.otherPhotoLayout.url, 5)
      com.bradaro.worker.R.id.extraPhotoLayout -> openImageOrPick(binding.extraPhotoLayout.url, 6)
      else -> {}
    }
  }
}
