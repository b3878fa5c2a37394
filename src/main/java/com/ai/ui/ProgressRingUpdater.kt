package com.ai.ui

class ProgressRingUpdater(private val fragment: LiveImageCameraFragment) : ProgressListener2 {
    override fun onProgress(progress: Int) {
        fragment.getBinding().progressRing.setProgress(
            fragment.getBinding().progressRing.max - progress
        )
    }
}
