/*
 * Shows elapsed progress on the fragment's progress ring by subtracting the value from the
 * maximum: with max 100 and progress 30, the ring shows 70.
 */
package com.ai.ui

import kr.co.bratavex.omb.view.liveimage.CameraFragment

class ProgressRingUpdater(private val fragment: CameraFragment) : ProgressListener2 {
    override fun onProgress(progress: Int) {
        fragment.getBinding().progressRing.setProgress(
            fragment.getBinding().progressRing.getMax() - progress
        )
    }
}
