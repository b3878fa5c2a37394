/*
 * Countdown timer that passes each tick's remaining milliseconds, as an Int, to an optional
 * progress listener and does nothing on finish.
 */
package com.ai.ui

import android.os.CountDownTimer

class CountdownProgressTimer(
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    private var listener2: ProgressListener2? = null

    var listener: ProgressListener2?
        get() = listener2
        set(value) {
            listener2 = value
        }

    fun updateListener(value: ProgressListener2?) {
        listener2 = value
    }

    override fun onTick(millisUntilFinished: Long) {
        // Ticks are dropped while no listener is set, and the setter or updateListener can swap
        // the listener during a countdown.
        listener2?.onProgress(millisUntilFinished.toInt())
    }

    override fun onFinish() {}
}
