package com.quarira.transkey;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/** The screen a keypad is laid out on: its size in pixels, density and orientation. */
public class DisplayInfo {
    public int width;
    public int height;
    public int orientation;
    private float density;
    private float scale;
    private Context context;

    public void init(Context context) {
        this.context = context;
    }

    public void measure() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        density = metrics.density;
        scale = metrics.scaledDensity;
        orientation = context.getResources().getConfiguration().orientation;
    }

    public int getScreenWidth() {
        return width;
    }

    public int getScreenHeight() {
        return height;
    }

    public float getDensity() {
        return density;
    }

    public float getScale() {
        return scale;
    }

    public boolean isPortrait() {
        return orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
