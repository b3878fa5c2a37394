/*
 * Ends the camera activity with RESULT_CANCELED once a result code arrives. It marks capture
 * finished, stops observing the result data, and copies one extra from the incoming intent when
 * present. It then logs and adds an error message chosen from the code. Unlike the image handler,
 * it finishes even when the code is null.
 */
package com.ai.ui

import android.app.Activity
import android.content.Intent
import kr.co.bratavex.omb.view.liveimage.LiveImageCameraActivity
import kr.co.bratavex.omb.view.liveimage.RectangleOverlayViewForSelfCamera

class ResultCodeHandler(
    private val activity: LiveImageCameraActivity
) : (Int?) -> Unit {

    override fun invoke(resultCode: Int?) {
        LiveImageCameraActivity.onCaptureFinished(activity)
        val resultLiveData = activity.viewModel.getResult()
        resultLiveData.removeObservers(activity)

        val intent = Intent()

        if (activity.intent.hasExtra(RectangleOverlayViewForSelfCamera.decodeString(""))) {
            intent.putExtra(
                RectangleOverlayViewForSelfCamera.decodeString(""),
                activity.intent.getStringExtra(RectangleOverlayViewForSelfCamera.decodeString("")).toString()
            )
        }

        // Only codes 100, 50 and -6 map to their own messages, while null or any other code gives
        // an empty message that is still attached below.
        val errorMessage = when {
            resultCode != null && resultCode == 100 -> RectangleOverlayViewForSelfCamera.decodeString("")
            resultCode != null && resultCode == 50 -> RectangleOverlayViewForSelfCamera.decodeString("")
            resultCode != null && resultCode == -6 -> RectangleOverlayViewForSelfCamera.decodeString("")
            else -> ""
        }

        LiveImageCameraActivity.sendLog(
            activity,
            activity.logPage,
            activity.logAction,
            ""
        )
        intent.putExtra(RectangleOverlayViewForSelfCamera.decodeString(""), errorMessage)
        activity.setResult(Activity.RESULT_CANCELED, intent)
        activity.finish()
    }
}
