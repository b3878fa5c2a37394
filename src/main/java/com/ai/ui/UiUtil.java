package com.ai.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.bratavex.omb.view.web.WebActivity;

/** Opens the link (actUrl) that a home row carries, in the web screen. */
public final class UiUtil {
    private UiUtil() {
    }

    public static void actUrl(RecyclerView.ViewHolder holder, String actUrl) {
        if (TextUtils.isEmpty(actUrl)) {
            return;
        }
        Context context = holder.itemView.getContext();
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("PARAM_URL", UrlEncoder.prefixUrl(IntentReader.urlDecode(actUrl)));
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
