/*
 * Collects a handwritten signature in landscape, checks it against the logged-in worker's real
 * name with handwriting OCR, and returns the saved image path to the caller. The signature pad's
 * listener keeps the signed flag current. Tapping confirm needs that flag, then asks for storage
 * permission. A grant, or accepting the rationale dialog, starts recognition. Recognition runs an
 * Rx Flowable on the io scheduler that writes two bitmaps and emits one set of OCR parameters for
 * the handwriting call. Its outcome goes to handleVerifyResult, which shows one retry prompt
 * before finishing with RESULT_OK.
 */
package com.bradaro.worker.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import app.dialog.DialogFactory
import app.session.UserSession
import app.util.AppUtils
import app.util.BitmapSaver
import app.util.DensityHelper
import app.util.IntentRouter
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.OcrRequestParams
import com.baidu.ocr.sdk.model.OcrResponseResult
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.gson.Gson
import com.bradaro.worker.R
import com.bradaro.worker.base.ViewModelBaseActivity
import com.bradaro.worker.bean.BaiduOcrResult
import com.bradaro.worker.databinding.ActivitySignatureRealBinding
import com.bradaro.worker.listener.StartStopListener
import com.bradaro.worker.viewModel.SignatureViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import java.io.File
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.schedulers.Schedulers

