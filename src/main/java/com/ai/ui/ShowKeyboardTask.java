package com.ai.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import kr.co.bratavex.omb.api.retrofit.response.ResBody;

/**
 * 입력창에 소프트 키보드를 표시한다.
 */
	public class ShowKeyboardTask implements Runnable {
		public void run()
		{
			InputMethodManager imm = (InputMethodManager)context.getSystemService(ResBody.decodeString(""));
			imm.showSoftInput(input, InputMethodManager.SHOW_FORCED);
		}
		
		public final Context context;
		public final EditText input;
		
		public ShowKeyboardTask(Context context, EditText input) {
			this.context = context;
			this.input = input;
		}
	}
