/*
 * The back gesture on the result screen just finishes the activity, and the callback is enabled
 * from creation.
 */
package com.ai.ui

import androidx.activity.OnBackPressedCallback
import kr.co.bratavex.omb.view.liveimage.LiveImageResultActivity

class ResultBackPressedCallback(
    private val activity: LiveImageResultActivity
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        activity.finish()
    }
}
