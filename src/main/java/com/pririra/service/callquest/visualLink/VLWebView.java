/*
 * An Activity that shows a web page in a WebView built in code, with a thin progress bar above it
 * and, when a layout resource is found, a bottom bar holding a title and a close button. onCreate
 * copies the launch extras into fields and then calls initViews, which builds the views, sets up
 * the WebView's clients, settings, user agent and layer type, loads the URL and adds the views to
 * the root layout. Static accessors that take the instance let other classes read and change its
 * private state and call its private progress and close methods. Long-pressing an image stores its
 * URL and shows a dialog, downloads start a DownloadTask, and Back walks the WebView history
 * before closing.
 */
package com.pririra.service.callquest.visualLink;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririra.util.PririRaLog;
import com.pririra.util.ResourceUtil;

import java.io.File;

import app.pririra.CancelClickListener;
import app.pririra.CallInfo;
import app.pririra.ConfirmClickListener;
import app.pririra.CountdownTimer;
import app.pririra.DownloadTask;
import app.pririra.IntentParser;
import app.pririra.IntentWrapper;
import app.pririra.JsBridge;
import app.pririra.PageClient;
import app.pririra.SessionStore;
import app.pririra.StringUtils;
import app.pririra.TextLookup;
import app.pririra.VisualLinkChromeClient;

import org.json.JSONObject;

/**
 * Acts as the click listener for the close button and as the WebView's download listener.
 */
public class VLWebView extends Activity implements View.OnClickListener, DownloadListener {

	/**
	 * Each public constant is computed once, when the class is initialized.
	 */
	public static final String TAG_LINK = TextLookup.decode("");
	public static final String TAG_AGENT = IntentWrapper.decode("");
	public static final String TAG_REFERRER = TextLookup.decode("");
	public static final String TAG_TITLE = IntentWrapper.decode("");
	
	public static final String TAG_TYPE = TextLookup.decode("");
	public static final String TAG_NAME = IntentWrapper.decode("");
	public static final String TAG_PATH = TextLookup.decode("");
	public static final String TAG_DESC = IntentWrapper.decode("");
	
	public static final String TAG_ID = TextLookup.decode("");
	public static final String TAG_SCHEME = IntentWrapper.decode("");
	public static final String TAG_HOST = TextLookup.decode("");
	public static final String TAG_PORT = IntentWrapper.decode("");
	
	public static final String TAG_QUERY = TextLookup.decode("");
	public static final String TAG_SIZE = IntentWrapper.decode("");
	
	public static final String TAG_LAYOUT = TextLookup.decode("");
	public static final String TAG_LABEL = IntentWrapper.decode("");
	public static final String TAG_KIND = TextLookup.decode("");
	public static final String TAG_VALUE = IntentWrapper.decode("");

	private final String defaultTag = TextLookup.decode("");
	private String mode;
	/**
	 * Zero or negative means no countdown is started at the end of initViews.
	 */
	private int timeoutSeconds;
	/**
	 * Starts true and is changed or read only through the static accessors below.
	 */
	private boolean backEnabled = true;
	private String userAgent;
	private String url;
	private boolean keepAlive;
	private int requestCode;
	private String sourceTag;
	private String titleText;
	/**
	 * Nested Intent carried as a parcelable extra; it stays null when there are no extras, and
	 * initViews builds an IntentParser from it.
	 */
	private Intent launchIntent = null;
	private WebView webView;
	private Button closeButton;
	private RelativeLayout rootLayout;
	/**
	 * Set to an image's URL when the context menu opens on an image, just before the dialog is
	 * shown; setLinkUrl can also overwrite it.
	 */
	private String linkUrl;
	private ProgressBar progressBar;
	/**
	 * View ids used by the RelativeLayout rules: the WebView sits below PROGRESS_ID and above
	 * BOTTOM_ID.
	 */
	private static final int BOTTOM_ID = 1003;
	private static final int WEB_VIEW_ID = 1002;
	private static final int PROGRESS_ID = 1001;
	private static final int ROOT_ID = 1000;

	/**
	 * Static accessors that take the instance give code outside this class access to its private
	 * fields.
	 */
	public static Intent getLaunchIntent(VLWebView vlWebView) {
		return vlWebView.launchIntent;
	}

