/*
 * Receives orders by key, either decoded from the camera on the first tab or typed into a text
 * field on the second. Both paths call submitKey, which hands the key to the view model's bindBox.
 * initData then observes boxData to call takeOrder with the returned order number. It also
 * observes scanResult to broadcast a refresh, show a toast and re-enable input. The shared canScan
 * flag is cleared when a frame is accepted and set back after success or an error. Camera
 * permission is requested through one of two paths chosen by SDK level, and a denial leads to a
 * dialog that can open the app's settings page.
 */
package com.bradaro.worker.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProviders
import com.androidkun.xtablayout.XTabLayout
import com.gyf.immersionbar.ImmersionBar
import com.bradaro.worker.R
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.databinding.ActivityScanAndInputOrderBinding
import com.bradaro.worker.listener.StartStopListener
import com.bradaro.worker.viewModel.ScanOrderViewModel
import com.king.zxing.CameraScan
import com.king.zxing.DefaultCameraScan
import com.google.zxing.Result
import app.dialog.DialogFactory
import helper.StatusBarHelper
import permission.PermissionHelper
import app.util.DensityHelper
import app.util.LiveDataBus

class ScanAndInputGetOrderActivity : ViewModelBaseActivity<ScanOrderViewModel,ActivityScanAndInputOrderBinding>(), CameraScan.OnScanResultCallback{

    /** 是否可以扫描 */
    private var canScan = true

    /**
     * Used only by the legacy permission path; onRequestPermissionsResult ignores results carrying
     * any other code.
     */
    private val requestCode = 0x86

    /**
     * Stays null until initScanner runs; startScanner returns early while it is null, and
     * toggleTorch dereferences it with !!, so both depend on afterViewsReady having run.
     */
    private var capture: CameraScan? = null

    private var lineAnimator: ObjectAnimator? = null