class SignatureRealActivity :
    ViewModelBaseActivity<SignatureViewModel, ActivitySignatureRealBinding>() {

    /**
     * True while the pad holds strokes: the pad listener sets it on onSigned and clears it on
     * onClear, and confirm refuses to go on while it is false.
     */
    private var signed = false
    /**
     * Counts verification outcomes for the life of the screen and is never reset, so only the
     * first outcome can show the retry dialog.
     */
    private var verifyAttempts = 0
    /**
     * Path of the transparent signature image, assigned on the io thread by prepareOcrRequest and
     * returned as the "path" extra.
     */
    private var signaturePath: String? = ""

    // ================= 初始化 =================

    override fun setupViews() {
        super.setupViews()
        // Locks the screen to landscape; isPortraitLocked returns false to match.
        requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun createViewModel(): SignatureViewModel =
        ViewModelProviders.of(this).get(SignatureViewModel::class.java)

    override fun getDefaultRequestCode(): Int =
        R.layout.activity_signature_real

    override fun initData() {}
    override fun initView() {}
    override fun isPortraitLocked(): Boolean = false

    @SuppressLint("SetTextI18n")
    override fun afterViewsReady() {
        super.afterViewsReady()

        binding.toolbarLayout.titleText.text = "请签名确认"
        binding.toolbarLayout.backButton.setOnClickListener { onBackClick(it) }

        // Clearing the pad, by the clear label or the retry dialog, fires onClear, which resets
        // the signed flag.
        binding.signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {}
            override fun onClear() {
                setSigned(false)
            }

            override fun onSigned() {
                setSigned(true)
            }
        })

        binding.labelText.setOnClickListener { onClearClick(it) }
        binding.valueText.setOnClickListener { onConfirmClick(it) }

        // The access-token request starts as soon as the views are ready, before any confirm tap;
        // its callback only logs.
        initOcrToken()
    }
    // ================= UI / Click =================

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onClearClick(v: View) {
        binding.signaturePad.clear()
    }

    private fun onConfirmClick(v: View) {
        if (signed) {
            requestStoragePermission()
        } else {
            showToast("你还未进行签名")
        }
    }
    @SuppressLint("CheckResult")
    fun requestStoragePermission() {
        // requestEach emits one Permission for each requested permission, here exactly one, and
        // hands it to onPermissionResult.
        RxPermissions(this)
            .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { onPermissionResult(it) }
    }

    private fun onPermissionResult(permission: Permission) {
        when {
            permission.granted -> startRecognition()

            // The rationale case shows a prompt whose onStop callback starts recognition without
            // asking for the permission again.
            permission.shouldShowRequestPermissionRationale -> {
                // The prompt appears only while the system check still reports the permission as
                // denied.
                if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    DialogFactory.getInstance().showMessageDialog(
                        this,
                        DialogFactory.getInstance().createSetupPromptBean(this, "权限提醒", "需要手机存储权限才能存储照片"),
                        RecognizeConfirmListener(this)
                    )
                }
            }

            else -> {
                // The remaining case, a denial with no rationale, shows a prompt whose onStop
                // callback opens the app's settings screen with request code 5.
                if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    DialogFactory.getInstance().showMessageDialog(
                        this,
                        DialogFactory.getInstance().createSetupPromptBean(this, "权限提醒", "需要手机存储权限才能存储照片"),
                        OpenSettingsListener(this)
                    )
                }
            }
        }
    }

    class RecognizeConfirmListener(val activity: SignatureRealActivity) : StartStopListener {
        override fun onStart() {}
        override fun onStop() {
            activity.startRecognition()
        }
    }

    // Returns true when the permission has not been granted
    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(this, permission) == -1

    class OpenSettingsListener(val activity: SignatureRealActivity) : StartStopListener {
        override fun onStart() {}
        override fun onStop() {
            AppUtils.openAppSettings(activity, 5)
        }
    }
    fun handleVerifyResult(isRealMatched: Boolean) {
        // Example: a first mismatch makes the count 1 and shows the dialog. A later call, matched
        // or not, makes it 2, skips the dialog and finishes with the saved path.
        verifyAttempts++
        if (!isRealMatched && verifyAttempts == 1) {
            DialogFactory.getInstance().showMessageDialog(
                this,
                DialogFactory.getInstance().createWarningDialogBean(
                    "校验不通过",
                    "签名与实名认证信息不相符\n无法验证通过，请用正楷重新签署。",
                    "取消",
                    "去签署",
                    this
                ),
                object : StartStopListener {
                    override fun onStart() {}
                    override fun onStop() {
                        // Clearing here also clears the signed flag, so the user must sign again
                        // before confirming.
                        binding.signaturePad.clear()
                    }
                }
            )
            return
        }

        // The caller reads the image location from the "path" extra.
        val intent = Intent().apply {
            putExtra("path", signaturePath)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // ================= OCR =================

    fun initOcrToken() {
        OCR.getInstance(this).initAccessToken(
            OcrTokenCallback(),
            applicationContext
        )
    }

    /**
     * Both outcomes only write to the log under tag "sbl"; no activity state changes.
     */
    class OcrTokenCallback : OnResultListener<AccessToken> {
        override fun onResult(result: AccessToken?) {
            Log.e("sbl", "成功")
        }

        override fun onError(error: OCRError?) {
            Log.e("sbl", "失败")
        }
    }

    @SuppressLint("CheckResult")
    fun startRecognition() {
        // The loading dialog stays up until recognizeSignature's callback or the error handler
        // below dismisses it.
        showLoading("识别中...")
        // Both subscribeOn and observeOn use io, so bitmap saving and the OCR call are started off
        // the main thread.
        Flowable.create<OcrRequestParams>(
            { emitter -> prepareOcrRequest(emitter) },
            BackpressureStrategy.BUFFER
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { params -> recognizeSignature(params) },
                {
                    // Errors arrive on an io thread, so the dialog and toast work goes through
                    // runOnUiThread.
                    runOnUiThread {
                        dismissLoading()
                        showToast("操作失败")
                    }
                }
            )
    }

    private fun prepareOcrRequest(
        emitter: FlowableEmitter<OcrRequestParams>
    ) {
        val param = OcrRequestParams()

        // 用于 OCR
        val ocrPath = BitmapSaver.saveBitmap(
            this,
            binding.signaturePad.signatureBitmap
        )
        param.setImageFile(File(ocrPath))

        // 真正保存
        val saveBitmap =
            binding.signaturePad.getTransparentSignatureBitmap(true)

        // The transparent bitmap is a separate file; only this path is returned to the caller.
        signaturePath = BitmapSaver.saveBitmap(this, saveBitmap)

        // Exactly one emission followed by completion, so each confirm runs recognizeSignature
        // once.
        emitter.onNext(param)
        emitter.onComplete()
    }
    fun recognizeSignature(param: OcrRequestParams) {
        OCR.getInstance(this).recognizeHandwriting(
            param,
            object : OnResultListener<OcrResponseResult> {
                override fun onResult(result: OcrResponseResult?) {
                    dismissLoading()
                    Log.e("sbl", result?.jsonRes.toString())
                    // An empty JSON body is treated as a mismatch.
                    if (TextUtils.isEmpty(result?.jsonRes.toString())) {
                        handleVerifyResult(false)
                    } else {
                        val worker =UserSession.getInstance().workerInfo
                        if (TextUtils.isEmpty(worker?.realName)){
                            handleVerifyResult(true)
                        }
                        val bean =
                            Gson().fromJson(result?.jsonRes.toString(), BaiduOcrResult::class.java)

                        val sb = StringBuilder()
                        // Recognized fragments are joined with no separator. For example, "张" and
                        // "三" become "张三", which matches a realName of "张三".
                        for (item in bean.words_result) {
                            sb.append(item.words)
                        }

                        val joinWords = sb.toString()
                        // The comparison is exact, so any extra or misread character counts as a
                        // mismatch.
                        if(joinWords==UserSession.getInstance().workerInfo?.realName){
                            handleVerifyResult(true)
                        }else{
                            handleVerifyResult(false)
                        }

                    }
                }

                override fun onError(error: OCRError?) {
                    dismissLoading()
                    // An OCR error counts as a mismatch, so a first failure shows the retry
                    // dialog.
                    handleVerifyResult(false)
                }
            }
        )
    }

    // ================= Screen =================

    override fun initSystemBar() {
        // This hook calls DensityHelper.adaptScreenByWidth with 812f.
        DensityHelper.adaptScreenByWidth(this, 812f)
    }

    // ================= State =================

    fun setSigned(signed: Boolean) {
        // Called only from the pad listener's onSigned and onClear.
        this.signed = signed
    }
}