	public static String getLinkUrl(VLWebView vlWebView) {
		return vlWebView.linkUrl;
	}

	public static String getSourceTag(VLWebView vlWebView) {
		return vlWebView.sourceTag;
	}
	public static boolean isKeepAlive(VLWebView vlWebView) {
		return vlWebView.keepAlive;
	}

	public static int getRequestCode(VLWebView vlWebView) {
		return vlWebView.requestCode;
	}
	
	/**
	 * Returns the value it was given, so the call can be used as an expression.
	 */
	public static boolean setBackEnabled(VLWebView vlWebView, boolean state) {
		vlWebView.backEnabled = state;
		return state;
	}

	public static boolean isBackEnabled(VLWebView vlWebView) {
		return vlWebView.backEnabled;
	}

	public static void setProgressVisible(VLWebView vlWebView, boolean state) {
		vlWebView.setProgressVisible(state);
	}

	public static void setProgress(VLWebView vlWebView, int level) {
		vlWebView.setLoadProgress(level);
	}

	public static String setLinkUrl(VLWebView vlWebView, String linkUrl) {
		vlWebView.linkUrl = linkUrl;
		return linkUrl;
	}

	public static void closeActivity(VLWebView vlWebView) {
		vlWebView.closeActivity();
	}
	@Override
	public void onDestroy() {
		// The view is detached from its parent before destroy(), and the field is nulled so later
		// calls such as onBackPressed take the close path. The field is also null when onCreate
		// returned early.
		if (webView != null) {
			rootLayout.removeView(webView);
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}
		super.onDestroy();
	}

	@Override
	public Dialog onCreateDialog(int id) {
		// The same confirm/cancel dialog is built whatever the id; both listeners receive this
		// activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(VLWebView.this);
		builder.setMessage(IntentWrapper.decode(""));
		builder.setPositiveButton(TextLookup.decode(""),
				new ConfirmClickListener(this));
		builder.setNegativeButton(IntentWrapper.decode(""),
				new CancelClickListener(this));
		return builder.create();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();

		// Without extras no views are built and setContentView is never called, so every field
		// keeps its default.
		if (extras == null) {
			return;
		}

		// All extras are read before initViews, because it depends on mode, url, timeoutSeconds,
		// titleText and launchIntent.
		launchIntent = (Intent) intent
				.getParcelableExtra(IntentWrapper.decode(""));

		String layer = extras
				.getString(TextLookup.decode(""));

		PririRaLog.d(IntentWrapper.decode(""),TextLookup.decode("")+ layer);

		url = extras.getString(IntentWrapper.decode(""));
		userAgent = extras.getString(
				TextLookup.decode(""));
		// getInt gives 0 for a missing key, which turns the timeout off.
		timeoutSeconds = extras.getInt(IntentWrapper.decode(""));
		mode = extras.getString(TextLookup.decode(""));
		keepAlive = extras
				.getBoolean(IntentWrapper.decode(""));
		sourceTag = extras.getString(TextLookup.decode(""));
		requestCode = extras.getInt(IntentWrapper.decode(""));
		titleText = extras.getString(TextLookup.decode(""));

		PririRaLog.i(IntentWrapper.decode(""),
				TextLookup.decode("") + mode);

		// rootLayout is created inside initViews, so it must run before setContentView.
		initViews();
		setContentView(rootLayout);
	}

