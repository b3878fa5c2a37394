package com.pririra.service.visualars.socket;

/**
 * Packets the visual ARS clients send to their server: the text view client's and, with WV, the web view client's
 */
public enum SocketSendOperationCode {
	CONNECT, RECONNECT, KEEPALIVE, SEND, CALLEND, DISCONNECT, VDPINVOKE, VDPCLOSE,
	WVCONNECT, WVRECONNECT, WVKEEPALIVE, WVSEND, WVCALLEND, WVDISCONNECT, WVHIDE, WVSHOW
}
