/*
 * Shows a pushed message as a full-screen popup that can appear over the lock screen, then reports
 * how the user reacted. onCreate takes a launch intent, from the saved bundle after recreation and
 * otherwise from getIntent. From it, onCreate reads a wrapped push intent and a FeedbackRecord,
 * styles the title and content views, and registers a ScreenReceiver built on this activity. The
 * action button runs the record's action or link through ErrorLogger. The close button, back
 * press, dismissal and timeout each build a RequestFeedbackData and pass it to FeedbackSender
 * before finishing. These handlers dereference pushInfo without a null check, so they rely on
 * onCreate having finished the activity when no record was present.
 */
package com.pririra.service.callquest.infopush;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.util.PririRaLog;
import com.pririra.util.ResourceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;

import app.pririra.PopupListener;
import app.pririra.CallStateOwner;
import app.pririra.ErrorLogger;
import app.pririra.SessionStore;
import app.pririra.StringUtils;
import app.pririra.PreferenceStore;
import app.pririra.ConfigTable;
import app.pririra.KeyguardReceiver;
import app.pririra.PushFlags;
import app.pririra.KeyType;
import app.pririra.FeedbackSender;
import app.pririra.IntentParser;
import app.pririra.ScreenReceiver;
import app.pririra.OverlayWindow2;
import app.pririra.FeedbackRecord;

public class IPEServicePopUp extends Activity implements View.OnClickListener, PopupListener {
	/**
	 * Record whose text, styling, action, flags and service class drive the popup; set once in
	 * onCreate.
	 */
	private FeedbackRecord pushInfo;
	/**
	 * Inner push intent handed to every FeedbackSender and ErrorLogger built here; replaceable
	 * through setPushIntent.
	 */
	private Intent pushIntent = null;
	/**
	 * Display start time in milliseconds from the launch intent, 0 when absent;
	 * checkDisplayTimeout does no timing unless it is above 0.
	 */
	private long startTime;
	/**
	 * True when the record's flags carry any of the feedback, result or report bits; forwarded to
	 * every ErrorLogger call in sendResult.
	 */
	private boolean feedbackFlag;
	private ScreenReceiver screenReceiver;
	private PopupListener listener;
	/**
	 * Created only when the action button is pressed while the keyguard is locked; a previous
	 * instance is unregistered before being replaced.
	 */
	private KeyguardReceiver keyguardReceiver;
	/**
	 * Static handle to the latest popup, set at the start of onCreate and not cleared anywhere in
	 * this class.
	 */
	public static Activity currentActivity;
	private static final String keyDefault = OverlayWindow2.decode("");
	private static final String keyAlt = CallStateOwner.decode("");
	private static final String keyHeader = OverlayWindow2.decode("");
	private static final String keyFooter = CallStateOwner.decode("");
	private static final String keyBody = OverlayWindow2.decode("");
	private static final String keyDetail = CallStateOwner.decode("");
	private static final String keyAction = OverlayWindow2.decode("");
	private static final String keyFeedback = CallStateOwner.decode("");
	private static final String keyLabel = OverlayWindow2.decode("");
	private static final String keyTime = CallStateOwner.decode("");
	/**
	 * Labels and six-character colour codes appended in pairs by parseEntries, so index i of one
	 * belongs to index i of the other.
	 */
	private ArrayList<String> titles = null ;
	private ArrayList<String> colors = null ;
	private Intent launchIntent = null;
	/**
	 * Text after the last parsed entry; stays null unless at least two characters follow it.
	 */
	private String pendingText ;
	/**
	 * Kept as a field so onPopupDismissed and onPopupTimeout can read the keyguard flag that
	 * onClick tags onto it.
	 */
	private Button actionButton ;