	private void initViews() {

		// ルートレイアウトを追加
		rootLayout = new RelativeLayout(this);
		rootLayout.setId(ROOT_ID);
		rootLayout.setBackgroundColor(Color.BLACK);

		// プログレスバー
		progressBar = new ProgressBar(this, null,
				android.R.attr.progressBarStyleHorizontal);
		progressBar.setId(PROGRESS_ID);
		// With a maximum of 100, setLoadProgress expects values from 0 to 100.
		progressBar.setMax(100);
		progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				dpToPx(5)));

		// WebView
		webView = new WebView(this);
		webView.setId(WEB_VIEW_ID);
		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The WebView fills the space between the progress bar and the bottom view. When no bottom
		// layout is found, no view has BOTTOM_ID, and RelativeLayout ignores an anchor it cannot
		// find.
		layout.addRule(RelativeLayout.BELOW, PROGRESS_ID);
		layout.addRule(RelativeLayout.ABOVE, BOTTOM_ID);
		webView.setLayoutParams(layout);

		webView.setWebChromeClient(new VisualLinkChromeClient(this));
		
		// mode must not be null here. PageClient is installed only when mode matches; otherwise
		// the WebView keeps its default client.
		if (mode.trim().equals(TextLookup.decode(""))) {
			webView.setWebViewClient(new PageClient(this));
		}
		webView.setVerticalScrollbarOverlay(true);
		// Page script can call into JsBridge under the given name.
		webView.addJavascriptInterface(new JsBridge(this),
				IntentWrapper.decode(""));

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(false);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setLoadWithOverviewMode(true);
		settings.setLightTouchEnabled(true);
		// Multiple windows are supported, but script cannot open them on its own.
		settings.setSupportMultipleWindows(true);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		settings.setDomStorageEnabled(true);

		IntentParser intentParser = new IntentParser(launchIntent);
		String type = intentParser.getType();
		CallInfo callInfo = intentParser.getCallInfo();

		// The lookup value is the default and is replaced by the call info's layer mode only when
		// the parser's type matches.
		String layerType = TextLookup.decode("");

		if (IntentWrapper.decode("").equals(type)) {
			layerType = callInfo.getLayerMode();
		}

		PririRaLog.d(TextLookup.decode(""),IntentWrapper.decode("")
				+ layerType);
		
		// A match selects a hardware layer; any other value selects a software layer.
		if (TextLookup.decode("").equals(layerType)) {
			webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		} else {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		// 既存UserAgent末尾に追加
		String userAgentString = webView.getSettings().getUserAgentString();
		// The user agent grows by three appends in order: a fixed suffix, then the optional agent
		// from the extras, then a second fixed suffix. With base B, suffixes s1 and s2 and extra
		// X, the result is B+s1+X+s2.
		webView.getSettings()
				.setUserAgentString(
						userAgentString + IntentWrapper.decode("") + TextLookup.decode(""));

		// ダウンロードリスナー
		webView.setDownloadListener(this);
		// Without this registration a long-press would never reach onCreateContextMenu.
		registerForContextMenu(webView);

		// ユーザーエージェントを書き換える場合（UserAgent末尾に追加）
		if (this.userAgent != null && this.userAgent.length() > 0) {
			userAgentString = webView.getSettings().getUserAgentString();
			webView.getSettings().setUserAgentString(userAgentString + this.userAgent);
		}

		userAgentString = webView.getSettings().getUserAgentString();
		webView.getSettings().setUserAgentString(userAgentString + IntentWrapper.decode(""));
		
		//ワイドビューポート設定
		applyWideViewport(callInfo.getHostName());
		//WebViewのタイマーを再開
		webView.resumeTimers();
		//URLを読み込む
		webView.loadUrl(url);

		// A plain View stands in when no layout is found, so addView always has a view to add.
		View bottomView = new View(this);
		int resourceId = ResourceUtil.getIdentifier(this, TextLookup.decode(""), IntentWrapper.decode(""));
		// Only a positive id counts as found; otherwise the title and close button are never set
		// up and closeButton stays null.
		if (resourceId > 0) {
			bottomView = getLayoutInflater().inflate(resourceId, null);
			bottomView.setId(BOTTOM_ID);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			bottomView.setLayoutParams(params);
			// タイトル名
			int textResourceId = ResourceUtil.getIdentifier(this, TextLookup.decode(""), IntentWrapper.decode(""));
			TextView txtWidget = (TextView) bottomView
					.findViewById(textResourceId);

			// An empty title leaves the inflated text view as it is.
			if (!StringUtils.isEmpty(titleText)) {
				txtWidget.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
				txtWidget.setText(titleText);
				txtWidget.setTextColor(Color.WHITE);
				txtWidget.setSingleLine(true);
				float width = txtWidget.getPaint().measureText(titleText);
				// Text wider than 900 pixels scrolls as a marquee forever (-1). setSelected is
				// needed for the marquee to move.
				if (width > 900) {
					txtWidget.setEllipsize(TextUtils.TruncateAt.MARQUEE);
					txtWidget.setMarqueeRepeatLimit(-1);
					txtWidget.setSelected(true);
				}
			}
			// 閉じるボタン
			int buttonResourceId = ResourceUtil.getIdentifier(this, TextLookup.decode(""), IntentWrapper.decode(""));
			Button imgWidget = (Button) bottomView
					.findViewById(buttonResourceId);
			imgWidget.setOnClickListener(this);
			closeButton = imgWidget;
		}

		// レイアイトにビューを追加
		rootLayout.addView(progressBar);
		// RelativeLayout places children by their rules, not by the order they are added.
		rootLayout.addView(bottomView);
		rootLayout.addView(webView);

		// WebViewタイムアウト設定
		if (timeoutSeconds > 0) {
			// Started last, after the page load has begun and all views are attached.
			new CountdownTimer(this, timeoutSeconds, 1L).start();
		}

	}

	private void setProgressVisible(boolean toVisible) {
		if (toVisible) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			// GONE frees the bar's space, unlike INVISIBLE.
			progressBar.setVisibility(View.GONE);
		}
	}

	@SuppressWarnings("unused")
	private int getBottomSpacing() {
		// Half of 48dp in pixels, for example 24 at density 1.0 or 48 at density 2.0.
		return (int) (getResources().getDisplayMetrics().density * 48 / 2);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Looks at what was under the long-press; only image and image-link targets react.
		WebView.HitTestResult result = webView.getHitTestResult();
		int resultType = result.getType();
		switch (resultType) {
		case WebView.HitTestResult.IMAGE_TYPE:
		case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
			linkUrl = result.getExtra();
			// The first call creates the dialog through onCreateDialog; later calls reuse it.
			showDialog(0);
			break;
		default:
			break;
		}
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		DownloadTask downloadTask = new DownloadTask(this);
		File file = new File(url);
		String fileName = file.getName();
		downloadTask.execute(new String[] { url, fileName });
	}

	private void applyWideViewport(String hostName) {

		// With no host name the viewport settings stay unchanged.
		if (StringUtils.isEmpty(hostName)) {
			return;
		}

		SessionStore sessionStore = SessionStore.getInstance();
		// The store is initialized with this context before its object is read.
		sessionStore.init(this);
		JSONObject keys = sessionStore.getObject();
		if (keys == null)
			return;
		try {
			if (keys.has(TextLookup.decode(""))) {
				String lst = keys.getString(IntentWrapper.decode(""));
				// The stored value is split into host names, and each one is compared with the
				// current host, ignoring case.
				String[] allKey = lst.split(TextLookup.decode(""));
				boolean mustChange = false;
				for (String key : allKey) {
					if (hostName.equalsIgnoreCase(key)) {
						mustChange = true;
						break;
					}
				}
				// A match turns on wide viewport and overview mode for this page.
				if (mustChange && webView != null) {
					webView.getSettings().setLoadWithOverviewMode(true);
					webView.getSettings().setUseWideViewPort(true);
					PririRaLog.d(IntentWrapper.decode(""),
							TextLookup.decode("") + hostName);
				}
			}
		} catch (Exception e) {
			// Errors while reading the stored JSON are only logged, so the page still loads
			// without the change.
			PririRaLog.printStackTrace(e);
			PririRaLog.ExceptionErrorInfo(getApplicationContext(),
					IntentWrapper.decode("") + e.getMessage());
		}
	}
	
	//プログレスバー
	private void setLoadProgress(int prog) {
		progressBar.setProgress(prog);
	}

	@Override
	public void onClick(View view) {
		// When there is no bottom layout, closeButton is null and no click matches.
		if (view == closeButton) {
			closeActivity();
		}
	}

	@Override
	public void onBackPressed() {
		PririRaLog.d(TextLookup.decode(""),IntentWrapper.decode(""));
		// Back moves through the WebView history first, and the activity closes only when there is
		// no earlier page or no WebView.
		if(webView == null) {
			closeActivity();
		} else if (webView.canGoBack()) {
			webView.goBack();
		} else {
			closeActivity();
		}
		
	}

	private int dpToPx(int dp) {
		float density = getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel: 5dp at density 1.5 is 7.5 + 0.5, which truncates
		// to 8.
		return (int) (dp * density + 0.5f);
	}

	private void closeActivity() {
		// Skips finish() when the activity is already finishing, for example when the close button
		// and the timer both trigger it.
		if (isFinishing()) {
			return;
		}
		finish();
	}

}
