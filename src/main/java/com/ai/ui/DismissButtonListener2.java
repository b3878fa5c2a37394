package com.ai.ui;

import android.app.Dialog;

public class DismissButtonListener2 implements DialogListener
{
	@Override
	public void onPressButton(int resultCode, Dialog dialog)
	{
		if( resultCode == 0 )
		{			
			dialog.dismiss();
		}
	}

	public final DialogHost dialogHost;
	 
	public DismissButtonListener2(DialogHost dialogHost) {
		this.dialogHost = dialogHost;
	}
}
