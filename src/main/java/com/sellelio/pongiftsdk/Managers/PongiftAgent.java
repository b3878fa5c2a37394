/*
 * Acts as the SDK's entry point, as one instance created up front and returned by getInstance. The
 * host app stores configuration here (access key, app URL, user agent, callbacks, welcome cookie
 * and menu id) or passes values on to PongiftPersistenceManager. initializePongift posts the
 * access key to the initialize path and saves the returned service id. openPongiftActivity starts
 * PongiftActivity at once when a service id is already stored, and otherwise initializes first, so
 * setAccessKey has to be called before either. authorizeWelcomeBackUser checks a user key and
 * token with the server and stores them on success, and showPushPopUp hands a birthday list to
 * PushPopUpDialogActivity.
 */
package com.sellelio.pongiftsdk.Managers;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.sellelio.pongiftsdk.Activities.PongiftActivity;
import com.sellelio.pongiftsdk.Activities.PushPopUpDialogActivity;
import com.sellelio.pongiftsdk.Constants.PongiftConstants;
import com.sellelio.pongiftsdk.Models.PongiftContact;
import com.sellelio.pongiftsdk.Network.RestService;
import com.sellelio.pongiftsdk.Utils.PongiftLog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PongiftAgent {

    private static final String LOG_TAG = PongiftAgent.class.getSimpleName();
    /**
     * Set by setDebugMode and reported by isDebugMode; nothing in this class branches on it.
     */
    private boolean isDebugMode = false;

    private AccessTokenListener mAccessTokenListener;
    /**
     * Defaults to an empty string rather than null because initializePongift calls isEmpty on it;
     * passing null to setAccessKey would make that call throw.
     */
    private String mAccessKey = "";
    private String mAppUrl = "";
    private String mCustomUserAgent = "";
    private String mWelcomeMenuId;
    private ArrayList<HashMap> mWelcomeCookie;
    private CertSignCallback mCertSignCallback;

    /**
     * Created when the class loads, so getInstance never returns null and every caller shares
     * these fields.
     */
    private static PongiftAgent sPongiftAgent = new PongiftAgent();

    public static PongiftAgent getInstance() {
        return sPongiftAgent;
    }

    public void setAccessTokenListener(AccessTokenListener accessTokenListener) {
        this.mAccessTokenListener = accessTokenListener;
    }

    public AccessTokenListener getAccessTokenListener() {
        return this.mAccessTokenListener;
    }

    public void setCustomUserAgent(String customUserAgent) {
        this.mCustomUserAgent = customUserAgent;
    }

    public String getCustomUserAgent() {
        return this.mCustomUserAgent;
    }

    public void setCertSignCallback(CertSignCallback callback){
        this.mCertSignCallback = callback;
    }

    public CertSignCallback getCertSignCallback(){
        return this.mCertSignCallback;
    }

    /**
     * Passed straight to the persistence manager; this class keeps no reference to the list.
     */
    public void setRemoteContacts(ArrayList<PongiftContact> pongiftContacts){
        PongiftPersistenceManager.getInstance().setRemoteContacts(pongiftContacts);
    }

    public void setDebugMode(boolean isDebugMode) {
        this.isDebugMode = isDebugMode;
    }

    public void enableLocalServiceUserId(boolean enabled){
        PongiftPersistenceManager.getInstance().setLocalServiceIdEnabled(enabled);
    }

    /**
     * A null email is ignored and nothing is stored.
     */
    public void setPaymentEmail(String paymentEmail) {
        if(paymentEmail != null)
            PongiftPersistenceManager.getInstance().setPaymentEmail(paymentEmail);
    }

    public void setWelcomeCookie(ArrayList<HashMap> welcomeCookie){
        this.mWelcomeCookie = welcomeCookie;
    }

    public void setWelcomeMenuId(String menuId){
        this.mWelcomeMenuId = menuId;
    }

    public ArrayList<HashMap> getWelcomeCookie(){
        return this.mWelcomeCookie;
    }

    public String getWelcomeMenuId(){
        return this.mWelcomeMenuId;
    }

    public void setLocalServiceUserId(String serviceUserId){
        PongiftPersistenceManager.getInstance().setServiceUserId(serviceUserId);
    }

    public void setUserPhone(String phone) {
        PongiftPersistenceManager.getInstance().setUserPhone(phone);
    }

    public void setAccessKey(String accessKey) {
        this.mAccessKey = accessKey;
    }

    public void setAppUrl(String url) {
        this.mAppUrl = url;
    }

    public boolean isDebugMode(){
        return this.isDebugMode;
    }

    /**
     * With an empty key, the listener is told false at once and no request is made; otherwise the
     * result arrives later through requestServiceId's callbacks.
     */
    public void initializePongift(final Context context, final ResponseListener listener) {
        if(!mAccessKey.isEmpty()) {
            requestServiceId(context, mAccessKey, listener);
        } else {
            Log.e(LOG_TAG, "AccessKey가 없습니다.");
            listener.onFinish(false);
        }
    }
    
    public void openPongiftActivity(final Context context, final Integer productId) {

        // When a service id is already stored, the activity starts right away; otherwise
        // initialization runs first, and the activity starts only if it reports success, so a
        // failed initialization opens nothing.
        if (!PongiftPersistenceManager.getInstance().getServiceId().isEmpty()) {
            Intent intent = new Intent(context, PongiftActivity.class);
            if (productId != null) {
                // The extra is added only for a non-null id, so openPongiftActivity(context)
                // starts the activity without a product.
                intent.putExtra("extraProductId", productId);
            }
            context.startActivity(intent);
        } else {
            initializePongift(context, new ResponseListener() {
                @Override
                public void onFinish(boolean success) {
                    if (success) {
                        // Builds the same intent as the direct branch above; keep the two in step
                        // if the extras change.
                        Intent intent = new Intent(context, PongiftActivity.class);
                        if (productId != null) {
                            intent.putExtra("extraProductId", productId);
                        }
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    public void openPongiftActivity(final Context context) {

        openPongiftActivity(context, null);
    }

    public void scheduleLocalNotification(Context context){
        PongiftLocalPushNotificationManager.getInstance().scheduleLocalNotification(context);
    }

    public void showPushPopUp(Context context, Intent intent){

        // Does nothing for a null intent or one without the birthday extra; otherwise the list is
        // copied into a new intent under the same key.
        if(intent!=null && intent.hasExtra("extraBirthDays")){
            Intent popUpIntent = new Intent(context, PushPopUpDialogActivity.class);
            popUpIntent.putParcelableArrayListExtra("extraBirthDays", intent.getParcelableArrayListExtra("extraBirthDays"));
            context.startActivity(popUpIntent);
        }
    }

    public void authorizeWelcomeBackUser(Context context, String userKey, String token, ResponseListener listener) {

        RestService restService = new RestService(context);
        JSONObject param = new JSONObject();
        // A failed put is only printed, so the request still goes out with whatever keys were
        // added.
        try {
            param.put(PongiftConstants.WELCOME_TOKEN_VALIDATEION_PARAM_ACC_KEY, mAccessKey);
            param.put(PongiftConstants.WELCOME_TOKEN_VALIDATEION_PARAM_USER_KEY, userKey);
            param.put(PongiftConstants.WELCOME_TOKEN_VALIDATEION_PARAM_TOKEN, token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        restService.request(RestService.Method.POST, PongiftConstants.WELCOME_TOKEN_VALIDATEION_URL, param, new RestService.RestListener() {
            @Override
            public void onBefore() {
            }

            @Override
            public void onSuccess(Object response) {
                // The token and user key are stored only once the server accepts them; the
                // response body is not examined.
                PongiftPersistenceManager.getInstance().setToken(token);
                PongiftPersistenceManager.getInstance().setUserKey(userKey);
                listener.onFinish(true);
            }

            @Override
            public void onFail(String message) {
                // Both onFail and onError end in false, and the listener is told before the
                // message is logged.
                listener.onFinish(false);
                Log.e(LOG_TAG, message);
            }

            @Override
            public void onError(String message) {
                listener.onFinish(false);
                Log.e(LOG_TAG, message);
            }
        });
    }

    /**
     * A single callback shared by initialization and welcome-user authorization; true means the
     * request succeeded.
     */
    public interface ResponseListener {
        void onFinish(boolean success);
    }

    /**
     * Stored by setAccessTokenListener and returned by getAccessTokenListener; whoever calls it
     * gets a token or an error back through AccessTokenCompletion.
     */
    public interface AccessTokenListener {
        void validateAccessToken(Context context, AccessTokenCompletion completion);
    }

    public interface AccessTokenCompletion {
        void onSuccess(String accessToken);
        void onError(String message);
    }
    
    /**
     * Stored and returned as it is; each method receives the activity and WebView involved, plus a
     * memo string.
     */
    public interface CertSignCallback{
        void onCertSignComplete(AppCompatActivity activity, WebView webview, String signData, String userKey, String memo);
        void onCertSignBioComplete(AppCompatActivity activity, WebView webview, String signData, String userKey,String orderNum, String memo);
        void onLogoutComplete(AppCompatActivity activity, WebView webview, String memo);
        void onProgressDialogStart(AppCompatActivity activity, WebView webview, String memo);
        void onProgressDialogStop(AppCompatActivity activity, WebView webview, String memo);
        void onResultConfirmComplete(AppCompatActivity activity, WebView webview, String signData, String userKey, String trId, String result, String memo);
    }

    /**
     * Posts a JSON body holding only the access key to the initialize path.
     */
    private void requestServiceId(Context context, String accessKey, final ResponseListener listener) {
        System.out.println("requestServiceId !!!!!! ");
        RestService restService = new RestService(context);
        JSONObject param = new JSONObject();
        try {
            param.put(PongiftConstants.SERVICE_INITIALIZE_PARAM_ACCESS_KEY, accessKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("subUrl::: " +PongiftConstants.SERVICE_INITIALIZE_SUB_URL);
        restService.request(RestService.Method.POST, PongiftConstants.SERVICE_INITIALIZE_SUB_URL, param, new RestService.RestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess(Object response) {
                System.out.println("requestServiceId onSuccess !!!!!! ");
                
                // Success is reported even when the body is not a JSONObject or has no "id" field;
                // in that case no service id is saved.
                if (response instanceof JSONObject) {
                    JSONObject json = (JSONObject)response;
                    try {
                        String serviceId = json.getString(PongiftConstants.SERVICE_INITIALIZE_RESP_SERVICE_ID);
                        // Saving the id here is what lets later openPongiftActivity calls skip
                        // initialization.
                        PongiftPersistenceManager.getInstance().setServiceId(serviceId);
                        PongiftLog.i(LOG_TAG, "serviceId : " + serviceId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                listener.onFinish(true);
            }

            @Override
            public void onFail(String message) {
                System.out.println("requestServiceId onFail !!!!!! ");
                listener.onFinish(false);
            }

            @Override
            public void onError(String message) {
                listener.onFinish(false);
            }
        });

    }
}
