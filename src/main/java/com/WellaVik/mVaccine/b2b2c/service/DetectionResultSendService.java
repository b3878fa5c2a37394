package com.WellaVik.mVaccine.b2b2c.service;

import android.app.IntentService;
import android.content.Intent;

import com.WellaVik.mVaccine.util.ScanFinishThread;
import com.WellaVik.mVaccine.util.DBManager;

/** Sends the detection list to the report address that the intent names (extra "url"). */
public class DetectionResultSendService extends IntentService {
    public static final String EXTRA_URL = "url";

    public DetectionResultSendService() {
        super("DetectionResultSendService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
        if (url == null || url.isEmpty()) {
            return;
        }
        DBManager db = DBManager.getInstance(this);
        new ScanFinishThread(this, url, db.renewalVList(getPackageManager(), db.getVList())).run();
    }
}
