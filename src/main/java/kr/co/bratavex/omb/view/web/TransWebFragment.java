/*
 * Fragment hosting a data-bound WebView. onCreate enables whole-document drawing. onCreateView
 * wires the custom clients and a JsBridge registered under a decoded JavaScript name, then loads
 * any URL found in the arguments. onActivityCreated observes the view model's linkUrl: URLs with
 * certain schemes go to an external intent, and the rest load in the WebView. sendCallback turns a
 * function name and parameters into script text and evaluates it on the UI thread.
 */
package kr.co.bratavex.omb.view.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.ai.ui.AppLog;
import com.ai.ui.TextScrambler;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.core.APIAdapter;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.databinding.WebTransfragmentBinding;
import kr.co.bratavex.omb.main.BaseFragment2;
import kr.co.bratavex.omb.webkit.CustomWebChromeClient;
import kr.co.bratavex.omb.webkit.CustomWebViewClient;
import kr.co.bratavex.omb.webkit.JsBridge;

public class TransWebFragment extends BaseFragment2 {
    public static final String ARG_MENU = "";
    public static final String ARG_TITLE = "";
    public static final String ARG_URL = "";
    /**
     * binding stays null until onCreateView runs. sendCallback, goBack and the linkUrl observer
     * all dereference it, so they must only run after the view exists.
     */
    public WebTransfragmentBinding binding = null;
    /**
     * The same view model instance goes to the layout through setVm and to the WebView client
     * through onWebViewListener.
     */
    public TransWebViewModel viewModel = new TransWebViewModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebTransfragmentBinding webTransfragmentBinding = (WebTransfragmentBinding) DataBindingUtil.inflate(inflater, R.layout.web_transfragment, container, false);
        this.binding = webTransfragmentBinding;
        webTransfragmentBinding.setVm(this.viewModel);
        // The lifecycle owner lets LiveData in the layout update. onActivityCreated reuses it to
        // observe linkUrl.
        this.binding.setLifecycleOwner(this);
        AppLog.logDebug(TAG, TextScrambler.unscramble(""));
        // The bridge is given the WebView before it is registered as a JavaScript interface below.
        JsBridge bridgeForApp = new JsBridge();
        bridgeForApp.setWebView(this.binding.webview);
        // Color 0 is fully transparent, so the fragment's background shows until the page paints.
        this.binding.webview.setBackgroundColor(0);
        this.binding.webview.setWebViewClient(new CustomWebViewClient(getContext(), this.viewModel.onWebViewListener));
        this.binding.webview.setWebChromeClient(new CustomWebChromeClient(getContext()));
        this.binding.webview.addJavascriptInterface(bridgeForApp, APIAdapter.decodeString(""));
        this.binding.webview.configureSettings(getActivity(), this.binding.webview);
        if (getArguments() != null) {
            String url = getArguments().getString("");
            // Missing arguments or an empty URL leave the WebView blank until linkUrl supplies a
            // page.
            if (url != null && url.length() > 0) {
                this.binding.webview.loadUrl(url);
            }
        }
        return this.binding.getRoot();
    }

    /**
     * Builds the script as the function name, then one decoded token, then each parameter's
     * toString formatted through a decoded pattern. A separator token goes between parameters and
     * a closing token follows the last. A call with no parameters gets a different single suffix.
     * A null parameter throws NullPointerException from toString.
     */
    public void sendCallback(String function, Object... params) {
        if (this.binding.webview != null) {
            StringBuffer js = new StringBuffer();
            js.append(function);
            if (params != null && params.length != 0) {
                js.append(APIAdapter.decodeString(""));
                int i = 0;
                while (i < params.length) {
                    js.append(String.format(TextScrambler.unscramble(""), params[i].toString()));
                    // With parameters a and b the text is: function, opening token, formatted a,
                    // separator, formatted b, closing token.
                    if (i == params.length - 1) {
                        js.append(APIAdapter.decodeString(""));
                    } else {
                        js.append(TextScrambler.unscramble(""));
                    }
                    i++;
                }
            } else {
                js.append(TextScrambler.unscramble(""));
            }
            String script = js.toString();
            // The finished script is logged between two decoded strings. It is then posted to the
            // UI thread through ScriptEvalRunnable, so callers may be on any thread.
            AppLog.logDebug(TAG, new StringBuilder().insert(0, APIAdapter.decodeString("")).append(script).append(TextScrambler.unscramble("")).toString());
            ((BaseActivity) getActivity()).runOnUiThread(new ScriptEvalRunnable(this, script));
        }
    }

    /** 웹뷰 뒤로가기, 더 갈 곳이 없으면 화면 종료 */
    public void goBack() {
        if (this.binding.webview.canGoBack()) {
            this.binding.webview.goBack();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLog.logDebug(TAG, TextScrambler.unscramble(""));
        // The observer ignores its str argument and rereads the LiveData's current value.
        this.viewModel.linkUrl.observe(this.binding.getLifecycleOwner(), str -> {
            if (this.viewModel.linkUrl.getValue() != null) {
                // URLs starting with any of three decoded prefixes go to startActivity with a
                // decoded action and the URL as data. Any other URL loads in the WebView.
                if (this.viewModel.linkUrl.getValue().startsWith(APIAdapter.decodeString("")) || this.viewModel.linkUrl.getValue().startsWith(TextScrambler.unscramble("")) || this.viewModel.linkUrl.getValue().startsWith(APIAdapter.decodeString(""))) {
                    startActivity(new Intent(TextScrambler.unscramble(""), Uri.parse(this.viewModel.linkUrl.getValue())));
                } else if (this.binding.webview != null) {
                    this.binding.webview.loadUrl(this.viewModel.linkUrl.getValue());
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.logDebug(TAG, APIAdapter.decodeString(""));
        // enableSlowWholeDocumentDraw has to be called before any WebView is created, which is why
        // it sits in onCreate ahead of onCreateView. It only runs above Lollipop.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
    }

    /**
     * The new fragment has no arguments, so no URL loads when its view is created.
     */
    public static TransWebFragment newInstance() {
        return new TransWebFragment();
    }

    public void callDefault() {
        // Calls a decoded function name with no parameters, so the script gets the no-parameter
        // suffix.
        sendCallback(APIAdapter.decodeString(""));
    }

    /**
     * Exposes the inherited TAG field to callers outside the fragment.
     */
    public static String accessTag(TransWebFragment fragment) {
        return fragment.TAG;
    }
}
