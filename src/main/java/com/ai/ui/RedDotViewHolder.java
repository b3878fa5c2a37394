package com.ai.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.bratavex.omb.R;

/**
 * The shake animation starts in the constructor, so it runs once per created holder with the
 * adapter's context and is not restarted when the holder is rebound.
 */
public class RedDotViewHolder extends RecyclerView.ViewHolder {
    private Animation animation = null;
    private View redDot = null;
    public final AppInfoAdapter adapter;

    public RedDotViewHolder(AppInfoAdapter appInfoAdapter, View view) {
        super(view);
        this.adapter = appInfoAdapter;
        this.redDot = view.findViewById(R.id.red_dot);
        this.animation = AnimationUtils.loadAnimation(AppInfoAdapter.getContext(appInfoAdapter), R.anim.shake_dot);
        this.redDot.startAnimation(this.animation);
    }
}
