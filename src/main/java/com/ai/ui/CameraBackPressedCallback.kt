/*
 * Routes the system back gesture to the camera activity's capture cancellation, enabled from
 * creation instead of default back handling.
 */
package com.ai.ui

import androidx.activity.OnBackPressedCallback
import kr.co.bratavex.omb.view.liveimage.LiveImageCameraActivity

class CameraBackPressedCallback(private val activity: LiveImageCameraActivity) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.cancelCapture()
    }
}
