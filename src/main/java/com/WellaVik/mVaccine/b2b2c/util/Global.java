package com.WellaVik.mVaccine.b2b2c.util;

import android.content.Context;
import android.widget.Toast;

import com.WellaVik.mVaccine.b2b2c.banner.BannerItem;

import java.util.ArrayList;

import kr.co.bratavex.omb.R;

/** State shared by the mVaccine screens, services and receivers of one process. */
public final class Global {
    /** Notification of a running scan, and of its result. */
    public static final int MESSAGE_ID = 12345;
    public static final int MESSAGE_ID1 = 123456;
    /** Foreground notification of the install-time scan service. */
    public static final int REALTIME_SCAN_NOTI_ID = 12346;
    /** Request code of the screens that a scan starts for a result. */
    public static final int REQUEST_CODE = 777;

    public static boolean debug = false;
    public static boolean isAppToApp = false;
    public static int bShowAbout = 0;
    public static int bBackgroundScan = 0;
    public static boolean bShowToast = true;
    public static boolean bShowWarning = true;
    public static boolean bDualEngine = false;
    /** A running su process counts as rooting. */
    public static boolean checkRootProcess = true;
    public static boolean isAllowedNoti = true;
    public static boolean scanRunning = false;
    public static ArrayList<BannerItem> mainBtmBanners = new ArrayList<>();

    private Global() {
    }

    /** A short notice for a scan event: 5 no malware found, 9, 13 and 14 an update failed, 15 rooting found. */
    public static void toastMessage(Context context, int code) {
        if (!bShowToast) {
            return;
        }
        int text;
        switch (code) {
            case 5:
                text = R.string.mv_scan_result_msg;
                break;
            case 9:
            case 13:
            case 14:
                text = R.string.mv_msg_updateprogress;
                break;
            case 15:
                text = R.string.mv_msg_rootingyes;
                break;
            default:
                return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void ToastMessage(Context context, int code) {
        toastMessage(context, code);
    }
}
