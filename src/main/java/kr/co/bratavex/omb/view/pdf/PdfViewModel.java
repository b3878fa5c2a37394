/*
 * Holds PDF viewer screen state and a web view text callback built around this model.
 */
package kr.co.bratavex.omb.view.pdf;

import android.os.CountDownTimer;

import com.ai.ui.TextCallback;

import kr.co.bratavex.omb.viewmodel.CommonViewModel;

public class PdfViewModel extends CommonViewModel {
    CountDownTimer countDownTimer;
    boolean isPageTimerStart = false;
    public TextCallback onWebViewListener = new PdfWebViewListener(this);
}
