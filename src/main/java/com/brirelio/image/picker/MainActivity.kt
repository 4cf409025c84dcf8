/*
 * Demo screen whose four buttons request album or camera permission through PermissionHelper, or
 * open ImageSelector for multi-select album picking or a cropped camera shot. The picker
 * callbacks, onActivityResult, the permission launcher and onRequestPermissionsResult only log
 * what they receive. onActivityResult reads the paths under "select_result" and decodes only the
 * first one to log its bitmap size.
 */
package com.brirelio.image.picker

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Button

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity

import callback.SelectCallback

import permission.PermissionHelper
import permission.PermissionCallback

import com.donkingliang.imageselector.utils.ImageSelector

class MainActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "http_message"
    }

    @RequiresApi(23)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // This runs after setContentView, because findViewById finds the buttons only once the
        // layout is inflated; before that, the lookups return null and setOnClickListener would
        // throw.
        setupClickListeners()
    }

    /**
     * 设置点击监听器
     */
    fun setupClickListeners() {
        // The album button passes true and the camera button passes false; PermissionHelper
        // chooses the permissions to request from that flag.
        findViewById<Button>(R.id.albumPermissionBtn).setOnClickListener { requestImagePermission(true) }
        findViewById<Button>(R.id.cameraPermissionBtn).setOnClickListener { requestImagePermission(false) }
        findViewById<Button>(R.id.openAlbumBtn).setOnClickListener { openAlbumPicker() }
        findViewById<Button>(R.id.openCameraBtn).setOnClickListener { openCameraPicker() }
    }

    /**
     * 请求相册或相机权限
     */
    fun requestImagePermission(isAlbum: Boolean) {
        // Both outcomes are only logged; granting permission does not open either picker.
        PermissionHelper.request(this, isAlbum, object : PermissionCallback() {
            override fun onDenied() {
                Log.e(TAG, "http_message=========权限结果返回====拒绝=====")
            }

            override fun onGranted() {
                Log.e(TAG, "http_message=========权限结果返回====同意=====")
            }
        })
    }

    /**
     * 打开相册选择器
     */
    fun openAlbumPicker() {
        // Album mode allows several images to be selected and skips cropping.
        ImageSelector.builder()
            .onlyTakePhoto(false)
            .setCrop(false)
            .setSingle(false)
            .start(this, object : SelectCallback() {
                override fun onPermissionDenied() {
                    Log.e(TAG, "========图片处理=====返回结果===监听回调=====权限被拒绝===========")
                }

                // The list may be null, in which case the safe call logs "null" instead of a size.
                override fun onSelected(list: ArrayList<String>?) {
                    Log.e(TAG, "========图片处理=====返回结果=====监听回调=======:: ${list?.size}")
                }
            })
    }

    /**
     * 打开相机选择器
     */
    fun openCameraPicker() {
        // Camera-only mode with cropping; setSingle is not called here, so the library default
        // decides single or multiple.
        ImageSelector.builder()
            .onlyTakePhoto(true)
            .setCrop(true)
            .start(this, object : SelectCallback() {
                override fun onPermissionDenied() {
                    Log.e(TAG, "========图片处理=====返回结果===监听回调=====权限被拒绝===========")
                }

                override fun onSelected(list: ArrayList<String>?) {
                    Log.e(TAG, "========图片处理=====返回结果=====监听回调=======:: ${list?.size}")
                }
            })
    }

    @Deprecated("This method has been deprecated in favor of using the Activity Result API\n      which brings increased type safety by way of [ActivityResultContract]s and common intents\n      for capturing media. They are a drop-in replacement for inlined use of\n      {@link #startActivityForResult(Intent, int)} and eliminate the need to catch system-specific\n      {@link ActivityNotFoundException}s." +
        "\n                 \n                  If your `Activity` is located in a separate library module or in Google Play services, use\n                  the result APIs available in `com.google.android.gms.common.contrast` instead.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so any result that carries an Intent goes on to the extract
        // step.
        if (data == null) {
            return
        }
        val stringArrayListExtra = data.getStringArrayListExtra("select_result")
        // A missing or empty list is ignored; otherwise, only index 0 is used.
        if (stringArrayListExtra != null && stringArrayListExtra.isNotEmpty()) {
            Log.e(TAG, "========图片处理=====图片数量==onActivityResult=:: ${stringArrayListExtra.size}")
            val str = stringArrayListExtra[0]
            Log.e(TAG, "========图片处理=====图片最终地址==onActivityResult===imagePath:: $str")
            // decodeFile loads the full-size image and returns null if the path cannot be decoded.
            // For a 1000×1000 ARGB_8888 image, byteCount is 1000·1000·4 = 4,000,000.
            val decodeFile = BitmapFactory.decodeFile(str)
            if (decodeFile != null) {
                Log.e(TAG, "========图片处理==onActivityResult===b:: ${decodeFile.byteCount}  w: ${decodeFile.width}  h: ${decodeFile.height}")
            }
        }
    }

    /**
     * The launcher is registered as a property initializer, during construction, which satisfies
     * the rule that registerForActivityResult is called before the activity is started.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    val permissionLauncher: ActivityResultLauncher<String> =
        this.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                Log.e(TAG, "http_message==========同意==========VERSION: " + Build.VERSION.SDK_INT +
                        "    targetSdkVersion: " + applicationInfo.targetSdkVersion)
            } else {
                // The rationale flag is checked for READ_MEDIA_IMAGES whatever permission was
                // requested. It is true when the user has denied the permission before and a
                // second explanation is expected.
                val shouldShowRationale = shouldShowRequestPermissionRationale(android.Manifest.permission.READ_MEDIA_IMAGES)
                Log.e(TAG, "http_message==========拒绝===" + shouldShowRationale +
                        "=======VERSION: " + Build.VERSION.SDK_INT +
                        "    targetSdkVersion: " + applicationInfo.targetSdkVersion)
            }
        }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The super call lets fragments receive their own results; this override adds only a log
        // of the SDK level and the target SDK.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e(TAG, "http_message==========onRequestPermissionsResult==========VERSION: " + Build.VERSION.SDK_INT +
                "    targetSdkVersion: " + applicationInfo.targetSdkVersion)
    }
}
