/*
 * Turns an SDK completion status and its Bundle into one JSON string and passes it to a string
 * callback. The status is stored under DATA_KEY_ERROR_CODE, and then every bundle key is copied
 * in. The two VC keys hold byte arrays, so they are converted to text first. The label and status
 * are logged before the JSON is built, and the JSON is logged again before it goes to onSuccess.
 */
package com.ai.ui;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Set;

import kr.co.bratavex.omb.api.retrofit.core.APIAdapter;
import kr.co.bratavex.omb.data.welboard.CreditScore;
import kr.or.alvivik.fdid.api.OnCompleteListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK가 돌려준 완료 코드와 번들을 JSON 문자열로 정리해 등록된 콜백에 넘긴다.
 * VC 관련 키의 바이트 배열은 문자열로 바꿔서 넣는다.
 */
public class BundleResultListener implements OnCompleteListener {
    public final BankIdService owner;
    public final String tag;
    public final StringCallback2 callback;

    public BundleResultListener(BankIdService ref, String label, StringCallback2 callback_) {
        owner = ref;
        tag = label;
        callback = callback_;
    }

    @Override
    public void onComplete(String status, Bundle bundle) {
        String sep = APIAdapter.decodeString("");

        AppLogger.logWarning(BankIdService.getTag(), tag + sep + status);

        try {
            JSONObject result = new JSONObject();
            result.put("DATA_KEY_ERROR_CODE", status);

            // Bundle keys are copied after the status, so a bundle key named DATA_KEY_ERROR_CODE
            // would replace the status value.
            Set<String> keys = bundle.keySet();
            Iterator<String> it = keys.iterator();

            while (it.hasNext()) {
                String k = it.next();
                if ("DATA_KEY_VC_COPY".equals(k) || "DATA_KEY_VC_REQUEST".equals(k)) {
                    byte[] arr = bundle.getByteArray(k);
                    String enc = ErrorTextHelper.bytesToString(arr);
                    result.put(k, JSONObject.wrap(enc));
                } else {
                    // JSONObject.wrap converts arrays, collections and maps into JSON forms; when
                    // it returns null, put removes the key instead of storing it.
                    result.put(k, JSONObject.wrap(bundle.get(k)));
                }
            }

            AppLogger.logWarning(BankIdService.getTag(), tag + CreditScore.xorDecodeString("") + result.toString());
            callback.onSuccess(result.toString());
        } catch (JSONException e) {
        }
    }
}
