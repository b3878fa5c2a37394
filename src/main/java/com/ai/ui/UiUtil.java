package com.ai.ui;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.obf.LinkHelper;

/** Home rows' link clicks: a row's action address opens in the app's web screen. */
public class UiUtil {

    public static void actUrl(RecyclerView.ViewHolder holder, String actUrl) {
        if (TextUtils.isEmpty(actUrl)) {
            return;
        }
        LinkHelper.openLink(holder.itemView.getContext(), IntentReader.urlDecode(actUrl));
    }
}
