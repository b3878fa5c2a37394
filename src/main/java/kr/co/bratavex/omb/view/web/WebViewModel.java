/*
 * Holds the web screen's state: a live link URL, a page-timer flag with its countdown timer, and a
 * text callback built with a reference back to this model.
 */
package kr.co.bratavex.omb.view.web;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.ai.ui.TextCallback;

import kr.co.bratavex.omb.viewmodel.CommonViewModel;

public class WebViewModel extends CommonViewModel {

    public MutableLiveData<String> linkUrl = new MutableLiveData<>();

    boolean isPageTimerStart = false;

    public TextCallback onWebViewListener = new WebViewModelListener(this);

    CountDownTimer countDownTimer;

}
