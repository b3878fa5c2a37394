/*
 * Reads the device advertising ID from Google Play services on a background thread and stores it
 * in AppConfig2.advertisingId when the task finishes. When a Tracker was supplied, it also writes
 * three cookies for AppConfig2.cookieDomain, carrying a tracker value, the ID and a tracking flag.
 * Errors are logged rather than thrown, so the result falls back to an empty string.
 */
package com.ai.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.webkit.CookieManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import kr.co.bratavex.omb.api.retrofit.PersonMsgDataList;
import kr.co.bratavex.omb.data.AppScrapingData;

public class AdvertisingIdTask extends AsyncTask<Void, Void, String> {
	
	private Context context = null;
	/**
	 * Null when the task is built with the single-argument constructor, which skips the cookie
	 * step.
	 */
	private Tracker tracker = null;
	
	public AdvertisingIdTask(Context context, Tracker tracker)
	{
		super();

		this.context = context;
		this.tracker = tracker;
	}
	
	public AdvertisingIdTask(Context context)
	{
		super();

		this.context = context;
	}
	
	@Override
	public String doInBackground(Void... params)
	{
		AdvertisingIdClient.Info adInfo = null;
		// Stays empty when the ID cannot be read, and that empty value is what onPostExecute
		// stores.
		String id = "";
		boolean isLAT = false;
		
		try {
			adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
			
			if (tracker != null && !tracker.equals(null)) {
				CookieManager cookieManager = CookieManager.getInstance();
				cookieManager.acceptCookie();
				cookieManager.setCookie(AppConfig2.cookieDomain, PersonMsgDataList.xorDecode("") + tracker.get(AppScrapingData.xorDecode("")));
				cookieManager.setCookie(AppConfig2.cookieDomain, PersonMsgDataList.xorDecode("") + adInfo.getId());
				// Writes 1 when limit-ad-tracking is off and 0 when it is on, the inverse of isLAT
				// below.
				cookieManager.setCookie(AppConfig2.cookieDomain, AppScrapingData.xorDecode("") + (adInfo.isLimitAdTrackingEnabled() ? 0 : 1));
			}
		} catch (IOException e) {
			// Unrecoverable error connecting to Google Play services.
			AppLogger.logWarning(PersonMsgDataList.xorDecode(""), AppScrapingData.xorDecode(""));
		} catch (GooglePlayServicesNotAvailableException e) {
			// Google Play services is not available entirely.
			AppLogger.logWarning(PersonMsgDataList.xorDecode(""), AppScrapingData.xorDecode(""));
		} catch (GooglePlayServicesRepairableException e) {
			// Encountered a recoverable error connecting to Google Play services.
			AppLogger.logWarning(PersonMsgDataList.xorDecode(""), AppScrapingData.xorDecode(""));
		}

		// If the lookup above threw, adInfo is still null, so getId throws a NullPointerException
		// that is caught here and id keeps its empty default.
		try {
			id = adInfo.getId();
			isLAT = adInfo.isLimitAdTrackingEnabled();
			
			AppLogger.logDebug(PersonMsgDataList.xorDecode(""), AppScrapingData.xorDecode("") + id);
			AppLogger.logDebug(PersonMsgDataList.xorDecode(""), AppScrapingData.xorDecode("") + isLAT);
		} catch (NullPointerException e) {
		    AppLogger.logWarning(PersonMsgDataList.xorDecode(""), e.getMessage());
		} catch (IllegalStateException e) {
		    AppLogger.logWarning(AppScrapingData.xorDecode(""), e.getMessage());
		}
		
		return id;
	}

	@Override
	public void onPostExecute(String advertisingId)
	{
		// Runs on the main thread after doInBackground returns, so the shared config value is
		// written from that thread.
		AppConfig2.advertisingId = advertisingId;
	}
}
