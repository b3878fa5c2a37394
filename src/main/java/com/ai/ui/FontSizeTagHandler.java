package com.ai.ui;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import org.xml.sax.Attributes;

public class FontSizeTagHandler implements TextFilter {
    public final HtmlTagHandler holder;
    public final Context context;

    public FontSizeTagHandler(HtmlTagHandler htmlTagHandler, Context context) {
        this.holder = htmlTagHandler;
        this.context = context;
    }

    @Override
    public boolean filter(boolean opening, String tag, Editable editable, Attributes attributes) {
        if (tag.toLowerCase().equals("size")) {
            if (opening) {
                HtmlTagHandler.setSpanStart(this.holder, editable.length());
                HtmlTagHandler.setFontSize(this.holder, Integer.valueOf(HtmlTagHandler.findAttribute(attributes, "value")).intValue());
            } else {
                HtmlTagHandler.setSpanEnd(this.holder, editable.length());
                editable.setSpan(new AbsoluteSizeSpan(AppUtils.dimensionToPixels(HtmlTagHandler.getFontSize(this.holder), this.context.getResources())), HtmlTagHandler.getSpanStart(this.holder), HtmlTagHandler.getSpanEnd(this.holder), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return false;
    }
}
