package kr.co.bratavex.omb.view.web;

import android.os.Build;

import kr.co.bratavex.omb.data.welboard.CompareRate;
import kr.co.bratavex.omb.util.AppLogger;

public class ScriptEvalRunnable implements Runnable {
	public final TransWebFragment owner;
	public String script;

	public ScriptEvalRunnable(TransWebFragment owner, String script) {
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
				AppLogger.logDebug(TransWebFragment.accessTag(owner), "javascript:" + script);
				owner.binding.webview.loadUrl("javascript:" + script);
			}
		}

	}
}
