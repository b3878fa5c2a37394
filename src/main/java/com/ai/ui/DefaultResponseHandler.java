/*
 * Answers every result by giving the callback a decoded string and ignores msg; a null callback
 * gets nothing.
 */
package com.ai.ui;

public class DefaultResponseHandler implements StringCallback5 {

	public String defaultName = "DefaultHandler";

	@Override
	public void onResult(String msg, StringCallback3 callback) {
		if (callback != null) callback.onResult(StringDecoder.decodeXor(""));
	}
}
