package kr.co.bratavex.omb.view.login.pattern;

import android.app.Dialog;
import android.content.Intent;

import kr.co.bratavex.omb.view.dialog.DialogButtonListener;
import kr.co.bratavex.omb.view.set.pattern.PatternSetActivity;

/** The "forgot the pattern" question: the first button opens the pattern registration to set a new one. */
public class ResetPatternCallback implements DialogButtonListener {
    public final PatternLoginActivity activity;

    public ResetPatternCallback(PatternLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        dialog.dismiss();
        if (which == 0) {
            Intent intent = new Intent(activity, PatternSetActivity.class);
            intent.putExtra("PURPOSE", 16390);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
