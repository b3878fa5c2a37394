/*
 * Builds a floating panel around a WebView that loads a given URL, adds optional marquee title and
 * subtitle rows and a close button, and hands the finished panel to an IPPrologueView, which this
 * class then starts, stops and repositions. The same object is the WebView's client and the click
 * and touch listener, so page events and user taps all come back here. Each page start, load error
 * and SSL error is reported as feedback together with the call payload, and a finished page
 * reveals the text rows. The showed flag keeps the layout from being built twice: in outbound mode
 * preStart builds it early and show only starts it.
 */
package com.pririra.service.callquest.infopush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririra.launcher.LauncherPririRa;
import com.pririra.launcher.LauncherServiceListener;
import com.pririra.launcher.data.LauncherServiceConfigData;
import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.service.callquest.CallQuestPayloadData;
import com.pririra.util.PririRaLog;
import com.pririra.util.FeedbackUtil;
import com.pririra.util.ResourceUtil;
import com.pririra.util.StringUtil;

import ocs.InfoPushChromeClient;
import ocs.StringDecoder;

import org.json.JSONObject;

public class InfoPushView extends WebViewClient implements View.OnClickListener, View.OnTouchListener {
    private String callerID;
    /**
     * Stays null when the two-argument constructor is used; then no webview preset is applied and
     * feedback is sent with a null payload.
     */
    private CallQuestPayloadData payloadData = null;

    /**
     * Read and written only through the synchronized isShowed and setShowed; it is set true when
     * the layout is built and cleared by stop.
     */
    private boolean showed;
    private TextView subTextView;
    private TextView titleView;
    private WebView webView;
    public static final int UNLIMITED_DURATION = -1;

    private Context context;
    private int duration;
    /**
     * Zero keeps the default text sizes; a positive value sets the title size in dip, and the
     * subtitle is 10 dip smaller.
     */
    private int fontSize;
    /**
     * Created anew by every buildLayout; stop, and the click, touch and page-finish handlers, set
     * it to null when it must not be used again.
     */
    private IPPrologueView prologueView;
    /**
     * Decides which call builds the layout: preStart when true, show when false.
     */
    private boolean outbound = false;

    private String subText;

    private String text;
    private String url;

    public InfoPushView(Context context, CallQuestPayloadData payloadData, String url){
        // With a null context the constructor returns at once and leaves url, text and payload
        // unset; buildLayout and sendErrorFeedback then return early because context is null.
        if(context == null)
            return;

        this.url = url;
        this.context = context;
        this.fontSize = 0;
        this.text = null;
        this.subText = null;
        this.setShowed(false);
        this.showed = false;
        this.payloadData = payloadData;
    }

    public void setCallerID(String strTarget) {
        this.callerID = strTarget;
    }

    public InfoPushView(Context context, String url){
        this.url = url;
        this.context = context;
        this.fontSize = 0;
        this.text = null;
        this.subText = null;
        this.setShowed(false);
        this.showed = false;
        this.payloadData = null;
    }

    public void preStart() {
        // Used only in outbound mode, where the layout is built ahead of time so a later show()
        // can start the prologue view without building again.
        if(this.outbound == false)
            return;

        if (this.isShowed())
            return;

        this.setShowed(true);
        buildLayout();
        if(this.prologueView == null)
            return;
        this.prologueView.preStart();
    }

    /**
     * 정보 push 화면을 보여준다.
     */

    public void show() {
        // In non-outbound mode show builds the layout once; in outbound mode it depends on
        // preStart having run, and without that prologueView is null and nothing happens.
        if(this.outbound == false) {
            if (this.isShowed())
                return;

            this.setShowed(true);
            this.buildLayout();
        }

        if(this.prologueView == null)
            return;
        this.prologueView.start();
    }

    public void setOutbound(boolean outbound){
        // Must be set before the layout is built, because buildLayout copies the flag into the new
        // prologue view; an existing prologue view is switched to outbound here.
        this.outbound = outbound;

        if(this.prologueView == null)
            return;

        this.prologueView.setOutbound(true);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon){
        super.onPageStarted(view, url, favicon);
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + url);

