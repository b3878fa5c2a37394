package com.ai.ui;

import android.os.Build;

import kr.co.bratavex.omb.data.welboard.CompareRate;

public class ScriptEvalRunnable implements Runnable {
	public final WebTransFragment owner;
	public String script;

	public ScriptEvalRunnable(WebTransFragment owner, String script) {
		this.owner = owner;
		this.script = script;
	}

	@Override
	public void run() {
		AppLogger.logDebug(CompareRate.xorDecodeString(""), script);

		if (owner.binding.webview != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				owner.binding.webview.evaluateJavascript(script, null);
			} else {
				AppLogger.logDebug(WebTransFragment.tagOf(owner), "javascript:" + script);
				owner.binding.webview.loadUrl("javascript:" + script);
			}
		}

	}
}
