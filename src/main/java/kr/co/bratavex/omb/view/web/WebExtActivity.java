/*
 * Shows a standalone web page whose toolbar title and URL come from intent extras, with
 * JavaScript, DOM storage, the JsBridge and custom WebView and chrome clients set up in
 * initWebView. URLs posted to the view model's linkUrl either open an external activity or load in
 * the same WebView, depending on their prefix. File-chooser results come back through
 * onActivityResult and are delivered to the static callbacks held in this class, which are cleared
 * after each use.
 */
package kr.co.bratavex.omb.view.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.welboard.MdsCopnInfo;
import kr.co.bratavex.omb.data.welboard.StateInfo;
import kr.co.bratavex.omb.databinding.ActivityWebExtBinding;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.webkit.CustomWebViewClient;
import kr.co.bratavex.omb.webkit.JsBridge;

public class WebExtActivity extends BaseActivity {

    /**
     * Used by parseResultUri when the chooser result carries no data string.
     */
    public static String fallbackUrl;
    public static final int FILE_CHOOSER_REQUEST_CODE = 20480;
    /* 파일선택 callback (다중) */
    public static ValueCallback<Uri[]> filePathCallbacks;
    /* 파일선택 callback (단일) */
    public static ValueCallback<Uri> fileCallback;
    private static final String emptyText = "";
    private ActivityWebExtBinding binding;

    /**
     * Its onWebViewListener feeds the WebViewClient, and its linkUrl drives link routing.
     */
    protected WebViewModel viewModel = new WebViewModel();

    /**
     * 웹뷰 초기화
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        String toolbarTitle = getIntent().getStringExtra(StateInfo.G(""));
        binding.toolbarTitle.setText(toolbarTitle);

        binding.btnClose.setOnClickListener(new CloseButtonClickListener(this));

        String url = getIntent().getStringExtra(MdsCopnInfo.G(""));
        AppLogger.log(StateInfo.G("") + url);

        JsBridge jsInterface;
        try {
            jsInterface = new JsBridge();
            jsInterface.setWebView(binding.webView);
            binding.webView.setWebViewClient(new CustomWebViewClient(mContext, viewModel.onWebViewListener));
            binding.webView.setWebChromeClient(new WebExtChromeClient(this));
            binding.webView.getSettings().setDomStorageEnabled(true);
            // Added before the first loadUrl so the bridge exists on the first page.
            binding.webView.addJavascriptInterface(jsInterface, MdsCopnInfo.G(""));
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setLoadWithOverviewMode(true);
            binding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

            // A missing URL extra makes replace throw NullPointerException; the catch shows a
            // toast and returns before the link observer is registered.
            binding.webView.loadUrl(url.replace(StateInfo.G(""), ""));

            viewModel.linkUrl.observe(binding.getLifecycleOwner(), linkUrl -> {
                AppLogger.warn(TAG, MdsCopnInfo.G("") + viewModel.linkUrl.getValue());
                if (viewModel.linkUrl.getValue() != null) {
                    // Prefixes in this first test start the activity directly without checking
                    // that one can handle it.
                    if ((viewModel.linkUrl.getValue().startsWith(StateInfo.G(""))) || viewModel.linkUrl.getValue().startsWith(MdsCopnInfo.G("")) || viewModel.linkUrl.getValue().startsWith(StateInfo.G(""))) {

                        Intent appLinkIntent = new Intent(MdsCopnInfo.G(""), Uri.parse(viewModel.linkUrl.getValue()));
                        startActivity(appLinkIntent);

                    } else if (viewModel.linkUrl.getValue().startsWith(StateInfo.G(""))) {

                        Intent appLinkIntent = new Intent(MdsCopnInfo.G(""), Uri.parse(viewModel.linkUrl.getValue()));
                        // Here the intent starts only if some activity resolves it; otherwise the
                        // link is dropped silently.
                        if (appLinkIntent.resolveActivity(getPackageManager()) != null) {
                            startActivity(appLinkIntent);

                        }
                    } else {
                        if (binding.webView != null) {
                            // Any other link stays inside this WebView.
                            binding.webView.loadUrl(viewModel.linkUrl.getValue());
                        }
                    }
                }
            });
        } catch (NullPointerException e) {
            Toast.makeText(getApplicationContext(), MdsCopnInfo.G(""), Toast.LENGTH_SHORT).show();
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView.enableSlowWholeDocumentDraw();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_ext);
        // Must come before initWebView, which observes linkUrl using binding.getLifecycleOwner().
        binding.setLifecycleOwner(this);

        // 시스템바 표시 방식 변경
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // 상단 상태바 높이만큼 padding 추가
        int statusBarHeight = DeviceUtil2.getStatusBarHeight(this);
        // The layout draws under the status bar, so content is pushed down by its height.
        binding.constraintView.setPadding(0, statusBarHeight, 0, 0);

        initWebView();
    }

    @Override
    public void onBackPressed() {
        // Goes back in web history only while the WebView has focus and has history; otherwise the
        // activity closes.
        if (binding.webView.isFocused() && binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            if(filePathCallbacks == null) {
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }

            // Always a one-element array; the element is null when there is no data string and no
            // fallbackUrl. The single-URI fileCallback is left untouched on this path.
            Uri[] results = {parseResultUri(intent)};
            AppLogger.info(getClass().getName(), StateInfo.G(""));
            filePathCallbacks.onReceiveValue(results);
            filePathCallbacks = null;
            return;
        } else {
            // Cancellations and any other request codes answer both pending callbacks with null so
            // the page's file input is released, and then both callbacks are cleared.
            final ValueCallback<Uri[]> callback = filePathCallbacks;
            if (callback != null) {
                callback.onReceiveValue(null);
            }
            final ValueCallback<Uri> callbackfile = fileCallback;
            if (callbackfile != null) {
                callbackfile.onReceiveValue(null);
            }

            filePathCallbacks = null;
            fileCallback = null;
            AppLogger.info(getClass().getName(), StateInfo.G(""));
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private Uri parseResultUri(Intent intent) {
        Uri result = null;
        // Null intent or empty data uses fallbackUrl; if that is also null the result is null.
        if (intent == null || TextUtils.isEmpty(intent.getDataString())) {
            if (fallbackUrl != null)
                result = Uri.parse(fallbackUrl);
        } else {
            result = Uri.parse(intent.getDataString());
        }

        return result;
    }
}
