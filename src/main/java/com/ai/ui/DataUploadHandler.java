/*
 * Receives the outcome of a data upload for a result activity. On success it hands the JSON object
 * and result code to a JsonResponseTask run on the UI thread. On failure it closes the progress
 * dialog, asks for a retake and zero-fills the payload bytes.
 */
package com.ai.ui;

import com.dalvebex.reader.callback.DataUploadCallback;

import java.util.Arrays;

import kr.co.bratavex.omb.api.dalvebex.DalveBexResultActivity;

public class DataUploadHandler extends DataUploadCallback {

	public final DalveBexResultActivity activity;
	public final byte[] payload;

	public DataUploadHandler(DalveBexResultActivity activity, byte[] payload) {
		this.activity = activity;
		this.payload = payload;
	}

	/**
	 * 데이터 업로드 완료시 처리함.
	 */
	@Override
	public void onDataUploadComplete(int resultCode, Object jsonObject) {
		activity.runOnUiThread(new JsonResponseTask(this, jsonObject, resultCode));
	}

	@Override
	public void onDataUploadFail(int resultCode) {
		activity.closeProgressDialog();

		DalveBexResultActivity.requestRetakeDialog(activity);

		// The field is the same array passed to the constructor, so the caller's bytes are wiped
		// too.
		Arrays.fill(payload, (byte) 0x00);   // 메모리 삭제
	}
}