	@SuppressLint({ "RtlHardcoded", "SimpleDateFormat" })
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PririRaLog.d(OverlayWindow2.decode(""), CallStateOwner.decode(""));
		// Set before any early finish, so currentActivity can point at a popup that closes
		// immediately.
		IPEServicePopUp.currentActivity = this;
		this.setContentView(
				ResourceUtil.getIdentifier(this, OverlayWindow2.decode(""), CallStateOwner.decode("")));
		Window window = getWindow() ;
		// Lets the window show above the lock screen and turn the screen on when it starts.
		window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		final LinearLayout linearLayout = findViewById(ResourceUtil.getIdentifier(
				this,OverlayWindow2.decode(""),CallStateOwner.decode("")));
		final TextView titleTextView = findViewById(ResourceUtil.getIdentifier(
				this,OverlayWindow2.decode(""),CallStateOwner.decode("")));
		final TextView contentTextView = findViewById(ResourceUtil.getIdentifier(this,
				OverlayWindow2.decode(""),CallStateOwner.decode("")));
		actionButton = findViewById(ResourceUtil.getIdentifier(
				this,OverlayWindow2.decode(""),CallStateOwner.decode("")));
		actionButton.setOnClickListener(this);
		final Button closeButton = findViewById(ResourceUtil.getIdentifier(
				this,OverlayWindow2.decode(""),CallStateOwner.decode("")));
		closeButton.setOnClickListener(this);
		// isScreenOff returns true when any display reports STATE_ON. The background is therefore
		// transparent only when a display is on and the keyguard is not locked, and opaque black
		// otherwise.
		if (this.isScreenOff() && !isKeyguardLocked()) {
			linearLayout.setBackgroundColor(Color.TRANSPARENT);
		} else {
			linearLayout.setBackgroundColor(Color.rgb(0, 0, 0));
		}
		// After recreation the launch intent is read from the bundle written in
		// onSaveInstanceState rather than from getIntent.
		if (savedInstanceState == null) {
			launchIntent = getIntent();
		} else {
			launchIntent = savedInstanceState.getParcelable(OverlayWindow2.decode(""));
		}
		if (launchIntent == null) {
			finish();
			return;
		}

