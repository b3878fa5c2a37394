package com.pririra.service.visualars.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.nfc.NfcAdapter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebView;

import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.launcher.data.LauncherServiceConfigData;
import com.pririra.service.visualars.socket.SocketSendOperationCode;
import com.pririra.service.visualars.webview.jsg.JSCallFun;
import com.pririra.util.BrowserChoiceUtil;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import app.pririra.ResponseParser;
import app.pririra.ServerRecordData;
import ocs.StringDecoder;

/**
 * The visual ARS web view client: keeps a session with the ARS server named by the push payload,
 * shows the page the server sends over the call screen, and serves that page's script (JSCallFun)
 */
public class WVClient {
	/** Messages of the page's script, sent to the client's handler */
	public static final int MSG_SHOW_VIEW = 4;
	public static final int MSG_HIDE_VIEW = 5;
	public static final int MSG_ADJUST_VIEW_SIZE = 1006;
	public static final int MSG_ADJUST_VIEW = 1007;

	private static final int CONNECT_TIMEOUT_MS = 3000;

	private static WVClient current = null;
	private static boolean clickedFromCommentUI = false;

	private final Context context;
	private final WVWebChromeClient chromeClient;
	private final WVPayloadData payload;
	private final WVListener listener;
	private final Handler handler;
	private final WVDataBuilder dataBuilder;

	private Socket socket;
	private WebView webView;
	private WVRestoreLayout restoreLayout;
	private WindowManager windowManager;
	private TextToSpeech tts;
	private boolean visible = false;
	private String nfcCustomerId = null;

	public WVClient(Context context, WVWebChromeClient chromeClient, WVPayloadData payload, WVListener listener) {
		this.context = context;
		this.chromeClient = chromeClient;
		this.payload = payload;
		this.listener = listener;
		this.handler = new Handler(Looper.getMainLooper(), this::handleMessage);
		LauncherLocalData localData = LauncherLocalData.getInstance();
		localData.init(context);
		this.dataBuilder = new WVDataBuilder(context, localData, payload.getTraceID());
		this.dataBuilder.setTraceID(payload.getTraceID());
		this.dataBuilder.setPushTime(payload.getPushTime());
		current = this;
	}

	/** Opens the session on its own thread; each packet of the server is handled on the main thread */
	public void start() {
		new Thread(() -> {
			try {
				socket = new Socket();
				socket.connect(new InetSocketAddress(payload.getHost(), Integer.parseInt(payload.getPort())), CONNECT_TIMEOUT_MS);
				send(SocketSendOperationCode.WVCONNECT);
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
				String line;
				while ((line = in.readLine()) != null) {
					final WVData data = new WVData(context, line, false);
					handler.post(() -> onPacket(data));
				}
			} catch (Exception e) {
				PririRaLog.printStackTrace(e);
			}
			handler.post(this::stop);
		}).start();
	}

	private synchronized void send(SocketSendOperationCode code) {
		String packet = dataBuilder.getData(code);
		if (packet == null || socket == null || socket.isClosed()) return;
		try {
			OutputStream out = socket.getOutputStream();
			out.write((packet + "\n").getBytes(StandardCharsets.UTF_8));
			out.flush();
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
		}
	}

	private void onPacket(WVData data) {
		if (!StringUtil.isBlank(data.getPacketID())) dataBuilder.setPacketID(data.getPacketID());
		String url = data.getUrl();
		if (!StringUtil.isBlank(url)) {
			showWebView(url);
		} else if (!StringUtil.isBlank(data.getHideText()) && restoreLayout != null) {
			restoreLayout.showCommentUI(new WVServiceData(data));
		}
	}

	@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
	private void showWebView(String url) {
		if (webView == null) {
			webView = new WebView(context);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDomStorageEnabled(true);
			webView.setWebChromeClient(chromeClient);
			webView.addJavascriptInterface(new JSCallFun(context), JSCallFun.decode(""));
			addOverlay();
		}
		webView.loadUrl(url);
		visible = true;
		if (listener != null) listener.onShow();
	}

