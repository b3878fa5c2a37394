package com.pririra.service.visualars.textview;

import android.content.Context;
import android.os.Handler;

import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.service.visualars.socket.SocketSendOperationCode;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import ocs.StringDecoder;
import ocs.VarsHandler;

/**
 * The text view client's session with the visual ARS server: length-framed packets in, shown through the VARS handler
 */
public class TVSocketInterface {
	private static final int HEADER_LENGTH = 9;
	private static final int CONNECT_TIMEOUT_MS = 3000;

	private final Context context;
	private final TVPayloadData payload;
	private final Handler handler;
	private final TVListener listener;
	private final TVDataBuilder dataBuilder;
	private Socket socket;
	private volatile boolean terminated = false;

	public TVSocketInterface(Context context, TVPayloadData payload, Handler handler, TVListener listener) {
		this.context = context;
		this.payload = payload;
		this.handler = handler;
		this.listener = listener;
		LauncherLocalData localData = LauncherLocalData.getInstance();
		localData.init(context);
		this.dataBuilder = new TVDataBuilder(context, localData, payload.getDest(), payload.getVersion());
		this.dataBuilder.setTraceID(payload.getTraceID());
		this.dataBuilder.setPushTime(payload.getPushTime());
	}

	/** Connects on its own thread and reads packets until the server or the client ends the session */
	public void socketConnectStart() {
		new Thread(() -> {
			try {
				socket = new Socket();
				socket.connect(new InetSocketAddress(payload.getHost(), Integer.parseInt(payload.getPort())), CONNECT_TIMEOUT_MS);
				send(SocketSendOperationCode.CONNECT);
				DataInputStream in = new DataInputStream(socket.getInputStream());
				while (!terminated) {
					TVPacketData packet = new TVPacketData();
					byte[] header = new byte[HEADER_LENGTH];
					in.readFully(header);
					packet.setHeader(header);
					byte[] body = new byte[Math.max(packet.getBodyLength(), 0)];
					in.readFully(body);
					packet.setBody(body);
					onPacket(new String(body, StandardCharsets.UTF_8));
				}
			} catch (Exception e) {
				PririRaLog.printStackTrace(e);
			}
			if (!terminated && listener != null) handler.post(listener::onDisableView);
		}).start();
	}

	private void onPacket(String body) {
		TVData data = new TVData(context, body, null);
		if (!StringUtil.isBlank(data.getPacketID())) dataBuilder.setPacketID(data.getPacketID());
		TVViewerConfig config = new TVViewerConfig();
		config.setHeaderTitle(data.getHeaderTitle());
		config.setTransparency(data.getTransparency());
		config.setFontType(data.getFontType());
		config.setFontSize(data.getFontSize());
		config.setFontColor(data.getFontColor());
		handler.sendMessage(handler.obtainMessage(VarsHandler.MSG_SHOW, new TVServiceData(data, config)));
		send(SocketSendOperationCode.SEND);
	}

	private synchronized void send(SocketSendOperationCode code) {
		String packet = dataBuilder.getData(code);
		if (packet == null || socket == null || socket.isClosed()) return;
		try {
			OutputStream out = socket.getOutputStream();
			out.write(packet.getBytes(StandardCharsets.UTF_8));
			out.flush();
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
		}
	}

	/** Says goodbye to the server and closes the session */
	public void terminateService() {
		terminated = true;
		send(SocketSendOperationCode.DISCONNECT);
		try {
			if (socket != null) socket.close();
		} catch (Exception e) {
			PririRaLog.d(StringDecoder.decode(""), e.getMessage());
		}
	}
}
