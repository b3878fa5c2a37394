/*
 * Receives results from the AIB scraping library one at a time and stores each decoded value in
 * the host's AppScrapingData until mMaxCount values have arrived. While values are missing it
 * dispatches the stored intent again to ask for the next one. Once all have arrived it URL-encodes
 * the one, two or three collected values. If the host is busy it hands off to the pending request.
 * Otherwise it sends them to the stored callback name, then clears the callback name and scraping
 * data and closes the progress dialog.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import com.zenvatra.saib.api.AIBEvents;
import com.zenvatra.saib.api.AIBResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.AppScrapingData;
import kr.co.bratavex.omb.data.bridge.SecureKeypad;

public class ScrapingResultCallback implements AIBEvents {
    public final SignHost host;

    public ScrapingResultCallback(SignHost host) {
        this.host = host;
    }

    @Override
    public void onResult(int requestCode, AIBResult result) {
        // The raw result is URL-decoded once for storage; the log line decodes it a second time
        // only for output.
        String re = UrlEncoder.urlDecode(result.getResult());

        AppLogger.logDebug(ScrapingStringDecoder.decode((Object) ""), SecureKeypad.decodeString("") + UrlEncoder.urlDecode(re));

        // mCount is the next free slot, so the array must be long enough for index mCount or this
        // throws ArrayIndexOutOfBoundsException.
        SignHost.getScrapingData(host).mArrayStrData[SignHost.getScrapingData(host).mCount] = re;
        SignHost.getScrapingData(host).mCount++;

        // With mMaxCount 3, the first two results re-dispatch mIntentData and the third, bringing
        // mCount to 3, falls through to sending.
        if (SignHost.getScrapingData(host).mMaxCount > SignHost.getScrapingData(host).mCount) {
            // 남은 인자를 계속 요청
            SignHost.invokeIntentDispatch(host, SignHost.getScrapingData(host).mIntentData);
        }
        else {
            // Any mMaxCount other than 3 or 2 is handled as a single value, using only slot 0.
            if (SignHost.getScrapingData(host).mMaxCount == 3) {
                try {
                    // If encoding fails, the warning is logged and the slots already encoded stay
                    // encoded while later ones stay raw.
                    SignHost.getScrapingData(host).mArrayStrData[0] = URLEncoder.encode(SignHost.getScrapingData(host).mArrayStrData[0], ScrapingStringDecoder.decode((Object) ""));
                    SignHost.getScrapingData(host).mArrayStrData[1] = URLEncoder.encode(SignHost.getScrapingData(host).mArrayStrData[1], SecureKeypad.decodeString(""));
                    SignHost.getScrapingData(host).mArrayStrData[2] = URLEncoder.encode(SignHost.getScrapingData(host).mArrayStrData[2], ScrapingStringDecoder.decode((Object) ""));
                } catch (UnsupportedEncodingException e) {
                    AppLogger.logWarning(SecureKeypad.decodeString(""), ScrapingStringDecoder.decode((Object) ""));
                }
                // When busy, the keep-alive flag is set and completePendingRequest takes over; the
                // early return leaves the callback name, the scraping data and the progress dialog
                // as they are.
                if (SignHost.isBusy(host)) {
                    SignHost.setKeepAlive(host, true);
                    host.completePendingRequest();
                    return;
                } else {
                    // The three encoded values go out in slot order under the callback name saved
                    // on the host.
                    host.sendResultTriple(SignHost.getCallbackName(host), SignHost.getScrapingData(host).mArrayStrData[0], SignHost.getScrapingData(host).mArrayStrData[1], SignHost.getScrapingData(host).mArrayStrData[2]);
                }
            } else if (SignHost.getScrapingData(host).mMaxCount == 2) {
                try {
                    SignHost.getScrapingData(host).mArrayStrData[0] = URLEncoder.encode(SignHost.getScrapingData(host).mArrayStrData[0], SecureKeypad.decodeString(""));
                    SignHost.getScrapingData(host).mArrayStrData[1] = URLEncoder.encode(SignHost.getScrapingData(host).mArrayStrData[1], ScrapingStringDecoder.decode((Object) ""));
                } catch (UnsupportedEncodingException e) {
                    AppLogger.logWarning(SecureKeypad.decodeString(""), ScrapingStringDecoder.decode((Object) ""));
                }
                if (SignHost.isBusy(host)) {
                    SignHost.setKeepAlive(host, true);
                    host.completePendingRequest();
                    return;
                } else {
                    host.sendResultPair(SignHost.getCallbackName(host), SignHost.getScrapingData(host).mArrayStrData[0], SignHost.getScrapingData(host).mArrayStrData[1]);
                }
            } else {
                try {
                    SignHost.getScrapingData(host).mArrayStrData[0] = URLEncoder.encode(SignHost.getScrapingData(host).mArrayStrData[0], SecureKeypad.decodeString(""));
                } catch (UnsupportedEncodingException e) {
                    AppLogger.logWarning(ScrapingStringDecoder.decode((Object) ""), SecureKeypad.decodeString(""));
                }
                if (SignHost.isBusy(host)) {
                    SignHost.setKeepAlive(host, true);
                    host.completePendingRequest();
                    return;
                } else {
                    host.sendResult(SignHost.getCallbackName(host), SignHost.getScrapingData(host).mArrayStrData[0]);
                }
            }

            // 대기 메시지와 스크래핑 데이터 초기화
            SignHost.setCallbackName(host, "");
            // The reset runs only on the non-busy paths, after the result has been sent.
            SignHost.setScrapingData(host, (AppScrapingData) null);

            // 프로그래스 다이얼로그 닫기.
            ((BaseActivity) host.webView.getContext()).closeProgressDialog();
        }
    }
}
