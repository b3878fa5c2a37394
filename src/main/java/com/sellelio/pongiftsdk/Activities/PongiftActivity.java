/*
 * Hosts the gift shop web page in a WebView and connects it to native contact picking, the
 * contacts permission, external app and store intents, and back-button handling. onCreate reads an
 * optional product id, then setUpWebView registers PongiftWebBridge and two inner bridge objects
 * as JavaScript interfaces and loads the debug or release start URL with cookie or custom headers.
 * Native results reach the page by storing data in the PongiftContactsManager singleton and then
 * loading a JavaScript URL from PongiftConstants.Bridge.JsCall. Permission requests carry a
 * request code that onRequestPermissionsResult uses to resume the action that asked for the
 * permission. Calls arriving from JavaScript are posted to a main-thread Handler before they touch
 * the WebView.
 */
package com.sellelio.pongiftsdk.Activities;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.sellelio.pongiftsdk.Constants.PongiftConstants;
import com.sellelio.pongiftsdk.Managers.PongiftAgent;
import com.sellelio.pongiftsdk.Managers.PongiftContactsManager;
import com.sellelio.pongiftsdk.Network.CookieStore;
import com.sellelio.pongiftsdk.R;
import com.sellelio.pongiftsdk.Utils.PongiftUtils;
import com.sellelio.pongiftsdk.Utils.PongiftWebBridge;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kr.co.dratelix.util.PackageState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the WebView, the optional product id and a pending contact-pick result between the start
 * and the end of a permission request.
 */
public class PongiftActivity extends AppCompatActivity {

    // request code
    private static final int REQ_CODE_CONTACT_EDIT = 1;
    /**
     * Activity result codes are matched only in onActivityResult. They share the values 0 and 1
     * with the permission codes below without conflict, because permission codes are matched only
     * in onRequestPermissionsResult.
     */
    public static final int REQ_CODE_CONTACT_PICK = 0;

    // permission code
    public static final int REQ_CODE_READ_CONTACTS_PERMISSION_FOR_FETCH = 0;
    /**
     * Each permission code names the action to resume once READ_CONTACTS is granted: finishing a
     * pick, reloading contacts in the page, or reopening the contacts UI.
     */
    public static final int REQ_CODE_READ_CONTACTS_PERMISSION_FOR_PICK = 1;
    public static final int REQ_CODE_READ_CONTACTS_PERMISSION_FOR_OPEN = 2;

    // extra key
    public static final String EXTRA_PRODUCT_ID = "extraProductId";

    /**
     * Static, so the time of the last back press outside WebView history is kept across instances
     * of this activity within the process. It stays 0 until the first such press.
     */
    private static long sBackPressedTime = 0;
    /**
     * Window in milliseconds within which a second back press closes the activity.
     */
    private static final int BACK_PRESS_TIME_DELAY = 2000;

    private static final String LOG_TAG = "PongiftActivity";

    private WebView mWebView;
    /**
     * Stays null when the launching intent has no product-id extra. setUpWebView appends it to the
     * start URL only when it is positive.
     */
    private Integer mProductId;
    /**
     * Keeps a picked-contact result while READ_CONTACTS is being requested, so the pick can finish
     * in onRequestPermissionsResult.
     */
    private Intent mSelectedContactUriData;
    private PongiftWebBridge mWebBridge;

    /**
     * The payment prefixes are matched with contains() against the current URL in onBackPressed to
     * pick the back-navigation path.
     */
    final private static String WELCOME_URL_PREFIX = "partnerbank.example";
    final private static String STAR_PAY_URL_PREFIX = "http://www.starpay.tv/pay/";
    final private static String KCP_URL_PREFIX = "https://rsmpay.dratelix.co.kr/pay/";
    final private static String KCP_DEV_URL_PREFIX = "https://testsmpay.dratelix.co.kr/pay/";


    /**
     * Built while the activity is constructed, so it posts to the main thread. JavaScript
     * interface methods are called on a WebView background thread and use it to reach the WebView.
     */
    private final Handler handler = new Handler ();


