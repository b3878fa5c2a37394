package kr.co.bratavex.omb.webkit;

import android.content.Context;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

/** The web screens' chrome client: the pages' alert and confirm as the app's message dialogs. */
public class CustomWebChromeClient extends WebChromeClient {
    private final Context context;

    public CustomWebChromeClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialogHelper.showAlert(context, message, (which, dialog) -> result.confirm());
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        AlertDialogHelper.showConfirm(context, message, (which, dialog) -> {
            if (which == 0) {
                result.confirm();
            } else {
                result.cancel();
            }
        });
        return true;
    }
}
