package com.ai.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import kr.co.bratavex.omb.api.dalvebex.DalveBexResultActivity;
import kr.co.bratavex.omb.data.welboard.WelBoardMyInfo;

public class CloseResultListener implements DialogListener {
	
	@Override
	public void onPressButton(int resultCode, Dialog dialog)
	{
		Intent i = new Intent();
		i.putExtra(WelBoardMyInfo.decodeString(""), true);
		activity.setResult(Activity.RESULT_CANCELED, i);
		activity.finish();
	}
	
	public final DalveBexResultActivity activity;
	
	public CloseResultListener(DalveBexResultActivity activity )
	{
		this.activity = activity;
	}
}