    /**
     * Returns null until onCreate has run bindWidgets.
     */
    public WebView getWebView() {
        return mWebView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pongift);
        // getIntExtra returns -1 when the extra holds no int, and the positive check in
        // setUpWebView then leaves the id out of the URL.
        if(getIntent().hasExtra(EXTRA_PRODUCT_ID))
            mProductId = getIntent().getIntExtra(EXTRA_PRODUCT_ID, -1);

        // Must come before setUpWebView, which dereferences mWebView.
        bindWidgets();
        setUpWebView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //연락처 수정후 화면 복귀 시
        PongiftContactsManager manager = PongiftContactsManager.getInstance();
        if (manager.isShouldReturnUpdatedContact()) {
            JSONObject contact = manager.getUpdatedContact();
            if (contact != null) {
                try {
                    String lookUpKey = contact.getString("lookUpKey");
                    manager.setUpdatedContact(manager.fetchContact(this, contact.getString("id"), lookUpKey));
                    mWebView.loadUrl(PongiftConstants.Bridge.JsCall.CONTACT_UPDATE_FINISHED);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick is dropped, so mSelectedContactUriData keeps its earlier value.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            case REQ_CODE_CONTACT_PICK:
                // The pick result can only be read with READ_CONTACTS. Without the permission the
                // intent is kept, and the FOR_PICK code makes onRequestPermissionsResult finish
                // the pick later.
                if (PongiftUtils.isPermissionGranted(this, Manifest.permission.READ_CONTACTS)) {
                    sendMessageWhenContactPickFinished(data);
                } else {
                    mSelectedContactUriData = data;
                    requestPermission(Manifest.permission.READ_CONTACTS, REQ_CODE_READ_CONTACTS_PERMISSION_FOR_PICK);
                }
                break;
                
            // The result of the contact editor is ignored here, because onStart handles the
            // updated contact.
            case REQ_CODE_CONTACT_EDIT:
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array, as on an interrupted request, counts as a denial and leads
        // to the settings dialog.
        boolean isGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (isGranted) {
            // Unknown request codes are granted silently with no action taken.
            switch (requestCode) {
                case REQ_CODE_READ_CONTACTS_PERMISSION_FOR_PICK:
                    sendMessageWhenContactPickFinished(mSelectedContactUriData);
                    break;
                case REQ_CODE_READ_CONTACTS_PERMISSION_FOR_FETCH:
                    mWebView.loadUrl(PongiftConstants.Bridge.JsCall.CONTACT_RELOAD_REQUIRED_URL);
                    break;
                case REQ_CODE_READ_CONTACTS_PERMISSION_FOR_OPEN:
                    mWebBridge.openContactsUI(null);
                    break;
            }
        } else {
            // After a denial, the dialog offers this app's details page in system settings, where
            // the user can still grant the permission by hand.
            new AlertDialog.Builder(this)
                    .setTitle("권한 접근 실패")
                    .setMessage("이 기능을 이용하시려면 설정에서 권한을 허용해주세요.")
                    .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }

    //기존 앱 Webview 대응
    public void webViewRequestBack() {
        // Posted because getHtmlClass.notFindElement calls this from the JavaScript thread, and
        // the WebView must be used on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mWebView.goBack();
            }
        });
    }

    public void goBackPongiftProductDetailUrl() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                WebBackForwardList historyList = mWebView.copyBackForwardList();
                String backUrl = historyList.getItemAtIndex(historyList.getCurrentIndex() - 1).getUrl();
                Uri uri = Uri.parse(backUrl);

