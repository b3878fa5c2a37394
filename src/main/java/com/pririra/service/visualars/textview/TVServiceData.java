package com.pririra.service.visualars.textview;

/**
 * A packet of the visual ARS server with the viewer settings to show it with
 */
public class TVServiceData {
	private final TVData data;
	private final TVViewerConfig config;

	public TVServiceData(TVData data, TVViewerConfig config) {
		this.data = data;
		this.config = config;
	}

	public TVData getData() {
		return data;
	}

	public TVViewerConfig getConfig() {
		return config;
	}
}
