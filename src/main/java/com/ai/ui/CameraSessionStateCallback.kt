/*
 * Sets up the preview once a capture session is ready. It stores the session on the fragment and
 * sets auto white balance, auto exposure and auto focus on the fragment's shared preview request
 * builder. It then builds the request and starts it repeating on the background handler. The
 * camera open/close lock is released only after the repeating request is accepted, and a
 * CameraAccessException is logged and skips that release. A failed configuration only shows a long
 * toast.
 */
package com.ai.ui

import kr.co.bratavex.omb.view.liveimage.CameraFragment

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.widget.Toast
import kr.co.bratavex.omb.view.liveimage.RectangleOverlayViewForSelfCamera

class CameraSessionStateCallback(
    private val fragment: CameraFragment
) : CameraCaptureSession.StateCallback() {

    override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
        // The session is stored first so that the fragment's getter returns this session for the
        // repeating request below.
        fragment.setCaptureSession(cameraCaptureSession)

        try {
            fragment.getPreviewRequestBuilder()
                .set(CaptureRequest.CONTROL_AWB_MODE, CaptureRequest.CONTROL_AWB_MODE_AUTO)

            fragment.getPreviewRequestBuilder()
                .set(
                    CaptureRequest.CONTROL_AE_MODE,
                    CaptureRequest.CONTROL_AE_MODE_ON
                )

            fragment.getPreviewRequestBuilder()
                .set(
                    CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_AUTO
                )

            // build() snapshots the three modes into the stored request, so later builder changes
            // need another build.
            fragment.setPreviewRequest(fragment.getPreviewRequestBuilder().build())

            fragment.getCaptureSession().setRepeatingRequest(
                fragment.getPreviewRequest(),
                fragment.getCaptureCallback(),
                fragment.getBackgroundHandler()
            )

            fragment.getCameraOpenCloseLock().release()

        } catch (e: CameraAccessException) {
            AppLogger.logWarning(
                fragment.getLogTag(),
                RectangleOverlayViewForSelfCamera.decodeString("") + e
            )
        }
    }

    override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
        Toast.makeText(
            fragment.context,
            RectangleOverlayViewForSelfCamera.decodeString(""),
            Toast.LENGTH_LONG
        ).show()
    }
}