	private void addOverlay() {
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
				PixelFormat.TRANSLUCENT);
		params.gravity = Gravity.TOP;
		try {
			windowManager.addView(webView, params);
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
		}
	}

	private boolean handleMessage(Message msg) {
		switch (msg.what) {
			case MSG_SHOW_VIEW:
				if (webView != null) {
					webView.setVisibility(android.view.View.VISIBLE);
					visible = true;
				}
				send(SocketSendOperationCode.WVSHOW);
				return true;
			case MSG_HIDE_VIEW:
				if (webView != null) {
					webView.setVisibility(android.view.View.GONE);
					visible = false;
				}
				if (restoreLayout == null) {
					try {
						restoreLayout = new WVRestoreLayout(context, handler);
					} catch (RuntimeException e) {
						PririRaLog.printStackTrace(e);
					}
				}
				send(SocketSendOperationCode.WVHIDE);
				return true;
			case MSG_ADJUST_VIEW_SIZE:
			case MSG_ADJUST_VIEW:
				if (msg.obj instanceof ServerRecordData && webView != null) {
					ResponseParser config = ((ServerRecordData) msg.obj).getTarget();
					if (config != null) webView.setTag(config);
				}
				return true;
			default:
				return false;
		}
	}

	/** Ends the session and takes the view down */
	public void stop() {
		send(SocketSendOperationCode.WVDISCONNECT);
		try {
			if (socket != null) socket.close();
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
		}
		if (webView != null && windowManager != null) {
			try {
				windowManager.removeView(webView);
			} catch (Exception e) {
				PririRaLog.printStackTrace(e);
			}
		}
		if (tts != null) tts.shutdown();
		webView = null;
		visible = false;
		if (current == this) current = null;
		if (listener != null) listener.onClose();
	}

	private void runScript(String script) {
		if (webView != null) webView.evaluateJavascript(script, null);
	}

	// what the page's script calls, through JSCallFun

	public static Handler getHandler() {
		return current == null ? null : current.handler;
	}

	public static void disable() {
		if (current != null) current.handler.post(current::stop);
	}

	public static boolean isVisible() {
		return current != null && current.visible;
	}

	public static boolean launchApplication(String packageName, String className, String type) {
		if (current == null || StringUtil.isBlank(packageName)) return false;
		Intent intent;
		if (StringUtil.isBlank(className)) {
			intent = current.context.getPackageManager().getLaunchIntentForPackage(packageName);
		} else {
			intent = new Intent().setClassName(packageName, className);
		}
		if (intent == null) return false;
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			current.context.startActivity(intent);
			return true;
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
			return false;
		}
	}

	public static void reportResult(String result) {
		if (current == null) return;
		current.dataBuilder.setDenyCallEnd(result);
		current.send(SocketSendOperationCode.WVSEND);
	}

	public static void checkNfc(String customerInfoId) {
		if (current == null) return;
		current.nfcCustomerId = customerInfoId;
		boolean enabled = NfcAdapter.getDefaultAdapter(current.context) != null
				&& NfcAdapter.getDefaultAdapter(current.context).isEnabled();
		current.runScript(JSCallFun.decode("") + enabled + JSCallFun.decode(""));
	}

	public static void cancelNfc(String customerInfoId) {
		if (current != null && customerInfoId != null && customerInfoId.equals(current.nfcCustomerId)) {
			current.nfcCustomerId = null;
		}
	}

	public static void finishNfc(String resultCode, String resultMessage) {
		if (current == null) return;
		current.nfcCustomerId = null;
		current.dataBuilder.setDenyCallEnd(resultCode);
		current.send(SocketSendOperationCode.WVSEND);
		PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + resultCode + resultMessage);
	}

	/** Opens the NFC page of the running view */
	public static void startNFC(boolean mode, boolean boinenEnable, String retryMessage, String title, String message) {
		if (current == null) return;
		current.runScript(JSCallFun.decode("") + mode + JSCallFun.decode("") + boinenEnable + JSCallFun.decode("")
				+ retryMessage + JSCallFun.decode("") + title + JSCallFun.decode("") + message + JSCallFun.decode(""));
	}

	public static void startTts(String message) {
		if (current == null || StringUtil.isBlank(message)) return;
		final WVClient client = current;
		if (client.tts == null) {
			client.tts = new TextToSpeech(client.context, status -> {
				if (status == TextToSpeech.SUCCESS) client.tts.speak(message, TextToSpeech.QUEUE_FLUSH, null, message);
			});
		} else {
			client.tts.speak(message, TextToSpeech.QUEUE_FLUSH, null, message);
		}
	}

	public static void stopTts() {
		if (current != null && current.tts != null) current.tts.stop();
	}

	public static void checkSupportStatus() {
		if (current == null) return;
		boolean nfc = NfcAdapter.getDefaultAdapter(current.context) != null;
		current.runScript(JSCallFun.decode("") + nfc + JSCallFun.decode(""));
	}

	public static void openBrowser(String url, boolean closeView) {
		if (current == null || StringUtil.isBlank(url)) return;
		LauncherServiceConfigData config = LauncherServiceConfigData.getInstance();
		config.init(current.context);
		BrowserChoiceUtil.startBrowserByConfig(current.context, url, config.getWebBrowserSequence());
		if (closeView) disable();
	}

	public static void setIsClickedFromCommentUI(boolean clicked) {
		clickedFromCommentUI = clicked;
	}
}
