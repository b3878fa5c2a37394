/*
 * Callback interface that receives a loaded Bitmap.
 */
package com.ai.ui;

import android.graphics.Bitmap;

public interface BitmapCallback {
		void onBitmapLoaded(Bitmap bitmap);
	}
