/*
 * Acts as the pattern-authenticator side of an ASM dialog helper. It answers whether an enrollment
 * exists by searching the key store for aliases, and it turns each setup, authentication or reset
 * request into a launch of OMSPatternActivity. Every launching request first passes
 * generalValidationCheck, which needs deviceId, siteId and svcId in the bundle. Its deviceId is
 * then encoded as the authKeySalt extra, and a launchMode extra selects the activity's job.
 * Validation and encoding failures post a res=2 message to the handler. Results from the activity
 * are expected to come back through the static mListener, which posts to the same handler. The
 * static isRegisterProcessing flag carries state from a setup request to the next
 * registration-type authentication request.
 */
package org.alvivik.mobile.authenticator.interactor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.raon.fido.sw.asm.api.ASMAccessDlgSDKHelper;

import java.io.UnsupportedEncodingException;

import org.alvivik.mobile.CommonPreferences;
import org.alvivik.mobile.CommonRepository;
import org.alvivik.mobile.authenticator.AuthenticatorConstants;
import org.alvivik.mobile.authenticator.data.source.AndroidKeyStoreDAO;
import org.alvivik.mobile.authenticator.ui.activity.OMSPatternActivity;
import org.alvivik.mobile.exception.IllegalImplementException;
import org.alvivik.mobile.exception.UnprocessableEnvironmentException;

public class OMSInteractor extends ASMAccessDlgSDKHelper {
    /**
     * Public and static, and replaced by each new instance, so it always wraps the handler of the
     * latest instance.
     */
    public static OMSResultListener mListener;
    /**
     * Set once a setup request has launched the activity, and cleared by the next
     * innerAsnycAuthDlg call with jobFlag 0.
     */
    private static boolean isRegisterProcessing;

    public OMSInteractor(Context context, Handler handler) {
        super(context, handler);
        mListener = new OMSResultListener(handler);
    }

    @Override
    public boolean innerIsEnrollment(Bundle bundle) {
        if(bundle == null) {
            CommonRepository.getLogUtil().warn("Request bundle cannot be null");
            return false;
        }
        String organCode = bundle.getString("siteId");
        if(organCode == null) {
            CommonRepository.getLogUtil().warn("organCode cannot be null");
            return false;
        }
        String svcCode = bundle.getString("svcId");
        if(svcCode == null) {
            CommonRepository.getLogUtil().warn("svcCode cannot be null");
            return false;
        }
        try {
            AndroidKeyStoreDAO keyStore = new AndroidKeyStoreDAO();
            if( keyStore.containsAliasStartWith("bio_"+organCode+"_"+svcCode)
                    || keyStore.containsAliasStartWith(organCode + "_" + svcCode)) {
                return true;
            }
        } catch (IllegalImplementException | UnprocessableEnvironmentException e) {
        }

        return false;
    }

    @Override
    public void innerAsyncSettingDlg(Bundle requestData) {}

    @Override
    public void innerAsyncSetupDlg(Bundle requestData) {
        // On failure the check has already posted the error message, so the method only returns.
        if(!generalValidationCheck(requestData)) return;

        byte[] authKeySalt = null;
        try {
            // deviceId is non-null here because generalValidationCheck passed.
            authKeySalt = requestData.getString("deviceId").getBytes(CommonPreferences.getEncoding());
        } catch (UnsupportedEncodingException e) {
            CommonRepository.getLogUtil().warn("Unsupported Encoding[" + CommonPreferences.getEncoding() + "]");
            sendDefaultError();
            return;
        }

        Intent intent = new Intent(this.m_context, OMSPatternActivity.class);
        intent.putExtra("launchMode", AuthenticatorConstants.LAUNCH_MODE_REG_FORCE);
        intent.putExtra("organCode", requestData.getString("siteId"));
        intent.putExtra("svcCode", requestData.getString("svcId"));
        intent.putExtra("authKeySalt", authKeySalt);
        this.m_context.startActivity(intent);

        CommonRepository.getLogUtil().info("OMSInteractor.innerAsyncSetupDlg");

        // Set after startActivity, so a launch that throws leaves the flag unchanged.
        isRegisterProcessing = true;
    }

