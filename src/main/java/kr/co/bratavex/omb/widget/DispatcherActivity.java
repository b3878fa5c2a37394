/*
 * Acts as a transparent trampoline that picks the next screen, starts it, and finishes itself.
 * Devices older than Android 8.0 (API 26) get a toast, and the whole task closes. Otherwise
 * launchNextScreen marks the app as launched and branches on login state. A logged-in user goes to
 * auto-logout when timed out, to the main screen when not a MyData user, and to the MyData main
 * screen otherwise. A logged-out user goes to the intro screen.
 */
package kr.co.bratavex.omb.widget;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import kr.co.bratavex.omb.AppTextDecoder;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.selfcert.PatternAuthResponse;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.main.mydata.MyDataMainActivity;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.view.intro.IntroActivity;
import kr.co.bratavex.omb.view.logout.AutoLogoutActivity;

public class DispatcherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A transparent window keeps a blank screen from flashing while this activity only
        // redirects.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Toast.makeText(this, AppTextDecoder.decode(""), Toast.LENGTH_SHORT).show();
            // Finishes this activity and every activity below it in the same task.
            this.finishAffinity();
            return;
        }

        launchNextScreen();
    }

    private void launchNextScreen() {
        AppConfig.setAppLaunched(true);
        Intent intent;

        if (AppConfig.isLoggedIn) {
            AppLogger.log(PatternAuthResponse.decode(""));
            // Timeout is checked first, so a timed-out user reaches auto-logout whatever the
            // MyData state.
            if (AppConfig.isTimedOut) {
                intent = new Intent(this, AutoLogoutActivity.class);
            } else if (!AppConfig.isMyDataUser()) {
                intent = new Intent(this, MainActivity.class);
            } else {
                intent = new Intent(this, MyDataMainActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            AppLogger.log(AppTextDecoder.decode(""));
            // The action and category are set, but setComponent makes the intent explicit, so
            // IntroActivity is what starts.
            intent = new Intent(PatternAuthResponse.decode(""));
            intent.addCategory(AppTextDecoder.decode(""));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(this, IntroActivity.class));
        }

        // Every branch reaches this point, so each target screen receives the same extra.
        intent.putExtra("", "");
        startActivity(intent);
        // Finishing keeps the dispatcher off the back stack.
        finish();
    }
}
