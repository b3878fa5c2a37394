/*
 * Hosts a full-screen WebView that loads the URL handed over in the launching intent, attaches a
 * JavaScript bridge to it, and hands file-chooser results back to the page. onCreate lays out the
 * window behind the status bar, pads the content below it, and then calls setupWebView. The static
 * callback fields and defaultUrl can be set by other code before a chooser returns.
 * onActivityResult reads them, answers the waiting page, and resets them. Pressing back does
 * nothing on this screen.
 */
package kr.co.bratavex.omb.view.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.model.CustRewardInfo;
import kr.co.bratavex.omb.databinding.ActivityWebsentbeBinding;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.webkit.JsBridge;

public class WebSentBeActivity extends BaseActivity {


    private ActivityWebsentbeBinding binding;

    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    /**
     * Fallback for getResultUri when the result intent has no data string; if it is also null, the
     * page receives a null entry.
     */
    public static String defaultUrl;
    public static ValueCallback<Uri> fileUploadCallback;
    public static ValueCallback<Uri[]> fileUploadCallbacks;
    /**
     * onActivityResult compares against this code, so the chooser must be launched with it
     * (0x5000, which is 20480).
     */
    public static final int fileChooserRequestCode = 0x5000;
    private static final String emptyString = "";

    protected WebViewModel viewModel = new WebViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before any WebView exists, so it comes before setContentView inflates the
        // layout that holds one.
        WebView.enableSlowWholeDocumentDraw();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_websentbe);
        binding.setLifecycleOwner(this);

        View decorView = getWindow().getDecorView();
        // The layout draws behind the status bar, which uses dark icons, and its insets stay
        // stable when system bars change.
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(uiOptions);

        // The layout now extends under the status bar, so padding the content by the bar's height
        // keeps it visible below the bar.
        int stat = DeviceUtil2.getStatusBarHeight(this);
        binding.llContent.setPadding(0, stat, 0, 0);

        setupWebView();
    }

    private void setupWebView() {
        Intent intent = getIntent();
        // If the extra is missing, svcUrl is null and the replace call at the load step throws a
        // NullPointerException; the catch below turns that into a toast.
        String svcUrl = intent.getStringExtra(CustRewardInfo.decode(""));
        AppLogger.log(WebTextDecoder.decode("") + svcUrl);
        // The bridge gets the WebView before it is registered under its JavaScript name below.
        JsBridge jsBridge = new JsBridge();
        jsBridge.setWebView(binding.webView);

        try {
            binding.webView.setWebViewClient(new WebViewClient());
            binding.webView.setWebChromeClient(new WebSentBeChromeClient(this));

            binding.webView.getSettings().setDomStorageEnabled(true);
            binding.webView.addJavascriptInterface(jsBridge, CustRewardInfo.decode(""));
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setLoadWithOverviewMode(true);
            binding.webView.getSettings().setUserAgentString(DeviceUtil2.getUserAgent(this));
            binding.webView.loadUrl(svcUrl.replace(WebTextDecoder.decode(""), ""));
        } catch (NullPointerException e) {
            Toast.makeText(getApplicationContext(), CustRewardInfo.decode(""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The result intent's data string wins. An absent or empty string falls back to defaultUrl,
     * and null comes back when neither is available.
     */
    private Uri getResultUri(Intent data){
        Uri result = null;
        if(data != null && !TextUtils.isEmpty(data.getDataString())){
            result = Uri.parse(data.getDataString());
        }else{
            if(defaultUrl != null) result = Uri.parse(defaultUrl);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only a successful result with the chooser code is delivered. Any other result cancels
        // both callbacks with null so the page is not left waiting.
        if (requestCode == fileChooserRequestCode && resultCode == Activity.RESULT_OK) {
            if (null == fileUploadCallbacks) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            // A single-element array; it holds null when getResultUri found nothing.
            Uri[] results = new Uri[]{getResultUri(data)};

            fileUploadCallbacks.onReceiveValue(results);
            // Cleared so a later result cannot answer the same request twice.
            fileUploadCallbacks = null;

        } else {
            if (fileUploadCallbacks != null) {
                fileUploadCallbacks.onReceiveValue(null);
            }
            if (fileUploadCallback != null) {
                fileUploadCallback.onReceiveValue(null);
            }
            fileUploadCallbacks = null;
            fileUploadCallback = null;
            AppLogger.logWarning(getClass().getName(), WebTextDecoder.decode(""));
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
