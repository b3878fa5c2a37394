/*
 * Handles a referrer broadcast: it URL-decodes the referrer extra and reports it as a screen view
 * through the application's default Analytics tracker. The tracker's location and title are set
 * first. The referrer's content then picks one of three paths: campaign parameters read from a
 * prefixed URL, chosen query parameters copied one by one onto the hit, or a hit with one empty
 * field. Each path sends at most one hit.
 */
package kr.co.bratavex.omb.api.googlegai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ai.ui.TypeCodes;
import com.ai.ui.AppLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import kr.co.bratavex.omb.base.app.WBApplication;
import kr.co.bratavex.omb.data.main.home.ext.TotAsetList;

/**
 * 구글 캠페인 리시버
 */
public class WBGaiReferrerReceiver extends BroadcastReceiver {
    /**
     * 주로 앱스에서 구글플레이의 campaign에 대한 데이터를 받아와 처리합니다.
     *
     * @param context 활성화된 contex 입니다.
     * @param intent  전달받은 intent 객체입니다.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // The application context must be a WBApplication, or the cast throws ClassCastException.
        WBApplication wbApplication = (WBApplication) context.getApplicationContext();

        Tracker omniCaTracker = wbApplication.getDefaultTracker();

        String referrer = intent.getStringExtra(TypeCodes.reverseXor(""));

        try {
            // A NullPointerException here, such as from a missing extra, is caught and the
            // referrer becomes empty, so the contains checks below still run.
            referrer = URLDecoder.decode(referrer, TotAsetList.decodeString(""));

        } catch (NullPointerException e) {
            AppLogger.logDebug(TypeCodes.reverseXor(""), e.getMessage());
            referrer = "";

        } catch (UnsupportedEncodingException e) {
            // If the charset is unsupported, the referrer keeps its undecoded value.
            AppLogger.logDebug(TotAsetList.decodeString(""), e.getMessage());
        }

        omniCaTracker.setLocation(TypeCodes.reverseXor(""));
        omniCaTracker.setTitle(TotAsetList.decodeString(""));

        // Checks run in order, so a referrer holding both markers takes this first branch.
        if (referrer.contains(TypeCodes.reverseXor(""))) {
            HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
            builder.set(TotAsetList.decodeString(""), "");
            builder.setCampaignParamsFromUrl(TypeCodes.reverseXor("") + referrer);
            omniCaTracker.send(builder.build());


        } else if (referrer.contains(TotAsetList.decodeString(""))) {
            try {
                // The referrer is parsed after a decoded prefix so that Uri can read its query
                // parameters.
                Uri xHrefUri = Uri.parse(TypeCodes.reverseXor("") + referrer);
                HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();

                builder.set(TotAsetList.decodeString(""), "");

                // Copy each query parameter present in the referrer onto the hit
                if (xHrefUri.getQueryParameter(TypeCodes.reverseXor("")) != null) {
                    builder.set(TotAsetList.decodeString(""), xHrefUri.getQueryParameter(TypeCodes.reverseXor("")));
                }

                if (xHrefUri.getQueryParameter(TotAsetList.decodeString("")) != null) {
                    builder.set(TypeCodes.reverseXor(""), xHrefUri.getQueryParameter(TotAsetList.decodeString("")));
                }

                if (xHrefUri.getQueryParameter(TypeCodes.reverseXor("")) != null) {
                    builder.set(TotAsetList.decodeString(""), xHrefUri.getQueryParameter(TypeCodes.reverseXor("")));
                }

                if (xHrefUri.getQueryParameter(TotAsetList.decodeString("")) != null) {
                    builder.set(TypeCodes.reverseXor(""), xHrefUri.getQueryParameter(TotAsetList.decodeString("")));
                }

                if (xHrefUri.getQueryParameter(TypeCodes.reverseXor("")) != null) {
                    builder.set(TotAsetList.decodeString(""), xHrefUri.getQueryParameter(TypeCodes.reverseXor("")));
                }

                omniCaTracker.send(builder.build());

            } catch (NullPointerException e) {
                AppLogger.logWarning(TotAsetList.decodeString(""), e.getMessage());
            } catch (IllegalStateException e) {
                AppLogger.logWarning(TypeCodes.reverseXor(""), e.getMessage());
            }
        } else {
            // With neither marker, the hit carries only one empty field and no campaign data.
            HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
            builder.set(TotAsetList.decodeString(""), "");
            omniCaTracker.send(builder.build());
        }
    }
}
