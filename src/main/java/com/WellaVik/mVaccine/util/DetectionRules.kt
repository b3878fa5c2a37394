package com.WellaVik.mVaccine.util

import android.content.Context

/** What kind of threat a detection name (Platform.Kind.Family...) stands for. */
class DetectionRules private constructor() {
    /** The kind part of the name (Trojan, Spy, ...), or the whole name when it has none. */
    fun describe(id: String): String {
        val parts = id.split('.')
        return if (parts.size >= 2) parts[1] else id
    }

    companion object {
        private val instance = DetectionRules()

        @JvmStatic
        fun getInstance(context: Context): DetectionRules = instance
    }
}
