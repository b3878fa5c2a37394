package com.WellaVik.mVaccine.b2b2c.banner;

import java.util.List;

/** Hears about the banner images of a section: to be downloaded, or ready (from the cache or a download). */
public interface BannerCallback {
    void onExeBannerDownloadAsyncTask(String section, String url);

    void onExeBannerDownloadAsyncTask(String section, String[] urls);

    void onSetBannerImage(String section, List images);
}
