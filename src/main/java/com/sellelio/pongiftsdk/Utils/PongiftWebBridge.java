/*
 * Exposes native features to JavaScript running in the activity's WebView: stored user and service
 * values, contact picking and editing, search history, notification settings, certificate-sign and
 * access-token hand-offs, cookies and a small key-value store. Each annotated method either
 * returns a JSON string right away, or returns nothing and later pushes a result back by loading a
 * formatted script URL into the WebView. Reads and writes go through the persistence and contacts
 * manager singletons, so calls from the page and native screens see the same state. Work that
 * touches the WebView is posted to the UI thread.
 */
package com.sellelio.pongiftsdk.Utils;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;

import com.sellelio.pongiftsdk.Activities.PongiftActivity;
import com.sellelio.pongiftsdk.Constants.PongiftConstants;
import com.sellelio.pongiftsdk.Managers.PongiftAgent;
import com.sellelio.pongiftsdk.Managers.PongiftContactsManager;
import com.sellelio.pongiftsdk.Managers.PongiftPersistenceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge object that the page calls by method name; every public method marked with the bridge
 * annotation is callable from script, and their parameter strings arrive raw, sometimes as JSON,
 * sometimes as a quoted literal.
 */
public class PongiftWebBridge {
    private static final String LOG_TAG = "PongiftWebBridge";
    /**
     * Hosting activity; every navigation, permission request, intent launch and WebView access
     * goes through it, so the bridge must not outlive it.
     */
    private PongiftActivity mPongiftActivity;

    public PongiftWebBridge(PongiftActivity pongiftActivity) {
        mPongiftActivity = pongiftActivity;
    }

    //region JS 브릿지 기본 함수

    @JavascriptInterface
    public void goBackWebView(String params) {
        PongiftLog.i(LOG_TAG, "goBackWebView called");
        // The params argument is ignored; the activity decides how to go back.
        mPongiftActivity.webViewRequestBack();
    }

    @JavascriptInterface
    public void closeWebView(String params) {
        PongiftLog.i(LOG_TAG, "closeWebView  called");
        // Finishing the activity closes the whole web screen, not just the current page.
        mPongiftActivity.finish();
    }

