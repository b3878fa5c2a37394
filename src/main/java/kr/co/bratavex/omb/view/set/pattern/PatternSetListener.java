package kr.co.bratavex.omb.view.set.pattern;

import com.lordara.pattern.PatternListener;

import kr.co.bratavex.omb.view.pattern.PatternViewModel;

/** Passes a drawn pattern, or the pattern view's error code, to the screen's pattern view model. */
public class PatternSetListener implements PatternListener {
    public final PatternSetActivity activity;

    public PatternSetListener(PatternSetActivity activity) {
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
