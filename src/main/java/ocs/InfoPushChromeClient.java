package ocs;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.pririra.service.callquest.infopush.InfoPushView;
import com.pririra.util.PririRaLog;

/** Chrome client of the info push web view: logs the page's console. */
public final class InfoPushChromeClient extends WebChromeClient {
    private final InfoPushView view;

    public InfoPushChromeClient(InfoPushView view) {
        this.view = view;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        PririRaLog.d(StringDecoder.decode(""), consoleMessage.message());
        return true;
    }
}
