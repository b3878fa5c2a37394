/*
 * Activity that, on creation, sets its content view from a resource ID in the launcher's R.array
 * table.
 */
package kr.co.dratelix.util;

import android.app.Activity;
import android.os.Bundle;

import com.pririra.launcher.R;

public class UtilActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.array.pririra_visual_voice_bottom_text);
    }
}
