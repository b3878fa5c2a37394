package kr.co.bratavex.omb.webkit;

import android.content.Intent;

/** Gets the result of an activity that a screen started for it. */
public interface ActivityResultListener {
    void handleResult(int requestCode, int resultCode, Intent data);
}
