/*
 * Native half of a JavaScript bridge on a WebView: outgoing calls become javascript: URLs run
 * through loadUrl, while responseCallbacks maps a callback id to the code awaiting its answer.
 * callHandler numbers ids from messageCounter, evaluateScriptWithCallback registers the callback
 * before loading the script, and handleResponse later parses a result string, runs the matching
 * callback once and removes it. Named handlers are kept in messageHandlers, with a replaceable
 * defaultHandler.
 */
package kr.co.bratavex.omb.webkit;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ai.ui.AppLogger;
import com.ai.ui.BridgeMessage;
import com.ai.ui.DefaultResponseHandler;
import com.ai.ui.ResourceUtils;
import com.ai.ui.StringCallback3;
import com.ai.ui.StringCallback5;
import com.ai.ui.UrlEncoder;
import com.ai.obf.SignHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.bratavex.omb.data.selfcert.LoginIntegratedResponse;

public class CustomWebView extends WebView {
    private SignHost messageBridge = null;
    public String basePrefix = "";
    /**
     * Field initializers run once, in order, so extendedPrefix and fullPrefix capture basePrefix
     * at construction; assigning basePrefix later does not update them.
     */
    public String extendedPrefix = basePrefix + LoginIntegratedResponse.decode("");
    public String fullPrefix = extendedPrefix + ResourceUtils.decode("");
    public String emptyText = "";
    public String blankText = "";
    public String defaultText = "";
    public String callbackIdFormat = "JAVA_CB_%s";
    /**
     * The single %s receives the processed message JSON inside single quotes.
     */
    public String jsHandleMessageFromNative = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";
    public String jsFetchQueue = "javascript:WebViewJavascriptBridge._fetchQueue();";
    public String javascriptPrefix = "javascript:";
    public String bridgeJsFile = "WebViewJavascriptBridge.js";
    public Map<String, StringCallback3> responseCallbacks = new HashMap<>();
    public Map<String, StringCallback5> messageHandlers = new HashMap<>();
    public StringCallback5 defaultHandler = new DefaultResponseHandler();

    private List<BridgeMessage> messageQueue = new ArrayList<>();
    private long messageCounter = 0L;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void loadUrlWithCallback(String url, StringCallback3 callback) {
        loadUrl(url);
        String callbackID = ResourceUtils.callbackIdFromUrl(url);
        responseCallbacks.put(callbackID, callback);
    }

    public void sendMessage(BridgeMessage messageObj) {
        // Both regex replacements run before the JSON is placed inside the quoted script string.
        String messageJson = messageObj.toJson()
                .replaceAll(ResourceUtils.decode(""), LoginIntegratedResponse.decode("")).replaceAll(ResourceUtils.decode(""), LoginIntegratedResponse.decode(""));
        AppLogger.logInfo(messageJson);

        messageJson = String.format(this.jsHandleMessageFromNative, messageJson);

        // the script is only loaded when called on the main thread
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // A call from any other thread is dropped: nothing is queued or retried.
            loadUrl(messageJson);
        }
    }

    /**
     * Applies to the WebView passed in, which need not be this instance. Caching is off, so each
     * load fetches from the network, and text zoom is pinned to 100, so the system font scale does
     * not resize page text.
     */
    public void configureSettings(Context context, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSaveFormData(false);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUserAgentString(UrlEncoder.getUserAgent(context));
        settings.setDefaultTextEncodingName(LoginIntegratedResponse.decode(""));
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportMultipleWindows(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // setTextZoom exists only from API 14, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            settings.setTextZoom(100);
        }
    }

    public void callHandler(String handlerName, StringCallback3 callback) {
        // Pre-increment makes the first id JAVA_CB_1, then JAVA_CB_2; the handler name is passed
        // on as the script body.
        evaluateScriptWithCallback(String.format(callbackIdFormat, ++messageCounter), handlerName, callback);
    }

    private void dispatchMessage(BridgeMessage message) {
        sendMessage(message);
    }

    public void handleResponse(String sResult) {
        String callbackID = ResourceUtils.parseCallbackId(sResult);
        StringCallback3 callbackFunction = responseCallbacks.get(callbackID);
        String responseData = ResourceUtils.parseResponseData(sResult);

        // An unknown or already-answered id is ignored. The callback is removed only after
        // onResult returns, so one that throws stays registered.
        if (callbackFunction != null) {
            callbackFunction.onResult(responseData);
            responseCallbacks.remove(callbackID);
        }
    }

    private void evaluateScriptWithCallback(String callbackID, String script, StringCallback3 callback) {
        String scriptFormat = "javascript:" + callbackID + ResourceUtils.decode("")
                + script + LoginIntegratedResponse.decode("");
        if (callback != null) {
            // put replaces any callback already waiting under the same id; with a null callback,
            // no response is delivered for this id.
            responseCallbacks.put(callbackID, callback);
        }
        loadUrl(scriptFormat);
    }

    public void evaluateScript(String callbackID, String script, StringCallback3 callback) {
        evaluateScriptWithCallback(callbackID, script, callback);
    }

    public void setDefaultHandler(StringCallback5 handler) {
        this.defaultHandler = handler;
    }

    public void callHandlerNoCallback(String handlerName) {
        callHandler(handlerName, null);
    }

    public void registerHandler(String handlerName, StringCallback5 handler) {
        // A null handler is ignored; registering an existing name replaces its handler.
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }
}