    @Override
    public void innerAsnycAuthDlg(Bundle requestData, int tryCount) {
        if(!generalValidationCheck(requestData)) return;

        byte[] authKeySalt = null;
        try {
            authKeySalt = requestData.getString("deviceId").getBytes(CommonPreferences.getEncoding());
        } catch (UnsupportedEncodingException e) {
            CommonRepository.getLogUtil().warn("Unsupported Encoding[" + CommonPreferences.getEncoding() + "]");
            sendDefaultError();
            return;
        }

        // An absent jobFlag defaults to 1, which selects authentication mode.
        int jobFlag = requestData.getInt("jobFlag", 1);

        Intent intent = new Intent(this.m_context, OMSPatternActivity.class);
        intent.putExtra("organCode", requestData.getString("siteId"));
        intent.putExtra("svcCode", requestData.getString("svcId"));
        intent.putExtra("authKeySalt", authKeySalt);
        intent.putExtra("tryCount", tryCount);

        // Only the first jobFlag 0 request after a setup gets AUTH_REG, because the flag is
        // cleared there. Later ones get REG. A non-zero jobFlag gets AUTH and leaves the flag as
        // it is.
        if (jobFlag == 0) {
            if(isRegisterProcessing) {
                intent.putExtra("launchMode", AuthenticatorConstants.LAUNCH_MODE_AUTH_REG);
                isRegisterProcessing = false;
            } else {
                intent.putExtra("launchMode", AuthenticatorConstants.LAUNCH_MODE_REG);
            }
        } else {
            intent.putExtra("launchMode", AuthenticatorConstants.LAUNCH_MODE_AUTH);
        }

        this.m_context.startActivity(intent);

        CommonRepository.getLogUtil().info("OMSInteractor.innerAsnycAuthDlg");
    }

    @Override
    public void innerAsyncResetEnrollment(Bundle requestData) {
        if(!generalValidationCheck(requestData)) return;

        byte[] authKeySalt = null;
        try {
            authKeySalt = requestData.getString("deviceId").getBytes(CommonPreferences.getEncoding());
        } catch (UnsupportedEncodingException e) {
            CommonRepository.getLogUtil().warn("Unsupported Encoding[" + CommonPreferences.getEncoding() + "]");
            sendDefaultError();
            return;
        }

        Intent intent = new Intent(this.m_context, OMSPatternActivity.class);
        intent.putExtra("launchMode", AuthenticatorConstants.LAUNCH_MODE_DEREG_FORCE);
        intent.putExtra("organCode", requestData.getString("siteId"));
        intent.putExtra("svcCode", requestData.getString("svcId"));
        intent.putExtra("authKeySalt", authKeySalt);
        this.m_context.startActivity(intent);
    }

    /**
     * The fields are checked in order, and the first missing one posts a single error and stops
     * the check.
     */
    private boolean generalValidationCheck(Bundle requestData) {
        if(requestData == null) {
            CommonRepository.getLogUtil().warn("Request bundle cannot be null");
            sendDefaultError();
            return false;
        }

        String deviceId = requestData.getString("deviceId");
        if(deviceId == null) {
            CommonRepository.getLogUtil().warn("deviceId cannot be null");
            sendDefaultError();
            return false;
        }

        String organCode = requestData.getString("siteId");
        if(organCode == null) {
            CommonRepository.getLogUtil().warn("organCode cannot be null");
            sendDefaultError();
            return false;
        }
        String svcCode = requestData.getString("svcId");
        if(svcCode == null) {
            CommonRepository.getLogUtil().warn("svcCode cannot be null");
            sendDefaultError();
            return false;
        }

        return true;
    }

    /**
     * The message carries only the short "res" value 2 and no "data" entry.
     */
    private void sendDefaultError() {
        Bundle bundle = new Bundle();
        bundle.putShort("res", (short) 2);
        Message msg = m_handler.obtainMessage();
        msg.setData(bundle);
        m_handler.sendMessage(msg);
    }
}
