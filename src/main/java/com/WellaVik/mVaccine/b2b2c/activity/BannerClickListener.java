/*
 * Click handler for a banner: on a tap it reads the banner's description and hands it to the URL
 * viewer on the given activity.
 */
package com.WellaVik.mVaccine.b2b2c.activity;

import android.view.View;

import com.WellaVik.mVaccine.b2b2c.banner.BannerItem;
import com.WellaVik.mVaccine.b2b2c.util.MvcUtil;

/** A bottom banner whose description is a web address opens it. */
public final class BannerClickListener implements View.OnClickListener {
    public final BackgroundScanActivity activity;
    public final BannerItem banner;

    public BannerClickListener(BackgroundScanActivity activity, BannerItem banner) {
        this.activity = activity;
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        String target = banner.getDescription();
        // Only text that starts with an http or https scheme is opened; any other description
        // makes the tap do nothing.
        if (target.startsWith("http://") || target.startsWith("https://")) {
            MvcUtil.viewUrl(activity, target);
        }
    }
}
