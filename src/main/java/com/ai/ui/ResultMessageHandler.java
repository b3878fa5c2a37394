/*
 * Runs on the Looper given at construction and turns result messages into callbacks, dialogs or
 * activity changes for a SignHost's web view. Each message has a type in what, a status in arg1 (0
 * and -1 are the values tested) and a string payload in obj. Type 23 also reads a number from
 * arg2. Most branches look up a callback name with lookupCallback and send a string through
 * sendCallback. Types not listed in the switch are ignored.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import com.ai.obf.AuthStateHolder;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyralia.omnica.OmniCA;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.response.OCRRes;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.bridge.CheckCustomerCode;
import kr.co.bratavex.omb.view.sign.FingerprintSignActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultMessageHandler extends Handler {

	public final SignHost owner;

	public ResultMessageHandler(SignHost owner, Looper looper) {
		super(looper);
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		int type = msg.what;
		int status = msg.arg1;
		// obj is cast to String before the switch, so a non-String obj throws ClassCastException
		// for every type; a null obj passes the cast.
		String result = (String) msg.obj;

		switch (type) {
			case 2:
				boolean isSupp = AuthStateHolder.getInstance().checkBioSupported(owner.webView.getContext());
				boolean isRegd = AuthStateHolder.getInstance().isBioEnabled(owner.webView.getContext());

				String code = OCRRes.decodeString("");
				// The chain picks one of two codes. The KeyboardResizer code is chosen when bio is
				// unsupported, when it is supported with status 0 but not registered, or when it
				// is supported with any status other than 0 or -1. Otherwise the OCRRes code is
				// chosen. For example, isSupp true, isRegd false and status 0 reach the third
				// branch.
				if (!isSupp) {
					code = KeyboardResizer.decodeString("");
				} else if (isSupp && status == -1) {
					code = OCRRes.decodeString("");
				} else if (isSupp && status == 0 && !isRegd) {
					code = KeyboardResizer.decodeString("");
				} else if (isSupp && isRegd && status == 0) {
					code = OCRRes.decodeString("");
				} else {
					code = KeyboardResizer.decodeString("");
				}
				owner.sendCallback(owner.lookupCallback(OCRRes.decodeString("")), code);
				break;

			case 34:
				// Status 0 sends the result to one looked-up callback; any other status sends it,
				// with an extra argument, to another.
				if (status == 0) {
					owner.sendCallback(owner.lookupCallback(OCRRes.decodeString("")), result);
				} else {
					owner.sendCallbackWithExtra(owner.lookupCallback(KeyboardResizer.decodeString("")), result, "");
				}
				break;

			case 33:
				if (status == 0) {
					Intent intent = new Intent(owner.webView.getContext(), FingerprintSignActivity.class);
					try {
						// All three extras are added only after every field has been read, so if
						// parsing fails the failure is logged and the activity starts with none of
						// them.
						JSONObject json = new JSONObject(result);
						String userInfo = json.getString(KeyboardResizer.decodeString(""));
						String scrnCert = json.getString(OCRRes.decodeString(""));
						int verifyType = json.getInt("");
						intent.putExtra(KeyboardResizer.decodeString(""), userInfo);
						intent.putExtra(OCRRes.decodeString(""), scrnCert);
						intent.putExtra("", verifyType);
					} catch (JSONException e) {
						AppLogger.logInfo(KeyboardResizer.decodeString(""));
					}
					if (owner.webView.getContext() instanceof BaseActivity) {
						((BaseActivity) owner.webView.getContext()).startActivityForResult(intent, 4177, owner.activityResultListener);
					}
				} else if (status == -1) {
					// On -1 the result text is shown, and only button 0 sends the looked-up
					// callback.
					DialogUtil.show(owner.webView.getContext(), result, 0, (index, dialog) -> {
						if (index == 0) {
							String key = owner.lookupCallback(KeyboardResizer.decodeString(""));
							owner.sendCallback(key, "");
						}
					});
				}
				break;
			case 22:
				// Status 0 answers the callback stored in CheckCustomerCode, not one looked up on
				// the owner; -1 shows a failure alert whose listener receives this handler.
				if (status == 0) {
					String callback = CheckCustomerCode.getInstance().getCallback();
					owner.sendCallback(callback, "");
				} else if (status == -1) {
					DialogUtil.showAlert(owner.webView.getContext(), owner.webView.getContext().getString(R.string.fail_issue_device_cert), new FinishAllDialogListener(this));

				}
				break;

			case 19:
				// A null or non-numeric payload makes parseInt throw, which leaves failCount at 0
				// and continues to the certificate check.
				int failCount = 0;
				try {
					failCount = Integer.parseInt(result);
				} catch (NumberFormatException e) {
				}
				// At five or more failures, the failure message is shown (the MyData text when
				// that mode is on) and the handler returns before any certificate lookup. For
				// example, "5" stops here and "4" continues.
				if (failCount >= 5) {
					String message = AppConfig2.isMyDataMode() ? owner.webView.getContext().getString(R.string.dialog_password_auth_fail_mydata)
							: owner.webView.getContext().getString(R.string.dialog_password_auth_fail);
					DialogUtil.show(owner.webView.getContext(), message,
							2, new ConfirmDialogListener(this));
					return;
				}

				AppLogger.logTrace(OCRRes.decodeString(""));
				String[] certList = new OmniCA().FH_GetCertList(3, 0);

				// A non-empty list from FH_GetCertList(3, 0) starts certificate comparison; a null
				// or empty list shows a retry dialog instead.
				if (certList != null && certList.length > 0) {
					AuthStateHolder.getInstance().requestCertCompare(owner.webView.getContext());

					AppLogger.logTrace(OCRRes.decodeString("") + failCount);
				} else {
					String message = owner.webView.getContext().getString(R.string.dialog_fingerprint_change1);
					DialogUtil.show(owner.webView.getContext(), message,
							0, new RetryDialogListener(this));
				}
				break;

			case 14:
				if (status == 0) {
					// On status 0, a value is stored through PrefsHelper before a certificate
					// signature is requested with argument 6; other statuses do nothing.
					PrefsHelper.putString(owner.webView.getContext(), "", "", "");
					AuthStateHolder.getInstance().requestCertSign(owner.webView.getContext(), 6);
				}
				break;

			case 38:
				if (status == 0) {
					AppLogger.logWarning(owner.getLogTag(), OCRRes.decodeString("") + owner.getScrapingKey());
					// Nothing happens unless bridgeListener is set. When it is set, the activity
					// finishes in both branches, after either setting RESULT_OK for a matching
					// scraping key or sending a callback. The context is cast to BaseActivity
					// without a check, so it must be one.
					if (owner.bridgeListener != null) {
						if (KeyboardResizer.decodeString("").equals(owner.getScrapingKey())) {
							((BaseActivity) owner.webView.getContext()).setResult(Activity.RESULT_OK);
						} else {
							owner.sendCallback(owner.bridgeListener, OCRRes.decodeString(""));
						}
						((BaseActivity) owner.webView.getContext()).finish();
					}
				} else {
					AppLogger.logWarning(owner.getLogTag(), KeyboardResizer.decodeString(""));
				}
				break;

			case 23:
				if (status == 0) {
					// arg2 is read only for this type. It names the bank number whose certificate
					// is deleted before the stored bio CN is reset and success is reported.
					int bankNo = msg.arg2;
					AuthStateHolder.getInstance().deleteCert2(bankNo);
					CheckCustomerCode.getInstance().setBioCN("");
					owner.sendCallback(owner.lookupCallback(OCRRes.decodeString("")), "");
				} else {
					owner.sendCallback(owner.lookupCallback(KeyboardResizer.decodeString("")), "");
				}
				break;
		}
	}
}
