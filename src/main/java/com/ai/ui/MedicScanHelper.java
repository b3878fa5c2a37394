/*
 * Wraps a vaccine-scan SDK behind a lazily created singleton. It launches the scan activity with
 * request code 777, reads the stored scan result and reports it to a SimpleCallback, cancels two
 * notifications by id, and initializes the SDK. initSmartMedic assigns the SDK's static site id
 * and license key fields and then calls its init, so those values are in place before init runs.
 */
package com.ai.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.WellaVik.mVaccine.b2b2c.activity.BackgroundScanActivity;
import com.WellaVik.mVaccine.b2b2c.util.CommonUtil;
import com.solrelia.smartmedic.SmartMedic;
import com.solrelia.smartmedic.core.Constants;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.response.ResCommon;
import kr.co.bratavex.omb.data.main.home.ext.RateCouponBoxMap;

/**
 * Utility for Secure Land SmartMedic mobile vaccine scanning functionality.
 */
public class MedicScanHelper {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static MedicScanHelper instance;

    /**
     * Together with a third decoded value, these are the results that checkScanResult treats as no
     * result.
     */
    public static final String EMPTY_TEXT_A = "";
    public static final String EMPTY_TEXT_B = "";

    /** Returns the singleton instance; creates one on first call. */
    public static MedicScanHelper getInstance() {
        if (instance == null) {
            instance = new MedicScanHelper();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private MedicScanHelper() {}

    /**
     * Launches the mobile vaccine scan screen with its standard configuration flags.
     *
     * @param context the calling context
     */
    public void startScan(Context context) {
        AppLogger.logTrace(RateCouponBoxMap.decodeString(""));

        // Explicit intent for the SDK's background scan activity. The context must be an Activity,
        // because the launch below casts it. Intent extras behave as a map, so a later put with a
        // key equal to an earlier one replaces that earlier value.
        Intent scanIntent = new Intent(context, BackgroundScanActivity.class);
        scanIntent.putExtra(ResCommon.decodeString(""), true);
        scanIntent.putExtra(RateCouponBoxMap.decodeString(""), true);
        scanIntent.putExtra(ResCommon.decodeString(""), true);
        scanIntent.putExtra(RateCouponBoxMap.decodeString(""), false);
        scanIntent.putExtra(ResCommon.decodeString(""), true);
        scanIntent.putExtra(RateCouponBoxMap.decodeString(""), true);
        scanIntent.putExtra(ResCommon.decodeString(""), false);
        scanIntent.putExtra(RateCouponBoxMap.decodeString(""), false);
        scanIntent.putExtra(ResCommon.decodeString(""), false);
        scanIntent.putExtra(RateCouponBoxMap.decodeString(""), false);
        scanIntent.putExtra(ResCommon.decodeString(""), false);
        scanIntent.putExtra(RateCouponBoxMap.decodeString(""), false);
        scanIntent.putExtra(ResCommon.decodeString(""), false);
        ((Activity) context).startActivityForResult(scanIntent, 777);
        // The toast is shown right after the scan activity is requested, not when it finishes; the
        // outcome is read later through checkScanResult.
        Toast.makeText(context, context.getString(R.string.mv_mVaccineScanning), Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks the scan result and triggers the appropriate callback.
     *
     * @param context  the calling context
     * @param callback receives confirm when a valid result exists, cancel otherwise
     */
    public void checkScanResult(Context context, final SimpleCallback callback) {
        try {
            // A null result makes the equals calls below throw NullPointerException, which the
            // catch reports as onCancel.
            String result = CommonUtil.c(context, true);

            // The result counts as valid only if it differs from all three no-result values.
            boolean hasValidResult = !result.equals(EMPTY_TEXT_A)
                    && !result.equals(EMPTY_TEXT_B)
                    && !result.equals(ResCommon.decodeString(""));

            if (hasValidResult) {
                AppLogger.logDebug(RateCouponBoxMap.decodeString(""),
                        ResCommon.decodeString(""));
                // The callback may be null; in that case the outcome is only logged.
                if (callback != null) {
                    callback.onConfirm();
                }
            } else {
                AppLogger.logDebug(RateCouponBoxMap.decodeString(""),
                        ResCommon.decodeString(""));
                if (callback != null) {
                    callback.onCancel();
                }
            }
        } catch (NullPointerException e) {
            // Any NullPointerException inside the try, whether from the SDK call or from a null
            // result, ends as cancel.
            if (callback != null) {
                callback.onCancel();
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException is treated as no result as well; any other exception
            // propagates to the caller.
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    /** Cancels the two vaccine notifications in the status bar. */
    public void cancelNotifications(Context context) {
        // The cast requires the decoded name to resolve to the notification service; any other
        // service would throw ClassCastException.
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(RateCouponBoxMap.decodeString(""));
        // Only ids 12345 and 123456 are cancelled; notifications posted under any other id are
        // left alone.
        notificationManager.cancel(12345);
        notificationManager.cancel(123456);
    }

    /** Initializes the SmartMedic SDK and logs any failure. */
    public void initSmartMedic(Context context) {
        // Both fields are static, and they are overwritten on every call before init.
        Constants.site_id = "";
        Constants.license_key = "";

        // Failures are logged and not rethrown, so the caller carries on even when the SDK did not
        // start.
        try {
            SmartMedic.init(context);
        } catch (IllegalStateException e) {
            // Both catch branches log the exception's message after the same decoded prefix.
            AppLogger.logWarning(
                    RateCouponBoxMap.decodeString(""),
                    new StringBuilder().append(ResCommon.decodeString("")).append(e.getMessage()).toString());
        } catch (Exception e) {
            AppLogger.logWarning(
                    RateCouponBoxMap.decodeString(""),
                    new StringBuilder().append(ResCommon.decodeString("")).append(e.getMessage()).toString());
        }
    }

}
