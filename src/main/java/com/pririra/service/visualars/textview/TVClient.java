/*
 * Shows text received during a phone call in a full-screen overlay window, and in split mode adds
 * a top strip and a bottom strip around it. The constructor stores context, payload and listener
 * in static fields, sets up three window flag sets, decides test mode from the server URL and
 * starts a TVSocketInterface that shares the static VarsHandler. enableView builds the windows on
 * its first successful call and afterwards only updates them. disableView removes them and
 * notifies the listener. Nearly all state is static, so each new TVClient overwrites what an
 * earlier one stored, and the static methods act on the last values stored.
 */
package com.pririra.service.visualars.textview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririra.launcher.LauncherServiceType;
import com.pririra.launcher.data.LauncherApiData;
import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.launcher.data.LauncherServiceConfigData;
import com.pririra.util.PririRaLog;
import com.pririra.util.PririraTextView;
import com.pririra.util.DeviceUtil;
import com.pririra.util.FeedbackUtil;
import com.pririra.util.StringUtil;

import ocs.StringDecoder;
import ocs.VarsHandler;

public class TVClient {

  /**
   * Passed as both arguments of setLineSpacing: 1.1 extra pixels are added to each line, and the
   * line height is multiplied by 1.1.
   */
  private static final float lineSpacing				        = 1.1f;
	// 윈도우 서비스
  private static WindowManager topWindowManager 			= null;
  private static WindowManager windowManager 				  = null;
  // 화면의 루트 컨테이너
  private static ViewGroup    container 					    = null;
  // 상단 제목 표시부
  private static final float headerTextSize 						= 25;
  private static TextView     headerView 					      = null;
  // 화면 표시부 reusable 텍스트뷰
  private static PririraTextView       bodyView 				= null;
  private static TVTopLayout  topLayout 					      = null;
  // 글씨 움직이도록 처리해주는 텍스트뷰
  private static TVBottomLayout bottomLayout 					= null;
  // 루트 레이아웃
  private static LinearLayout rootLayout 			        = null;
  // 단말의 전화 상태를 확인하기 위한 객체
  private static TelephonyManager telephonyManager 	  = null;
  // 보여지는 영역의 투명도를 처리 한다.
  private static float alpha		 		                = 0.0f;
  // 보여지는 영역 최신화 시켜주기 위한 값
  private static boolean updated					            = false;
  /**
   * Reset to true by disableView. Otherwise it is changed only through setVisible.
   */
  private static Boolean visible						        = true;
	
  private static final String placeholder               = StringDecoder.decode("");
  private static TVPayloadData payload							    = null;
  private static Context context								        = null;
  private static TVListener listener							      = null;
  /**
   * These are the base flag sets for the main, top and bottom windows. Every place that uses them
   * clears FLAG_SECURE when capture is allowed.
   */
  private static int windowFlags 							          = 0;
  private static int topFlags 								          = 0;
  private static int bottomFlags 							          = 0;
  private static String captureYN 							        = null;

  /**
   * Set to true in createViews as soon as the split branch starts. Otherwise it is changed only
   * through setTopAdded.
   */
  private static boolean topAdded;
  /**
   * The constructor sets this to true, and nothing in this class sets it back to false.
   */
  private static boolean splitLayout;

  /**
   * This is the only instance field, so terminateService stops the socket that this instance
   * started.
   */
  private TVSocketInterface socketInterface							= null;

  /**
   * Built with a null argument and shared by the socket interface and the top strip.
   */
  private static final VarsHandler varsHandler = new VarsHandler(null);
	
  private static boolean testMode = false;
  private static LauncherLocalData localData = null;

  
  /* 소켓 인터페이스 생성 */
  private void startSocket() {
    // Reads the static fields, so it must run after the constructor has stored context, payload
    // and listener.
    socketInterface = new TVSocketInterface(context, payload, varsHandler, listener);
    socketInterface.socketConnectStart();
  }
  
