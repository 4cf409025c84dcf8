/*
 * Runs a camera code scanner, takes the part of the scanned text after the first "=" and asks
 * CabinetViewModel for box data for that code and the order number from the intent.
 * afterViewsReady builds the scanner, starts the moving scan line and calls startCamera, which
 * either starts the camera or asks for camera permission by one of two request paths. A scan
 * result stops the camera until the fetch finishes. A boxData update broadcasts an order refresh
 * and shows a success dialog that closes the screen, while showErrorMessage restarts the camera
 * after two seconds. A permission refusal shows a dialog that can open the app settings page, and
 * coming back from there either starts the camera or finishes the screen.
 */
package com.bradaro.worker.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import helper.StatusBarHelper
import app.dialog.DialogFactory
import permission.PermissionHelper
import com.google.zxing.Result
import app.util.DensityHelper
import app.util.LiveDataBus
import com.gyf.immersionbar.ImmersionBar
import com.bradaro.worker.R
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.databinding.ActivityScanCodeBinding
import com.bradaro.worker.listener.StartStopListener
import com.bradaro.worker.viewModel.CabinetViewModel
import com.king.zxing.CameraScan
import com.king.zxing.DefaultCameraScan

class ScanCodeActivity : ViewModelBaseActivity<CabinetViewModel, ActivityScanCodeBinding>(), CameraScan.OnScanResultCallback  {
    /**
     * Stays null until initScanner runs, and startCamera does nothing while it is null.
     */
    private var scanner: CameraScan? = null
    /**
     * Request code for the older permission path, matched in onRequestPermissionsResult so other
     * requests are ignored there.
     */
    private val REQUEST_CODE_PERMISSION = 134
    /**
     * Read from the "orderNo" extra (empty string when absent) and sent with every scanned code to
     * fetchBoxData.
     */
    private var orderNo = ""
    private var scanLineAnimator: ObjectAnimator? = null

