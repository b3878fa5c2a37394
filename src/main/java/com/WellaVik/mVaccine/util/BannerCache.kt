package com.WellaVik.mVaccine.util

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.IBinder
import com.WellaVik.mVaccine.b2b2c.service.MvcIsolService
import com.WellaVik.mVaccine.b2b2c.util.CommonUtil
import com.WellaVik.mVaccine.b2b2c.util.Global
import com.WellaVik.mVaccine.b2b2c.util.MvcUtil
import com.WellaVik.mVaccine.scan.ScanDetector
import com.solrelia.smartmedic.Logger2
import com.solrelia.smartmedic.NetworkNotAvailableException
import com.solrelia.smartmedic.core.SmartMedicUpdaterImpl
import java.io.File

/** Helpers of the scan screens: resources by name, the banner image cache, app and device checks. */
object BannerCache {
    private const val TAG = "BannerCache"
    private const val PLAY_STORE = "com.android.vending"

    @JvmStatic
    fun getResourceId(context: Context, type: String, name: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)

    /** A scan or its screens are running. */
    @JvmStatic
    fun isRun(): Boolean = CommonUtil.isRun || Global.scanRunning

    /** Closes every screen of the app. */
    @JvmStatic
    fun finishApp(activity: Activity) {
        activity.finishAffinity()
    }

    /** Updates the engine's patterns from the address, when it can. */
    @JvmStatic
    fun updatePattern(context: Context, url: String?) {
        val updater = SmartMedicUpdaterImpl(context)
        if (!url.isNullOrEmpty()) updater.setUpdatePath(url)
        try {
            updater.update()
        } catch (e: NetworkNotAvailableException) {
            Logger2.d(TAG, "update: " + e.message)
        }
    }

    @JvmStatic
    fun isSystemApp(pm: PackageManager, packageName: String): Boolean = try {
        pm.getApplicationInfo(packageName, 0).flags and ApplicationInfo.FLAG_SYSTEM != 0
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** The APK at the path is this app's own or a system app's. */
    @JvmStatic
    fun isWhiteApp(context: Context, path: String): Boolean {
        val info = context.packageManager.getPackageArchiveInfo(path, 0) ?: return false
        return info.packageName == context.packageName || isSystemApp(context.packageManager, info.packageName)
    }

    /** The isolated rooting-check service is part of the app. */
    @JvmStatic
    fun isMvcIsolService(context: Context): Boolean = try {
        context.packageManager.getServiceInfo(ComponentName(context, MvcIsolService::class.java), 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Binds the isolated rooting-check service; with a notice wanted, magisk found is reported as rooting (1220). */
    @JvmStatic
    fun bindCheckRootingIsolService(context: Context, addRemoteDetectNotice: Int) {
        MvcUtil.bindMvcService(context, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                val isol = com.WellaVik.mVaccine.b2b2c.IMvcIsolService.Stub.asInterface(service)
                if (addRemoteDetectNotice > 0 && isol != null && MvcUtil.isMagiskPresent(isol)) {
                    com.WellaVik.mVaccine.b2b2c.util.PermissionHelper.sendMessage(context, 1220)
                }
                context.unbindService(this)
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        })
    }

    @JvmStatic
    fun isAppOnForeground(context: Context, packageName: String): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return am.runningAppProcesses?.any {
            it.processName == packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } ?: false
    }

    /** Every banner image is in the app's cache folder. */
    @JvmStatic
    fun isAllExsitInCache(context: Context, banners: Array<String>): Boolean =
        banners.all { File(context.cacheDir, it).exists() }

    /** The slide banners' image names, comma separated. */
    @JvmStatic
    fun getSlideBannerArray(slideBanners: String?): Array<String>? =
        slideBanners?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.toTypedArray()

    /** Apps not installed from the Play Store. */
    @JvmStatic
    fun getAppsInstalledByUncheckedPath(context: Context): ArrayList<String> {
        val pm = context.packageManager
        val found = ArrayList<String>()
        for (app in pm.getInstalledApplications(0)) {
            if (app.flags and ApplicationInfo.FLAG_SYSTEM != 0) continue
            val installer = try {
                pm.getInstallerPackageName(app.packageName)
            } catch (e: IllegalArgumentException) {
                null
            }
            if (installer != PLAY_STORE) found.add(app.packageName)
        }
        return found
    }

    @JvmStatic
    fun convertVirusName(name: String?): String = UIUtil.convertVirusName(name)

    /** The phone is an emulator. */
    @JvmStatic
    fun ckem(context: Context): Boolean = ScanDetector(context).scan().isDetected()
}
