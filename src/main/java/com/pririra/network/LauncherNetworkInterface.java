package com.pririra.network;

import android.content.Context;

import com.pririra.launcher.LauncherPririRa;
import com.pririra.launcher.LauncherServiceType;
import com.pririra.launcher.PririraConstants;
import com.pririra.launcher.data.LauncherApiData;
import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.launcher.data.LauncherServiceConfigData;
import com.pririra.network.dto.DataBuildDeleteUserJsonData;
import com.pririra.network.dto.DataBuildPririRaServiceJsonData;
import com.pririra.network.dto.DataBuildValidDataJsonData;
import com.pririra.network.dto.ResponseModelData;
import com.pririra.service.callquest.CallQuestClientManager;
import com.pririra.service.callquest.CallQuestPayloadData;
import com.pririra.service.callquest.infopush.IPPServiceListener;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import ocs.StringDecoder;

/**
 * Sends the launcher's requests (registration, acknowledgement, deletion, agreement, service) to its server
 */
public class LauncherNetworkInterface {
	private static final LauncherNetworkInterface instance = new LauncherNetworkInterface();

	private Context context;
	private LauncherServiceType serviceType = LauncherServiceType.NONE;
	private IPPServiceListener ippServiceListener;

	public static LauncherNetworkInterface getInstance() {
		return instance;
	}

	public void init(Context context, LauncherServiceType serviceType) {
		this.context = context;
		this.serviceType = serviceType;
		this.ippServiceListener = null;
	}

	public void setIPPServiceListener(IPPServiceListener listener) {
		this.ippServiceListener = listener;
	}

	/**
	 * Builds the request of the current type and sends it; the answer goes to the launcher listener,
	 * or to the IPP service listener for a service request
	 */
	public void startNetworkInterface() {
		if (context == null) return;
		final LauncherServiceType type = serviceType;
		final IPPServiceListener listener = ippServiceListener;

		LauncherLocalData localData = LauncherLocalData.getInstance();
		localData.init(context);
		CallQuestPayloadData payloadData = CallQuestClientManager.getInstance().getPayloadData();
		if (payloadData == null) payloadData = new CallQuestPayloadData();

		LauncherNetworkHandler.ContentType contentType = LauncherNetworkHandler.ContentType.JSON;
		String data;
		switch (type) {
			case SERVICE:
				data = DataBuildPririRaServiceJsonData.getServiceData(contentType, localData, payloadData,
						payloadData.getProtocol(), true, true, false, false, false, false, true, null, context.getPackageName());
				break;
			case DELETE:
			case DELETE_ONLY:
				data = DataBuildDeleteUserJsonData.getDeleteData(contentType, localData, type.name(), context.getPackageName());
				break;
			case NONE:
				return;
			default:
				data = DataBuildValidDataJsonData.getValidData(contentType, localData, payloadData,
						false, false, false, false, false, false, false, null);
				break;
		}

		String url = getRequestUrl(type);
		PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + type + url);
		if (StringUtil.isBlank(url) || StringUtil.isBlank(data)) {
			fail(type, listener);
			return;
		}

		new MultiUrlConnection().setOnHttpConnectionListener(new MultiUrlConnection.OnHttpConnectionListener() {
			@Override
			public void onConnectionResult(ResponseModelData responseModel, String resultCode, Object lock) {
				if (type == LauncherServiceType.SERVICE && listener != null) {
					listener.onServiceResult(responseModel, resultCode);
				} else {
					LauncherPririRa.getInstance().sendResult(PririraConstants.PRIRIRA_RESULT_CODE_NONE, resultCode);
				}
			}

			@Override
			public void onCanceled() {
				fail(type, listener);
			}

			@Override
			public void onConnectionFail() {
				fail(type, listener);
			}
		}, url, data, contentType, type.name());
	}

	private void fail(LauncherServiceType type, IPPServiceListener listener) {
		if (type == LauncherServiceType.SERVICE && listener != null) {
			listener.onServiceFail(PririraConstants.PRIRIRA_RESULT_CODE_NETWORK);
			return;
		}
		LauncherPririRa.getInstance().sendResult(PririraConstants.PRIRIRA_RESULT_CODE_NETWORK, "");
	}

	/** The server and API path of the request type, from the downloaded config */
	private String getRequestUrl(LauncherServiceType type) {
		LauncherServiceConfigData configData = LauncherServiceConfigData.getInstance();
		configData.init(context);
		String apiData = configData.getCallQuestAPIData();
		if (StringUtil.isBlank(apiData)) return null;

		LauncherApiData apiInfo = LauncherApiData.getInstance();
		apiInfo.init(context, apiData);
		String server = apiInfo.getCallQuestServerUrl(type);
		if (StringUtil.isBlank(server)) return null;
		String api = apiInfo.getCallQuestAPIUrl(type);
		return StringUtil.isBlank(api) ? server : server + StringDecoder.decode("") + api;
	}
}
