package kr.co.bratavex.omb.view.liveimage

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import kr.co.bratavex.omb.api.retrofit.response.LiveImageResMessage

/**
 * Ends the send screen with the server's answer to the live image: RESULT_OK with the request
 * and result keys it was opened with when an answer came, RESULT_CANCELED when none did.
 */
class SendResultHandler(private val activity: LiveImageResultActivity) : Observer<LiveImageResMessage?> {
    override fun onChanged(value: LiveImageResMessage?) {
        val intent = Intent().putExtra(activity.requestKey, activity.resultKey)
        activity.setResult(if (value == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, intent)
        activity.finish()
    }
}
