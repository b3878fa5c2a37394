package com.ai.ui;

import android.text.Editable;

import org.xml.sax.Attributes;

public interface TextFilter {
	boolean filter(boolean opening, String tag, Editable editable, Attributes attributes);
}
