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

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.databinding.WebTransfragmentBinding;
import kr.co.bratavex.omb.main.BaseFragment2;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.webkit.CustomWebChromeClient;
import kr.co.bratavex.omb.webkit.CustomWebViewClient;
import kr.co.bratavex.omb.webkit.JsBridge;

public class TransWebFragment extends BaseFragment2 {
    public static final String ARG_MENU = "";
    public static final String ARG_TITLE = "";
    public static final String ARG_URL = "";
    public WebTransfragmentBinding binding = null;
    public TransWebViewModel viewModel = new TransWebViewModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebTransfragmentBinding webTransfragmentBinding = (WebTransfragmentBinding) DataBindingUtil.inflate(inflater, R.layout.web_transfragment, container, false);
        this.binding = webTransfragmentBinding;
        webTransfragmentBinding.setVm(this.viewModel);
        this.binding.setLifecycleOwner(this);
        AppLogger.logDebug(TAG, WebTextDecoder.decode(""));
        JsBridge bridgeForApp = new JsBridge();
        bridgeForApp.setWebView(this.binding.webview);
        this.binding.webview.setBackgroundColor(0);
        this.binding.webview.setWebViewClient(new CustomWebViewClient(getContext(), this.viewModel.onWebViewListener));
        this.binding.webview.setWebChromeClient(new CustomWebChromeClient(getContext()));
        this.binding.webview.addJavascriptInterface(bridgeForApp, WebTextDecoder.decode(""));
        this.binding.webview.configureSettings(getActivity(), this.binding.webview);
        if (getArguments() != null) {
            String url = getArguments().getString("");
            if (url != null && url.length() > 0) {
                this.binding.webview.loadUrl(url);
            }
        }
        return this.binding.getRoot();
    }

    public void sendCallback(String function, Object... params) {
        if (this.binding.webview != null) {
            StringBuffer js = new StringBuffer();
            js.append(function);
            if (params != null && params.length != 0) {
                js.append(WebTextDecoder.decode(""));
                int i = 0;
                while (i < params.length) {
                    js.append(String.format(WebTextDecoder.decode(""), params[i].toString()));
                    if (i == params.length - 1) {
                        js.append(WebTextDecoder.decode(""));
                    } else {
                        js.append(WebTextDecoder.decode(""));
                    }
                    i++;
                }
            } else {
                js.append(WebTextDecoder.decode(""));
            }
            String script = js.toString();
            AppLogger.logDebug(TAG, new StringBuilder().insert(0, WebTextDecoder.decode("")).append(script).append(WebTextDecoder.decode("")).toString());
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
        AppLogger.logDebug(TAG, WebTextDecoder.decode(""));
        this.viewModel.linkUrl.observe(this.binding.getLifecycleOwner(), str -> {
            if (this.viewModel.linkUrl.getValue() != null) {
                if (this.viewModel.linkUrl.getValue().startsWith(WebTextDecoder.decode("")) || this.viewModel.linkUrl.getValue().startsWith(WebTextDecoder.decode("")) || this.viewModel.linkUrl.getValue().startsWith(WebTextDecoder.decode(""))) {
                    startActivity(new Intent(WebTextDecoder.decode(""), Uri.parse(this.viewModel.linkUrl.getValue())));
                } else if (this.binding.webview != null) {
                    this.binding.webview.loadUrl(this.viewModel.linkUrl.getValue());
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.logDebug(TAG, WebTextDecoder.decode(""));
        if (Build.VERSION.SDK_INT > 21) {
            WebView.enableSlowWholeDocumentDraw();
        }
    }

    public static TransWebFragment newInstance() {
        return new TransWebFragment();
    }

    public void callDefault() {
        sendCallback(WebTextDecoder.decode(""));
    }

    public static String accessTag(TransWebFragment fragment) {
        return fragment.TAG;
    }
}
