package kr.co.bratavex.omb.view.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.databinding.WebFragmentBinding;
import kr.co.bratavex.omb.webkit.CustomWebChromeClient;
import kr.co.bratavex.omb.webkit.CustomWebViewClient;
import kr.co.bratavex.omb.webkit.JsBridge;

/**
 * WebActivity 의 웹 화면: 인자 PARAM_URL 의 페이지를 브리지(JsBridge)와 함께 연다.
 */
public class WebViewFragment extends Fragment {
    public final String TAG = getClass().getSimpleName();
    public WebFragmentBinding binding = null;
    public WebViewModel viewModel = new WebViewModel();
    public boolean sessionActive = false;
    private final JsBridge bridge = new JsBridge();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.web_fragment, container, false);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);
        bridge.setWebView(binding.webview);
        binding.webview.setWebViewClient(new CustomWebViewClient(getContext(), viewModel.onWebViewListener));
        binding.webview.setWebChromeClient(new CustomWebChromeClient(getContext()));
        binding.webview.addJavascriptInterface(bridge, WebTextDecoder.decode(""));
        binding.webview.configureSettings(getActivity(), binding.webview);

        viewModel.linkUrl.observe(getViewLifecycleOwner(), url -> {
            if (url == null) {
                return;
            }
            if (url.startsWith("http")) {
                binding.webview.loadUrl(url);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });

        String url = getArguments() == null ? null : getArguments().getString("PARAM_URL");
        if (url != null && url.length() > 0) {
            binding.webview.loadUrl(url);
        }
        return binding.getRoot();
    }

    /** 페이지의 콜백 함수를 data 와 함께 부른다 */
    public void executeCallback(String callback, String data) {
        bridge.callJs(callback, new Object[]{data});
    }

    /** 웹뷰 뒤로가기, 더 갈 곳이 없으면 화면 종료 */
    public void handleBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            requireActivity().finish();
        }
    }
}
