/*
 * Picks a gallery result, stamps it with a location-and-time watermark and hands the saved file
 * path to a presenter or upload view model. The entry handlers check the activity result and read
 * the first selected path; the address variants first reverse-geocode the session location, then
 * call watermarkAndUpload or watermarkAndSave. Those two load the bitmap, save a temporary copy,
 * compress it, fill an inflated watermark layout from the session and draw it with drawWatermark.
 * The final JPEG path is delivered on the main thread.
 */
package app.watermark

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.bradaro.worker.R
import com.bradaro.worker.base.BaseCoreActivity
import com.bradaro.worker.viewModel.BaseUploadViewModel
import java.util.Calendar
import java.util.Locale
import image.ImageLoader
import presenter.ImagePresenter
import app.session.UserSession
import files.FileUtils
import worker.view.RefcodeView as ImageSelectView
import app.util.AddressResolver
import app.util.BitmapUtils
import app.util.DateUtil
import app.util.DensityHelper
import app.util.Logger
import util.AppContextHolder
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object WatermarkHelper {

    /**
     * Returns a new ARGB_8888 bitmap the size of the original, with the watermark view drawn
     * across its bottom-left corner; the original bitmap is not drawn on directly. The view gets
     * an exact width of 265 times the density scale and whatever height its content needs.
     */
    fun drawWatermark(context: Context, originalBitmap: Bitmap, watermarkLayout: View): Bitmap {
        Log.e("bbb","xts")
        val bitmapWidth = originalBitmap.width
        val bitmapHeight = originalBitmap.height

        // 1. 测量水印 View 的尺寸
        watermarkLayout.measure(
            View.MeasureSpec.makeMeasureSpec((DensityHelper.getScale() * 265).toInt(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // layout must follow measure: without it the view keeps a zero size and draw renders
        // nothing.
        watermarkLayout.layout(0, 0, watermarkLayout.measuredWidth, watermarkLayout.measuredHeight)

        val measuredHeight = watermarkLayout.measuredHeight
        Log.e("bbb","xts"+measuredHeight)

        // 2. 创建新 Bitmap
        val resultBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)

        // 3. 画原图
        canvas.drawBitmap(originalBitmap, 0f, 0f, null)

        // 4. 计算水印位置并绘制
        val x = 0f
        // Shifting the canvas down by the view's height lines the view's bottom edge up with the
        // image's bottom edge. For example, a 1080x1920 image and a 300 px tall view give y =
        // 1620, so the view covers rows 1620 to 1920. If the view is taller than the image, y is
        // negative and its top is cut off.
        val y = bitmapHeight - measuredHeight.toFloat()
        canvas.translate(x, y)
        watermarkLayout.draw(canvas)



        return resultBitmap
    }

    /**
     * Handles only a successful result with request code 2 and non-null data. It uses just the
     * first entry of the select_result list and adds no watermark.
     */
    fun <V: ImageSelectView, T: ImagePresenter<V>> handleImageResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        presenter: T,
        view: V
    ) {
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == 2) {
            val ablumPaths = data.getStringArrayListExtra("select_result")
            if (!ablumPaths.isNullOrEmpty()) {
                // Shows the loading dialog before the asynchronous load. The presenter receives the
                // new path later and dismisses the dialog once it is uploaded.
                view.showLoading("")
                // The callback saves the raw bitmap as timestamp + first.jpg, because
                // compressBitmap takes that file's path. It then saves the compressed result as
                // timestamp.jpg and passes that second path to the presenter.
                ImageLoader.getInstance().loadBitmap(
                    AppContextHolder.getContext(),
                    ablumPaths[0]
                ) { bitmap: Bitmap ->
                    val timestamp = DateFormat.format(
                        "yyyyMMdd_hhmmss",
                        Calendar.getInstance(
                            Locale.getDefault()
                        )
                    ).toString()
                    val rootDir = FileUtils.getImageDir(AppContextHolder.getContext())
                    val tempFName = timestamp + "first.jpg"
                    val path =
                        FileUtils.saveBitmap(
                            bitmap,
                            rootDir,
                            tempFName
                        )
                    val fName = "$timestamp.jpg"
                    val saved = FileUtils.saveBitmap(
                        BitmapUtils.compressBitmap(bitmap, path),
                        rootDir,
                        fName
                    )
                    presenter.savePath(saved)
                }
            } else {
                Logger.debug("cannot get image local path")
            }
        }
    }

    /**
     * Unlike the other handlers, this one shows no loading dialog and ends in an upload rather
     * than savePath.
     */
    fun <T: BaseUploadViewModel> handleImageResultForUpload(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        presenter: T,
        activity: BaseCoreActivity
    ) {
        // Request code 2 is checked inside this branch, so any other code with RESULT_OK does
        // nothing.
        if (data != null && resultCode == Activity.RESULT_OK) {
            var address: String = ""
            if (requestCode == 2) {
                val ablumPaths = data.getStringArrayListExtra("select_result")
                if (!ablumPaths.isNullOrEmpty()) {
                    // Without a location in the session there is nothing to geocode, so the image
                    // is watermarked with an empty address.
                    val latLngPoint: LatLng? = UserSession.getInstance().latLng
                    if (latLngPoint == null) {
                        watermarkAndUpload(address, ablumPaths[0], presenter, activity)
                        return
                    }
                    // The address only becomes available in the geocoding callback, so the
                    // watermark and upload start from there, using the detailed address string.
                    AddressResolver.reverseGeocodeLatLng(latLngPoint, activity, object :
                        AddressResolver.AddressResolveCallback {
                        override fun onCallback(result: String, addressDetails: String) {
                            address = addressDetails ?: ""
                            watermarkAndUpload(address, ablumPaths[0], presenter, activity)
                        }
                    })
                } else {
                    Logger.debug("cannot get image local path")
                }
            }
        }
    }

    /**
     * This handler falls back to the plain, unwatermarked flow when the session has no worker info
     * or no location. The fallback check runs before the result checks, which handleImageResult
     * repeats itself.
     */
    fun <V: ImageSelectView, T: ImagePresenter<V>> handleImageResultWithAddress(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        presenter: T,
        view: V,
        activity: BaseCoreActivity
    ) {
        if (UserSession.getInstance().workerInfo == null || UserSession.getInstance().latLng == null) {
            handleImageResult(requestCode, resultCode, data, presenter, view)
            return
        }
        if (data != null && resultCode == Activity.RESULT_OK) {
            var address: String = ""
            if (requestCode == 2) {
                val ablumPaths = data.getStringArrayListExtra("select_result")
                if (!ablumPaths.isNullOrEmpty()) {
                    view.showLoading("")
                    // The check at the top of the method means the location was non-null on entry.
                    val latLngPoint: LatLng = UserSession.getInstance().latLng!!
                    // Uses the fallback variant of the geocoder. The view's loading dialog stays
                    // up until the presenter receives the path.
                    AddressResolver.reverseGeocodeLatLngWithFallback(latLngPoint, activity, object :
                        AddressResolver.AddressResolveCallback {
                        override fun onCallback(result: String, addressDetails: String) {
                            address = addressDetails ?: ""
                            watermarkAndSave(address, ablumPaths[0], presenter, activity)
                        }
                    })
                } else {
                    Logger.debug("cannot get image local path")
                }
            }
        }
    }

    /**
     * Emits exactly one path and then completes. subscribeOn(io) starts the image load off the
     * main thread, and observeOn(mainThread) delivers the path to presenter.upload on the UI
     * thread. The error consumer is empty.
     */
    @SuppressLint("CheckResult", "SetTextI18n")
    fun <T: BaseUploadViewModel> watermarkAndUpload(
        address: String,
        filePath: String,
        presenter: T,
        activity: BaseCoreActivity
    ) {
        Flowable.create<String>({ emitter ->
            ImageLoader.getInstance().loadBitmap(activity, filePath) { bitmap: Bitmap ->
                val timestamp = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.getDefault())).toString()
                val rootDir = FileUtils.getImageDir(activity)
                val tempFName = "${timestamp}first.jpg"
                val path = FileUtils.saveBitmap(bitmap, rootDir, tempFName)
                // The layout is inflated with no parent because it is never attached to a window;
                // drawWatermark measures and lays it out by hand.
                val bg = LayoutInflater.from(activity).inflate(R.layout.watermark_sealedinfo, null)
                val addressTv = bg.findViewById<TextView>(R.id.tv_address)!!
                val timeTv = bg.findViewById<TextView>(R.id.tv_time)!!
                val laloTv = bg.findViewById<TextView>(R.id.tv_lalo)!!
                val accTv = bg.findViewById<TextView>(R.id.tv_acc)!!
                addressTv.text = address
                timeTv.text = DateUtil.formatDateTime(System.currentTimeMillis()).toString()
                val session = UserSession.getInstance()
                // Coordinates are written longitude first, for example "121.47,31.23". Without a
                // session location the text is set to null and the field stays empty.
                laloTv.text = session.latLng?.let { "${it.longitude},${it.latitude}" }
                accTv.text = UserSession.getInstance().workerInfo?.accountNo ?: ""
                // The watermark is drawn on the compressed bitmap, so its pixel size follows the
                // compressed dimensions rather than the original photo's.
                val compressed = BitmapUtils.compressBitmap(bitmap, path)
                emitter.onNext(FileUtils.saveBitmap(drawWatermark(activity, compressed, bg), rootDir, "$timestamp.jpg"))
                emitter.onComplete()
            }
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({e -> presenter.upload(e)}, {})
    }

    /**
     * Repeats watermarkAndUpload step for step. The only difference is that the final path goes to
     * presenter.savePath on the main thread instead of to an upload.
     */
    @SuppressLint("CheckResult", "SetTextI18n")
    fun <V: ImageSelectView, T: ImagePresenter<V>> watermarkAndSave(
        address: String,
        filePath: String,
        presenter: T,
        activity: BaseCoreActivity
    ) {
        Flowable.create<String>({ emitter ->
            ImageLoader.getInstance().loadBitmap(activity, filePath) { bitmap: Bitmap ->
                val timestamp = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.getDefault())).toString()
                val rootDir = FileUtils.getImageDir(activity)
                val tempFName = "${timestamp}first.jpg"
                val path = FileUtils.saveBitmap(bitmap, rootDir, tempFName)
                val bg = LayoutInflater.from(activity).inflate(R.layout.watermark_sealedinfo, null)
                val addressTv = bg.findViewById<TextView>(R.id.tv_address)!!
                val timeTv = bg.findViewById<TextView>(R.id.tv_time)!!
                val laloTv = bg.findViewById<TextView>(R.id.tv_lalo)!!
                val accTv = bg.findViewById<TextView>(R.id.tv_acc)!!
                addressTv.text = address
                timeTv.text = DateUtil.formatDateTime(System.currentTimeMillis()).toString()
                val session = UserSession.getInstance()
                laloTv.text = session.latLng?.let { "${it.longitude},${it.latitude}" }
                accTv.text = UserSession.getInstance().workerInfo?.accountNo ?: ""
                val compressed = BitmapUtils.compressBitmap(bitmap, path)
                // Both files in this flow share one timestamp, so timestamp + first.jpg and
                // timestamp.jpg end up side by side in the image directory.
                emitter.onNext(FileUtils.saveBitmap(drawWatermark(activity, compressed, bg), rootDir, "$timestamp.jpg"))
                emitter.onComplete()
            }
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({e -> presenter.savePath(e)}, {})
    }
}
