package com.quarira.transkey;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/** The screen of the popover keypad: size, density, orientation and screen size class (tier). */
public class DeviceMetrics {
    public int screenWidth;
    public int screenHeight;
    public int tier;
    private float pixelDensity;
    private float densityScale;
    private boolean narrow;
    private Context context;

    public void init(Context context) {
        this.context = context;
    }

    public void load() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Configuration config = context.getResources().getConfiguration();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        pixelDensity = metrics.densityDpi;
        densityScale = metrics.density;
        narrow = config.orientation != Configuration.ORIENTATION_LANDSCAPE;
        tier = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    /** the screen height, which the keypad's bottom margin needs known */
    public int getDeviceType() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public float getPixelDensity() {
        return pixelDensity;
    }

    public float getDensityScale() {
        return densityScale;
    }

    public boolean isNarrow() {
        return narrow;
    }
}
