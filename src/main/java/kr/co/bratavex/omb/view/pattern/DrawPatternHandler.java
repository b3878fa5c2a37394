package kr.co.bratavex.omb.view.pattern;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands the pattern view's result to the view model on the main thread: what PATTERN_SUCCESS
 * carries the pattern's key text, what PATTERN_ERROR the pattern view's error code.
 */
public class DrawPatternHandler extends Handler {
    public final PatternViewModel viewModel;

    public DrawPatternHandler(PatternViewModel viewModel, Looper looper) {
        super(looper);
        this.viewModel = viewModel;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == viewModel.PATTERN_SUCCESS) {
            viewModel.password.setValue((String) msg.obj);
        } else if (msg.what == viewModel.PATTERN_ERROR) {
            viewModel.password.setValue("");
            viewModel.errorCode.setValue((Integer) msg.obj);
        }
    }
}
