package kr.co.bratavex.omb.view.login.pattern;

import com.lordara.pattern.PatternListener;

import kr.co.bratavex.omb.view.pattern.PatternViewModel;

/** Passes a drawn pattern, or the pattern view's error code, to the screen's pattern view model. */
public class PatternEventListener implements PatternListener {
    public final PatternLoginActivity activity;

    public PatternEventListener(PatternLoginActivity activity) {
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
