/*
 * A FrameLayout with two inflated children: a normal view holding an animated restore button, and
 * a comment view holding a text and a close button. Clicks reach the handler given at construction
 * as message codes. Drags of the restore button go to a separate restore handler set through
 * setRestoreHandler. showCommentUI and showNormalUI swap which child is visible, and remove clears
 * references and stops the animation.
 */
package com.pririra.service.visualars.webview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririra.util.PririRaLog;
import com.pririra.util.ResourceUtil;
import com.pririra.util.StringUtil;

import ocs.v;

public class WVRestoreLayout extends FrameLayout implements View.OnClickListener, View.OnTouchListener {

	private Context context = null;
	private static final String TAG = v.c("");
	private Handler handler = null;
	private Handler restoreHandler = null;

	/**
	 * Raw screen coordinates of the last DOWN or MOVE on the restore button. Each MOVE reports its
	 * offset from these, then updates them.
	 */
	private int lastRawX = 0;
	private int lastRawY = 0;

	/**
	 * Taken from the restore button's background in Init, so that background must be an
	 * AnimationDrawable or the cast throws.
	 */
	private AnimationDrawable restoreAnimation = null;

	private RelativeLayout normalLayout = null;
	private RelativeLayout commentLayout = null;

	private Button restoreButton;
	private TextView commentTextView;

	/**
	 * Desc : 메인 프로세스와 통신할 핸들러들을 지정하고 레이아웃을 초기화한다.
	 */
	public WVRestoreLayout(Context context, Handler handler) {
		super(context);
		setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

		// With a null context or handler, Init is skipped and every view field stays null. The
		// show and animation methods then return without doing anything.
		if (context == null || handler == null) {
			return;
		}

		this.context = context;
		this.handler = handler;

		Init();
	}

	/**
	 * Desc : 레이아웃 초기화를 수행한다.
	 */
	public void Init() {
		// [1] UI 설정
		normalLayout = (RelativeLayout) LayoutInflater.from(context).inflate(ResourceUtil.getIdentifier(context, v.c(""), v.c("")), this, false);

		// The restore button is both the click target reported as 1002 and the drag handle whose
		// touches go to restoreHandler.
		restoreButton = normalLayout.findViewById(ResourceUtil.getIdentifier(context, v.c(""), v.c("")));
		restoreButton.setTag(100);
		restoreButton.setOnClickListener(this);
		restoreButton.setOnTouchListener(this);

		normalLayout.setVisibility(View.VISIBLE);

		restoreAnimation = (AnimationDrawable) restoreButton.getBackground();

		// Each call of Init inflates and adds another pair of children, so calling it again after
		// the constructor duplicates the views.
		addView(normalLayout);

		// 1. ui 로드
		PririRaLog.d(v.c(""), v.c(""));

		commentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(ResourceUtil.getIdentifier(context, v.c(""), v.c("")), this, false);

		// The comment layout is as wide as the display in pixels, from getScreenWidth, and its
		// height wraps its content.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getScreenWidth(), LayoutParams.WRAP_CONTENT);
		commentLayout.setLayoutParams(params);

		commentTextView = commentLayout.findViewById(ResourceUtil.getIdentifier(context, v.c(""), v.c("")));
		ImageView closeButton = commentLayout.findViewById(ResourceUtil.getIdentifier(context, v.c(""), v.c("")));
		closeButton.setOnClickListener(this);

		addView(commentLayout);
	}

	/**
	 * Clears references and stops the animation, but does not detach the child views. Afterwards
	 * drags and handler messages send nothing, because both handlers are null, and the show
	 * methods return early.
	 */
	public void remove() {
		handler = null;
		context = null;
		restoreHandler = null;
		normalLayout = null;
		commentLayout = null;

		if (restoreAnimation != null) {
			if (restoreAnimation.isRunning()) {
				restoreAnimation.stop();
			}

			restoreAnimation = null;
		}
	}

	public void setRestoreHandler(Handler restoreHandler) {
		// A null argument is ignored, so this cannot clear the restore handler; only remove does.
		if (restoreHandler != null) {
			this.restoreHandler = restoreHandler;
		}
	}

