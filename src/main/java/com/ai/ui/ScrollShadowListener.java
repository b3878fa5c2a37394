/*
 * Scroll listener that toggles the host fragment's shadow view while the user is logged in. At
 * scroll position 0 the shadow is hidden, and at any other position it is shown. When the user is
 * not logged in, the shadow is left as it is.
 */
package com.ai.ui;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import kr.co.bratavex.omb.base.BaseActivity;

public class ScrollShadowListener implements NestedScrollView.OnScrollChangeListener {
    public final ShadowHostFragment fragment;

    public ScrollShadowListener(ShadowHostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        BaseActivity baseActivity = (BaseActivity) fragment.getContext();

        if (!BaseActivity.isLogin()) {
            return;
        }

        View shadowView = ShadowHostFragment.getShadowHost(fragment).viewShadow;
        if (scrollY == 0) {
            shadowView.setVisibility(View.GONE);
        } else {
            shadowView.setVisibility(View.VISIBLE);
        }
    }
}
