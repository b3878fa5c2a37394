package com.ai.ui;

import java.util.Hashtable;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.response.LiveImageResMessage;
import kr.co.bratavex.omb.data.model.EventBannerList;

public class CertExportRunnable implements Runnable {
	public final CertExportHandler owner;

	public CertExportRunnable(CertExportHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Hashtable<String, Object> result = new Hashtable<>();

		String inputPhoneNum = (CertExportController.getInputs(owner.activity).get(1) + CertExportController.getInputs(owner.activity).get(2) + CertExportController.getInputs(owner.activity).get(3)).trim();


		if (!CertExportController.getInputs(owner.activity).get(1).equals("") && !CertExportController.getInputs(owner.activity).get(2).equals("") && !CertExportController.getInputs(owner.activity).get(3).equals("")) {

			if (inputPhoneNum.length() != 12) {
				CertExportController.setResultCode(owner.activity, "");
				CertExportController.setMessage(owner.activity, CertExportController.getContext(owner.activity).getString(R.string.dialog_cert_export_fail_12));
				owner.activity.handler.sendMessage(owner.activity.handler.obtainMessage(4));
				return;
			}

			result = CertExportController.getCertManager(owner.activity).export1(CertExportController.getCertPath(owner.activity), CertExportController.getCertPassword(owner.activity), inputPhoneNum, CertExportController.getCertOption(owner.activity));

			CertExportController.setResultCode(owner.activity, (String) result.get(LiveImageResMessage.decodeString("")));
			CertExportController.setMessage(owner.activity, (String) result.get(EventBannerList.unmaskString("")));

			if (CertExportController.getResultCode(owner.activity).equals(LiveImageResMessage.decodeString(""))) {
				owner.activity.handler.sendMessage(owner.activity.handler.obtainMessage(1));
			} else if (CertExportController.getResultCode(owner.activity).equals(EventBannerList.unmaskString(""))) {
				owner.activity.handler.sendMessage(owner.activity.handler.obtainMessage(3));
			} else if (CertExportController.getResultCode(owner.activity).equals(LiveImageResMessage.decodeString(""))) {
				CertExportController.setResultCode(owner.activity, EventBannerList.unmaskString(""));
				CertExportController.setMessage(owner.activity, CertExportController.getContext(owner.activity).getString(R.string.dialog_cert_export_fail_network));
				owner.activity.handler.sendMessage(owner.activity.handler.obtainMessage(2));
			} else {
				owner.activity.handler.sendMessage(owner.activity.handler.obtainMessage(2));
			}
		} else {
			CertExportController.setResultCode(owner.activity, "");
			CertExportController.setMessage(owner.activity, CertExportController.getContext(owner.activity).getString(R.string.dialog_cert_export_fail_input));
			owner.activity.handler.sendMessage(owner.activity.handler.obtainMessage(4));
		}
	}
}
