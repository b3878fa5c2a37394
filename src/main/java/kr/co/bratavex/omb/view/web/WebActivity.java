/*
 * Hosts the main in-app web screen: onCreate secures the window, creates a WebViewFragment from
 * the launching intent's extras and starts observing the shared login view model. Login and
 * certificate flows come back through onActivityResult, where request codes 4113/4114 (pattern and
 * fingerprint login launched by the observers) and 4195 (reload the fragment at a pending URL) are
 * handled. Static pending intents let results delivered outside the normal result path stand in
 * for codes 4200, 4201 and 4208. The SMS Retriever is restarted on every resume and the receiver
 * is unregistered on stop, while JavaScript callbacks run through the JsBridge.
 */
package kr.co.bratavex.omb.view.web;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.ai.obf.UrlReloadListener;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.receiver.SMSBroadcastReceiver;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.base.BaseMainActivity;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.data.main.home.ext.PrdRecommArea;
import kr.co.bratavex.omb.data.main.home.ext.ProdList;
import kr.co.bratavex.omb.databinding.ActivityWebBinding;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;
import kr.co.bratavex.omb.view.login.fingerprint.FingerprintLoginActivity;
import kr.co.bratavex.omb.view.login.pattern.PatternLoginActivity;
import kr.co.bratavex.omb.webkit.JsBridge;

public class WebActivity extends BaseActivity implements UrlReloadListener {
    private ActivityWebBinding binding = null;
    public WebViewModel viewModel = new WebViewModel();
    /**
     * Read from the TOTAL_MENU extra in loadWebFragment and passed to the fragment; stays false
     * until then.
     */
    private boolean totalMenu = false;
    private WebViewFragment webFragment = null;
    private JsBridge jsInterface = new JsBridge();
    private String callPage = "";
    /**
     * Set when request 4195 returns; loadWebFragment consumes it together with pendingUrl and
     * resets it only when pendingUrl is non-empty.
     */
    private boolean resumeFromLogin = false;
    private String pendingUrl = "";

    /**
     * Results stored here are used once by onActivityResult in place of whatever result arrives
     * for their request code, and then cleared.
     */
    public static Intent pendingLoginResult;
    public static Intent pendingCertResult;
    public static Intent pendingSelfCertResult;

    private SMSBroadcastReceiver smsReceiver;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each substitution forces RESULT_OK and nulls the stored intent, so it applies once. It
        // happens before super so the base class also sees the substituted result.
        if(4200 == requestCode) {
            if (pendingSelfCertResult != null) {
                resultCode = RESULT_OK;
                data = pendingSelfCertResult;
                pendingSelfCertResult = null;
            }
        }

        if (4201 == requestCode) {
            if (pendingLoginResult != null) {
                resultCode = RESULT_OK;
                data = pendingLoginResult;
                pendingLoginResult = null;
            }
        }

