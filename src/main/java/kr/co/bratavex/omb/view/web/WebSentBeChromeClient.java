package kr.co.bratavex.omb.view.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebSentBeActivity 의 크롬 클라이언트: 페이지의 파일 선택은 시스템 파일 선택 화면을 열고,
 * 결과는 화면의 onActivityResult 에서 페이지로 넘긴다.
 */
public class WebSentBeChromeClient extends WebChromeClient {
    public final WebSentBeActivity activity;

    public WebSentBeChromeClient(WebSentBeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (WebSentBeActivity.fileUploadCallbacks != null) {
            WebSentBeActivity.fileUploadCallbacks.onReceiveValue(null);
        }
        WebSentBeActivity.fileUploadCallbacks = filePathCallback;
        activity.startActivityForResult(fileChooserParams.createIntent(), WebSentBeActivity.fileChooserRequestCode);
        return true;
    }
}
