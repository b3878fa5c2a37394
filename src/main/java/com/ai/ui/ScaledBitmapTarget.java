package com.ai.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

	public class ScaledBitmapTarget extends CustomTarget<Drawable> {

		public final ImageView imageView;
		public final ImageLoader3 holder;
		public ScaledBitmapTarget(ImageLoader3 holder, ImageView imageView) {
			super();
			this.holder = holder;
			this.imageView = imageView;
		}

		@Override
		public void onLoadCleared(@Nullable Drawable placeholder) {

		}

		@Override
		public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

			try {
				Bitmap originBm = (((BitmapDrawable) resource).getBitmap());
				int width = originBm.getWidth();
				int height = originBm.getHeight();
				Bitmap scaleBm = Bitmap.createScaledBitmap(originBm, width, height, true);
				imageView.setImageBitmap(scaleBm);
			} catch (IllegalArgumentException e) {
				AppLogger.logException(e);
			} catch (NullPointerException e) {
				AppLogger.logException(e);
			}

		}
	}
