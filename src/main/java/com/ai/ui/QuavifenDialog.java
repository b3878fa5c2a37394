/*
 * Full-screen, non-cancelable dialog that receives Quavifen events and forwards them to a
 * main-thread QuavifenHandler. One shared instance is kept per context: getInstance dismisses and
 * replaces it when a different context is passed, while create builds a separate dialog that is
 * not shared. The handler, instance and context are static, so dismissDialog clears pending
 * messages on the handler of whichever dialog last ran onCreate, and release drops all three.
 */
package com.ai.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavifen.api.Quavifen;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.ScTanentRetrofit;

public class QuavifenDialog extends Dialog implements Quavifen.Listener 
{
	/**
	 * Shared dialog returned by getInstance and show, cleared by dismissInstance and release.
	 */
	private static QuavifenDialog instance = null;
	
	/**
	 * Context the shared instance was built with, compared by reference rather than equals.
	 */
	private static Context appContext = null;

	/**
	 * Created in onCreate, so it is null until a dialog is first shown; each later onCreate
	 * replaces it.
	 */
	private static Handler uiHandler = null;
	
	private RelativeLayout mainLayout = null;
	private TextView waitTimeView = null;
	private TextView waitCountView = null;

	private TextView stopButton = null;
	
	private Quavifen quavifen = null;
	
	public QuavifenDialog(Context context)
	{
		super(context, R.style.Dialog);
	}

	public static QuavifenDialog getInstance(Context context)
	{
		// A null context returns null and leaves the current instance untouched.
		if (context == null)
			return null;

		// Only reference identity is checked, so any different Context object replaces the
		// instance.
		if (appContext != context) {
			dismissDialog(instance);
			instance = null;
		}
			
		if (instance == null) {
			instance = new QuavifenDialog(context);
			appContext = context;
		}
		
		return instance;
	}
	
	public static QuavifenDialog create(Context context, boolean show)
	{
		// Not stored as the shared instance, so getInstance and dismissInstance do not reach it.
		QuavifenDialog dialog = new QuavifenDialog(context);
		if (show)
			dialog.show();
		return dialog;
	}
	
	public static QuavifenDialog show(Context context)
	{
		QuavifenDialog dialog = getInstance(context);
		if (dialog != null)
			dialog.show();
		
		return dialog;
	}
	
	public static void dismissDialog(QuavifenDialog dialog)
	{
		// While uiHandler is null the call does nothing, whatever dialog is passed.
		if (uiHandler != null) {
			if (dialog != null) {
				try {
					// Clears every pending message on the shared handler, not only those for this
					// dialog, before dismissing.
					uiHandler.removeCallbacksAndMessages(null);
					dialog.dismiss();
				} catch (NullPointerException e) {
                    AppLogger.logWarning(ScTanentRetrofit.xorDecode(""), KeyboardResizer.decodeString(""));
				} catch (IllegalStateException e) {
                    AppLogger.logWarning(ScTanentRetrofit.xorDecode(""), KeyboardResizer.decodeString(""));
				}
			}
		}
	}
	
	public static void dismissInstance()
	{
		dismissDialog(instance);
		instance = null;
	}
	
	public static void release()
	{
		if (uiHandler != null)
			uiHandler.removeCallbacksAndMessages(null);
		
		uiHandler = null;
		appContext = null;
		instance = null;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);

	    setContentView(R.layout.dialog_quavifen);
	    
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
 	
	    this.setCancelable(false);
	    this.setCanceledOnTouchOutside(false);
	    
	    waitTimeView = (TextView)findViewById(R.id.txtQuavifenWaitTime);
	    stopButton = (TextView)findViewById(R.id.btnQuavifenStop);
	    waitCountView = (TextView)findViewById(R.id.txtQuavifenWaitCount);
	    mainLayout = (RelativeLayout)findViewById(R.id.loQuavifenMain);
	    // The main layout starts invisible; getMainLayout gives other code access to it.
	    mainLayout.setVisibility(View.INVISIBLE);
	    
	    stopButton.setOnClickListener(new StopContinueClickListener(this, this));

		// Bound to the main looper, so messages sent from any thread are handled on the UI thread.
		uiHandler = new QuavifenHandler(this, Looper.getMainLooper());
	}

	@Override
	public void quavifenMessage(Quavifen client, Quavifen.EvnetCode event)
	{
		try {
			quavifen = client;
			// If no dialog has run onCreate, uiHandler is null and the resulting
			// NullPointerException is caught and logged.
			Message msg = uiHandler.obtainMessage();
			msg.what = event.value();
			msg.obj = client;
			uiHandler.sendMessage(msg);
		} catch (NullPointerException e) {
            AppLogger.logWarning(KeyboardResizer.decodeString(""), e.getMessage());
		} catch (IllegalStateException e) {
            AppLogger.logWarning(ScTanentRetrofit.xorDecode(""), KeyboardResizer.decodeString(""));
		}
	}
	
	/**
	 * Rewraps the view's text so each piece fits maxWidth pixels: breakText counts how many
	 * characters fit, and a separator string is inserted between pieces. For example, if 10
	 * characters fit per line and the text has 25, the result is pieces of 10, 10 and 5
	 * characters.
	 */
	private void setEllipsizedText(TextView target, int maxWidth)
	{
		Paint paint = target.getPaint();
		int textWidth;
		String primaryText;
		String otherText;
		
		otherText = "" + target.getText();
		textWidth = paint.breakText(otherText, true, maxWidth, null);
		primaryText = otherText.substring(0, textWidth);
		otherText = otherText.substring(textWidth);
		
		while (otherText.length() != 0) {
			textWidth = paint.breakText(otherText, true, maxWidth, null);
			primaryText += ScTanentRetrofit.xorDecode("") + otherText.substring(0, textWidth);
			otherText = otherText.substring(textWidth);
		}
		
		target.setText(primaryText);
	}
	
	// Accessors for the dialog's views and state
	public static RelativeLayout getMainLayout(QuavifenDialog dialog)
	{
		return dialog.mainLayout;
	}
	
	public static TextView getWaitCountView(QuavifenDialog dialog)
	{
		return dialog.waitCountView;
	}
	
	public static Quavifen getQuavifen(QuavifenDialog dialog)
	{
		return dialog.quavifen;
	}
	
	/**
	 * Exposes the private rewrapping to code outside the class.
	 */
	public static void applyEllipsizedText(QuavifenDialog dialog, TextView target, int maxWidth)
	{
		dialog.setEllipsizedText(target, maxWidth);
	}
	
	public static TextView getWaitTimeView(QuavifenDialog dialog)
	{
		return dialog.waitTimeView;
	}
	
	@Override
	public void onBackPressed()
	{
	    // disable back key pressed
	}
}
