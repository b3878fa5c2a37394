/*
 * Pairs an Android CountDownTimer, built by setTimer, with an integer index, a cancelled flag and
 * a callback with tick and finish methods. The constructor builds the timer, so Start and Cancel
 * always have one to act on. Each delegates to the timer and then updates isCancelled, letting
 * callers tell a cancelled timer from a started one by index.
 */
package com.pririra.util;

import android.os.CountDownTimer;

import ocs.CallbackCountDownTimer;

public class IndexCountdownTimer {

    private CountDownTimer countDownTimer = null;
    private int timerIndex;
    private boolean isCancelled = false;

    public IndexCountdownTimerCallback callback = null;

    public void setTimerIndex(int timerIndex){this.timerIndex = timerIndex;}

    public void setIndexCountdownTimerCallback(IndexCountdownTimerCallback callback){
        this.callback = callback;
    }

    public boolean getIsCancelled(){ return this.isCancelled; }

    /**
     * The null guard only matters if countDownTimer is cleared elsewhere, since the constructor
     * always sets it.
     */
    public void Start(){
        if(this.countDownTimer == null){
            return;
        }
        this.countDownTimer.start();
        this.isCancelled = false;
    }

    public void Cancel(){
        if(this.countDownTimer == null){
            return;
        }

        this.countDownTimer.cancel();
        this.isCancelled = true;
    }

    public int getTimerIndex(){ return timerIndex; }

    public IndexCountdownTimer(long millisInFuture, long countDownInterval){
        setTimer(millisInFuture, countDownInterval);
    }

    // Sets the cancelled flag of the given timer and returns the value that was set.
    public static boolean setCancelled(IndexCountdownTimer timer, boolean cancelled) {
        timer.isCancelled = cancelled;
        return cancelled;
    }

    /**
     * Replaces the held timer; later Start and Cancel calls act only on the new one. The
     * CallbackCountDownTimer is given this object along with the durations.
     */
    public void setTimer(long millisInFuture, long countDownInterval) {
        CallbackCountDownTimer timer = new CallbackCountDownTimer(this, millisInFuture, countDownInterval);

        countDownTimer = timer;
    }


    public interface IndexCountdownTimerCallback{
        void onTick(long millisUntilFinished);
        void onFinish();
    }
}
