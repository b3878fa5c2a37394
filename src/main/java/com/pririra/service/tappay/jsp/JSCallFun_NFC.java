package com.pririra.service.tappay.jsp;

import android.webkit.JavascriptInterface;

import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/**
 * The TapPay pages' script bridge: the page starts the payment and asks for the NFC settings through it
 */
public class JSCallFun_NFC {
    private final TapPayActivity tapPay;
    private final TapPayStandAloneActivity standAlone;

    public JSCallFun_NFC(TapPayActivity activity) {
        this.tapPay = activity;
        this.standAlone = null;
    }

    public JSCallFun_NFC(TapPayStandAloneActivity activity) {
        this.tapPay = null;
        this.standAlone = activity;
    }

    /** TapPay: the payment (order, amount); stand-alone: the merchant key and session. */
    @JavascriptInterface
    public void startPayment(String first, String second) {
        if (tapPay != null) tapPay.beginPayment(first, second);
        else standAlone.setMerchantInfo(first, second);
    }

    /** TapPay: opens the NFC settings if NFC is off; stand-alone: calls the page's script. */
    @JavascriptInterface
    public void checkNfc(String url) {
        if (tapPay != null) tapPay.openNfcSettings(url);
        else standAlone.handleNfcState(url, true);
    }
}
