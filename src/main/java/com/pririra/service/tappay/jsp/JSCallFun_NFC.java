package com.pririra.service.tappay.jsp;

import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/**
 * The TapPay pages' script bridge, which both TapPay screens create. The page's method names are not in the
 * tree (the page is served from a hidden address), so the bridge holds none.
 */
public class JSCallFun_NFC {

    public JSCallFun_NFC(TapPayActivity activity) {
    }

    public JSCallFun_NFC(TapPayStandAloneActivity activity) {
    }
}