  /**
   * _Constructor
   * @param context 
   * @param payload
   * @param listener
   */
  public TVClient(Context context, TVPayloadData payload, TVListener listener) {

    TVClient.context = context;
    TVClient.listener = listener;
    TVClient.payload = payload;

    // A null payload throws NullPointerException here.
    TVClient.captureYN = payload.getCaptureYN();

    // FLAG_NOT_TOUCHABLE passes every touch to the windows behind. FLAG_SECURE keeps the window
    // out of screenshots and off non-secure displays.
    TVClient.windowFlags = 		WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
        WindowManager.LayoutParams.FLAG_SECURE |
        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

    // The top strip uses FLAG_NOT_TOUCH_MODAL instead of FLAG_NOT_TOUCHABLE. It receives touches
    // inside its own bounds, and touches outside go to the windows behind.
    TVClient.topFlags = 		WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
        WindowManager.LayoutParams.FLAG_SECURE |
        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

    // The bottom strip takes no touches and, unlike the other two sets, has no outside-touch or
    // in-screen layout flag.
    TVClient.bottomFlags = 		WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
        WindowManager.LayoutParams.FLAG_SECURE |
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;


    splitLayout = true;
    String service_url = fetchServerUrl(LauncherServiceType.NONE);
    String mode = StringDecoder.decode("") ;
    // Test mode is on when the URL equals one of two decoded strings. Which one is chosen depends
    // on whether the URL is non-blank and starts with a given prefix. Test mode later clears
    // FLAG_SECURE.
    if(service_url.equals(!StringUtil.isBlank(service_url) && service_url.startsWith(StringDecoder.decode(""))
        ? StringDecoder.decode("") : mode)) {
      testMode = true;
    }

    // Every flag computation in createViews, updateViews and applyAlpha reads localData, so those
    // need a constructed TVClient first.
    TVClient.localData = LauncherLocalData.getInstance();
    TVClient.localData.init(TVClient.context);

    startSocket();

  }


  /* 화면 제거 */
  public static void disableView() {

    try {
      // Both values are reset for the next session even when no window is shown.
      visible = true;
      testMode = false;

      if(container != null && windowManager != null) {
        // In split mode the strips are removed first, through the same window manager field as the
        // main window, and then their references are dropped.
        if(splitLayout) {
          windowManager.removeView(topLayout);
          topLayout.remove();
          topLayout = null;
          windowManager.removeView(bottomLayout);
          bottomLayout.remove();
          bottomLayout = null;
        }
        windowManager.removeView(container);
        container = null;
        windowManager = null;
        headerView = null;
        bodyView = null;
        // The listener is called only after the main window was removed. When nothing was shown,
        // the method returns without a callback.
        if(listener == null){
          return;
        } else {
          listener.onDisableView();
        }
      } else {
        return;
      }
    }catch(Exception e) {
      // The listener is still notified, but the fields after the failing step keep their old
      // values.
      PririRaLog.printStackTrace(e);
      if(listener != null) listener.onDisableView();
    }

  }

  public static Handler getVARSHandler() {
    return varsHandler;
  }

  public void terminateService() {
    if(socketInterface == null) {
      return;
    }

    socketInterface.terminateService();
  }

  /**
   * set alpha value
   * @param alphaValue
   */
  public static void setAlpha(float alphaValue) {
    // Clamps the value and, if a main window exists, applies it as the window alpha.
    applyAlpha(alphaValue);
  }

  /**
   * 화면 컨테이너 가져오기
   */
  public static ViewGroup getContainer() {
    return container;
  }

  public static TVBottomLayout getBottomLayout() {
    return bottomLayout;
  }

  public static TVTopLayout getTopLayout() {
    return topLayout;
  }

  public static Boolean getVisible() {
    return visible;
  }

  /**
   * 화면의 상태 변경
   */
  public static Boolean setVisible(Boolean vis) {
    visible = vis;
    return visible;
  }

