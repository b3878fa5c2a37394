package kr.co.bratavex.omb.view.intro;

import android.app.Dialog;

import com.ai.ui.DialogListener;

/** The waiting room blocked this user: the app closes. */
public class QuavifenBlockingListener implements DialogListener {
    public final IntroActivity intro;

    public QuavifenBlockingListener(IntroActivity intro) {
        this.intro = intro;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        dialog.dismiss();
        intro.finishActivityAll();
    }
}
