package com.secuchart.android.sdk.internal;

import android.content.Context;

import com.secuchart.android.sdk.base.FakeFinderReadyCallback;
import com.secuchart.android.sdk.base.listener.FakeAppDetectListener;
import com.secuchart.android.sdk.base.listener.RemoteAppDetectListener;
import com.secuchart.android.sdk.base.model.FinderInfo;
import com.secuchart.android.sdk.base.model.FinderResultCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the fake-app finder SDK, which no registry serves. Its detection engine and its
 * licence server can't be had, so it answers as the SDK does when its licence is refused: the
 * start reports onFakeFinderReadyFail, and a result fetched all the same reaches the listeners as
 * a failure (local) or a refused remote check with no apps.
 */
public class FakeFinder {
    public static final int LICENSE_REFUSED = -1;
    private static final FakeFinder INSTANCE = new FakeFinder();

    private final List<FakeAppDetectListener> fakeListeners = new ArrayList<>();
    private final List<RemoteAppDetectListener> remoteListeners = new ArrayList<>();
    private String siteId = "";
    private boolean started;

    public static FakeFinder getInstance() {
        return INSTANCE;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    /** Kept nowhere: with no licence server to ask, the key decides nothing here. */
    public void setLicenseKey(String licenseKey) {
    }

    public void registerFakeAppDetectListener(FakeAppDetectListener listener) {
        if (!fakeListeners.contains(listener)) fakeListeners.add(listener);
    }

    public void registerRemoteAppDetectListener(RemoteAppDetectListener listener) {
        if (!remoteListeners.contains(listener)) remoteListeners.add(listener);
    }

    public void unRegisterFakeAppDetectListener(FakeAppDetectListener listener) {
        fakeListeners.remove(listener);
    }

    public void unRegisterRemoteAppDetectListener(RemoteAppDetectListener listener) {
        remoteListeners.remove(listener);
    }

    public void clearFakeAppDetectListener() {
        fakeListeners.clear();
    }

    public void clearRemoteAppDetectListener() {
        remoteListeners.clear();
    }

    /** The licence (site id and key) is checked first; with the licence server away it is refused. */
    public void startFakeFinderWithContext(Context context, FakeFinderReadyCallback callback) {
        started = true;
        callback.onFakeFinderReadyFail(LICENSE_REFUSED);
    }

    public void startRemoteAppLoopService(Context context, int loopCount, FakeFinderReadyCallback callback) {
        startFakeFinderWithContext(context, callback);
    }

    public void fetchFakeAppResult() {
        for (FakeAppDetectListener l : new ArrayList<>(fakeListeners)) l.onFail(false, LICENSE_REFUSED);
    }

    public void fetchRemoteAppResult() {
        for (RemoteAppDetectListener l : new ArrayList<>(remoteListeners)) {
            l.onResult(new FinderInfo(FinderResultCode.LICENSE_FAIL, siteId, 0), null);
        }
    }

    public void stopRemoteAppLoopService() {
        started = false;
    }

    public boolean initialize() {
        return started;
    }

    public void stopFakeFinder() {
        started = false;
    }

    /** No install is registered with the vendor, so there is no install id. */
    public String getInstallId() {
        return "";
    }
}
