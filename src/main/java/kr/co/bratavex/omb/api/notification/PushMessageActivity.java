/*
 * Handles an opened push notification. It copies the notification extras into shared AppConfig
 * fields and marks the app as opened from push. It then sends a read-confirmation JSON, built from
 * further intent extras, through PushManager. Finally it routes to the next screen and finishes,
 * without showing any UI of its own. If the app has already started, it routes to the auto-logout
 * screen after an auto logout, and otherwise to the main or MyData main screen. If the app has not
 * started, it launches the intro activity as a new task.
 */
package kr.co.bratavex.omb.api.notification;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ai.obf.StringDecoder;

import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.main.mydata.MyDataMainActivity;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.view.intro.IntroActivity;
import kr.co.bratavex.omb.view.logout.AutoLogoutActivity;
import kr.co.bratavex.omb.view.mtranskey.KeypadData;

import m.client.push.library.PushManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String pushContent = getIntent().getStringExtra("");
        String pushScreenNo = getIntent().getStringExtra("");
        String pushCommand = getIntent().getStringExtra("");
        String pushImage = getIntent().getStringExtra("");

        // A null command, content or image becomes an empty string, so later readers of AppConfig
        // get non-null values. The screen number is stored as it is and may be null.
        AppConfig.pushCommand = pushCommand == null ? "" : pushCommand;
        AppConfig.pushScreenNo = pushScreenNo;
        AppConfig.pushContent = pushContent == null ? "" : pushContent;
        AppConfig.pushImage = pushImage == null ? "" : pushImage;

        String logMessage = StringDecoder.decode("") + AppConfig.pushCommand
            + KeypadData.xorDecode("") + AppConfig.pushScreenNo
            + StringDecoder.decode("") + AppConfig.pushContent
            + KeypadData.xorDecode("") + AppConfig.pushImage;
        AppLogger.debug(KeypadData.xorDecode(""), logMessage);

        // This is recorded in shared config before the next screen is started.
        AppConfig.setFromPush(true);

        try {
            // Read confirmation payload sent back to the push server
            JSONObject rack = new JSONObject();
            // A missing extra gives null, and JSONObject.put with a null value removes that key,
            // so the message carries only the extras that are present.
            rack.put(StringDecoder.decode(""), getIntent().getStringExtra(KeypadData.xorDecode("")));
            rack.put(StringDecoder.decode(""), getIntent().getStringExtra(KeypadData.xorDecode("")));

            rack.put(StringDecoder.decode(""), getIntent().getStringExtra(KeypadData.xorDecode("")));
            rack.put(StringDecoder.decode(""), getIntent().getStringExtra(KeypadData.xorDecode("")));

            rack.put(StringDecoder.decode(""), getIntent().getStringExtra(KeypadData.xorDecode("")));
            rack.put(StringDecoder.decode(""), getIntent().getStringExtra(KeypadData.xorDecode("")));

            rack.put(StringDecoder.decode(""), getIntent().getStringExtra(KeypadData.xorDecode("")));
            rack.put(StringDecoder.decode(""), getIntent().getStringExtra(KeypadData.xorDecode("")));

            AppLogger.log(StringDecoder.decode("") + getIntent().getStringExtra(KeypadData.xorDecode("")));

            AppLogger.log(StringDecoder.decode("") + getIntent().getStringExtra(KeypadData.xorDecode("")));

            AppLogger.log(StringDecoder.decode("") + getIntent().getStringExtra(KeypadData.xorDecode("")));

            AppLogger.log(StringDecoder.decode("") + getIntent().getStringExtra(KeypadData.xorDecode("")));

            AppLogger.log(StringDecoder.decode("") + getIntent().getStringExtra(KeypadData.xorDecode("")));

            AppLogger.log(StringDecoder.decode("") + getIntent().getStringExtra(KeypadData.xorDecode("")));

            AppLogger.log(StringDecoder.decode("") + getIntent().getStringExtra(KeypadData.xorDecode("")));

            AppLogger.log(StringDecoder.decode("") + getIntent().getStringExtra(KeypadData.xorDecode("")));

            String message = rack.toString();
            PushManager.getInstance().pushMessageReadConfirm(this, message, StringDecoder.decode(""));
        } catch (JSONException e) {
            // A JSONException is only logged, so the activity still routes onward in
            // startAppScreen.
            AppLogger.debug(KeypadData.xorDecode(""), StringDecoder.decode("") + e.getMessage());
        }

        startAppScreen(null);
    }

    private void startAppScreen(Intent intent) {
        Intent i = null;
        if (AppConfig.appStarted) {
            if (AppConfig.autoLoggedOut) {
                i = new Intent(this, AutoLogoutActivity.class);
            } else {
                if(!AppConfig.isMyDataMenu()) {
                    i = new Intent(this, MainActivity.class);
                } else {
                    i = new Intent(this, MyDataMainActivity.class);
                }
            }

            // SINGLE_TOP reuses an instance of the target that is already on top instead of
            // stacking a duplicate.
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // An intent with an action and a category is pointed explicitly at IntroActivity.
            // setFlags replaces any earlier flags rather than adding to them.
            i = new Intent(KeypadData.xorDecode(""));
            i.addCategory(StringDecoder.decode(""));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName cn = new ComponentName(this, IntroActivity.class);
            i.setComponent(cn);
        }

        // Calling equalsIgnoreCase on the literal returns false for a null pushScreenNo instead of
        // throwing.
        if ("".equalsIgnoreCase(AppConfig.pushScreenNo)) {
            i.putExtra("", "");
        }

        startActivity(i);

        // Finishing removes this pass-through activity, so Back does not return to it.
        finish();
    }
}
