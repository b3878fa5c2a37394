package com.ai.ui;

import com.ai.obf.SignHost;

import android.view.WindowManager;

import kr.co.bratavex.omb.base.BaseActivity;

public class SecureFlagRunnable implements Runnable {
	public final SignHost host;
	public final String flagState;

	public SecureFlagRunnable(SignHost host, String flagState) {
		this.host = host;
		this.flagState = flagState;
	}

	@Override
	public void run() {
		if ("".equals(flagState)) {
			((BaseActivity) host.webView.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
		} else {
			((BaseActivity) host.webView.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		}
	}

}
