/*
 * Holds back an NFC start request until the web page reports that it has finished loading.
 * callNfcPage either passes its five arguments straight to WVClient.startNFC or, while the page is
 * not ready, stores them as one pending request. webPageFinished marks the page ready and replays
 * that stored request once. init clears the ready flag and the pending request. All three methods
 * are synchronized on the class, so the flags and the stored arguments always change together.
 */
package com.pririra.service.tappay;

import com.pririra.service.visualars.webview.WVClient;

public class NfcStart {

    /***********************************************************************************************
     *
     * メンバ変数
     *
     **********************************************************************************************/

    /** Webページ表示状態フラグ */
    static private boolean webPageReady = false;    // false:未表示, true:表示済み

    /** NFC保留フラグ */
    static private boolean hasPendingNfc = false;   // false:NFC保留なし, true:NFC保留あり

    /***********************************************************************************************
     *
     * 保留データ
     *
     **********************************************************************************************/

    /** 保留データ フラグ1 */
    static private boolean pendingFlagOne = false;

    /** 保留データ フラグ2 */
    static private boolean pendingFlagTwo = false;

    /** 保留データ 文字列1 */
    static private String pendingTextOne = null;

    /** 保留データ 文字列2 */
    static private String pendingTextTwo = null;

    /** 保留データ 文字列3 */
    static private String pendingTextThree = null;

    /***********************************************************************************************
     *
     * public メソッド
     *
     **********************************************************************************************/

    /***********************************************************************************************
     * 初期化
     * 
     * <P>
     * 引数：なし<BR>
     * 戻り値：なし
     * </P>
     **********************************************************************************************/
    public static synchronized void init() {

        // After init, calls are held again until the next webPageFinished.
        webPageReady = false;
        // pendingFlagOne and pendingFlagTwo keep their old values, but they are never replayed
        // once hasPendingNfc is false.
        hasPendingNfc = false;
        pendingTextOne = null;
        pendingTextTwo = null;
        pendingTextThree = null;
    }

    /***********************************************************************************************
     * NFCページ呼び出し
     * 
     * <P>
     * Webページ表示前の場合は呼び出しを保留する<BR>
     * 戻り値：なし
     * </P>
     * 
     * @param mode モード
     **********************************************************************************************/
    public static synchronized void callNfcPage(boolean mode, boolean boinenEnableFlag, String boinenRetryMsg, 
            String boinenNfcTitle, String boinenNfcMsg) {

        // Once webPageFinished has run, every call goes straight through until init resets the
        // flag.
        if (webPageReady == true){
            // 待機NFCを呼び出す
            WVClient.startNFC(mode, boinenEnableFlag, boinenRetryMsg, boinenNfcTitle, boinenNfcMsg);
        }else {
            // 保留NFCを設定
            hasPendingNfc = true;
            // Only one request is kept, so a second call before the page is ready overwrites these
            // values and only the latest one is replayed.
            pendingFlagOne = mode;
            pendingFlagTwo = boinenEnableFlag;
            pendingTextOne = boinenRetryMsg;
            pendingTextTwo = boinenNfcTitle;
            pendingTextThree = boinenNfcMsg;
        }
    }

    /***********************************************************************************************
     * WebPage完了
     * 
     * <P>
     * 引数：なし<BR>
     * 戻り値：なし
     * </P>
     **********************************************************************************************/
    public static synchronized void webPageFinished() {

        // Webページ表示済みとする
        webPageReady = true;

        // The flag is cleared before startNFC, so a repeated webPageFinished does not replay the
        // same request; later calls only set webPageReady again.
        if (hasPendingNfc == true){
            // 保留NFCを解除する
            hasPendingNfc = false;
            // 保留していたNFCを呼び出す
            WVClient.startNFC(pendingFlagOne, pendingFlagTwo, pendingTextOne, pendingTextTwo, pendingTextThree);
        }
    }

}