    // 相机权限请求
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            startScanner()
        } else {
            // Whether or not the system would still show a rationale, the user is offered the same
            // dialog that leads to the settings page.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                showPermissionDialog()
            } else {
                // 用户选择了“拒绝并不再询问”
                showPermissionDialog()
            }
        }
    }

    // 去设置页面返回结果监听
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // On return from settings the permission is checked again rather than relying on the
        // result code; without it the activity finishes.
        if (!PermissionHelper.hasPermission(this,
                Manifest.permission.CAMERA)) {
            finish()
        } else {
            startScanner()
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun initImmersionBar() {
        StatusBarHelper.init(this)
    }

    override fun afterViewsReady() {
        super.afterViewsReady()
        // 状态栏高度
        val layoutParams = binding.statusBarView.layoutParams
        // Sizes the placeholder view to the real status bar height so the layout below it starts
        // under the status bar.
        layoutParams.height = ImmersionBar.getStatusBarHeight(this)
        binding.statusBarView.layoutParams = layoutParams

        // 设置 Tab 大小为 2 个平均分
        binding.tabLayout.apply {
            tabMode = XTabLayout.MODE_FIXED
            // Two tabs in fixed mode, so each takes half the width.
            setxTabDisplayNum(2)

            // 添加 Tab 项
            addTab(newTab().setText("扫码收单"))
            addTab(newTab().setText("录码收单"))

            // 添加 Tab 切换监听器
            setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: XTabLayout.Tab) {
                    // Position 0 is the scan page and 1 the typed-input page; other positions are
                    // ignored by switchTab.
                    switchTab(tab.getPosition())
                }

                override fun onTabUnselected(tab: XTabLayout.Tab) {
                }

                override fun onTabReselected(tab: XTabLayout.Tab) {
                }
            })
        }

        // 输入框提交监听
        binding.btnSubmit.setOnClickListener { v: View ->
            if (!TextUtils.isEmpty(binding.etInput.text)) {
                submitKey(binding.etInput.text.toString())
            }
        }

        // 闪光灯开关按钮点击事件
        binding?.ivFlash?.setOnClickListener { toggleTorch() }

        binding?.flashLayout?.setOnClickListener { toggleTorch() }

        // Must run before switchTab(0), because startScanner does nothing while capture is null.
        initScanner()
        switchTab(0) // 默认显示扫码页面

        startLineAnimation()
    }


    private fun startLineAnimation() {
        // 扫描线移动范围
        val startY = 0f
        // Scaled by DensityHelper.getScale(), so with a scale of 3.0 the line travels 660 pixels.
        val endY = 220f

        // 创建动画器
        val animator = ObjectAnimator.ofFloat(binding.scanLine, "translationY", startY, endY * DensityHelper.getScale())
        animator.duration = 2500 // 动画持续时间
        // The line jumps back to the top each cycle and runs until onDestroy cancels it.
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.RESTART

        animator.start()
        lineAnimator = animator
    }

    private fun initScanner() {
        // 初始化扫描器
        capture = DefaultCameraScan(this, binding.previewView).also {
            it.setOnScanResultCallback(this)
        }
        // startScanner turns auto zoom off again before starting the camera when permission is
        // already held.
        capture?.setNeedAutoZoom(true)
    }

    private fun startScanner() {
        try {
            if (capture == null) return
            if (PermissionHelper.hasPermission(this,
                    Manifest.permission.CAMERA)) {
                // ✅ 已有权限，直接开启扫码
                capture!!.setNeedAutoZoom(false)
                capture!!.startCamera()
                return
            }

            // Android 13+ devices with targetSdk 33+ use the result launcher; otherwise the result
            // comes back through onRequestPermissionsResult with requestCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.CAMERA)
                return
            } else {
                // Android 13 以下系统或 targetSdk < 33 的应用
                PermissionHelper.requestPermission(this, Manifest.permission.CAMERA, requestCode)
            }
        }catch (e: Throwable){
            // Any throwable from starting the camera or requesting permission is caught here and
            // reported with a toast.
            e.printStackTrace()
            showToast("无法打开相机，即将关闭")
        }
    }

    /** 显示权限申请对话框 */
    private fun showPermissionDialog() {
        val dialogBean = DialogFactory.getInstance().createDialogBean(
            this,
            "温馨提示",
            "使用‘扫码’功能需要开启‘相机’权限",
            "取消",
            "去开启"
        )
        // Cancelling does nothing, so the activity stays open without a running camera.
        DialogFactory.getInstance().showMessageDialog(this, dialogBean, object : StartStopListener {
            override fun onStart() {
                // user cancelled
            }

            override fun onStop() {
                // user chose to go to settings
                openAppSettings()
            }
        })
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A package URI selects this app's own details page in system settings.
            data = android.net.Uri.fromParts("package", packageName, null)
        }
        settingsLauncher.launch(intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.requestCode) {
            handlePermissionResult(permissions, grantResults)
        }
    }

    private fun handlePermissionResult(permissions: Array<String>, grantResults: IntArray) {
        if (PermissionHelper.isGranted(Manifest.permission.CAMERA, permissions, grantResults)) {
            startScanner()
        } else {
            showPermissionDialog()
        }
    }

    /** 处理扫码结果 */
    override fun onScanResultCallback(result: Result?): Boolean {
        // On the input tab decoded frames are consumed and discarded.
        if (binding.tabLayout.selectedTabPosition == 1) return true // 录码不处理扫码结果
        // Scanning is gated by canScan so a frame decoded while the previous key is still being
        // submitted is dropped. It is set back to true by clearInputOrResume (after 200 ms) or
        // showErrorMessage (after 1 s) on the scan tab, and at once when the input tab is selected.
        if (!canScan) return true  // 禁止重复扫码 未结束上一次扫描不进入下一次扫描
        pauseScanning()
        // A null result is submitted as an empty key; canScan is already false, so later frames
        // are dropped until a reset.
        submitKey(result?.text ?: "")
        return true
    }


    fun submitKey(key: String) {
        // No validation is done here; every key reaches the view model unchanged.
        viewModel.bindBox(key)
    }

    private fun pauseScanning() {
        canScan = false
    }

    /** Tab 切换逻辑 */
    private fun switchTab(position: Int) {
        if (position == 0) {
            // 切换到扫码页面
            startScanner()
            binding?.inputLayout?.visibility = View.GONE
            binding?.scanLayout?.visibility = View.VISIBLE
        } else if (position == 1) {
            // 切换到录码页面
            capture?.stopCamera() // 暂停扫码
            binding?.inputLayout?.visibility = View.VISIBLE
            binding?.scanLayout?.visibility = View.GONE
        }
    }

    /** 保存成功后清除输入 */
    private fun clearInputOrResume() {
        // Frames decoded during the 200 ms delay are still dropped.
        if (binding.tabLayout.selectedTabPosition == 0) {
            // 扫码模式：200毫秒后恢复扫码
            binding.tabLayout.postDelayed({ canScan = true }, 200)
        } else {
            // 录码模式：清空输入框
            binding.etInput.setText("")
            // No delay is needed on the input tab, since the camera is stopped there.
            canScan = true
        }
    }

    private fun releaseCamera() {
        capture?.release()
    }

    /** 切换闪光灯开关 */
    private fun toggleTorch() {
        // Reads the current torch state, flips it and updates the icon to match the new state.
        val status = capture!!.isTorchEnabled()
        capture!!.enableTorch(!status)
        binding?.ivFlash?.setImageResource(if (!status) R.mipmap.ic_flash_on else R.mipmap.ic_flash_off)
    }

    override fun showErrorMessage(message: String?) {
        super.showErrorMessage(message)
        // After an error the scan tab waits 1000 ms, five times the 200 ms used after success; the
        // input tab selects the text so the next key replaces it.
        if (binding.tabLayout.selectedTabPosition == 0) {
            // 扫码模式：1秒后恢复扫码
            binding.tabLayout.postDelayed({ canScan = true }, 1000)
        } else {
            // 录码模式：全选输入框内容
            binding.etInput.selectAll()
            canScan = true
        }
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.color_4168e6
    }

    override fun getDefaultRequestCode(): Int {
        // The base class reads the layout resource through this override.
        return R.layout.activity_scan_and_input_order
    }

    override fun createViewModel(): ScanOrderViewModel {
        // ViewModelProviders scopes the view model to this activity, so it is reused across
        // configuration changes.
        return ViewModelProviders.of(this)[ScanOrderViewModel::class.java]
    }

    override fun initData() {
        // 录单
        viewModel.boxData.observe(this){
            // Second step of the chain: bindBox fills boxData, takeOrder fills scanResult.
            viewModel.takeOrder(it.orderNo)
        }
        // 提交成功，恢复扫描或清空输入
        viewModel.scanResult.observe(this){
            // Observers of the "RefreshOrder" channel receive "WAIT_PICKUP".
            LiveDataBus.get()
                .with("RefreshOrder", String::class.java)
                .value = "WAIT_PICKUP"
            showToast("收单成功")
            clearInputOrResume()
        }
    }

    override fun initView() {
    }

    override fun onDestroy() {
        // The animator repeats without end, so it is cancelled here, and the camera is released
        // before the base class tears down.
        lineAnimator?.cancel()
        releaseCamera()
        super.onDestroy()
    }


}
