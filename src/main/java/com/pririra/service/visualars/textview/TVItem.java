package com.pririra.service.visualars.textview;

/**
 * One line of text the visual ARS server sent
 */
public class TVItem {
	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
