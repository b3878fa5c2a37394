package com.ai.ui;

import android.view.ViewTreeObserver;

import kr.co.bratavex.omb.view.skeleton.SkeletonLayout;

public class SkeletonPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        public boolean onPreDraw()
        {
			layout.getViewTreeObserver().removeOnPreDrawListener(this);
			layout.prepareSkeleton();
			return true;
        }

        public final SkeletonLayout layout;

        public SkeletonPreDrawListener(SkeletonLayout skeletonLayout) {
            this.layout = skeletonLayout;
        }
    }
