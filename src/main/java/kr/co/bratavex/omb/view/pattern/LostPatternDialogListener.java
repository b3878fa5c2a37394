package kr.co.bratavex.omb.view.pattern;

import android.app.Dialog;
import android.content.Intent;

import kr.co.bratavex.omb.view.dialog.DialogButtonListener;
import kr.co.bratavex.omb.view.set.pattern.PatternSetActivity;

/** The "lost the pattern" question: the first button opens the pattern registration to set a new one. */
public class LostPatternDialogListener implements DialogButtonListener {
    public final PatternSignActivity activity;

    public LostPatternDialogListener(PatternSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        dialog.dismiss();
        if (which == 0) {
            Intent intent = new Intent(activity, PatternSetActivity.class);
            intent.putExtra("PURPOSE", 16390);
            activity.startActivity(intent);
            activity.finishWithResult(android.app.Activity.RESULT_CANCELED);
        }
    }
}
