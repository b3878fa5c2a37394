package com.ai.ui;

import android.text.Editable;

import org.xml.sax.Attributes;

public interface TextFilter {
	boolean filter(boolean bEnd, String text, Editable editable, Attributes attributes);
}