        // Sent on every page start, including navigations that shouldOverrideUrlLoading reloads in
        // this WebView.
        RequestFeedbackData feedbackData = new RequestFeedbackData(context);
        feedbackData.setServiceClass(StringDecoder.decode(""));
        feedbackData.setFeedbackCode(StringDecoder.decode(""));

        FeedbackUtil.sendFeedback(context, feedbackData, this.payloadData);
    }

    /**
     * 정보 push 화면을 종료한다.
     */

    public void stop() {
        // Clearing the flag lets a later show or preStart build a fresh layout; the prologue view
        // is dropped after stopping so that build creates a new one.
        this.setShowed(false);

        if(this.prologueView == null)
            return;
        this.prologueView.stop();
        this.prologueView = null;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public String getCallerID() {
        return this.callerID;
    }

    /**
     * 타이틀 텍스트 뷰에 보여질 텍스트를 설정한다.
     */

    public void setText(String text) {
        // A null argument keeps the earlier text; buildLayout reads this only once, so it must be
        // set before the panel is built.
        if (text == null)
            return;

        this.text = text;
    }

    /**
     * 서브 타이틀 텍스트 뷰에 보여질 텍스트를 설정한다.
     */

    public void setSubText(String subText) {
        if (subText == null)
            return;

        this.subText = subText;
    }

    /**
     * 정보 push 화면이 출력되는 시간을 설정한다.
     */

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void disableWebView(){
        // GONE removes the WebView from layout so it takes no space; before the layout is built
        // there is nothing to hide.
        if(this.webView == null)
            return;

        this.webView.setVisibility(View.GONE);
    }


    public void updatePosition(){
        if(this.prologueView == null)
            return;

        prologueView.updatePosition();
    }

    /**
     * 화면 구성자식 뷰트리를 생성한다.
     */
    private void buildLayout() {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));

        if (this.context == null)
            return;

        // Used to turn the 10 dp side padding into pixels, e.g. a density of 2.0 gives 20 px on
        // each side.
        float density = this.context.getResources().getDisplayMetrics().density;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The frame holds the vertical column of web view, title and subtitle, and then a
        // right-aligned row with the close button; the row is added second, so it is drawn over
        // the column.
        FrameLayout frameLayout = new FrameLayout(this.context);
        frameLayout.setLayoutParams(layoutParams);
        frameLayout.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);

        this.webView = new WebView(this.context);
        this.webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.webView.setLayoutParams(layoutParams);
        this.webView.setVerticalScrollbarOverlay(true);
        // JavaScript and DOM storage are on, and with caching off every load goes to the network.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setLightTouchEnabled(false);
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // A fixed 100 percent text zoom keeps page text from scaling with the system font setting.
        this.webView.getSettings().setTextZoom(100);

        // The extra text is appended to the platform's default user agent, not in place of it.
        String strUserAgent = webView.getSettings().getUserAgentString();
        strUserAgent += StringDecoder.decode("") + StringDecoder.decode("");
        webView.getSettings().setUserAgentString(strUserAgent);

        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.getSettings().setEnableSmoothTransition(true);

        // Registering this object as client is what routes page start, finish, error and
        // navigation callbacks to the methods below.
        this.webView.setWebViewClient(this);
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        this.webView.setWebChromeClient(new InfoPushChromeClient(this));

        // The preset runs before loadUrl so the wide-viewport settings apply to the first load.
        if (this.payloadData != null)
            applyWebviewPreset(payloadData.getRxMDN());

        // WebView timers are shared by all WebViews in the process, so they are resumed here in
        // case something paused them.
        webView.resumeTimers();
        this.webView.loadUrl(this.url);
        linearLayout.addView(this.webView);

        // The title row exists only when text was set; it starts GONE and becomes visible in
        // onPageFinished.
        if (this.text != null) {
            this.titleView = new TextView(this.context);
            this.titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            this.titleView.setGravity(Gravity.LEFT);
            this.titleView.setText(this.text);
            this.titleView.setSingleLine();
            // A marquee scrolls only on a single line in a selected view; a repeat limit of -1
            // makes it scroll without end.
            this.titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            this.titleView.setMarqueeRepeatLimit(-1);
            this.titleView.setSelected(true);
            // An alpha of 204 out of 255 gives white text at about 80 percent opacity.
            this.titleView.setTextColor(Color.argb(204, 255, 255, 255));
            this.titleView.setVisibility(View.GONE);
            this.titleView.setBackgroundResource(ResourceUtil.getIdentifier(this.context, StringDecoder.decode(""), StringDecoder.decode("")));

            if (this.fontSize > 0) {
                this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.fontSize);
            }

            this.titleView.setPadding(Math.round(10 * density), 0, Math.round(10 * density), 0);

            linearLayout.addView(this.titleView);
        }

        if (this.subText != null) {
            this.subTextView = new TextView(this.context);
            this.subTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            this.subTextView.setGravity(Gravity.LEFT);
            this.subTextView.setText(this.subText);
            this.subTextView.setSingleLine();
            this.subTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            this.subTextView.setMarqueeRepeatLimit(-1);
            this.subTextView.setSelected(true);
            this.subTextView.setTextColor(Color.argb(204, 255, 255, 255));
            this.subTextView.setVisibility(View.GONE);

            // Without a title the subtitle takes the resource background; under a title it gets a
            // translucent dark color instead.
            if (this.text == null)
                this.subTextView.setBackgroundResource(ResourceUtil.getIdentifier(this.context, StringDecoder.decode(""), StringDecoder.decode("")));
            else
                this.subTextView.setBackgroundColor(Color.argb(204, 26, 31, 45));

            if (this.fontSize > 0) {
                // For example, a fontSize of 24 gives a 14 dip subtitle.
                this.subTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.fontSize - 10);
            }

            this.subTextView.setPadding(Math.round(10 * density), 0, Math.round(10 * density), 0);

            linearLayout.addView(this.subTextView);
        }

        LinearLayout imageLayout = new LinearLayout(this.context);
        imageLayout.setLayoutParams(layoutParams);
        imageLayout.setBackgroundColor(Color.TRANSPARENT);
        imageLayout.setGravity(Gravity.RIGHT);

        ImageView closeButton = new ImageView(this.context);
        closeButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        closeButton.setImageResource(ResourceUtil.getIdentifier(this.context, StringDecoder.decode(""), StringDecoder.decode("")));
        // A tap on the close button goes to onClick, which stops the prologue view.
        closeButton.setOnClickListener(this);

        imageLayout.addView(closeButton);

        frameLayout.addView(linearLayout);
        frameLayout.addView(imageLayout);

        if(this.prologueView != null)
            this.prologueView = null;

        // Each build gives the new prologue view the current duration, the finished frame and the
        // outbound flag, so these must be set before building.
        this.prologueView = new IPPrologueView(this.context, this.payloadData);
        this.prologueView.setDuration(this.duration);
        this.prologueView.setView(frameLayout);
        this.prologueView.setOutbound(this.outbound);
    }

    /**
     * Returning true tells the WebView the navigation was handled here; false before the WebView
     * exists leaves the default handling in place.
     */
    private boolean loadUrl(String url) {
        if (this.webView == null)
            return false;

        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + url);
        this.webView.loadUrl(url);
        return true;
    }

    /**
     * 화면이 보여졌는지 설정한다.
     *
     * @param flag
     *            true이면, 보여진 상태
     */
    synchronized private void setShowed(boolean flag) {
        this.showed = flag;
    }

    @Override
    public void onPageFinished(WebView view, String url){
        super.onPageFinished(view, url);

        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + url);

        // The launcher's listener, when one is registered, is told about every finished page.
        LauncherServiceListener serviceListener = LauncherPririRa.getInstance().getServiceListener();

        if(serviceListener != null)
            serviceListener.onTestFinished(StringDecoder.decode(""));

        // When there is no prologue view or it has no view, the reference is dropped and the text
        // rows stay hidden.
        if (this.prologueView == null || this.prologueView.getView() == null) {
            this.prologueView = null;
            return;
        }

        // The text rows are revealed only while the prologue view is not yet showing.
        if (this.prologueView.isShowing()) {
            return;
        }

        if (this.titleView != null) {
            this.titleView.setVisibility(View.VISIBLE);
        }

        if (this.subTextView != null) {
            this.subTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        sendErrorFeedback(false, error.getErrorCode());
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        sendErrorFeedback(false, errorCode);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error){
        // The SSL primary error is reported first, then the load is cancelled, so a page with a
        // certificate error is not shown.
        super.onReceivedSslError(view, handler, error);
        sendErrorFeedback(true, error.getPrimaryError());
        handler.cancel();
    }

    /**
     * Maps the error to a feedback code: SSL primary errors 0 to 6 and WebViewClient ERROR_ codes
     * -1 to -15 each have their own branch, and any other value takes the default; e.g. a failed
     * host lookup, ERROR_HOST_LOOKUP, is -2 and takes the -2 branch.
     */
    private void sendErrorFeedback(boolean isSslError, int errCode){
        if(this.context == null)
            return;

        RequestFeedbackData feedbackData = new RequestFeedbackData(this.context);
        feedbackData.setServiceClass(StringDecoder.decode(""));

        if(isSslError){
            switch(errCode){
                case 0 :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
                case 1 :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
                case 2 :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
                case 3 :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
                case 4 :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
                case 5 :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
                case 6 :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
                default :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
            }
        } else {
            switch(errCode){
                case -14 :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
                case -1 :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
                case -9 :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
                case -8 :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
                case -5 :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
                case -7 :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
                case -11 :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
                case -6 :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
                case -4 :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
                case -12 :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
                case -2 :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
                case -13 :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
                case -10 :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
                case -3 :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
                case -15 :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
                default :
                    feedbackData.setFeedbackCode(StringDecoder.decode(""));
                    break;
            }
        }

        FeedbackUtil.sendFeedback(this.context, feedbackData, this.payloadData);
    }

    /**
     * 화면이 보여졌는지 반환한다.
     *
     * @return 화면이 보여졌으면, true
     */
    synchronized public boolean isShowed() {

        // Shares its lock with setShowed, so the flag is read under the same lock it is written
        // with.
        return this.showed;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every navigation is loaded again in this same WebView, and returning true cancels the
        // original one; before the WebView exists the result is false.
        return this.loadUrl(url);
    }

    /**
     * Splits a list from the config's webview preset and compares each entry, ignoring case, with
     * the payload's RxMDN; the first match turns on overview mode and wide viewport and ends the
     * search. A blank value, a missing preset or a missing key keeps the defaults, and JSON errors
     * are logged and ignored.
     */
    private void applyWebviewPreset(String mdn) {
        if (StringUtil.isBlank(mdn) || context == null)
            return;

        LauncherServiceConfigData configData = LauncherServiceConfigData.getInstance();
        // The config singleton is initialized with this context before its preset is read.
        configData.init(this.context);

        JSONObject webviewPreset = configData.getWebviewPreset();

        if(webviewPreset == null)
            return;

        try {
            if (webviewPreset.has(StringDecoder.decode(""))) {
                String[] wideViewModeMdns = webviewPreset.getString(StringDecoder.decode("")).split(StringDecoder.decode(""));
                for (String wideViewModeMdn : wideViewModeMdns) {
                    if (mdn.equalsIgnoreCase(wideViewModeMdn) && webView != null) {
                        webView.getSettings().setLoadWithOverviewMode(true);
                        webView.getSettings().setUseWideViewPort(true);

                        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + mdn);

                        return;
                    }
                }
            }
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
        }
    }

    @Override
    public void onClick(View v) {
        // The close button stops the prologue view but, unlike stop(), keeps the reference and
        // leaves the showed flag set.
        if (this.prologueView == null || this.prologueView.getView() == null) {
            this.prologueView = null;
            return;
        }

        this.prologueView.stop();
    }

    private int getScreenWidth() {
        DisplayMetrics display = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getMetrics(display);

        return display.widthPixels;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A touch stops the prologue view and consumes the event; when there is nothing to stop it
        // returns false so the event is passed on.
        if (this.prologueView == null || this.prologueView.getView() == null) {
            this.prologueView = null;
            return false;
        }

        this.prologueView.stop();

        return true;
    }
}