                String failUrl = "";
                try {
                    // Uri.getQueryParameter throws UnsupportedOperationException on a
                    // non-hierarchical URI. The exception is printed and failUrl stays empty, so
                    // the finally block tries the second parameter.
                    failUrl = uri.getQueryParameter("failUrl");
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    if(!PongiftUtils.isStringNotEmpty(failUrl)){
                        failUrl = uri.getQueryParameter("param_opt_2g");
                    }
                    if(failUrl != null && !failUrl.isEmpty()){
                        mWebView.loadUrl(failUrl);
                    }else{
                        mWebView.goBack();
                    }
                }
            }
        });
    }


    /**
     * With WebView history, most pages get the back press passed to the page's androidBackButton()
     * script. Pages matching a payment prefix use the same failUrl logic as
     * goBackPongiftProductDetailUrl. Without history, a double press within BACK_PRESS_TIME_DELAY
     * is needed to close the activity.
     */
    @Override
    public void onBackPressed() {

        if (mWebView.canGoBack()) {
            WebBackForwardList currentList = mWebView.copyBackForwardList();
            String backUrl = currentList.getItemAtIndex(currentList.getCurrentIndex() - 1).getUrl();
            String currentUrl = currentList.getItemAtIndex(currentList.getCurrentIndex()).getUrl();


            // Outside the payment pages, the page script decides what back means.
            // evaluateJavascript exists only from API 19, so older versions load a javascript: URL
            // instead.
            if(currentUrl != null && !(currentUrl.contains(KCP_URL_PREFIX)||currentUrl.contains(KCP_DEV_URL_PREFIX)||currentUrl.contains(WELCOME_URL_PREFIX))){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Log.i(LOG_TAG, "Kitkat 이상일때는  evaluateJavascript ");
                    mWebView.evaluateJavascript("androidBackButton();", null);// 안드로이드 4.4 이상부터 가능
                } else {
                    Log.i(LOG_TAG, "Kitkat 이하일때는  loadUrl ");
                    mWebView.loadUrl("javascript:androidBackButton();");
                }
            }else{

                Log.i(LOG_TAG, "goBack!!!!! ------- 20210125 ");
                // Inside this branch the condition is true whenever currentUrl is non-null, so the
                // script path below runs only when currentUrl is null.
                if(currentUrl != null && (currentUrl.contains(WELCOME_URL_PREFIX)|| currentUrl.contains(KCP_DEV_URL_PREFIX) || currentUrl.contains(KCP_URL_PREFIX))){
                    Log.i(LOG_TAG, "WELCOME_URL_PREFIX!!!!! and ");
                    Log.i(LOG_TAG, "Kitkat 이하일때는  loadUrl ");


                    Log.i(LOG_TAG, backUrl);
                    Log.i(LOG_TAG, currentUrl);

                    Uri uri = Uri.parse(backUrl);

                    String failUrl = "";
                    try {
                        failUrl = uri.getQueryParameter("failUrl");
                    }catch (Exception e){
                        e.printStackTrace();
                    }finally {
                        if(!PongiftUtils.isStringNotEmpty(failUrl)){
                            failUrl = uri.getQueryParameter("param_opt_2g");
                        }
                        // If the previous entry gives no fallback URL, goBack is posted to the
                        // handler and runs after this callback returns.
                        if(failUrl != null && !failUrl.isEmpty()){
                            mWebView.loadUrl(failUrl);
                        }else{
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mWebView.goBack();
                                }
                            });
                        }
                    }

                }else{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        Log.i(LOG_TAG, "Kitkat 이상일때는 KCP결제  evaluateJavascript ");
                        // The script reports whether an element with id "content" exists in the
                        // document of the first element with class "scrollable2". Any error leaves
                        // findResult false. The answer goes to getHtmlClass.notFindElement, which
                        // goes back unless it receives "true".
                        mWebView.evaluateJavascript("" +
                                "javascript: var findResult = false; "
                                + "try{"
                                + "   if( document.getElementsByClassName('scrollable2')[0].contentWindow.document.getElementById('content')){" +
                                "       findResult = true;"
                                + "   };"
                                + "}catch{}"
                                + "window.getHtmlClass.notFindElement(findResult);"
                                ,null);
                    }else{
                        Log.i(LOG_TAG, "Kitkat 이하일때는 KCP결제 loadUrl ");
                        mWebView.loadUrl("javascript: var findResult = false; "
                                + "try{"
                                + "   if( document.getElementsByClassName('scrollable2')[0].contentWindow.document.getElementById('content')){" +
                                "       findResult = true;"
                                + "   };"
                                + "}catch{}"
                                + "window.getHtmlClass.notFindElement(findResult);"
                        );
                    }
                }


            }

        } else {
            // The timestamp is updated on every press, so only two presses less than 2000 ms apart
            // close the activity. For example, a press at 10000 ms shows the toast, a press at
            // 11500 ms finishes because 12000 > 11500, and a press at 12500 ms would show the
            // toast again.
            if (sBackPressedTime + BACK_PRESS_TIME_DELAY > System.currentTimeMillis()) {
                super.finish();
                Log.i(LOG_TAG, "finish");
            } else {
                Toast.makeText(getBaseContext(), getString(R.string.title_ask_app_exit) , Toast.LENGTH_SHORT).show();
                Log.i(LOG_TAG, "Toast show");
            }

            sBackPressedTime = System.currentTimeMillis();
        }


    }

    /**
     * Does nothing below API 23, or when the permission is already held, so callers then get no
     * onRequestPermissionsResult callback. When the system says a rationale should be shown, an
     * explanation dialog comes first, and the request is made only if the user confirms.
     */
    public void requestPermission(final String permission, final int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PongiftUtils.isPermissionGranted(this, permission)) {
            if (shouldShowRequestPermissionRationale(permission)) {
                new AlertDialog.Builder(this)
                        .setTitle("권한 필요")
                        .setMessage("이 기능은 연락처 접근 권한이 필요합니다.")
                        .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermissions(new String[]{permission}, requestCode);
                            }
                        })
                        .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            } else {
                requestPermissions(new String[]{permission}, requestCode);
            }
        }
    }

    private void bindWidgets() {
        mWebView = findViewById(R.id.pf_pongift_webview);
    }

    private void setUpWebView() {
        // The bridge must exist before addJavascriptInterface registers it below.
        mWebBridge = new PongiftWebBridge(this);
        // Read up front, but sent only when no welcome cookie list is configured.
        String cookie = CookieStore.getInstance().getCookie(getApplicationContext());
        mWebView.getSettings().setSavePassword(false);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        // JavaScript Support(Web Bridge), all url http 처리를 위한 설정 추가
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // This client routes non-http schemes and download links to intents through
        // url_scheme_intent.
        mWebView.setWebViewClient(new KCPWebViewClient());//카드결제는 WebViewClient 설정이 필요


        // Shows page alerts as native dialogs. Because the dialog cannot be cancelled, the only
        // way to close it is the button, which completes the JsResult so the page's alert() call
        // returns. Returning true tells the WebView the alert is handled.
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                new AlertDialog.Builder(PongiftActivity.this)
                        .setMessage(message)
                        .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();

                return true;
            }
        });

        // Web Bridge
        mWebView.addJavascriptInterface(mWebBridge, "pongiftNativeObject");
        // The same bridge is registered under two names, so page script can reach it as either
        // window object.
        mWebView.addJavascriptInterface(mWebBridge, "wcsmart");
        mWebView.addJavascriptInterface(new KCPPayBridge(), "KCPPayApp");
        // The name must stay "getHtmlClass", because the back-press script in onBackPressed calls
        // window.getHtmlClass.notFindElement.
        mWebView.addJavascriptInterface(new getHtmlClass(), "getHtmlClass");

        // WebView Debug
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ){
            // Remote debugging of web contents is turned on only when the host app is built
            // debuggable.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        String url = PongiftAgent.getInstance().isDebugMode() ? "https://dev.giftshop.example" : "https://giftshop.example";
        if (mProductId != null && mProductId > 0)
            url += "?productId=" + mProductId;

        // User-Agent 지정
        String customUserAgent = PongiftAgent.getInstance().getCustomUserAgent();
        if (customUserAgent != null && !customUserAgent.isEmpty()) {
            mWebView.getSettings().setUserAgentString(customUserAgent);
        }

        // 추가 쿠키 헤더 처리
        ArrayList<HashMap> welcomeCookie = PongiftAgent.getInstance().getWelcomeCookie();
        if(welcomeCookie != null){
            Map<String, String> extrsHeaders = new HashMap();
            for (HashMap map : welcomeCookie) {
                for (Object object :  map.keySet()) { //모든 key값 출력
                    String key = (String) object;
                    extrsHeaders.put(key, (String)map.get(key));
                    System.out.println(String.format("%s,%s",key,map.get(key)));
                }
            }
            mWebView.loadUrl(url,extrsHeaders);
        }else{
            // Otherwise the stored cookie, if non-empty, goes out as a Cookie header on the first
            // request.
            if (cookie.isEmpty()) {
                mWebView.loadUrl(url);
            } else {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Cookie", cookie);
                mWebView.loadUrl(url, extraHeaders);
            }
        }

    }



    /**
     * Queries the URI the contact picker returned. For each row it looks up the phone number by
     * contact id, stores {"phone": number} as the selected contact, and calls
     * CONTACT_PICK_FINISHED_URL. Several rows would each overwrite the stored contact and notify
     * the page again. A null cursor sends nothing, exceptions are logged, and the cursor is closed
     * in every case.
     */
    private void sendMessageWhenContactPickFinished(Intent data) {
        Uri contactData = data.getData();
        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY
        };

        Cursor cursor = getContentResolver().query(contactData, projection, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    int idColumn = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID);
                    String contactID = cursor.getString(idColumn);
                    String phonNum =  PongiftContactsManager.getInstance().fetchPhoneNum(getApplicationContext(), contactID);



                    JSONObject pickedContact = new JSONObject();

                    try {
                        pickedContact.put("phone",phonNum);
                        PongiftContactsManager.getInstance().setSelectedContact(pickedContact);
                        mWebView.loadUrl(PongiftConstants.Bridge.JsCall.CONTACT_PICK_FINISHED_URL);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                Log.w(LOG_TAG, e);
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Below API 23 permissions are granted at install time, so this reports true there.
     */
    public boolean isPermissionGranted(final String permission) {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Exposed to page script as KCPPayApp. launchMISP posts its work to the main-thread handler
     * before starting activities.
     */
    private class KCPPayBridge {

        @JavascriptInterface
        public void launchMISP(final String arg){
            // launchMISP 실행
            handler.post(new Runnable () {
                @Override
                public void run () {
                    String strUrl = "Install";
                    boolean isMispUrl = false;

                    PackageState packageState = null;
                    packageState = new PackageState(PongiftActivity.this);

                    if ( !arg.equals("Install") ) {
                        if (packageState.getPackageDownloadInstallState("kvp.jjy.MispAndroid")) {
                            strUrl = arg;
                            isMispUrl = true;
                        }
                    }

                    if (strUrl.equals("Install")) {
                        strUrl = "market://details?id=kvp.jjy.MispAndroid320";
                    }

                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl));
                    if (isMispUrl) {
                        i.setPackage("kvp.jjy.MispAndroid");
                    }
                    startActivity(i);
                }
            });
        }
    } // end of class


    /**
     * Receives the result of the back-press script. Any string but "true" means the payment
     * element is missing, and the WebView goes back one entry.
     */
    private class getHtmlClass {
        @JavascriptInterface
        public void notFindElement(String result) {
            // 결제 화면 요소를 찾지 못하면 뒤로 이동
            if(!result.equals("true")){
                webViewRequestBack();
            }
        }

    }

    private boolean url_scheme_intent(WebView view, String url) {
        Intent intent = null;

        Log.d(LOG_TAG, "[PayDemoActivity] called__test - url=[" + url + "]");
        if (url.startsWith("intent")) { // chrome 버젼 방식
            // 플레이 스토어에 설치 페이지가 없으면 예외처리 해 주어야 함...
            if (url.contains("com.ahnlab.v3mobileplus")) {

                try {
                    // URLs with this package name are parsed with flags 0. The BROWSABLE category
                    // is added and the component and selector are cleared, so a system-chosen
                    // browsable activity handles the intent.
                    Intent parsedIntent = Intent.parseUri(url, 0 );
                    parsedIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    parsedIntent.setComponent(null);
                    parsedIntent.setSelector(null);
                    view.getContext().startActivity(	parsedIntent	);

                } catch (URISyntaxException ex) {
                    Log.d(LOG_TAG, "[PayDemoActivity] URISyntaxException=[" + ex.getMessage() + "]");
                    return false;
                } catch (ActivityNotFoundException e) {
                    Log.d(LOG_TAG, "[PayDemoActivity] ActivityNotFoundException=[" + e.getMessage() + "]");
                    return false;
                }

            } else {
                try {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                } catch (URISyntaxException ex) {
                    Log.d(LOG_TAG, "[PayDemoActivity] URISyntaxException=[" + ex.getMessage() + "]");
                    return false;
                }
                if (getPackageManager().resolveActivity(intent, 0) == null) {
                    String pckg = intent.getPackage();
                    if (pckg != null) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:" + pckg)));
                        return true;
                    }
                }
                // Once the intent resolves, or names no package, only its data URI is reused in a
                // plain ACTION_VIEW intent. An intent with no data is left to the WebView.
                if (intent.getDataString() == null) {
                    return false;
                }
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getDataString()));

                try {
                    startActivity(viewIntent);

                } catch (ActivityNotFoundException e) {
                    Log.d(LOG_TAG, "[PayDemoActivity] ActivityNotFoundException=[" + e.getMessage() + "]");
                    return false;
                }
            }
        } else if (url.startsWith("mpocket.online.ansimclick")) {
            // For this scheme, the market page of the card app is opened first if PackageState
            // reports the app as not installed. Otherwise the URL is viewed directly.
            boolean isMpocketAppInstalled = false;
            PackageState packageState = null;
            packageState = new PackageState(PongiftActivity.this);
            isMpocketAppInstalled = packageState.getPackageDownloadInstallState("kr.co.samsungcard.mpocket"); // mPocket 안심클릭 앱이 설치 확인
            if(!isMpocketAppInstalled) { // 미설치(다운로드, 설치되지 않은상태)한 경우
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=kr.co.samsungcard.mpocket"));

                startActivity(marketIntent);

                return true;
            }


            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                if (url.contains("tstore://")) {
                    return false;
                }
            }
        } else { // 구 안드로이드 방식
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

            } catch (Exception e) {
                if (url.contains("tstore://")) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Logs page lifecycle and errors, and decides which navigations leave the WebView.
     */
    private class KCPWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Log.i(LOG_TAG, "onReceivedError : " + view + " /" + error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.i(LOG_TAG, "onPageStarted : " + view + " /" + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i(LOG_TAG, "onPageFinished : " + view + " /" + url);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default WebViewClient cancels the load on an SSL error, and here the error is
            // only logged besides.
            super.onReceivedSslError(view, handler, error);
            Log.i(LOG_TAG, "onReceivedSslError : " + view + " /" + error);
        }

        /**
         * Null and about:blank are blocked. Market, download-site and .apk links go to
         * url_scheme_intent, and other http(s) URLs are loaded by this WebView. mailto: returns
         * false so the WebView keeps the navigation, and tel: and every other scheme are turned
         * into intents.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i(LOG_TAG, "shouldOverrideUrlLoading : " + url);

            if (null == url || url.equals("about:blank")) {
                Log.i(LOG_TAG, "shouldOverrideUrlLoading : return true");
                return true;
            }

            if (url.startsWith("http://") || url.startsWith("https://")) {
                if (url.contains("http://market.android.com")
                        || url.contains("http://m.ahnlab.com/kr/site/download")
                        || url.endsWith(".apk")
                        ) {
                    return url_scheme_intent(view, url);
                } else {
                    view.loadUrl(url);
                    return false;
                }
            } else if (url.startsWith("mailto:")) {
                // Handle 'mailto:' links directly.
                return false;
            } else if (url.startsWith("tel:")) {
                return url_scheme_intent(view, url);

            } else {
                return url_scheme_intent(view, url);
            }
        }
    }


}
