package kr.co.bratavex.omb.view.pattern;

import com.lordara.pattern.PatternListener;

/** Passes a drawn pattern, or the pattern view's error code, to the screen's pattern view model. */
public class PatternInputListener implements PatternListener {
    public final PatternSignActivity activity;

    public PatternInputListener(PatternSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(byte[] data) {
        PatternViewModel vm = activity.patternViewModel;
        vm.drawPatternHandler.sendMessage(vm.drawPatternHandler.obtainMessage(vm.PATTERN_SUCCESS, new String(data)));
    }

    @Override
    public void onError(int errorCode) {
        PatternViewModel vm = activity.patternViewModel;
        vm.drawPatternHandler.sendMessage(vm.drawPatternHandler.obtainMessage(vm.PATTERN_ERROR, errorCode));
    }
}
