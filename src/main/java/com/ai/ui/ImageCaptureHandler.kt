/*
 * Receives the captured image bytes for the camera activity and, when they are present, returns
 * them to the caller. It stops observing the image data, logs, and copies one extra from the
 * incoming intent when present. It then registers the bytes in ObjectRegistry, puts the returned
 * value in the result intent and finishes with RESULT_OK. Capture is marked finished even when the
 * bytes are null, and in that case the activity stays open.
 */
package com.ai.ui

import android.app.Activity
import android.content.Intent
import kr.co.bratavex.omb.view.liveimage.LiveImageCameraActivity
import kr.co.bratavex.omb.view.liveimage.RectangleOverlayViewForSelfCamera

class ImageCaptureHandler(
    private val activity: LiveImageCameraActivity
) : (ByteArray?) -> Unit {

    override fun invoke(bytes: ByteArray?) {
        LiveImageCameraActivity.onCaptureFinished(activity)
        bytes?.let {
            val imageLiveData = activity.viewModel.getImage()
            imageLiveData.removeObservers(activity)

            LiveImageCameraActivity.sendLog(
                activity,
                activity.logPage,
                activity.logAction,
                ""
            )

            val intent = Intent()
            intent.putExtra("", -97)

            if (activity.intent.hasExtra(RectangleOverlayViewForSelfCamera.decodeString(""))) {
                intent.putExtra(
                    RectangleOverlayViewForSelfCamera.decodeString(""),
                    activity.intent.getStringExtra(RectangleOverlayViewForSelfCamera.decodeString("")).toString()
                )
            }

            val shared = ObjectRegistry.register(it)
            intent.putExtra("", shared)

            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}
