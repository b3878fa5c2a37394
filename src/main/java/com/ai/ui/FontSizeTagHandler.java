package com.ai.ui;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import org.xml.sax.Attributes;

public class FontSizeTagHandler implements TextFilter {
    public final HtmlTagHandler holder;
    public final Context context;

    public FontSizeTagHandler(HtmlTagHandler htmlTagHandler, Context context2) {
        this.holder = htmlTagHandler;
        this.context = context2;
    }

    @Override
    public boolean filter(boolean z, String str, Editable editable, Attributes attributes) {
        if (str.toLowerCase().equals("size")) {
            if (z) {
                HtmlTagHandler.setOlCounter(this.holder, editable.length());
                HtmlTagHandler.setLiCounter(this.holder, Integer.valueOf(HtmlTagHandler.findAttribute(attributes, "value")).intValue());
            } else {
                HtmlTagHandler.setListDepth(this.holder, editable.length());
                editable.setSpan(new AbsoluteSizeSpan(AppUtils.dimensionToPixels(HtmlTagHandler.getLiCounter(this.holder), this.context.getResources())), HtmlTagHandler.getOlCounter(this.holder), HtmlTagHandler.getListDepth(this.holder), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return false;
    }
}