        if (4208 == requestCode) {
            if (pendingCertResult != null) {
                resultCode = RESULT_OK;
                data = pendingCertResult;
                pendingCertResult = null;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Passes the child's result on to this activity's caller and closes this screen.
            case 4210:
                AppLogger.info(TAG, PrdRecommArea.G(""));
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                } else {
                    setResult(RESULT_CANCELED);
                }
                finish();
                return;
            case 4195:
                // Flagged before the null check, so with no data the flag stays set for a later
                // loadWebFragment.
                resumeFromLogin = true;
                if (data != null) {
                    String callpage = data.getStringExtra(PrdRecommArea.G(""));
                    AppLogger.log(ProdList.G("") + callpage);
                    pendingUrl = data.getStringExtra(ProdList.G(""));
                    // Adds a new WebViewFragment; loadWebFragment now prefers pendingUrl over
                    // PARAM_URL.
                    loadWebFragment();
                }
                return;
            // Codes started by the isFingerprintAvailable observer: 4113 for pattern login and
            // 4114 for fingerprint login.
            case 4113:
            case 4114:
                if (resultCode == RESULT_OK) {
                    moveNextAfterLogin();
                } else {
                    if (doNLoginCallback != null) {
                        // The web callback receives an empty string to signal that login did not
                        // complete.
                        webFragment.executeCallback(doNLoginCallback, "");
                    }
                }
                // Cleared on both outcomes so the next login flow starts without a stale target,
                // fail URL or callback.
                nextUrl = null;
                failUrl = null;
                doNLoginCallback = null;
                return;
            default:
                return;
        }
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);

        AppLogger.verbose(PrdRecommArea.G(""), ProdList.G(""));
        AppLogger.debug(PrdRecommArea.G(""), ProdList.G("") + newIntent);

        // Only navigates the fragment already on screen; a hidden or missing fragment ignores the
        // URL. setIntent is not called, so later getIntent() reads still see the launching intent.
        if(newIntent.hasExtra("PARAM_URL")) {
            String moveUrl = newIntent.getStringExtra("PARAM_URL");
            if(webFragment != null && webFragment.isVisible()) {
                if(webFragment.binding.webview != null) {
                    webFragment.binding.webview.loadUrl(moveUrl);
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        AppLogger.verbose(PrdRecommArea.G(""), ProdList.G(""));
        AppLogger.debug(PrdRecommArea.G(""), ProdList.G("") + getIntent());

        // Restarted on every resume so SMS listening continues after the screen returns to the
        // foreground.
        requestSmsRetriever();
    }
    /**
     * frag 로딩.
     */
    private void loadWebFragment() {
        webFragment = new WebViewFragment();

        Bundle args = new Bundle();

        // Defaults when extras are missing: AppConfig.defaultUrl, totalMenu unchanged, purpose 0
        // and callPage as already held.
        String moveUrl = AppConfig.defaultUrl;
        if(getIntent().hasExtra("TOTAL_MENU")) {
            totalMenu = getIntent().getBooleanExtra("TOTAL_MENU", false);
        }
        if(getIntent().hasExtra("PARAM_URL")) {
            moveUrl = getIntent().getStringExtra("PARAM_URL");
        }
        int purpose = 0;
        if(getIntent().hasExtra("PURPOSE")) {
            purpose = getIntent().getIntExtra("PURPOSE", 0);
        }

        if(getIntent().hasExtra("INTENT_BANKID_CALLPAGE")) {
            callPage = getIntent().getStringExtra("INTENT_BANKID_CALLPAGE");
            // Any call page other than "Web" sets an entry point on the main activity.
            if(!"Web".equals(callPage)) {
                if ("".equals(AppConfig.getLoginId())) {
                    BaseMainActivity.getInstance().setEntryPoint("");
                } else {
                    BaseMainActivity.getInstance().setEntryPoint("");
                }
            }
        }

        if (getIntent().hasExtra("INTENT_BANKID_SMARTLOGIN")) {
            if (getIntent().getBooleanExtra("INTENT_BANKID_SMARTLOGIN", false)) {
                AlertDialogHelper.showAlert(mContext, mContext.getString(R.string.smart_login_dialog_txt2), new SmartLoginDialogListener(this));
            }
        }

        if(AppConfig.isSessionActive()) {
            webFragment.sessionActive = true;
        }

        // A URL returned by request 4195 replaces PARAM_URL once. For example, if pendingUrl is P,
        // moveUrl becomes P and the flag is reset.
        if(resumeFromLogin && !"".equals(pendingUrl)) {
            moveUrl = pendingUrl;
            resumeFromLogin = false;
        }

        args.putString("PARAM_URL", moveUrl);
        args.putBoolean("TOTAL_MENU", totalMenu);
        args.putString("INTENT_BANKID_CALLPAGE", callPage);
        args.putInt("PURPOSE", purpose);

        webFragment.setArguments(args);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.contents_body, webFragment);
        // Allowing state loss lets this run from onActivityResult after state is saved, without an
        // IllegalStateException.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.verbose(PrdRecommArea.G(""), ProdList.G(""));
        AppLogger.debug(PrdRecommArea.G(""), ProdList.G("") + getIntent());

        overridePendingTransition(R.anim.enter_from_right, R.anim.hold);

        // FLAG_SECURE keeps the window out of screenshots and the recents preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Must be called before any WebView is created, so it comes before the layout inflates.
        WebView.enableSlowWholeDocumentDraw();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);

        // 시스템바 표시 방식 변경
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        smsReceiver = new SMSBroadcastReceiver();

        // Runs before observeViewModel because the FAIL/CANCEL observer loads into webFragment's
        // WebView.
        loadWebFragment();
        observeViewModel();
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so the exit animation replaces the default one.
        overridePendingTransition(R.anim.hold, R.anim.exit_to_right);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the retriever started in onResume.
        unregisterSmsReceiver();
    }


    @Override
    public void onBackPressed() {
        if (webFragment != null && webFragment.isVisible()) {
            // The fragment decides whether to go back in web history or close.
            webFragment.handleBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    final void registerSmsReceiver() {
        // unregisterSmsReceiver nulls the field, so a new receiver is created after a previous
        // unregister.
        if (smsReceiver == null) {
            smsReceiver = new SMSBroadcastReceiver();
        }
        // On Android 14 and later the flags overload is used because context-registered receivers
        // must declare export behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(smsReceiver, new IntentFilter(PrdRecommArea.G("")), 4);
        } else {
            registerReceiver(smsReceiver, new IntentFilter(ProdList.G("")));
        }

        AppLogger.print(PrdRecommArea.G(""));
    }

    @Override
    public void onFail() {
        super.onFail();
        // Clears the pending flag before calling JS so the script runs only once per pending
        // request.
        if(AppConfig.linkPagePending) {
            AppConfig.linkPagePending = false;
            jsInterface.callJs(ProdList.G(""), new Object[]{""});
        }
        AppLogger.warn(PrdRecommArea.G(""), ProdList.G(""));
    }

    private void observeViewModel() {
        scvm.userCertState.observe(this, cert -> {
                // NEED_LOGIN starts the base login flow. FAIL and CANCEL send the WebView to
                // failUrl, made absolute, and drop certParam.
                switch (scvm.userCertState.getValue()) {
                    case NEED_LOGIN:
                        startLogin();
                        return;
                    case FAIL:
                    case CANCEL:
                        AppLogger.warn(ProdList.G(""), PrdRecommArea.G("") + nextUrl);
                        AppLogger.warn(ProdList.G(""), PrdRecommArea.G("") + failUrl);
                        webFragment.binding.webview.loadUrl(DeviceUtil2.toAbsoluteUrl(failUrl));
                        AppConfig.certParam = "";
                        return;
                    default:
                        return;
                }
        });
        scvm.isFingerprintAvailable.observe(this, value -> {
            // A null value does nothing. Otherwise callPage becomes "Web" and fingerprint or
            // pattern login is started with the codes handled in onActivityResult.
            if (scvm.isFingerprintAvailable.getValue() != null) {
                this.callPage = "Web";
                if (scvm.isFingerprintAvailable.getValue().booleanValue()) {
                    Intent intent = new Intent(this, FingerprintLoginActivity.class);
                    intent.putExtra("PURPOSE", 16402);
                    intent.putExtra(PrdRecommArea.G(""), getAvailableCertBio());
                    intent.putExtra("IS_LOGINTYPE", 3);
                    intent.putExtra("INTENT_BANKID_CALLPAGE", this.callPage);
                    startActivityForResult(intent, 4114);
                    return;
                }
                Intent intent = new Intent(this, PatternLoginActivity.class);
                intent.putExtra("PURPOSE", 16391);
                intent.putExtra("IS_LOGINTYPE", 1);
                intent.putExtra("INTENT_BANKID_CALLPAGE", this.callPage);
                startActivityForResult(intent, 4113);
            }
        });
    }

    private void unregisterSmsReceiver() {
        try {
            if (smsReceiver != null) {
                // Throws IllegalArgumentException if the receiver was never registered, as with
                // the one made in onCreate. The field is nulled only after a successful call, so
                // in that case it stays set.
                unregisterReceiver(smsReceiver);
                smsReceiver = null;
                AppLogger.print(ProdList.G("") + this);
            }
        } catch (IllegalArgumentException e) {
            AppLogger.info(PrdRecommArea.G(""), e.getMessage());
        }
    }

    /**
     * 문자수신 대기
     */
    private void requestSmsRetriever() {
        // The success and failure listeners receive this activity.
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(new SmsRetrieverSuccessListener(this));

        task.addOnFailureListener(new SmsRetrieverFailureListener(this));
    }

    @Override
    public void onResult(String data, ArrayList<FakeFinderData> fakeFinderDataList, Boolean fingerprint) {
        super.onResult(data, fakeFinderDataList, fingerprint);

        // Binds the bridge to the current WebView before any script call is made through it.
        jsInterface.setWebView(webFragment.binding.webview);

        AppLogger.warn(PrdRecommArea.G(""), ProdList.G("") + AppConfig.linkPagePending);

        // 데이터가 비어 있고 대기 중인 호출이 있으면 스크립트 호출
        if("".equals(data) && AppConfig.linkPagePending) {
            AppConfig.linkPagePending = false;
            jsInterface.callJs(PrdRecommArea.G(""), new Object[]{""});
        }
    }

    @Override
    public void reloadWithSuffix(String suffix) {
        AppLogger.warn(TAG, ProdList.G("") + suffix);
        if(webFragment != null && webFragment.isVisible()) {
            if(webFragment.binding.webview != null) {
                // A null suffix reloads the page; "" reloads the current URL through loadUrl.
                // Otherwise the suffix is appended: current URL U with suffix S loads U followed
                // by S.
                if(suffix == null) {
                    webFragment.binding.webview.reload();
                } else {
                    if(suffix.equals("")) {
                        webFragment.binding.webview.loadUrl(webFragment.binding.webview.getUrl());
                    } else {
                        webFragment.binding.webview.loadUrl(webFragment.binding.webview.getUrl() + suffix);
                    }
                }
            }
        }
    }

    /**
     * 로그인 완료 후 다음 액션 이동
     */
    @Override
    protected void moveNextAfterLogin() {
        // A null, empty or whitespace-only nextUrl falls back to the main activity.
        if(nextUrl != null && nextUrl.trim().length() > 0) {
            moveToWebByMenuId(nextUrl);
        } else {
            startMainActivity();
        }
    }

    public boolean isTotalMenu() {
        // Reflects the TOTAL_MENU extra only after loadWebFragment has run.
        return totalMenu;
    }
}
