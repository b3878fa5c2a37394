/*
 * Wraps one native Faceprint instance and forwards quality checks, feature extraction, version and
 * uninit calls to it unchanged. initLibrary is the only method with its own logic: it reads seven
 * named assets into buffers of fixed size, logs each size, and passes every size with its buffer
 * to the native init. unInitLibrary calls the matching native uninit.
 */
package com.ai.ui;

import android.content.Context;
import android.util.Log;

import bio.face.Faceprint;

import java.io.IOException;
import java.io.InputStream;

import kr.co.bratavex.omb.api.retrofit.PersonMsgDataList;
import kr.co.bratavex.omb.data.selfcert.OpenBankingBalArrResponse;

public class FaceprintEngine {

	public Faceprint faceprint;

	public FaceprintEngine() {
		faceprint = new Faceprint();
	}

	/**
	 * The int[] arguments here and in the quality checks are arrays, so the callee can write
	 * values into them for the caller to read afterwards.
	 */
	public byte[] getFeatureBase64(byte[] inputimage, int[] errcode) {
		return faceprint.getDeFeatureBase64(inputimage, errcode);
	}

	public int checkBmpQuality(byte[] image, int errcode, int[] quality) {
		return faceprint.QualityCheckBMP(image, errcode, quality);
	}

	public int checkJpgQuality(byte[] image, int errcode, int[] quality) {
		return faceprint.QualityCheckJPG(image, errcode, quality);
	}

	public String getVersion() {
		return faceprint.jniGetVersion();
	}

	public int initLibrary(String path, Context context) {
		// -3 stays the result if an asset read throws IOException or any size is below 1;
		// otherwise the native init's return value is returned.
		int ret = -3;
		String param1 = OpenBankingBalArrResponse.decodeString("");
		// Each buffer caps how much of its asset can be read: this one holds 60 × 1024 = 61440
		// bytes, byparam3 holds 620 × 1024 = 634880, and byparam7 holds 2 × 1024 × 1024 = 2097152.
		byte[] byparam1 = new byte[1024 * 60];

		String param2 = PersonMsgDataList.decodeString("");
		byte[] byparam2 = new byte[1024 * 15];

		String param3 = OpenBankingBalArrResponse.decodeString("");
		byte[] byparam3 = new byte[1024 * 620];

		String param4 = PersonMsgDataList.decodeString("");
		byte[] byparam4 = new byte[1024 * 6];

		String param5 = OpenBankingBalArrResponse.decodeString("");
		byte[] byparam5 = new byte[1024 * 11];
		String param6 = PersonMsgDataList.decodeString("");
		byte[] byparam6 = new byte[9150489];
		String param7 = OpenBankingBalArrResponse.decodeString("");
		byte[] byparam7 = new byte[1024 * 1024 * 2];

		try {
			int size1 = readAsset(param1, byparam1, context);
			int size2 = readAsset(param2, byparam2, context);
			int size3 = readAsset(param3, byparam3, context);
			int size4 = readAsset(param4, byparam4, context);
			int size5 = readAsset(param5, byparam5, context);
			int size6 = readAsset(param6, byparam6, context);
			int size7 = readAsset(param7, byparam7, context);

			Log.i(PersonMsgDataList.decodeString(""), OpenBankingBalArrResponse.decodeString("") + size1);
			Log.i(PersonMsgDataList.decodeString(""), OpenBankingBalArrResponse.decodeString("") + size2);
			Log.i(PersonMsgDataList.decodeString(""), OpenBankingBalArrResponse.decodeString("") + size3);
			Log.i(PersonMsgDataList.decodeString(""), OpenBankingBalArrResponse.decodeString("") + size4);
			Log.i(PersonMsgDataList.decodeString(""), OpenBankingBalArrResponse.decodeString("") + size5);
			Log.i(PersonMsgDataList.decodeString(""), OpenBankingBalArrResponse.decodeString("") + size6);
			Log.i(PersonMsgDataList.decodeString(""), OpenBankingBalArrResponse.decodeString("") + size7);

			// A read that returns -1 because the stream is already at its end fails this check,
			// and the native init is skipped.
			if (size1 < 1 || size2 < 1 || size3 < 1 || size4 < 1 || size5 < 1 || size6 < 1 || size7 < 1) return ret;
			// Sizes and buffers are passed in the order the assets were read, 1 through 7.
			ret = faceprint.jniFALibInit(path, size1, byparam1, size2, byparam2, size3, byparam3, size4, byparam4, size5, byparam5, size6, byparam6, size7, byparam7);

		} catch (IOException e) {
		}
		return ret;
	}

	public int unInitLibrary() {
		return faceprint.jniFALibUnInit();
	}

	public int extractJpgDb(byte[] inputImg, int length, byte[] model) {
		return faceprint.jniFAExtractDbJpg(inputImg, length, model);
	}

	public int extractJpgBase64Db(byte[] inputImg, int length, byte[] model) {
		return faceprint.jniFAExtractDbJpgBase64(inputImg, length, model);
	}

	public int extractBmpDb(byte[] inputImg, int length, byte[] model) {
		return faceprint.jniFAExtractDbBmp(inputImg, length, model);
	}

	public int extractBmpBase64Db(byte[] inputImg, int length, byte[] model) {
		return faceprint.jniFAExtractDbBmpBase64(inputImg, length, model);
	}

	public int extractDb(byte[] inputImg, int method, int imgtype, int length, byte[] model) {
		return faceprint.jniFAExtractDb(inputImg, method, imgtype, length, model);
	}

	public int extractBase64Db(byte[] inputImg, int method, int imgtype, int length, byte[] model) {
		return faceprint.jniFAExtractDbBase64(inputImg, method, imgtype, length, model);
	}

	/**
	 * Makes one read call into data, so the count is at most data.length, or -1 if the stream ends
	 * at once. An IOException from open or read goes to the caller.
	 */
	public int readAsset(String name, byte[] data, Context context) throws IOException {
		InputStream inputStream = context.getAssets().open(name);
		int len = inputStream.read(data);
		inputStream.close();
		return len;
	}

	// Decodes from the end, alternating two XOR keys per character
	public static String decodeString(Object value) {
		// A null value throws NullPointerException at text.length(), and a value that is not a
		// String throws ClassCastException. XOR undoes itself, so running the output through again
		// gives back the input.
		String text = (String) value;
		int length = text.length();
		char[] chars = new char[length];

		// Positions get keys by their distance from the end. For a 4-char input, indexes 3 and 1
		// get 0x1a and indexes 2 and 0 get 0x50. For 3 chars, indexes 2 and 0 get 0x1a and index 1
		// gets 0x50.
		for (int index = length - 1; index >= 0; ) {
			chars[index] = (char) (text.charAt(index) ^ 0x1a);
			if (--index < 0) {
				break;
			}
			chars[index] = (char) (text.charAt(index) ^ 0x50);
			index--;
		}

		return new String(chars);
	}
}