    // Camera permission request used when running and targeting API 33+
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Permission granted, start camera
            startCamera()
        } else {
            // Permission denied
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                showPermissionDeniedDialog()
            } else {
                showPermissionDeniedDialog()
            }
        }
    }

    // ActivityResultLauncher for app settings
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        // Check permission after returning from settings
        if (PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
            // Permission granted
            startCamera()
        } else {
            // Permission still denied, close activity
            finish()
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun getStatusBarColorRes(): Int = R.color.white

    override fun getDefaultRequestCode(): Int {
        return R.layout.activity_scan_code
    }

    override fun createViewModel(): CabinetViewModel {
        return ViewModelProviders.of(this).get(CabinetViewModel::class.java)
    }

    override fun initView() {

    }

    override fun afterViewsReady() {
        super.afterViewsReady()
        orderNo = intent.getStringExtra("orderNo") ?: ""

        // 顶部遮罩高度与状态栏高度一致
        val blackLP = bindingView.overlayTop.layoutParams
        // Reassigning layoutParams after changing the height is what makes the view lay out again
        // with the status bar height.
        blackLP.height = ImmersionBar.getStatusBarHeight(this)
        bindingView.overlayTop.layoutParams = blackLP
        bindingView?.backImage?.setOnClickListener { v -> onTorchViewClick(v) }
        bindingView?.hintText?.setOnClickListener { v -> onTorchLabelClick(v) }

        // initScanner must run before startCamera, which returns early while scanner is still
        // null.
        initScanner()
        startScanLineAnimation()
        startCamera()
    }

    override fun initData() {
        // Fires for each successful box fetch; "RefreshOrder" with "DISTRIBUTION" is posted on
        // LiveDataBus so observers elsewhere can reload their order list before the success dialog
        // opens.
        viewModel.boxData.observe(this, Observer {
            //刷新数据
            LiveDataBus.get().with("RefreshOrder", String::class.java).setValue("DISTRIBUTION")

            showDepositSuccessDialog()
        })
    }

    private fun initScanner() {
        // Binds the scan engine to this activity and the cameraPreview view, with this activity
        // receiving results through onScanResultCallback.
        val mCameraScan = DefaultCameraScan(this, bindingView.cameraPreview)
        scanner = mCameraScan
        mCameraScan.setOnScanResultCallback(this)
        scanner?.setNeedAutoZoom(true)
    }

    fun onTorchViewClick(view: View) {
        toggleTorch()
    }

    fun onTorchLabelClick(view: View) {
        toggleTorch()
    }

    private fun toggleTorch() {
        // Reads the current torch state and sets the opposite, so both click handlers flip it; the
        // icon shows flashnolightmodelogo once the torch has just been turned on.
        val torchOn = scanner!!.isTorchEnabled()
        scanner!!.enableTorch(!torchOn)
        bindingView?.backImage?.setImageResource(if (!torchOn) R.mipmap.flashnolightmodelogo else R.mipmap.flashlightmodelogo)
    }

    override fun onScanResultCallback(result: Result?): Boolean {
        // The camera is stopped first so no second result arrives while the fetch runs.
        pauseScanner()
        result?.text?.let {
            // Keeps everything after the first "=": "id=AB12" gives "AB12" and "a=1&b=2" gives
            // "1&b=2"; with no "=", indexOf returns -1 and substring(0) keeps the whole text.
            var code = it.substring(it.indexOf("=")+1)
            Log.e("codess", code)
            viewModel.fetchBoxData(code, orderNo)
        }
        // Returning true marks the result as handled here.
        return true
    }

    override fun onDestroy() {
        // Releases the camera and stops the endlessly repeating animator before the view goes
        // away.
        releaseScanner()
        scanLineAnimator?.cancel()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSION) {
            handlePermissionResult(permissions, grantResults)
        }
    }

    private fun releaseScanner() {
        scanner?.release()
    }

    override fun initImmersionBar() {
        StatusBarHelper.init(this)
    }

    override fun showErrorMessage(s: String?) {
        super.showErrorMessage(s)
        // The scanner is still paused from onScanResultCallback, so every error restarts the camera after a delay
        // and the worker can scan again.
        restartCameraDelayed()
    }

    private fun startScanLineAnimation() {
        // Moves albumImage down from 0 to 220 times the density scale (scale 3.0 gives 660 px)
        // over 2500 ms, then jumps back to the top on each repeat.
        val animator = ObjectAnimator.ofFloat(
            bindingView.albumImage,
            "translationY",
            0f,
            220f * DensityHelper.getScale()
        )
        animator.duration = 2500
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.RESTART
        animator.start()
        scanLineAnimator = animator
    }

    // Start the camera if permission is granted, otherwise request it
    private fun startCamera() {
        // Any exception while starting the camera or asking for permission is caught and only
        // reported with a toast.
        try {
            if (scanner == null) {
                return  // Don't start camera if scanner not initialized
            }

            if (PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
                // Permission granted, start camera
                scanner!!.startCamera()
            } else {
                // The ActivityResult launcher is used only when both the device runtime and the
                // app's targetSdkVersion are API 33 or higher; otherwise the answer comes back
                // through onRequestPermissionsResult with REQUEST_CODE_PERMISSION.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                    // Use ActivityResult API for targetSdk >= 33
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                } else {
                    // Use old API otherwise
                    PermissionHelper.requestPermission(
                        this,
                        Manifest.permission.CAMERA,
                        REQUEST_CODE_PERMISSION
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("无法打开相机，即将关闭")
        }
    }

    private fun pauseScanner() {
        scanner?.stopCamera()
    }

    // Handle permission request result
    private fun handlePermissionResult(permissions: Array<String>, grantResults: IntArray) {
        if (PermissionHelper.isGranted(Manifest.permission.CAMERA, permissions, grantResults)) {
            // Permission granted
            startCamera()
        } else {
            // Permission denied
            showPermissionDeniedDialog()
        }
    }

    private fun restartCameraDelayed() {
        // Posts through the overlayBottom view's handler, so startCamera runs on the main thread
        // after 2000 ms.
        bindingView.overlayBottom.postDelayed(Runnable { startCamera() }, 2000)
    }

    // Explain why the camera permission is needed and offer to open settings
    private fun showPermissionDeniedDialog() {
        // Cancel only dismisses the dialog, while confirm opens the app details settings page,
        // whose return is handled by settingsLauncher.
        DialogFactory.instance.showMessageDialog(
            this,
            DialogFactory.instance.createDialogBean(
                this,
                "温馨提示",
                "使用‘扫码’功能需要开启‘相机’权限",
                "取消",
                "去开启"
            ),
            object : StartStopListener {
                override fun onStart() {
                    // 取消
                }

                override fun onStop() {
                    // 去开启 - navigate to settings
                    openAppDetailSettings()
                    
                }
            }

        )
    }

    private fun showDepositSuccessDialog() {
        // Reads each field from the current boxData value, and trimIndent removes the shared
        // leading indentation from the text block.
        val successMessage = """
            温馨提示：请告知收单人物品存放在外卖柜，并拍照存证。
            
            外卖柜标识：${viewModel.boxData.value?.boxSn}
            外卖柜箱子编号：${viewModel.boxData.value?.lockerLabelSn}
            开箱手机号：${viewModel.boxData.value?.memberPhone}
            开箱密码凭证：${viewModel.boxData.value?.openPwd}
            为避免纠纷，请将本页面内容截屏。
        """.trimIndent()

        DialogFactory.instance.showLeftAlignedInfoDialog(
            this,
            "存柜成功！",
            successMessage,
            "我已知晓",
            object : StartStopListener {
                // Both dialog callbacks finish the activity, so either button closes the scan
                // screen.
                override fun onStart() {
                    finish()
                }

                override fun onStop() {
                    finish()
                }
            }
        )
    }

    /**
     * Open app detail settings using ActivityResult API
     */
    private fun openAppDetailSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A "package:" URI with this app's package name points the settings screen at this app's
        // own details page.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        settingsLauncher.launch(intent)
    }

}
