/*
 * Runs as a pass-through screen. It shows an empty full-screen LinearLayout, checks the data URI
 * of the intent, starts another screen and then finishes. A URI with the expected decoded prefix
 * goes to TapPayStandAloneActivity unless a decoded query parameter equals one decoded value; on
 * API 23 and up, that match shows the in-call screen instead. Any other intent goes to
 * TapPayActivity with one string extra copied under a new key. onCreate and onNewIntent follow the
 * same branches.
 */
package com.pririra.launcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;
import com.pririra.service.visualars.webview.jsg.JSCallFun;
import com.pririra.util.PririRaLog;

import ocs.StringDecoder;
import app.pririra.StringUtils;

public class PririraSupportActivity extends Activity {

    public final String launcherTag = JSCallFun.decode("");


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PririRaLog.d(StringDecoder.decode(""), JSCallFun.decode(""));
        // A blank layout is set as the content view so the screen has something to show until
        // finish() takes effect.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(layoutParams);
        setContentView(layout);

        Intent intent = getIntent();
        final String dataString = intent.getDataString();

        // Because && short-circuits, startsWith runs only when StringUtils.isEmpty reports the
        // data string as non-empty.
        if (!StringUtils.isEmpty(dataString) && dataString.startsWith(StringDecoder.decode(""))) {

            // This point is reached only with a non-empty data string, so getData() has a URI
            // whose query can be read.
            final String queryPort =  intent.getData().getQueryParameter(JSCallFun.decode(""));
            // A missing parameter or any other value leads to the stand-alone screen; only an
            // exact match takes the telecom branch.
            if (StringUtils.isEmpty(queryPort) || !queryPort.equals(StringDecoder.decode(""))) {
                Intent i = new Intent(this, TapPayStandAloneActivity.class);
                // With FLAG_ACTIVITY_NEW_TASK, CLEAR_TASK clears the target's existing task before
                // it starts, so the stand-alone screen begins with a fresh task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The same URI string is parsed again and handed on to the stand-alone screen.
                i.setData(Uri.parse(dataString));
                startActivity(i);
            } else {
                // TelecomManager.showInCallScreen exists from API 23; on older devices nothing is
                // started and the activity only finishes.
                if (Build.VERSION.SDK_INT >= 23) {
                    // The decoded service name must give back a TelecomManager, or this cast
                    // throws ClassCastException.
                    TelecomManager telecomManager = (TelecomManager) getSystemService(JSCallFun.decode(""));
                    // Passing true asks for the dialpad to be shown with the in-call screen.
                    telecomManager.showInCallScreen(true);
                }
            }

            // Both inner branches end here, so this activity never stays on the back stack.
            finish();
        } else {
            Intent i = new Intent(this, TapPayActivity.class);
            // CLEAR_TOP together with SINGLE_TOP lets an existing TapPayActivity at the top
            // receive onNewIntent instead of being created again.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // If the incoming intent lacks the extra, getStringExtra returns null and null is put
            // under the new key.
            i.putExtra(StringDecoder.decode(""), getIntent().getStringExtra(JSCallFun.decode("")));
            startActivity(i);
            finish();
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A null intent returns before the layout is replaced or anything is started.
        if(intent == null) return;

        PririRaLog.d(StringDecoder.decode(""), JSCallFun.decode(""));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(layoutParams);
        setContentView(layout);

        final Intent callintent = getIntent();
        final String dataString = callintent.getDataString();

        if (!StringUtils.isEmpty(dataString) && dataString.startsWith(StringDecoder.decode(""))) {

            final String queryPort =  callintent.getData().getQueryParameter(JSCallFun.decode(""));
            if (StringUtils.isEmpty(queryPort) || !queryPort.equals(StringDecoder.decode(""))) {
                Intent i = new Intent(this, TapPayStandAloneActivity.class);
                // Unlike onCreate, this path does not add FLAG_ACTIVITY_CLEAR_TASK, so the
                // target's existing task is not cleared.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.setData(Uri.parse(dataString));
                startActivity(i);
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    TelecomManager telecomManager = (TelecomManager) getSystemService(JSCallFun.decode(""));
                    telecomManager.showInCallScreen(true);
                }
            }

            finish();
        } else {
            Intent i = new Intent(this, TapPayActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.putExtra(StringDecoder.decode(""), getIntent().getStringExtra(JSCallFun.decode("")));
            startActivity(i);
            finish();
        }
    }
}