		// From API 33 the typed getters are used; older versions use the untyped getters with a
		// cast.
		if(Build.VERSION.SDK_INT >= 33){
			pushIntent = launchIntent.getParcelableExtra(CallStateOwner.decode(""), Intent.class);
			pushInfo = launchIntent.getSerializableExtra(OverlayWindow2.decode(""), FeedbackRecord.class);
		}else{
			pushIntent = launchIntent.getParcelableExtra(CallStateOwner.decode(""));
			pushInfo = (FeedbackRecord) launchIntent.getSerializableExtra(OverlayWindow2.decode(""));
		}
		// Defaults to 0 when the extra is missing, which turns off the timing check in
		// checkDisplayTimeout.
		startTime = launchIntent.getLongExtra(CallStateOwner.decode(""),0);
		// Without a record there is nothing to show and no service class to report, so the popup
		// closes before any receiver is registered.
		if(pushInfo == null ) {
			finish();
			return;
		}
		byte flg = pushInfo.getFlags();
		// Example: flags with only the result bit set give true; flags with none of the three bits
		// give false.
		feedbackFlag = (PushFlags.FLAG_FEEDBACK.byteValue() & flg) != 0
				|| (PushFlags.FLAG_RESULT.byteValue() & flg) != 0
				|| (flg & PushFlags.FLAG_REPORT.byteValue()) != 0 ;
		PririRaLog.i(OverlayWindow2.decode(""), CallStateOwner.decode("") + feedbackFlag);
		String title = pushInfo.getTitle();
		// An empty title or content falls back to a string resource looked up by name.
		if (StringUtils.isEmpty(title)) {
			title = (String) getText(ResourceUtil.getIdentifier(this,OverlayWindow2.decode(""),CallStateOwner.decode("")));
		}
		String content = pushInfo.getContent();
		if (StringUtils.isEmpty(content)) {
			content = (String) getText(ResourceUtil.getIdentifier(this,OverlayWindow2.decode(""),CallStateOwner.decode("")));
		}
		String titleColor = pushInfo.getTitleColor();
		if (StringUtils.isEmpty(titleColor)) {
			titleColor = OverlayWindow2.decode("");
		} else {
			// A non-empty colour lacking the expected prefix gets it prepended before
			// Color.parseColor sees it.
			if (!titleColor.startsWith(CallStateOwner.decode(""))) {
				titleColor = OverlayWindow2.decode("") + titleColor;
			}
		}
        String titleSize = pushInfo.getTitleSize();
		if (StringUtils.isEmpty(titleSize)) {
			titleSize = CallStateOwner.decode("");
		}
		String titleDecoration = pushInfo.getTitleDecoration();
		if (StringUtils.isEmpty(titleDecoration)) {
			titleDecoration = OverlayWindow2.decode("");
		}
		String contentColor = pushInfo.getContentColor();
		if (StringUtils.isEmpty(contentColor)) {
			contentColor = CallStateOwner.decode("");
		} else {
			if (!contentColor.startsWith(OverlayWindow2.decode(""))) {
				contentColor = CallStateOwner.decode("") + contentColor;
			}
		}
		String contentSize = pushInfo.getContentSize();
		if (StringUtils.isEmpty(contentSize)) {
			contentSize = OverlayWindow2.decode("");
		}
		String contentDecoration = pushInfo.getContentDecoration();
		if (StringUtils.isEmpty(contentDecoration)) {
			contentDecoration = CallStateOwner.decode("");
		}
		// A decoration matching the bold keyword ORs in the fake-bold paint flag, keeping the
		// flags already set.
		if (titleDecoration.equalsIgnoreCase(OverlayWindow2.decode(""))) {
			titleTextView.setPaintFlags(titleTextView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		}
		// Three size keywords map to 16, 18 and 20 sp; any other value keeps the size from the
		// layout.
		if (titleSize.equalsIgnoreCase(CallStateOwner.decode(""))) {
			titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
		} else if (titleSize.equalsIgnoreCase(OverlayWindow2.decode(""))) {
			titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
		} else if (titleSize.equalsIgnoreCase(CallStateOwner.decode(""))) {
			titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
		}
		// Color.parseColor throws IllegalArgumentException on an unparseable value, which ends
		// onCreate with that exception.
		titleTextView.setTextColor(Color.parseColor(titleColor));
		titleTextView.setText(title);
		if (contentDecoration.equalsIgnoreCase(OverlayWindow2.decode(""))) {
			contentTextView.setPaintFlags(contentTextView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		}
		// Content sizes follow the same three-keyword scheme at 12, 14 and 16 sp.
		if (contentSize.equalsIgnoreCase(CallStateOwner.decode(""))) {
			contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
		} else if (contentSize.equalsIgnoreCase(OverlayWindow2.decode(""))) {
			contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
		} else if (contentSize.equalsIgnoreCase(CallStateOwner.decode(""))) {
			contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
		}
		titles = new ArrayList<>();
		colors = new ArrayList<>();
		// Fills titles, colors and pendingText from the content string; content itself is left
		// unchanged.
		parseEntries(content);

		// Coloured rendering is used only when entries were found and both lists have the same
		// length, which lets the span loop index titles with the colors index.
		if (titles.size() > 0 && colors.size() > 0 && titles.size() == colors.size()){
			contentTextView.setTextColor(Color.parseColor(contentColor));
			StringBuilder mix = new StringBuilder() ;
			// Non-empty labels are joined, each followed by a separator, and any pendingText is
			// appended at the end.
			for(int ii = 0 ; ii < titles.size() ; ii++){
				String str = titles.get(ii) ;

				if(!StringUtils.isEmpty(str)){
					mix.append(str).append(OverlayWindow2.decode(""));
				}
			}
			if(!StringUtils.isEmpty(pendingText)){
				mix.append(pendingText);
			}
			SpannableStringBuilder sb = new SpannableStringBuilder(mix.toString());
			int prev = 0 ;
			int next = 0 ;
			// prev and next bound each coloured span, and after each label prev moves one
			// character past its end. Example: labels "AB" and "CDE" give spans 0 to 2 and 3 to 6.
			// Empty labels are skipped and get no span.
			for(int ii = 0 ; ii < colors.size() ; ii++){
				String str = titles.get(ii) ;
				// The stored six-character code gets a prefix before it is parsed.
				String color = CallStateOwner.decode("") + colors.get(ii) ;
				if(!StringUtils.isEmpty(str)){
					next = prev + str.length() ;
					sb.setSpan(new ForegroundColorSpan(
							Color.parseColor(color)), prev,
							next,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					prev = next + 1 ;
				}
			}
			contentTextView.setText(sb);
		} else {
			// Without usable entries the raw content is shown in the single content colour.
			contentTextView.setTextColor(Color.parseColor(contentColor));
			contentTextView.setText(content);
		}

		// The activity acts as its own PopupListener, which other code reads back through
		// getListener.
		this.listener = this;
		screenReceiver = new ScreenReceiver(this);
		// Registered with RECEIVER_EXPORTED and unregistered in onDestroy.
		registerReceiver(screenReceiver,
				new IntentFilter(OverlayWindow2.decode("")),
				RECEIVER_EXPORTED);
	}

	/**
	 * These static accessors expose the private listener, the keyguard receiver and sendResult to
	 * code that holds an IPEServicePopUp instance.
	 */
	public static PopupListener getListener(IPEServicePopUp thisObj){return thisObj.listener ; }

	public static KeyguardReceiver getKeyguardReceiver(IPEServicePopUp thisObj){return thisObj.keyguardReceiver ;}

	public static void triggerSendResult(IPEServicePopUp thisObj){thisObj.sendResult(); }

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving the launch intent lets onCreate rebuild the same popup after recreation; nothing
		// is saved when no launch intent was found.
		if (launchIntent != null) {
			outState.putParcelable(CallStateOwner.decode(""), launchIntent);
		}
	}

	/**
	 * Sends a feedback and returns true once the record's wait time, minus the delivery delay, has
	 * passed since startTime. It returns false when there is no push intent or start time, the
	 * service type differs, any of the three time fields is empty, the wait is zero or less, or
	 * parsing fails.
	 */
	@SuppressLint("SimpleDateFormat")
	private boolean checkDisplayTimeout()
	{
		//표시 대기시간이 지났으면 피드백을 전송
		if(pushIntent != null && startTime > 0){
			IntentParser intentParser = new IntentParser(pushIntent);
			String serviceClass = intentParser.getType();
			if(!OverlayWindow2.decode("").equals(serviceClass)){
				return false ;
			}
			String sendTimeString = intentParser.getPayload().getSendTime();
			String sysTimeStamp = pushInfo.getSysTimeStamp();
			String waitingSeconds = pushInfo.getWaitingSeconds();
			long waitingTime = 0 ;
			long arrivedTime = 0;
			PririRaLog.d(CallStateOwner.decode(""),OverlayWindow2.decode("") + sendTimeString);
			PririRaLog.d(CallStateOwner.decode(""),OverlayWindow2.decode("") + sysTimeStamp);
			PririRaLog.d(CallStateOwner.decode(""),OverlayWindow2.decode("") + waitingSeconds);
			if(!StringUtils.isEmpty(sendTimeString) && !StringUtils.isEmpty(sysTimeStamp) && !StringUtils.isEmpty(waitingSeconds)){
				SimpleDateFormat dateFormat = new SimpleDateFormat(CallStateOwner.decode("")) ;
				try{
					long sendTime = Objects.requireNonNull(dateFormat.parse(sendTimeString)).getTime();
					arrivedTime = Objects.requireNonNull(dateFormat.parse(sysTimeStamp)).getTime() ;
					// Example: a wait of 30 seconds becomes 30000 ms. With sendTime 1000 and
					// arrivedTime 6000, the 5000 ms delay leaves 25000 ms, so the feedback goes
					// out once 25000 ms have passed since startTime.
					waitingTime = Long.parseLong(waitingSeconds) * 1000L ;
					if(waitingTime <= 0){
						return false ;
					}
					PririRaLog.d(OverlayWindow2.decode(""),CallStateOwner.decode("") + sendTime);
					PririRaLog.d(OverlayWindow2.decode(""),CallStateOwner.decode("") + arrivedTime);
					PririRaLog.d(OverlayWindow2.decode(""),CallStateOwner.decode("") + waitingTime);
					// A delivery delay longer than the wait makes waitingTime negative, so the
					// check below passes at once.
					waitingTime -= arrivedTime - sendTime ;
					PririRaLog.d(OverlayWindow2.decode(""),CallStateOwner.decode("") + waitingTime);
					PririRaLog.d(OverlayWindow2.decode(""),CallStateOwner.decode("") + (System.currentTimeMillis() - startTime));
					if(System.currentTimeMillis() - startTime >= waitingTime){
						RequestFeedbackData reqData = new RequestFeedbackData(this);
						// An empty service class in the record is replaced by a default before the
						// feedback is sent.
						if (StringUtils.isEmpty(pushInfo.getServiceClass())) {
							reqData.setServiceClass(OverlayWindow2.decode(""));
						} else {
							reqData.setServiceClass(pushInfo.getServiceClass());
						}
						reqData.setFeedbackCode(CallStateOwner.decode(""));
						submitFeedback(reqData);
						return true ;
					}
				}catch (Exception e){
					PririRaLog.printStackTrace(e);
					PririRaLog.ExceptionErrorInfo(getApplicationContext(),OverlayWindow2.decode("") + e.getMessage() );
					return false ;
				}
			}
		}
		return false ;
	}

	@Override
	public void onBackPressed() {
		// Back counts as a reaction: a feedback code is sent before the popup closes.
		RequestFeedbackData reqData = new RequestFeedbackData(this) ;
		reqData.setFeedbackCode(OverlayWindow2.decode(""));
		if (StringUtils.isEmpty(pushInfo.getServiceClass())) {
			reqData.setServiceClass(CallStateOwner.decode(""));
		} else {
			reqData.setServiceClass(pushInfo.getServiceClass());
		}
		submitFeedback(reqData);
		finish();
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View view) {
		int clickedViewId = view.getId();

		if (clickedViewId == ResourceUtil.getIdentifier(this, OverlayWindow2.decode(""), CallStateOwner.decode(""))) {
			KeyguardManager mKeyguardManager = (KeyguardManager) getSystemService(OverlayWindow2.decode(""));

			// While the keyguard is locked the action does not run at once. On API 30 and later a
			// true tag on the action button marks the pending unlock. A fresh KeyguardReceiver is
			// registered, and an activity is started by action and category.
			if (mKeyguardManager.inKeyguardRestrictedInputMode()) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					actionButton.setTag(ResourceUtil.getIdentifier(this,CallStateOwner.decode(""),
							OverlayWindow2.decode("")), true);
				}
				PririRaLog.d(CallStateOwner.decode(""), OverlayWindow2.decode(""));

				// Unregistering first keeps at most one KeyguardReceiver registered by this popup.
				if (keyguardReceiver != null) {
					unregisterReceiver(keyguardReceiver);
					keyguardReceiver = null;
				}
				keyguardReceiver = new KeyguardReceiver(this, null);
				try {
					registerReceiver(keyguardReceiver, new IntentFilter(CallStateOwner.decode("")),
							RECEIVER_EXPORTED);
					Intent intent = new Intent();
					intent.setAction(OverlayWindow2.decode(""));
					intent.addCategory(CallStateOwner.decode(""));
					this.startActivity(intent);
				}catch (Exception e){
					// A failed registration or start is logged and the popup stays open.
					PririRaLog.printStackTrace(e);
					PririRaLog.ExceptionErrorInfo(getApplicationContext(),OverlayWindow2.decode("")+e.getMessage());
				}
			}else{
				// When unlocked, an activity is started, then sendResult runs the record's action
				// and the popup closes; a failed start is only logged and does not stop
				// sendResult.
				try {
					Intent intent = new Intent();
					intent.setAction(CallStateOwner.decode(""));
					intent.addCategory(OverlayWindow2.decode(""));
					this.startActivity(intent);
				}catch (Exception e){
					PririRaLog.printStackTrace(e);
					PririRaLog.ExceptionErrorInfo(getApplicationContext(),CallStateOwner.decode("") + e.getMessage());
				}
				sendResult() ;
				finish();
			}

		} else if (clickedViewId == ResourceUtil.getIdentifier(this, OverlayWindow2.decode(""), CallStateOwner.decode(""))) {
			// Close button: reports a feedback code and finishes without running the action.
			RequestFeedbackData reqData = new RequestFeedbackData(this);
			reqData.setFeedbackCode(OverlayWindow2.decode(""));
			if (StringUtils.isEmpty(pushInfo.getServiceClass())) {
				reqData.setServiceClass(CallStateOwner.decode(""));
			} else {
				reqData.setServiceClass(pushInfo.getServiceClass());
			}
			submitFeedback(reqData);
			finish();
		}
	}

	/**
	 * With a session key, the value for keyType comes from ConfigTable, falling back to a constant
	 * when empty. Without one, a preference flag picks one of two constants.
	 */
	public String resolveKey(KeyType keyType) {
		PririRaLog.d(OverlayWindow2.decode(""), CallStateOwner.decode(""));
		SessionStore sessionStore = SessionStore.getInstance();
		// init runs on every call, before the session key is read.
		sessionStore.init(this);
		String sessionKey = sessionStore.getSessionKey();

		if (!StringUtils.isEmpty(sessionKey)) {
			ConfigTable configTable = ConfigTable.getInstance();
			configTable.load(getApplicationContext(), sessionKey);
			String resolved = configTable.getValue(keyType);
			return StringUtils.isEmpty(resolved) ? OverlayWindow2.decode("") : resolved;
		}

		PreferenceStore prefStore = PreferenceStore.getInstance();
		prefStore.open(this);
		PririRaLog.d(CallStateOwner.decode(""), OverlayWindow2.decode("") + prefStore);

		boolean passThrough = prefStore.readFlagWithFallback();
		if (passThrough) {
			return CallStateOwner.decode("");
		} else {
			return OverlayWindow2.decode("");
		}
	}

	/**
	 * On API 30 and later, a dismissal while the keyguard is locked and the action button holds a
	 * true flag from onClick only clears that flag and keeps the popup. Any other dismissal sends
	 * feedback and finishes. The tag is cast to boolean, so it must hold a Boolean.
	 */
	@Override
	public void onPopupDismissed() {
		PririRaLog.d(CallStateOwner.decode(""), OverlayWindow2.decode(""));
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			if(isKeyguardLocked() && actionButton.getTag(ResourceUtil.getIdentifier(this,CallStateOwner.decode(""),
					OverlayWindow2.decode(""))) != null && (boolean) actionButton.getTag(ResourceUtil.getIdentifier(this,
					CallStateOwner.decode(""), OverlayWindow2.decode("")))) {
				actionButton.setTag(ResourceUtil.getIdentifier(this,CallStateOwner.decode(""),
						OverlayWindow2.decode("")), false);
				return;
			}
		}
		RequestFeedbackData reqData = new RequestFeedbackData(this);
		reqData.setFeedbackCode(CallStateOwner.decode(""));

		if (StringUtils.isEmpty(pushInfo.getServiceClass())) {
			reqData.setServiceClass(OverlayWindow2.decode(""));
		} else {
			reqData.setServiceClass(pushInfo.getServiceClass());
		}

		submitFeedback(reqData);
		finish();
	}

	/**
	 * Chooses between action and link by comparing actionType case-insensitively; a type matching
	 * neither does nothing. On API 30 and later runAction also receives targetExtra, and linkType
	 * decides whether linkExtra is passed. getActionType and getLinkType are dereferenced
	 * directly, so a null value throws.
	 */
	private void sendResult()
	{
	    PririRaLog.d(CallStateOwner.decode(""), OverlayWindow2.decode(""));
		ErrorLogger errorLogger ;
		errorLogger = new ErrorLogger(IPEServicePopUp.this, pushIntent,pushInfo.getServiceClass());
		if(pushInfo.getActionType().equalsIgnoreCase(CallStateOwner.decode(""))){
			if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.R){
				errorLogger.runAction(pushInfo.getTarget(),pushInfo.getTargetExtra(),pushInfo.getParam(),pushInfo.getOption(),feedbackFlag,pushInfo.getExtraData());
			}else {
				errorLogger.runActionLegacy(pushInfo.getTarget(),pushInfo.getParam(),pushInfo.getOption(),feedbackFlag,pushInfo.getExtraData());
			}
		}else if(pushInfo.getActionType().equalsIgnoreCase(OverlayWindow2.decode(""))){
			if(pushInfo.getLinkType().equalsIgnoreCase(CallStateOwner.decode(""))) {
				errorLogger.runLinkWithExtra(
						pushInfo.getLink(),pushInfo.getLinkExtra(),feedbackFlag,pushInfo.getExtraData());
			}else {
				errorLogger.runLink(pushInfo.getLink(),feedbackFlag,pushInfo.getExtraData());
			}
		}
	}

	/**
	 * Each call builds a new FeedbackSender from the current pushIntent.
	 */
	private void submitFeedback(RequestFeedbackData feedbackData) {
		FeedbackSender feedbackSender = new FeedbackSender(this, feedbackData, pushIntent);
		feedbackSender.send();
	}

	// 구간마다 6자리 색상값과 문구를 추출
	private void parseEntries(String source) {
		// Each entry ends at the next occurrence of termA, and segment runs from cursor through
		// that occurrence. Inside segment the six colour characters start 1 + termB length in. The
		// label runs from 8 + termB length up to the first termA in the segment.
		int cursor = 0;
		String termA = CallStateOwner.decode("");
		String termB = OverlayWindow2.decode("");

		int foundA;

		do {
			foundA = source.indexOf(termA, cursor);

			if (foundA >= 0) {
				foundA += termA.length();

				String segment = source.substring(cursor, foundA);
				int lbId = 8 + termB.length();
				int rbId = segment.indexOf(termA);
				int hexId = 1 + termB.length();

				// A segment too short for these offsets, or one whose termA starts before lbId,
				// makes substring throw StringIndexOutOfBoundsException out through onCreate.
				String label = segment.substring(lbId, rbId);
				String purpose = segment.substring(hexId, hexId + 6);

				titles.add(label);
				colors.add(purpose);

				// The next search starts just after the consumed termA, and the loop stops once
				// indexOf returns -1.
				cursor = foundA;
			}
		} while (foundA >= 0);

		// Needs at least two characters left; a single trailing character is dropped and
		// pendingText keeps its previous value.
		if (source.length() > cursor + 1) {
			pendingText = source.substring(cursor);
		}
	}

	/**
	 * Follows the same rule as onPopupDismissed: a locked keyguard with the flag set only clears
	 * the flag; otherwise the timeout feedback is sent and the popup finishes.
	 */
	@Override
	public void onPopupTimeout() {
		PririRaLog.d(CallStateOwner.decode(""), OverlayWindow2.decode(""));
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			if(isKeyguardLocked() && actionButton.getTag(ResourceUtil.getIdentifier(this,CallStateOwner.decode(""),
					OverlayWindow2.decode(""))) != null && (boolean) actionButton.getTag(ResourceUtil.getIdentifier(this,
					CallStateOwner.decode(""), OverlayWindow2.decode("")))) {
				actionButton.setTag(ResourceUtil.getIdentifier(this,CallStateOwner.decode(""),
						OverlayWindow2.decode("")),false);
				return;
			}
		}
		RequestFeedbackData reqData = new RequestFeedbackData(this);
		reqData.setFeedbackCode(CallStateOwner.decode(""));
		if (StringUtils.isEmpty(pushInfo.getServiceClass())) {
			reqData.setServiceClass(OverlayWindow2.decode(""));
		} else {
			reqData.setServiceClass(pushInfo.getServiceClass());
		}
		submitFeedback(reqData);
		finish();
	}


	public Intent getPushIntent() {
		return pushIntent;
	}

	@Override
	public void onDestroy() {
		// screenReceiver is null when onCreate finished early, so nothing is unregistered then;
		// listener is cleared only when the receiver was registered.
		if (this.screenReceiver != null) {
			unregisterReceiver(screenReceiver);
			this.listener = null ;
		}
		super.onDestroy();
    }

	/**
	 * True while the keyguard is showing or key input is restricted.
	 */
	private boolean isKeyguardLocked() {
		KeyguardManager keyguardManager = (KeyguardManager) this.getSystemService(OverlayWindow2.decode(""));
		return keyguardManager.inKeyguardRestrictedInputMode();
	}

	/**
	 * Returns true at the first display in STATE_ON, and false when none is on, including when no
	 * displays are returned.
	 */
	private boolean isScreenOff() {
		DisplayManager manager = (DisplayManager) this.getSystemService(CallStateOwner.decode(""));
		for(Display display : manager.getDisplays()) {
			if(display.getState() == Display.STATE_ON) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();
	}

	/**
	 * Replaces the push intent used by later FeedbackSender and ErrorLogger calls.
	 */
	public void setPushIntent(Intent intent) {
		this.pushIntent = intent;
	}
}
