package kr.co.bratavex.omb.view.liveimage

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer

/**
 * Follows the face engine's init on the start screen: once it reports ready ("") the live image
 * camera opens for its result, with the extras the start screen was given; any other answer is
 * shown.
 */
class InitResultCallback(private val activity: LiveImageStartActivity) : Observer<String> {
    override fun onChanged(value: String) {
        if (value.isEmpty()) {
            val intent = Intent(activity, LiveImageCameraActivity::class.java)
            activity.intent.extras?.let { intent.putExtras(it) }
            activity.activityLauncher.launch(intent)
        } else {
            Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
        }
    }
}