  public static boolean isTopAdded() {
    return topAdded;
  }

  public static boolean setTopAdded(boolean value) {
    topAdded = value;
    return topAdded;
  }

  /**
   * 화면 보이기
   */
  public static void enableView(TVServiceData serviceData) {

    // System Feedback if body is null
    if(serviceData == null) {
      FeedbackUtil.sendFeedback(context, StringDecoder.decode(""), StringDecoder.decode(""), payload);
      return;
    }

    // check mdn and sim serial, check call state (must be in a call)
    telephonyManager = DeviceUtil.getSimManager(context, serviceData.getData() == null ? null : serviceData.getData().getUserMDN());
    if ( telephonyManager == null ) {
      telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(""));
    }

    // Text is shown only while a call is active or ringing. An idle state sends feedback and
    // stops. If no manager is found at all, this check is skipped.
    if( telephonyManager != null && telephonyManager.getCallState() == TelephonyManager.CALL_STATE_IDLE ) {
      FeedbackUtil.sendFeedback(context, StringDecoder.decode(""), StringDecoder.decode(""), payload);
      return;
    }

    TVData tvData = serviceData.getData();
    TVViewerConfig tvConfig = serviceData.getConfig();

    String text = null;
    // A missing data or config part returns without sending feedback.
    if( tvData == null || tvConfig == null ) {
      return;
    }

    text = joinItems(tvData.getItems());

