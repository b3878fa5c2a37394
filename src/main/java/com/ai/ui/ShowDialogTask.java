package com.ai.ui;

import android.content.Context;

/**
 * 다이얼로그를 표시하는 작업.
 */
public class ShowDialogTask implements Runnable {
	public void run()
	{
		DialogUtil.show(context, "", String.valueOf(message), "", 0, listener, dialogType, -1, cancelable);
	}
	
	public final Context context;
	public final CharSequence message;
	public final DialogListener listener;
	public final int dialogType;
	public final boolean cancelable;
	
	public ShowDialogTask(Context context, CharSequence message, DialogListener listener, int dialogType, boolean cancelable) {
		this.context = context;
		this.message = message;
		this.listener = listener;
		this.dialogType = dialogType;
		this.cancelable = cancelable;
	}
}