	private int dpToPx(float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * Desc : 코멘트 UI를 보여준다.
	 */
	public void showCommentUI() {

		if (commentLayout == null || normalLayout == null) {
			return;
		}

		try {
			normalLayout.setVisibility(View.GONE);
			commentLayout.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
		}
	}

	public void showCommentUI(WVServiceData srData) {

		if (commentLayout == null || normalLayout == null) {
			return;
		}

		String hideText = srData.getData().getHideText();

		// A blank hide text leaves visibility unchanged. The no-argument overload, by contrast,
		// switches to the comment view whenever the layouts exist.
		if (StringUtil.isBlank(hideText)) {
			return;
		}

		PririRaLog.d(v.c(""), v.c("") + hideText);

		if (commentTextView == null) {
			commentTextView = findViewById(ResourceUtil.getIdentifier(context, v.c(""), v.c("")));
		}

		try {

			commentTextView.setText(hideText);
			normalLayout.setVisibility(View.GONE);
			commentLayout.setVisibility(View.VISIBLE);

		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
		}
	}

	/**
	 * Desc : 코멘트 UI를 닫고 기본 UI를 보여준다.
	 */
	public void showNormalUI() {

		if (commentLayout == null || normalLayout == null) {
			return;
		}

		normalLayout.setVisibility(View.VISIBLE);
		commentLayout.setVisibility(View.GONE);
	}

	private int getScreenWidth() {

		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(v.c(""));
		wm.getDefaultDisplay().getMetrics(metrics);

		return metrics.widthPixels;
	}

	/**
	 * Desc : 메인 프로세스 핸들러로 메시지를 전달한다.
	 */
	private void sendToHandler(int what, Object object) {

		if (handler == null) {
			return;
		}

		// Message.obtain sets handler as the message target. With no handler the event is dropped
		// without notice.
		Message message = Message.obtain(handler, what, object);
		handler.sendMessage(message);
	}

	private void sendMessage(int what) {
		this.sendToHandler(what, null);
	}

	/**
	 * Desc : 복구 핸들러로 터치 좌표 정보를 전달한다.
	 */
	private void sendTouchEvent(int what, int arg1, int arg2) {

		if (restoreHandler == null) {
			return;
		}

		Message message = Message.obtain(restoreHandler, what, arg1, arg2);
		restoreHandler.sendMessage(message);
	}

	/**
	 * Desc : 복구 버튼 및 말풍선 닫기 버튼 클릭을 처리한다.
	 */
	@Override
	public void onClick(View view) {

		PririRaLog.d(v.c(""), v.c(""));

		int resId = view.getId();

		// The restore button is matched by reference and the close button by resource id; they
		// send 1002 and 1003 to the main handler.
		if (view == restoreButton) {
			// 복구 버튼 클릭시
			this.sendMessage(1002);
		} else if (resId == ResourceUtil.getIdentifier(context, v.c(""), v.c(""))) {
			// 말풍선 닫기 클릭시
			this.sendMessage(1003);
		}
	}

	/**
	 * Desc : 복구 버튼의 이동 거리와 놓은 위치를 복구 핸들러로 전달한다.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {

		if (view != restoreButton) {
			return false;
		}

		int rawX = (int) event.getRawX();
		int rawY = (int) event.getRawY();

		// Example: DOWN at (100, 200), then MOVE to (110, 195), sends 2002 with 10 and -5. A
		// second MOVE to (115, 195) sends 5 and 0. UP at (115, 195) sends 2001 with the absolute
		// 115 and 195.
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			lastRawX = rawX;
			lastRawY = rawY;

			break;

		case MotionEvent.ACTION_MOVE:
			int offsetRawX = rawX - lastRawX;
			int offsetRawY = rawY - lastRawY;

			lastRawX = rawX;
			lastRawY = rawY;

			sendTouchEvent(2002, offsetRawX, offsetRawY);

			break;

		case MotionEvent.ACTION_UP:

			sendTouchEvent(2001, rawX, rawY);
			break;

		default:
			break;
		}

		// Returning false leaves the event unconsumed, so the button's own touch handling still
		// runs and a tap still reaches onClick.
		return false;
	}

	/**
	 * Desc : 복구 아이콘 애니메이션을 시작한다.
	 */
	public void startRestoreViewAnimation() {

		// Both animation methods do nothing when the animation is null or already in the requested
		// state, so repeated calls are harmless.
		if (restoreAnimation == null) {
			return;
		}

		if (restoreAnimation.isRunning()) {
			return;
		}

		restoreAnimation.start();
	}

	/**
	 * Desc : 복구 아이콘 애니메이션을 중지한다.
	 */
	public void stopRestoreViewAnimation() {

		if (restoreAnimation == null) {
			return;
		}

		if (!restoreAnimation.isRunning()) {
			return;
		}

		restoreAnimation.stop();
	}
}
