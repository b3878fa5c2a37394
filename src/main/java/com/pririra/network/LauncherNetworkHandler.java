package com.pririra.network;

import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import ocs.StringDecoder;

import org.json.JSONObject;

/**
 * Sends one launcher request to the server and reads its answer into a ResponseModelData
 */
public class LauncherNetworkHandler {

	/** Body types of the launcher requests */
	public enum ContentType {
		JSON("application/json; charset=utf-8");

		private final String mimeType;

		ContentType(String mimeType) {
			this.mimeType = mimeType;
		}

		public String getMimeType() {
			return mimeType;
		}
	}

	private static final int TIMEOUT_MS = 10000;

	private String resultCode = null;

	public String getResultCode() {
		return resultCode;
	}

	/**
	 * Posts the data to the url; null when the server can't be reached or answers no JSON
	 *
	 * @param extra the request name, sent as the request's tag header
	 */
	public ResponseModelData requestLauncherService(String url, String data, ContentType type, String extra) {
		resultCode = null;
		if (StringUtil.isBlank(url) || data == null || type == null) return null;

		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", type.getMimeType());
			if (!StringUtil.isBlank(extra)) conn.setRequestProperty(StringDecoder.decode(""), extra);
			try (OutputStream out = conn.getOutputStream()) {
				out.write(data.getBytes(StandardCharsets.UTF_8));
			}
			int status = conn.getResponseCode();
			InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
			String body = read(in);
			PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + status + body);
			if (status >= 400) return null;

			JSONObject json = new JSONObject(body);
			resultCode = json.optString(StringDecoder.decode(""), null);
			ResponseModelData model = new ResponseModelData();
			model.setServiceType(json.optString(StringDecoder.decode(""), null));
			model.setUrl(json.optString(StringDecoder.decode(""), null));
			model.setClientID(json.optString(StringDecoder.decode(""), null));
			model.setTraceID(json.optString(StringDecoder.decode(""), null));
			return model;
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
			return null;
		} finally {
			if (conn != null) conn.disconnect();
		}
	}

	private static String read(InputStream in) throws java.io.IOException {
		if (in == null) return "";
		try (InputStream stream = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int len;
			while ((len = stream.read(buf)) != -1) out.write(buf, 0, len);
			return out.toString("UTF-8");
		}
	}
}
