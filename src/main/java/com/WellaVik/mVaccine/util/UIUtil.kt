package com.WellaVik.mVaccine.util

import android.content.Context

object UIUtil {
    @JvmStatic
    fun getResourceId(context: Context, type: String, name: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)

    /** A detection name as the result list shows it: its family, without the platform prefix. */
    @JvmStatic
    fun convertVirusName(name: String?): String {
        if (name == null) return ""
        val trimmed = name.trim()
        return if (trimmed.startsWith("Android.")) trimmed.removePrefix("Android.") else trimmed
    }
}
