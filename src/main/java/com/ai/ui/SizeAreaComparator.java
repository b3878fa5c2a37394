/*
 * Orders camera sizes by pixel area, smallest first when used to sort.
 */
package com.ai.ui;

import android.util.Size;

import java.util.Comparator;

import kr.co.bratavex.omb.view.camera.CameraActivity;

/**
 * 영역 크기 비교
 */
public class SizeAreaComparator implements Comparator<Size> {

	public final CameraActivity activity;

	public SizeAreaComparator(CameraActivity activity) {
		this.activity = activity;
	}

	/**
	 * Widening to long before multiplying and subtracting avoids int overflow; for example, 50000
	 * x 50000 is 2,500,000,000, which is above Integer.MAX_VALUE. signum turns the difference into
	 * -1, 0 or 1, so 1920x1080 compared with 1280x720 gives 1.
	 */
	@Override
	public int compare(Size lhs, Size rhs) {
		// --------------------------------------------------
		// Compared by width x height.
		// --------------------------------------------------

		return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
	}
}