    // Blank text leaves any existing windows untouched.
    if( StringUtil.isBlank(text) ) {
      return;
    }
    // The first successful call builds the windows. updated is private and never cleared, so
    // updateViews restyles at most once, and every later call only swaps the text.
    if( container == null ) {
      createViews(text, tvConfig);
    } else {
      if( updated == false ) {
        updated = true;
        updateViews(text, tvConfig);
      }
      updateText(text);
    }
  }
	
	/**
	 * 화면 생성
	 */
  private static void createViews(String text, TVViewerConfig tvConfig) {

    if( context == null ) {
      return;
    }

    rootLayout = new LinearLayout(context);

    // logic to make screen always on
    LauncherServiceConfigData configData = LauncherServiceConfigData.getInstance();
    configData.init(context);

    // While this view is on screen, the display stays on.
    if( configData.getVVKeepScreenUse( )) {
      rootLayout.setKeepScreenOn(true);
    }

    LinearLayout.LayoutParams rootLayoutParam = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

    if(splitLayout){
      // The split layout leaves room for the status bar and the top strip. With a 63 px status bar
      // the top padding is 163 px, and the bottom padding is 20 px.
      rootLayout.setPadding(0, getStatusBarHeight() + 100, 0, 20);
    } else {
      rootLayout.setPadding(0, 20, 0, 20);
    }

    rootLayout.setLayoutParams(rootLayoutParam);
    rootLayout.setOrientation(LinearLayout.VERTICAL);
    rootLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));

    String title = tvConfig.getHeaderTitle();

    // The header is created only for a non-empty title. Otherwise headerView keeps its previous
    // value.
    if(title != null && title.length() > 0) {
      LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      headerParams.setMargins(2, 2, 2, 2);

      headerView = new TextView(context);
      headerView.setLayoutParams(headerParams);
      headerView.setText(title);
      headerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, headerTextSize );
      headerView.setTextColor(tvConfig.getFontColor());
      headerView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
      headerView.setSingleLine();
      // A repeat limit of -1 makes the marquee repeat indefinitely.
      headerView.setMarqueeRepeatLimit(-1);
      headerView.setTypeface(tvConfig.getFontType());
      headerView.setPadding(20, 0, 20, 0);
      rootLayout.addView(headerView);
    }

    LinearLayout.LayoutParams borderParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    borderParams.setMargins(2,2,2,2);

    bodyView = new PririraTextView(context);
    bodyView.setLayoutParams(borderParams);
    bodyView.setText(text);
    bodyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvConfig.getFontSize());
    bodyView.setTypeface(tvConfig.getFontType());
    bodyView.setTextColor(tvConfig.getFontColor());
    // set line spacing
    bodyView.setLineSpacing(lineSpacing,lineSpacing);
    // start auto scroll for overflowed text
    bodyView.setAutoPageScroll(true, tvConfig.getAutoScrollTime());
    bodyView.setPadding(20, 0, 20, 0);
    rootLayout.addView(bodyView);

    // define tv window size 			
    WindowManager.LayoutParams params = new WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT);

    // screen to allow to capture data			
    params.flags = windowFlags;
    // Capture is allowed when production capture is on, test mode is on, or captureYN equals a
    // decoded string. The mask clears only FLAG_SECURE and keeps every other bit.
    if(localData.getProductionCapture() || testMode || StringDecoder.decode("").equals(captureYN) ) {
      params.flags = windowFlags & ~ (WindowManager.LayoutParams.FLAG_SECURE);
    }

    // TYPE_APPLICATION_OVERLAY needs overlay permission, otherwise addView fails and one of the
    // catches below sends feedback.
    params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.MATCH_PARENT;

    // The configured transparency becomes the window alpha, and it is kept in alpha for
    // updateViews to reuse.
    alpha = params.alpha = tvConfig.getTransparency();	

    params.x = 0;
    params.y = 0;

    windowManager	= (WindowManager)context.getSystemService(StringDecoder.decode(""));

    try {
      windowManager.addView(rootLayout, params);
      // container is set only after a successful add, so a failed add leaves it null and the next
      // enableView tries createViews again.
      container = rootLayout;
    }catch (WindowManager.BadTokenException e) {
      PririRaLog.printStackTrace(e);
      FeedbackUtil.sendFeedback(context, StringDecoder.decode(""), null, payload);
      return;
    }catch (WindowManager.InvalidDisplayException e) {
      PririRaLog.printStackTrace(e);
      FeedbackUtil.sendFeedback(context, StringDecoder.decode(""), null, payload);
      return;
    }catch (Exception e) {
      PririRaLog.printStackTrace(e);
      FeedbackUtil.sendFeedback(context, StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage(), payload);
      return;
    }

    if(splitLayout) {

      topAdded = true;

      topLayout = new TVTopLayout(context);
      topLayout.setHandler(varsHandler);
      // The TYPE_TOAST passed here is replaced before the window is added.
      WindowManager.LayoutParams topParams = new WindowManager.LayoutParams(
          WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.WRAP_CONTENT,
          WindowManager.LayoutParams.TYPE_TOAST, topFlags, PixelFormat.TRANSLUCENT);

      // screen to allow to capture data
      if(localData.getProductionCapture() || testMode || StringDecoder.decode("").equals(captureYN) ) {
        topParams.flags = topFlags & ~ (WindowManager.LayoutParams.FLAG_SECURE);
      }

      topParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

      topParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
      topParams.x = 0;
      // With TOP gravity, y is measured from the top of the screen, so the strip sits just below
      // the status bar.
      topParams.y = getStatusBarHeight();
      topWindowManager = (WindowManager)context.getSystemService(StringDecoder.decode(""));

      try {
        // A failure here returns with the main window already shown and no bottom strip created.
        topWindowManager.addView(topLayout, topParams);
      }catch (WindowManager.BadTokenException e) {
        PririRaLog.printStackTrace(e);
        FeedbackUtil.sendFeedback(context, StringDecoder.decode(""), null, payload);
        return;
      }catch (WindowManager.InvalidDisplayException e) {
        PririRaLog.printStackTrace(e);
        FeedbackUtil.sendFeedback(context, StringDecoder.decode(""), null, payload);
        return;
      }catch (Exception e) {
        PririRaLog.printStackTrace(e);
        FeedbackUtil.sendFeedback(context, StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage(), payload);
        return;
      }

      // The strip gets the same transparency as the main window.
      topLayout.changeAlpha(tvConfig.getTransparency());

      //bottom
      bottomLayout = new TVBottomLayout(context);
      WindowManager.LayoutParams bottomParams = new WindowManager.LayoutParams(
          WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.WRAP_CONTENT,
          WindowManager.LayoutParams.TYPE_TOAST, bottomFlags, PixelFormat.TRANSLUCENT);

      // screen to allow to capture data
      if(localData.getProductionCapture() || testMode || StringDecoder.decode("").equals(captureYN) ) {
        bottomParams.flags = bottomFlags & ~ (WindowManager.LayoutParams.FLAG_SECURE);
      }

      bottomParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

      bottomParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
      bottomParams.x = 0;
      bottomParams.y = 0;

      WindowManager bottomWindowManager = (WindowManager)context.getSystemService(StringDecoder.decode(""));

      try {
        bottomWindowManager.addView(bottomLayout, bottomParams);
      }catch (WindowManager.BadTokenException e) {
        PririRaLog.printStackTrace(e);
        FeedbackUtil.sendFeedback(context, StringDecoder.decode(""), null, payload);
        return;
      }catch (WindowManager.InvalidDisplayException e) {
        PririRaLog.printStackTrace(e);
        FeedbackUtil.sendFeedback(context, StringDecoder.decode(""), null, payload);
        return;
      }catch (Exception e) {
        PririRaLog.printStackTrace(e);
        FeedbackUtil.sendFeedback(context, StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage(), payload);
        return;
      }
    }
  }
	
	/**
	 * joinItems
	 * @brief 화면 영역이 쌓여가는 데이터를 갱신한다.
	 * @param items 개별 데이터
	 * @return 삽입된 출력 텍스트
	 */
  private static String joinItems(TVItem[] items) {

    // The first item's text starts the builder and each later text is prefixed with a decoded
    // separator, so items A, B and C give A, separator, B, separator, C.
    StringBuilder builder = null;

    // Returns null for a null or empty array, and enableView then treats the text as blank.
    if(items == null || items.length == 0) {
      return null;
    }

    TVItem item = items[0];
    builder = new StringBuilder(item.getText());

    for(int indx = 1; indx < items.length; indx++) {
      item = items[indx];
      builder.append(StringDecoder.decode("")).append(item.getText());
    }

    return builder.toString();
  }

  /**
   * updateText
   */
  private static void updateText(String newText) {

    if(bodyView == null) {
      return;
    }

    // Each new text also advances the bottom strip by one entry.
    bodyView.setText(newText);

    if(bottomLayout == null) {
      return;
    }

    bottomLayout.showNextText();

  }

  /**
   * updateViews
   */
  private static void updateViews(String text, TVViewerConfig config) {

    WindowManager.LayoutParams params = new WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT);

    params.flags =  windowFlags;
    if(localData.getProductionCapture() || testMode || StringDecoder.decode("").equals(captureYN) ) {
      params.flags = windowFlags & ~ (WindowManager.LayoutParams.FLAG_SECURE);
    }

    params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.MATCH_PARENT;

    // A stored alpha above 0 wins, whether it came from applyAlpha or createViews. At 0 the config
    // transparency is used again.
    if(alpha > 0.0f) {
      params.alpha = alpha;
    } else {
      params.alpha = config.getTransparency();
    }

    params.x = 0;
    params.y = 0;

    try {
      // The window manager is fetched again instead of reusing the field.
      windowManager = (WindowManager)context.getSystemService(StringDecoder.decode(""));
      windowManager.updateViewLayout(container, params);
    }catch(Exception e) {
      PririRaLog.printStackTrace(e);
      FeedbackUtil.sendFeedback(context, StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage(), payload);
    }


    String title = config.getHeaderTitle();

        if(headerView != null) {
            headerView.setVisibility(View.VISIBLE);
            headerView.setText(title);
            headerView.setTypeface(config.getFontType());
            headerView.setTextColor(config.getFontColor());
            headerView.setPadding(20, 0, 20, 0);

        }

        if(bodyView != null) {
            bodyView.setVisibility(View.VISIBLE);
            bodyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.getFontSize() );
            bodyView.setTypeface(config.getFontType());
            bodyView.setTextColor(config.getFontColor());
            bodyView.setAutoPageScroll(true, config.getAutoScrollTime());
            bodyView.setPadding(20, 0, 20, 0);
        }

        if(splitLayout) {

            if(topLayout != null) {
                topLayout.setVisibility(View.VISIBLE);
                if(alpha > 0.0f) {
                    topLayout.changeAlpha(alpha);
                } else {
                    topLayout.changeAlpha(config.getTransparency());
                }
            }


            if(bottomLayout != null) {
                bottomLayout.setVisibility(View.VISIBLE);
                // The strip advances here, and updateText advances it once more right after this
                // call returns to enableView.
                bottomLayout.showNextText();
            }
        }
			
    return;
  }


  /**
   * reflect alpha setting to view layout
   */
  private static void applyAlpha(float alphaValue) {

    // define layout of message ui 
    WindowManager.LayoutParams params = new WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT
    );

    params.flags =  windowFlags;

    if(localData.getProductionCapture() || testMode || StringDecoder.decode("").equals(captureYN) ) {
      params.flags = windowFlags & ~ (WindowManager.LayoutParams.FLAG_SECURE);
    }

    // can not update alpha
    if( container == null) {
      return;
    }

    // minimum alpha
    if(alphaValue < 0.1) {
      // Clamps small values: 0.05 becomes 0.1, so the window never becomes fully invisible through
      // this path.
      alphaValue = 0.1f;
    }

    // Stored so that a later updateViews keeps this value instead of the config transparency.
    alpha = alphaValue;

    params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.MATCH_PARENT;

    params.alpha = alphaValue;

    params.x = 0;
    params.y = 0;

    try {
      windowManager = (WindowManager)context.getSystemService(StringDecoder.decode(""));
      windowManager.updateViewLayout(container, params);
    }catch(Exception e) {
      PririRaLog.printStackTrace(e);
      FeedbackUtil.sendFeedback(context, StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage(), payload);
    }

    return;
  }


  private static int getStatusBarHeight() {

    // Stays 0 on xlarge screens or when getIdentifier finds no resource and returns 0.
    int result = 0;

    // no status bar offset on xlarge screens
    if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) !=
        Configuration.SCREENLAYOUT_SIZE_XLARGE) {
      int resourceId = context.getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
      if (resourceId > 0) {
        result = context.getResources().getDimensionPixelSize(resourceId);
      }
    }

    return result;
  }

  /**
   * Called from the constructor after the static context is set. It returns a decoded default when
   * there is no context, no CallQuest API data or a blank server URL.
   */
  private String fetchServerUrl(LauncherServiceType serviceType) {

    String url = StringDecoder.decode("");

    if( context == null ) return url;

    PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));

    // 1. CallQuest ConfigData
    LauncherServiceConfigData configData = LauncherServiceConfigData.getInstance();
    configData.init(context);

    String callQuestAPIData = configData.getCallQuestAPIData();

    if (!StringUtil.isBlank(callQuestAPIData)) {

        // 2. CallQuest api Data
        LauncherApiData apiData = LauncherApiData.getInstance();
        // The API data is initialised from the stored configuration string before the service URL
        // is read from it.
        apiData.init(context, callQuestAPIData);

        // 3. server url
        url = apiData.getCallQuestServerUrl(serviceType);

        url = StringUtil.isBlank(url) ? StringDecoder.decode("") : url;

    } else {
      url = StringDecoder.decode("");
    }

    return url;
  }

}
