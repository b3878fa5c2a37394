package com.ai.ui

import android.graphics.SurfaceTexture
import android.view.TextureView

class SurfaceTextureListenerImpl(
    private val fragment: LiveImageCameraFragment
) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        LiveImageCameraFragment.onSurfaceAvailable(fragment, width, height)
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        LiveImageCameraFragment.onSurfaceSizeChanged(fragment, width, height)
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture) = true

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
}
