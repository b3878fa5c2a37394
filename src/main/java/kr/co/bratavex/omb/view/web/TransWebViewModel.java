/*
 * Holds the web screen's state: a page-timer flag with its countdown timer, an observable link
 * URL, and a text callback bound to this model.
 */
package kr.co.bratavex.omb.view.web;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.ai.ui.TextCallback;

import kr.co.bratavex.omb.viewmodel.CommonViewModel;

public class TransWebViewModel extends CommonViewModel {
    boolean isPageTimerStart = false;
    CountDownTimer countDownTimer;
    public MutableLiveData<String> linkUrl = new MutableLiveData<>();

    /**
     * The listener is constructed with this model instance.
     */
    public TextCallback onWebViewListener = new WebViewModelListener(this);
}
