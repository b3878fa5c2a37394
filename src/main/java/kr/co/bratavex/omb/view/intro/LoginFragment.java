package kr.co.bratavex.omb.view.intro;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kr.co.bratavex.omb.view.dialog.DialogClickListener;

/**
 * The intro's message that no app store installed the app: the first button opens the app's
 * settings (the checks go on when the user comes back, request 4103), the other closes the app.
 */
public class LoginFragment implements DialogClickListener {
    public final IntroActivity intro;

    public LoginFragment(IntroActivity intro) {
        this.intro = intro;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        dialog.dismiss();
        if (which == 0) {
            intro.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", intro.getPackageName(), null)), 4103);
        } else {
            intro.finishActivityAll();
        }
    }
}
