/*
 * Lazily created single holder for one recognizer result, shared through getInstance.
 */
package com.ai.ui;

import com.dalvebex.idcr.data.Rect;
import com.dalvebex.reader.vRecognizerResult;

import java.util.List;

public class RecognizerResultHolder {
	private vRecognizerResult result = null;
	private List<Rect> rects = null;
	private static RecognizerResultHolder instance;
	
	public void setResult(vRecognizerResult result){
		this.result = result;
	}

	/**
	 * setResult must have stored a non-null result first, since both calls dereference it.
	 */
	public void clearResult() {
		result.eraseAllReusltBitmp();
		this.result.clear();
	}

	public static RecognizerResultHolder getInstance() {
		if (instance == null) {
			instance = new RecognizerResultHolder();
		}

		return instance;
	}

	public vRecognizerResult getResult() {
		return result;
	}

}
