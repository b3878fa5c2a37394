/*
 * Forwards texture availability and size changes, with the new width and height, to the camera
 * fragment's static handlers, and ignores per-frame updates.
 */
package com.ai.ui

import kr.co.bratavex.omb.view.liveimage.CameraFragment

import android.graphics.SurfaceTexture
import android.view.TextureView

class SurfaceTextureListenerImpl(
    private val fragment: CameraFragment
) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        CameraFragment.onSurfaceAvailable(fragment, width, height)
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        CameraFragment.onSurfaceSizeChanged(fragment, width, height)
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself once it is destroyed.
     */
    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture) = true

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
}
