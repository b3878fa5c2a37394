package kr.co.bratavex.omb.view.set.pattern;

import android.app.Dialog;

import kr.co.bratavex.omb.view.dialog.DialogButtonListener;

/** After too many unmatched patterns: registration starts over from the first pattern. */
public class RegistInitDialogListener implements DialogButtonListener {
    public final PatternSetActivity activity;

    public RegistInitDialogListener(PatternSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        dialog.dismiss();
        activity.binding.patternView.clearPattern();
    }
}
