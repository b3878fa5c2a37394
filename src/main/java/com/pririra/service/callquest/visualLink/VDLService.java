package com.pririra.service.callquest.visualLink;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.pririra.service.callquest.CallQuestPayloadData;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import ocs.StringDecoder;

public class VDLService {
	private final String serviceClass;
	private final Context context;
	private final CallQuestPayloadData payloadData;
	
	private static final String stringConstantLowerK = StringDecoder.decode("");
	private static final String stringConstantH = StringDecoder.decode("");
	private static final String stringConstantLowerH = StringDecoder.decode("");
	private static final String stringConstantK = StringDecoder.decode("");
	
	public VDLService(Context context, CallQuestPayloadData payloadData, String service_class) {

		this.context = context;
		this.payloadData = payloadData;
		
		if (StringUtil.isBlank(service_class)) {
			this.serviceClass = StringDecoder.decode("");
		}
		else {
			this.serviceClass = service_class;
		}
	}

	private String startBrowser(String url, boolean isIpe, int etcOrder) {
		
		Intent intent = new Intent(context, VLView.class);
		intent.putExtra(VLView.KEY_VIBRATION, true);
		intent.putExtra(VLView.KEY_VL_MODE, VLView.MODE_BROWSER);
		intent.putExtra(VLView.KEY_SERVICE_URL, url);
		intent.putExtra(VLView.KEY_IS_IPE, isIpe);
		intent.putExtra(VLView.KEY_ETC_ORDER, etcOrder);
		intent.putExtra(VLView.KEY_SERVICE_CLASS, this.serviceClass);
		
		if(Build.VERSION.SDK_INT >= 33) {
			// CallQuestPayloadData 타입으로 전달
			intent.putExtra(VLView.KEY_PAYLOAD_DATA, this.payloadData);
		}
		else {
			Bundle bundle = new Bundle();
			bundle.putParcelable(StringDecoder.decode(""), this.payloadData);
			// Bundle 타입으로 전달
			intent.putExtra(VLView.KEY_PAYLOAD_DATA, bundle);
		}
		
		intent.addFlags(
			Intent.FLAG_ACTIVITY_NEW_TASK
			| Intent.FLAG_ACTIVITY_CLEAR_TOP
			| Intent.FLAG_ACTIVITY_SINGLE_TOP
			| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
			| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
			return StringDecoder.decode("");
		}
		
		return StringDecoder.decode("");
	}
	
	private String startApplicationWithMainActivity(String packageName, String mainActivity, String parameter, String url, boolean isIpe, int etcOrder) {
		
		Intent intent = new Intent(context, VLView.class);
		intent.putExtra(VLView.KEY_VIBRATION, true);
		intent.putExtra(VLView.KEY_VL_MODE, VLView.MODE_APPLICATION);
		intent.putExtra(VLView.KEY_APP_NAME, packageName);
		intent.putExtra(VLView.KEY_APP_MAIN_ACTIVITY, mainActivity);
		intent.putExtra(VLView.KEY_APP_PARAM, parameter);
		intent.putExtra(VLView.KEY_DOWNLOAD_URL, url);
		intent.putExtra(VLView.KEY_IS_IPE, isIpe);
		intent.putExtra(VLView.KEY_ETC_ORDER, etcOrder);
		intent.putExtra(VLView.KEY_SERVICE_CLASS, this.serviceClass);
		
		if(Build.VERSION.SDK_INT >= 33) {
			// CallQuestPayloadData 타입으로 전달
			intent.putExtra(VLView.KEY_PAYLOAD_DATA, this.payloadData);
		}
		else {
			Bundle bundle = new Bundle();
			bundle.putParcelable(StringDecoder.decode(""), this.payloadData);
			// Bundle 타입으로 전달
			intent.putExtra(VLView.KEY_PAYLOAD_DATA, bundle);
		}
		
		intent.addFlags(
			Intent.FLAG_ACTIVITY_NEW_TASK
			| Intent.FLAG_ACTIVITY_CLEAR_TOP
			| Intent.FLAG_ACTIVITY_SINGLE_TOP
			| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
			| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
			return StringDecoder.decode("");
		}
		
		return StringDecoder.decode("");
	}
	
	public String viewApplication(String packageName, String mainActivity, String parameter, String url, boolean isIpe, int etcOrder) {
		
		return startApplicationWithMainActivity(packageName, mainActivity, parameter, url, isIpe, etcOrder);
	}
	
	private String startApplication(String packageName, String parameter, String url, boolean isIpe, int etcOrder) {
		
		Intent intent = new Intent(context, VLView.class);
		intent.putExtra(VLView.KEY_VIBRATION, true);
		intent.putExtra(VLView.KEY_VL_MODE, VLView.MODE_APPLICATION);
		intent.putExtra(VLView.KEY_APP_NAME, packageName);
		intent.putExtra(VLView.KEY_APP_PARAM, parameter);
		intent.putExtra(VLView.KEY_DOWNLOAD_URL, url);
		intent.putExtra(VLView.KEY_IS_IPE, isIpe);
		intent.putExtra(VLView.KEY_ETC_ORDER, etcOrder);
		intent.putExtra(VLView.KEY_SERVICE_CLASS, this.serviceClass);
		
		if(Build.VERSION.SDK_INT >= 33) {
			// CallQuestPayloadData 타입으로 전달
			intent.putExtra(VLView.KEY_PAYLOAD_DATA, this.payloadData);
		}
		else {
			Bundle bundle = new Bundle();
			bundle.putParcelable(StringDecoder.decode(""), this.payloadData);
			// Bundle 타입으로 전달
			intent.putExtra(VLView.KEY_PAYLOAD_DATA, bundle);
		}
		
		intent.addFlags(
			Intent.FLAG_ACTIVITY_NEW_TASK
			| Intent.FLAG_ACTIVITY_CLEAR_TOP
			| Intent.FLAG_ACTIVITY_SINGLE_TOP
			| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
			| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
			return StringDecoder.decode("");
		}
		
		return StringDecoder.decode("");
	}
	
	public String viewApplication(String packageName, String parameter, String url, boolean isIpe, int etcOrder) {
		
		return startApplication(packageName, parameter, url, isIpe, etcOrder);
	}
	
	public String viewBrowser(String url, boolean isIpe, int etcOrder) {
		
		return startBrowser(url, isIpe, etcOrder);
	}
	
	private void vibrate(long time) {

		if(Build.VERSION.SDK_INT >= 29) {
			// VLView 팝업을 띄워 진동을 발생
			Intent intent = new Intent(context, VLView.class);
			intent.putExtra(VLView.KEY_VIBRATION, true);
			intent.addFlags(
				Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
				| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

			try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				PririRaLog.printStackTrace(e);
			}
		}
		else {
			if (context == null) {
				return;
			}
			Context localContext = context;
			Vibrator vibrator = (Vibrator) localContext.getSystemService(StringDecoder.decode(""));
			try {
				vibrator.vibrate(
						VibrationEffect.createOneShot(time,
								VibrationEffect.DEFAULT_AMPLITUDE));
			} catch (Exception e) {
				PririRaLog.printStackTrace(e);
			}
		}
	}
}
