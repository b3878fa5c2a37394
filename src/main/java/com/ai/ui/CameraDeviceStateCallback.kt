/*
 * Handles camera device events for a camera fragment: opening stores the device and starts
 * preview, while disconnect or error releases the open/close lock and closes the device.
 */
package com.ai.ui

import kr.co.bratavex.omb.view.liveimage.CameraFragment

import android.hardware.camera2.CameraDevice

class CameraDeviceStateCallback(
    private val fragment: CameraFragment
) : CameraDevice.StateCallback() {

    override fun onOpened(cameraDevice: CameraDevice) {
        fragment.setCameraDevice(cameraDevice)
        fragment.createPreviewSession()
    }

    override fun onDisconnected(cameraDevice: CameraDevice) {
        fragment.getCameraOpenCloseLock().release()
        cameraDevice.close()
    }

    override fun onError(cameraDevice: CameraDevice, error: Int) {
        fragment.getCameraOpenCloseLock().release()
        cameraDevice.close()

        // Only an error also finishes the host activity, and the ?. call skips this when the
        // fragment has no activity.
        fragment.activity?.finish()
    }
}
