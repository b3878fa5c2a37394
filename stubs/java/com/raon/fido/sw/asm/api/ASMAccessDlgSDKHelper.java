package com.raon.fido.sw.asm.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

/**
 * Stand-in for the FIDO ASM SDK's dialog helper, the base of an authenticator's plug-in: the ASM
 * host creates the plug-in with its context and the Handler that takes the answers, then calls
 * the dialog methods below. Only what OMSInteractor uses.
 */
public abstract class ASMAccessDlgSDKHelper {
    protected Context m_context;
    protected Handler m_handler;

    public ASMAccessDlgSDKHelper(Context context, Handler handler) {
        m_context = context;
        m_handler = handler;
    }

    public abstract boolean innerIsEnrollment(Bundle requestData);

    public abstract void innerAsyncSettingDlg(Bundle requestData);

    public abstract void innerAsyncSetupDlg(Bundle requestData);

    public abstract void innerAsnycAuthDlg(Bundle requestData, int tryCount);

    public abstract void innerAsyncResetEnrollment(Bundle requestData);
}
