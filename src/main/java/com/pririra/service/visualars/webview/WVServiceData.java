package com.pririra.service.visualars.webview;

/**
 * A packet the visual ARS server sent, handed to the web view client's views
 */
public class WVServiceData {
	private final WVData data;

	public WVServiceData(WVData data) {
		this.data = data;
	}

	public WVData getData() {
		return data;
	}
}
