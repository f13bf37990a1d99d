/*
 * Gives callers one place to reach the shared location manager, check and request the
 * fine-location permission, and ask for a single location fix. Properties in an object initialise
 * in declaration order, so creating the lazy delegate comes before the init block, but the manager
 * itself is only built on first access after initialisation finishes, which puts privacy consent
 * ahead of it.
 */
package com.tencent.videolite.android.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Looper
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.tencent.videolite.android.aop.DeviceInfoHook
import app.config.flags.AppContextHolder
import app.ai.digest.markdown.NotificationPermissionHelper2
import app.comment2.PermissionHelper

object Locations {
    /**
     * Built once on first read; the device ID comes from the android_id setting, read through
     * DeviceInfoHook.
     */
    val locationManager: TencentLocationManager by lazy<TencentLocationManager> {
        TencentLocationManager.getInstance(AppContextHolder.getAppContext()).apply {
            this.setDeviceID(
                AppContextHolder.getAppContext(),
                DeviceInfoHook.getString(AppContextHolder.getAppContext().contentResolver, "android_id")
            )
        }
    }

    /**
     * A getter, so each read rechecks the permission and reflects grants or revocations made since
     * the last read.
     */
    val hasLocationPermission: Boolean
        get() = PermissionHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)

    const val TO_SETTINGS = 4

    @JvmStatic
    fun isRequestLocationPermissionDialogShowing(context: Context): Boolean {
        // A non-Activity context always yields false, since only an Activity can carry the tag
        // being compared.
        return context is Activity && NotificationPermissionHelper2.getActivityTag(context) == Manifest.permission.ACCESS_FINE_LOCATION
    }

    @JvmStatic
    fun requestSingleFreshLocation(l: TencentLocationListener) {
        // The request argument is null, and the listener is called back on the main looper.
        locationManager.requestSingleFreshLocation(null, l, Looper.getMainLooper())
    }

    @JvmStatic
    fun showLocationSettingDialog(msg: Int, activity: Activity?, listener: PermissionHelper.PermissionCallback?) {
        // With no activity, nothing is requested and the listener is never called.
        if (activity == null) {
            return
        }
        PermissionHelper.requestPermissions(
            activity, msg,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            PermissionHelper.policyAlways,
            listener
        )
    }

    init {
        // Consent to the map SDK privacy terms before it is used (the served location SDK 7.2.8 has no consent step)
        TencentMapInitializer.setAgreePrivacy(true)
    }
}
