/*
 * Receives the outcome of an Airbridge URI request for AirbridgeSetActivity. On success the URI is
 * stored in AppConfig2.airbridgeUri, logged, and the activity is finished through finishWithUri;
 * failure and completion both log and finish the activity directly.
 */
package com.ai.ui;

import android.net.Uri;

import co.ab180.airbridge.AirbridgeCallback;

import kr.co.bratavex.omb.data.main.home.ext.CrdtMstrMap;
import kr.co.bratavex.omb.data.welboard.MileageInfo;
import kr.co.bratavex.omb.view.airbridge.AirbridgeSetActivity;

public class AirbridgeUriCallback implements AirbridgeCallback<Uri> {

    public final AirbridgeSetActivity activity;

    public AirbridgeUriCallback(AirbridgeSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Uri uri) {

        AppConfig2.airbridgeUri = uri.toString();
        AppLogger.logWarning(AirbridgeSetActivity.getLogTag(activity), CrdtMstrMap.unmaskString("") + AppConfig2.airbridgeUri);

        AirbridgeSetActivity.finishWithUri(activity);
    }

    @Override
    public void onFailure(Throwable t) {
        AppLogger.logWarning(AirbridgeSetActivity.getFailureTag(activity), MileageInfo.decodeString("") + t.getMessage());
        activity.finish();
    }

    @Override
    public void onComplete() {

        AppLogger.logWarning(AirbridgeSetActivity.getCompleteTag(activity), CrdtMstrMap.unmaskString(""));
        // Completion finishes the activity even when no URI was received.
        activity.finish();
    }
}
