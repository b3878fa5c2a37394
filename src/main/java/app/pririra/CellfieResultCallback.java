/*
 * Passes CellfieEntryCallback results to the TapPayStandAloneActivity's UI thread. Success posts a
 * SuccessRunnable and failure posts a UrlLoadRunnable, each built with this callback, whose public
 * activity field they can read.
 */
package app.pririra;

import com.velderia.cellfie.entry.callback.CellfieEntryCallback;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;

public class CellfieResultCallback implements CellfieEntryCallback {
    public final TapPayStandAloneActivity activity;

    public CellfieResultCallback(TapPayStandAloneActivity activity){
        this.activity = activity;
    }


    @Override
    public void success(){
        activity.runOnUiThread(new SuccessRunnable(this));
    }

    @Override
    public void fail(){
        activity.runOnUiThread(new UrlLoadRunnable(this));
    }
}