    @JavascriptInterface
    public String getWelcomeUserInfo(String params) {
        PongiftLog.i(LOG_TAG, "getWelcomeUserInfo  called");

        // Builds {"userKey","token","userPhone"} from stored values; null is returned only if
        // building the JSON throws.
        JSONObject returnObject = new JSONObject();

        try {
            returnObject.put("userKey", PongiftPersistenceManager.getInstance().getUserKey());
            returnObject.put("token", PongiftPersistenceManager.getInstance().getToken());
            returnObject.put("userPhone", PongiftPersistenceManager.getInstance().getUserPhone());

            return returnObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @JavascriptInterface
    public String getWelcomePurchaseUrl(String params) {
        // Returns {"url": value} when the agent holds a value, and null otherwise, so the page
        // must handle a null result.
        String url = PongiftAgent.getInstance().getWelcomeMenuId();

        if (url != null) {
            JSONObject returnObject = new JSONObject();

            try {
                returnObject.put("url", PongiftAgent.getInstance().getWelcomeMenuId());

                return returnObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    @JavascriptInterface
    public void openWindowByUrl(String params) {
        // Ignores params and behaves exactly like both doNWebViewClose overloads.
        PongiftLog.i(LOG_TAG, "doNWebViewClose called : ");

        mPongiftActivity.goBackPongiftProductDetailUrl();
    }
    //endregion

    //region 클라이언트 API

    @JavascriptInterface
    public String getServiceId(String params) {
        PongiftLog.i(LOG_TAG, "getServiceId  called");

        // The reply always carries serviceId; serviceUid is added only when local service ids are
        // enabled and a user id is stored, so the page must treat it as optional.
        String serviceId = PongiftPersistenceManager.getInstance().getServiceId();

        JSONObject returnObject = new JSONObject();
        try {
            returnObject.put("serviceId", serviceId);

            PongiftPersistenceManager persistenceManager = PongiftPersistenceManager.getInstance();
            if (persistenceManager.isLocalServiceIdEnabled() && persistenceManager.getServiceUserId() != null) {
                returnObject.put("serviceUid", persistenceManager.getServiceUserId());
            }

            PongiftLog.i(LOG_TAG, returnObject.toString());

            return returnObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @JavascriptInterface
    public String getPaymentEmail(String params) {
        // Unlike the other getters, this always returns the object's string, even if put fails, in
        // which case the page gets "{}".
        String paymentEmail = PongiftPersistenceManager.getInstance().getPaymentEmail();

        PongiftLog.i(LOG_TAG, "getPaymentEmail called : " + paymentEmail);

        JSONObject returnObject = new JSONObject();

        try {
            returnObject.put("email", paymentEmail);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return returnObject.toString();
    }

    //endregion

    //region 주소록 전화번호부 API

    @JavascriptInterface
    public void openContactsUI(String params) {
        PongiftLog.i(LOG_TAG, "openContactsUI called");

        //퍼미션 체크
        if (!PongiftUtils.isPermissionGranted(mPongiftActivity, Manifest.permission.READ_CONTACTS)) {
            mPongiftActivity.requestPermission(Manifest.permission.READ_CONTACTS, 2);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);

        // Starts the picker for a result with request code 0; the chosen contact is later served
        // by getContact through the contacts manager.
        mPongiftActivity.startActivityForResult(intent, 0);
    }

    @JavascriptInterface
    public void openContactsEditUI(String params) {
        PongiftLog.i(LOG_TAG, "openContactsEditUI called");

        try {
            PongiftContactsManager pongiftContactsManager = PongiftContactsManager.getInstance();
            // Params must be a JSON object with a long "id" and a string "lookUpKey"; both are
            // needed to build the lookup URI for the editor.
            JSONObject contactObject = new JSONObject(params);
            // The object is stored and the return flag set before the editor starts, so
            // getUpdatedContact can hand the contact back once the user returns.
            pongiftContactsManager.setUpdatedContact(contactObject);

            PongiftContactsManager.getInstance().setShouldReturnUptedContact(true);
            Uri selectedContactUri = ContactsContract.Contacts.getLookupUri(contactObject.getLong("id"), contactObject.getString("lookUpKey"));
            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setDataAndType(selectedContactUri, ContactsContract.Contacts.CONTENT_ITEM_TYPE);
            mPongiftActivity.startActivity(intent);

        } catch (JSONException e) {
            // Malformed JSON or missing keys are only logged, and then no editor is opened.
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public String getContacts(String params) {
        final PongiftContactsManager pongiftContactsManager = PongiftContactsManager.getInstance();

        PongiftLog.i(LOG_TAG, "getContacts called");

        // A contact list already held by the manager takes priority over the device address book.
        final JSONObject remoteContacts = pongiftContactsManager.fetchRemoteContact();

        if (remoteContacts != null) {
            //이미 받아둔 연락처가 있으면 그대로 웹뷰에 전달.
            PongiftLog.i(LOG_TAG, remoteContacts.toString());

            // Bridge calls arrive on a background thread, while WebView.loadUrl must run on the UI
            // thread, so the response script is posted there.
            mPongiftActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The response template is filled with the contact JSON and run as a script
                    // URL; this is how the page receives the data.
                    mPongiftActivity.getWebView().loadUrl(String.format(Locale.KOREA, PongiftConstants.Bridge.JsCall.CONTACTS_RESPONSE_URL, remoteContacts.toString()));
                }
            });
        } else {
            //없으면 기기 주소록에서 가져옴.
            if (mPongiftActivity.isPermissionGranted(Manifest.permission.READ_CONTACTS)) {
                //권한있음.
                //주소록 가져오기
                pongiftContactsManager.fetchContacts(mPongiftActivity, new PongiftContactsManager.FetchContactsTask.Callback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        PongiftLog.i(LOG_TAG, result.toString());

                        // Result delivered asynchronously through the same template as the cached
                        // path.
                        mPongiftActivity.getWebView().loadUrl(String.format(Locale.KOREA, PongiftConstants.Bridge.JsCall.CONTACTS_RESPONSE_URL, result.toString()));
                    }
                });
            } else {
                //권한없음.
                mPongiftActivity.requestPermission(Manifest.permission.READ_CONTACTS, 0);
            }
        }

        // Always null; the page gets contacts only through the script callbacks above.
        return null;
    }

    @JavascriptInterface
    public String getContact(String params) {
        PongiftLog.i(LOG_TAG, "getContact called");

        PongiftContactsManager pongiftContactsManager = PongiftContactsManager.getInstance();
        // Returns the contact the manager holds as selected, or an empty string, never null, when
        // there is none.
        JSONObject selectedContact = pongiftContactsManager.getSelectedContact();

        if (selectedContact != null) {
            return selectedContact.toString();
        }
        return "";
    }

    @JavascriptInterface
    public String getUpdatedContact(String params) {
        PongiftLog.i(LOG_TAG, "getUpdatedContact called");

        PongiftContactsManager pongiftContactsManager = PongiftContactsManager.getInstance();
        JSONObject contact = pongiftContactsManager.getUpdatedContact();

        // Clears the flag set by openContactsEditUI on every call, even when no contact is stored,
        // so the pending edit is handed out at most once.
        PongiftContactsManager.getInstance().setShouldReturnUptedContact(false);

        if (contact != null) {
            return contact.toString();
        }
        return "";
    }

    //endregion

    //region 검색 히스토리 API

    @JavascriptInterface
    public String getSearchHistories(String params) {
        PongiftLog.i(LOG_TAG, "getSearchHistories called : " + params);

        PongiftPersistenceManager persistenceManager = PongiftPersistenceManager.getInstance();

        // Every search-history method answers in the same shape, {"rows":[...]}, built by
        // getRowsWrappingJsonObject.
        JSONArray searchHistories = persistenceManager.getSearchHistories(mPongiftActivity);

        return getRowsWrappingJsonObject(searchHistories).toString();
    }

    @JavascriptInterface
    public String addSearchHistory(String params) {
        PongiftLog.i(LOG_TAG, "addSearchHistory called : " + params);

        // Params are passed as-is to the persistence manager as the new entry, and the reply is
        // the resulting list.
        JSONArray rows = PongiftPersistenceManager.getInstance().addSearchHistory(mPongiftActivity, params);

        return getRowsWrappingJsonObject(rows).toString();
    }

    @JavascriptInterface
    public String removeSearchHistory(String params) {
        int index;
        JSONArray rows = new JSONArray();

        PongiftLog.i(LOG_TAG, "removeSearchHistory called : " + params);

        try {
            JSONObject JSONObject = new JSONObject(params);
            // Params must look like {"index":2}; on bad JSON or a missing key nothing is removed,
            // and the reply is {"rows":[]} instead of the stored list.
            index = JSONObject.getInt("index");

            rows = PongiftPersistenceManager.getInstance().removeSearchHistory(mPongiftActivity, index);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return getRowsWrappingJsonObject(rows).toString();
    }

    @JavascriptInterface
    public String removeAllSearchHistory(String params) {
        PongiftLog.i(LOG_TAG, "removeAllSearchHistory called : " + params);

        PongiftPersistenceManager persistenceManager = PongiftPersistenceManager.getInstance();

        JSONArray searchHistories = persistenceManager.removeAllSearchHistories(mPongiftActivity);

        return getRowsWrappingJsonObject(searchHistories).toString();
    }

    //endregion

    //region 푸시 설정 api

    @JavascriptInterface
    public String getNotificationSettings(String params) {
        PongiftLog.i(LOG_TAG, "getNotificationSettings called : " + params);
        // The stored settings are read twice, once for the log and once for the return value, and
        // returned unparsed.
        Log.i(LOG_TAG, PongiftPersistenceManager.getInstance().getNotificationSettings(mPongiftActivity));

        return PongiftPersistenceManager.getInstance().getNotificationSettings(mPongiftActivity);
    }

    @JavascriptInterface
    public String updateEtcAlarmOnSettings(String params) {
        // Only the exact string "true" turns the alarm on; null, "TRUE" or a quoted "\"true\"" all
        // become false.
        boolean etcAlarmOn = params != null && params.equals("true");

        PongiftLog.i(LOG_TAG, "updateEtcAlarmOnSettings called : " + etcAlarmOn);

        PongiftPersistenceManager persistenceManager = PongiftPersistenceManager.getInstance();

        JSONObject jsonObject = null;
        // Read-modify-write of the whole settings object: parse the stored JSON, change one key,
        // save it all back. Keys this method does not touch are kept.
        String notificationSettings = persistenceManager.getNotificationSettings(mPongiftActivity);

        try {
            jsonObject = new JSONObject(notificationSettings);
            jsonObject.put("etcAlarmOn", etcAlarmOn);
            persistenceManager.updateNotificationSettings(mPongiftActivity, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonObject != null) {
            return jsonObject.toString();
        }

        // An empty string means the stored settings could not be parsed and nothing was saved.
        return "";
    }

    @JavascriptInterface
    public String updateMemorialDayAlarmSettings(String params) {
        PongiftLog.i(LOG_TAG, "updateMemorialDayAlarmSettings called : " + params);

        PongiftPersistenceManager persistenceManager = PongiftPersistenceManager.getInstance();

        JSONObject jsonObject = null;
        String notificationSettings = persistenceManager.getNotificationSettings(mPongiftActivity);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.KOREA);
        // Params arrive as a quoted ISO-style timestamp; every double quote is removed so that
        // only the pattern text remains for parsing.
        String dateString = params.replace("\"", "");

        try {
            // If the text does not match the pattern, the ParseException is logged, nothing is
            // saved, and an empty string is returned.
            Date date = simpleDateFormat.parse(dateString);

            try {
                jsonObject = new JSONObject(notificationSettings);

                //9시간(KST) 보정
                long time = date.getTime() + 32400000L;

                // Saved as a decimal string of epoch milliseconds after adding 9 × 3600 × 1000 =
                // 32,400,000 ms, not as the original text.
                jsonObject.put("memorialDayAlarm", String.format(Locale.KOREA, "%d", time));

                persistenceManager.updateNotificationSettings(mPongiftActivity, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (jsonObject != null) {
            return jsonObject.toString();
        }

        return "";
    }

    @JavascriptInterface
    public String updateMemorialDayAlarmOnSettings(String params) {
        // Same rule as updateEtcAlarmOnSettings: only the exact string "true" turns the alarm on.
        boolean memorialDayAlarmOn = params != null && params.equals("true");
        PongiftLog.i(LOG_TAG, "updateMemorialDayAlarmOnSettings called : " + memorialDayAlarmOn);

        PongiftPersistenceManager persistenceManager = PongiftPersistenceManager.getInstance();

        JSONObject jsonObject = null;
        String notificationSettings = persistenceManager.getNotificationSettings(mPongiftActivity);

        try {
            jsonObject = new JSONObject(notificationSettings);
            jsonObject.put("memorialDayAlarmOn", memorialDayAlarmOn);
            persistenceManager.updateNotificationSettings(mPongiftActivity, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonObject != null) {
            return jsonObject.toString();
        }

        return "";    }

    //endregion

    //region 엔인증 AccToken 가져오기

    @JavascriptInterface
    public void doNCertSign(String signData, String userKey, String memo) {
        // The agent's certificate-sign callback receives the activity and WebView so it can drive
        // the UI and answer the page itself; with no callback registered, the call does nothing.
        PongiftLog.i(LOG_TAG, "doNCertSign called : " + signData + "/" + userKey);
        PongiftAgent.CertSignCallback callback = PongiftAgent.getInstance().getCertSignCallback();

        if (callback != null) {
            callback.onCertSignComplete(mPongiftActivity, mPongiftActivity.getWebView(), signData, userKey, memo);
        }
    }

    @JavascriptInterface
    public void doNCertSignBio(String signData, String userKey, String orderNum, String memo) {
        PongiftLog.i(LOG_TAG, "doNCertSignBio called : " + signData + "/" + userKey + "/" + orderNum + "/" + memo);
        PongiftAgent.CertSignCallback callback = PongiftAgent.getInstance().getCertSignCallback();

        if (callback != null) {
            // Same hand-off as doNCertSign, also passing the order number.
            callback.onCertSignBioComplete(mPongiftActivity, mPongiftActivity.getWebView(), signData, userKey, orderNum, memo);
        }
    }

    @JavascriptInterface
    public void doNResultConfirm(String signData, String userKey, String trId, String result, String memo) {
        PongiftLog.i(LOG_TAG, "doNResultConfirm called : " + signData);
        PongiftAgent.CertSignCallback callback = PongiftAgent.getInstance().getCertSignCallback();

        if (callback != null) {
            // Forwards the transaction id and result string unchanged to the registered callback.
            callback.onResultConfirmComplete(mPongiftActivity, mPongiftActivity.getWebView(), signData, userKey, trId, result, memo);
        }
    }


    @JavascriptInterface
    public void doNLogout(String memo) {
        PongiftLog.i(LOG_TAG, "doNLogout called : " + memo);
        PongiftAgent.CertSignCallback callback = PongiftAgent.getInstance().getCertSignCallback();

        if (callback != null) {
            // Logout is handled entirely by the callback; the bridge clears nothing itself.
            callback.onLogoutComplete(mPongiftActivity, mPongiftActivity.getWebView(), memo);
        }
    }

    @JavascriptInterface
    public void doNProgressDialogStart(String memo) {
        PongiftLog.i(LOG_TAG, "doNProgressDialogStart called : " + memo);
        PongiftAgent.CertSignCallback callback = PongiftAgent.getInstance().getCertSignCallback();

        if (callback != null) {
            // Progress start and stop are both delegated, so showing and hiding the dialog is up
            // to the callback.
            callback.onProgressDialogStart(mPongiftActivity, mPongiftActivity.getWebView(), memo);
        }
    }

    @JavascriptInterface
    public void doNGetStatusBarSize(String param1) {
        // Only logs; the page gets no value back.
        PongiftLog.i(LOG_TAG, "doNGetStatusBarSize called : " + param1);
    }

    @JavascriptInterface
    public void doNProgressDialogStop(String memo) {
        PongiftLog.i(LOG_TAG, "doNProgressDialogStop called : " + memo);
        PongiftAgent.CertSignCallback callback = PongiftAgent.getInstance().getCertSignCallback();

        if (callback != null) {
            callback.onProgressDialogStop(mPongiftActivity, mPongiftActivity.getWebView(), memo);
        }
    }

    @JavascriptInterface
    public void doNWebSentBeViewClose(String param1) {
        // Only logs; it neither navigates nor closes anything.
        PongiftLog.i(LOG_TAG, "doNWebSentBeViewClose called : " + param1);
    }

    @JavascriptInterface
    public void doNWebViewClose() {
        PongiftLog.i(LOG_TAG, "doNWebViewClose called : ");

        // The WebView bridge matches methods by name and argument count, so this overload and the
        // two-argument one let the page call it either way; both do the same navigation.
        mPongiftActivity.goBackPongiftProductDetailUrl();
    }

    @JavascriptInterface
    public void doNWebViewClose(String param1, String param2) {
        PongiftLog.i(LOG_TAG, "doNWebViewClose called : " + param1);

        // param2 is ignored and param1 is only logged.
        mPongiftActivity.goBackPongiftProductDetailUrl();
    }

    @JavascriptInterface
    public void requestAccessToken(String param) {
        // With no listener registered, the page never gets an access-token response.
        PongiftAgent.AccessTokenListener listener = PongiftAgent.getInstance().getAccessTokenListener();

        if (listener != null) {
            // The listener may finish on any thread, so both outcomes are posted to the UI thread
            // before loadUrl.
            listener.validateAccessToken(mPongiftActivity, new PongiftAgent.AccessTokenCompletion() {
                @Override
                public void onSuccess(final String accToken) {
                    Log.i(LOG_TAG, "access token received");

                    mPongiftActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On success the payload is {"accessToken": token, "error": ""}; on
                            // error the same two keys are sent with the values swapped, so the
                            // page can check either one.
                            JSONObject jsonObject = new JSONObject();

                            try {
                                jsonObject.put("accessToken", accToken);
                                jsonObject.put("error", "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            Log.i(LOG_TAG, "url : " + PongiftConstants.Bridge.JsCall.ACC_TOKEN_RESPONSE_URL);

                            mPongiftActivity.getWebView().loadUrl(String.format(Locale.KOREA, PongiftConstants.Bridge.JsCall.ACC_TOKEN_RESPONSE_URL, jsonObject.toString()));
                        }
                    });
                }

                @Override
                public void onError(final String errMsg) {
                    mPongiftActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject jsonObject = new JSONObject();

                            try {
                                jsonObject.put("accessToken", "");
                                jsonObject.put("error", errMsg);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            mPongiftActivity.getWebView().loadUrl(String.format(Locale.KOREA, PongiftConstants.Bridge.JsCall.ACC_TOKEN_RESPONSE_URL, jsonObject.toString()));
                        }
                    });
                }
            });
        }
    }


    @JavascriptInterface
    public void openBrowserPopup(String param) {
        // Removes every double quote, so "\"abc\"" becomes abc, and opens it with the default VIEW
        // handler outside the WebView.
        String url = param.replaceAll("\\\"", "");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        mPongiftActivity.startActivity(intent);
    }
    //endregion

    @JavascriptInterface
    public void setCookies(String cookies) {
        // Which cookie host is used depends only on the agent's debug flag; the cookie string is
        // set for that host as given.
        String url = PongiftAgent.getInstance().isDebugMode() ? "https://dev.giftshop.example" : "https://giftshop.example";

        CookieManager cookieManager = CookieManager.getInstance();

        cookieManager.setCookie(url, cookies);
    }

    @JavascriptInterface
    public String setValue(String params) {
        JSONObject jsonObject;
        try {
            // Expects one entry such as {"theme":"dark"}: the key is saved with its value, and
            // "dark" is returned.
            jsonObject = new JSONObject(params);
        } catch (JSONException e) {
            Log.w(LOG_TAG, e);

            return null;
        }

        Iterator<String> iterator = jsonObject.keys();

        // An empty object saves nothing and returns null, as does malformed JSON.
        if (!iterator.hasNext()) {
            Log.w(LOG_TAG, new NullPointerException("JSONObject has no entry!"));

            return null;
        }

        // Only the first key the iterator yields is stored; any further entries in the object are
        // ignored.
        String key = iterator.next();
        String value;
        try {
            value = jsonObject.getString(key);
        } catch (JSONException e) {
            Log.w(LOG_TAG, e);

            return null;
        }

        PongiftPersistenceManager.getInstance().setCustomValue(mPongiftActivity, key, value);

        return value;
    }

    @JavascriptInterface
    public String getValue(String params) {
        // The regex removes only one leading and one trailing double quote, so "\"k\"" becomes k
        // and inner quotes stay.
        String key = params.replaceAll("^\\\"|\\\"$", ""); //left and right trim

        String value = PongiftPersistenceManager.getInstance().getCustomValue(mPongiftActivity, key);

        // A missing key is returned as an empty string, never null.
        return value != null ? value : "";
    }

    /**
     * Wraps a list as {"rows": list} so every search-history reply has the same top-level shape.
     */
    private JSONObject getRowsWrappingJsonObject(JSONArray jsonArray) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("rows", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

}
