/*
 * Decides whether the device is ready for location work by running a chain of checks. Each check
 * calls the next only if it passes and returns false at the first failure. The order is:
 * background use not restricted, GPS provider on, fine location permission granted, network
 * available, notifications enabled. The log tags 1 to 5 show how far the chain got.
 */
package app.util

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.bradaro.worker.view.App

/**
 * 定位相关检查工具类
 */
 object LocationChecker {

    /** 主动触发所有检查 */
    fun checkAll(): Boolean {
        // Starts at the head of the chain, so the result is true only when all five checks pass.
        return checkBackgroundLocation()
    }

    /** 应用后台是否未受限 */
    fun checkBackgroundLocation(): Boolean {

        Log.e("check","1")

        val activityManager =
            App.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager


        // isBackgroundRestricted exists only from Android P onward. On older versions this step is
        // skipped and the chain goes straight to GPS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val isRestricted = activityManager.isBackgroundRestricted
            if(!isRestricted){
                return  checkGpsEnabled()
            }else{
                return false
            }
        }else{
            return checkGpsEnabled()
        }

    }


   /** 设备 GPS 是否开启 */
    fun checkGpsEnabled(): Boolean {

        Log.e("check","2")

        val locationManager = App.getInstance().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            return  checkFineLocationPermission()
        }else{
            return false
        }

    }
    /** App 是否拥有精细定位权限 */
    fun checkFineLocationPermission(): Boolean {

        Log.e("check","3")

        if (ContextCompat.checkSelfPermission(
                App.getInstance(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED){
            return  checkNetworkProvider()
        }else{
            return false
        }

    }
    /** 设备是否有网络定位提供者 */
    fun checkNetworkProvider(): Boolean {

        Log.e("check","4")

        // Checks general network connectivity through AppUtils rather than any location provider.
        return if (AppUtils.isNetworkAvailable(App.getInstance())) {
           checkLocationEnabled()
        } else false
    }
    /** App 是否可以获取定位（可用性检测） */
    fun checkLocationEnabled(): Boolean {
        Log.e("check","5")
        // The last link returns whether notifications are enabled for the app.
        return NotificationHelper.isNotificationEnabled(App.getInstance())
    }

}
