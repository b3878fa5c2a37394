/*
 * Shared singleton that drives FakeFinder scans and collects detected apps. attach or start gets
 * the finder, sets site id and license key from AppConfig2, and registers the local and remote
 * detect listeners. startFinder or startRemoteLoop then clears state and starts a scan with this
 * as the ready callback. onFakeFinderReady fetches both results. The listener handlers merge apps
 * into the list, deduplicated by package name, and report through notifyResult to the stored
 * FakeFinderListener. In a remote loop with apps found, the list is also sent through
 * FakeFinderRetrofit. A finder must be set up before starting, and a callback stored before any
 * result arrives.
 */
package com.ai.ui;

import android.content.Context;
import android.text.TextUtils;

import com.ai.obf.FakeFinderListener;
import com.gun0912.tedpermission.util.ObjectUtils;
import com.secuchart.android.sdk.base.FakeFinderReadyCallback;
import com.secuchart.android.sdk.base.listener.FakeAppDetectListener;
import com.secuchart.android.sdk.base.listener.RemoteAppDetectListener;
import com.secuchart.android.sdk.base.model.FinderInfo;
import com.secuchart.android.sdk.base.model.FinderResultCode;
import com.secuchart.android.sdk.internal.FakeFinder;

import java.util.ArrayList;

import kr.co.bratavex.omb.api.retrofit.FakeFinderRetrofit;
import kr.co.bratavex.omb.api.retrofit.response.OCRResData;
import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.data.main.home.HomeResponse;

public class DeviceInfo implements FakeFinderReadyCallback {

    /**
     * Created on the first getInstance call; all the scan state below lives on this one object.
     */
    private static DeviceInfo instance;

    private final String tag = getClass().getSimpleName();
    private FakeFinder finder = null;
    private boolean busy = false;
    private boolean loading = false;
    /**
     * partial and fromCache are ORed into the flag passed to callback.onResult. stopFinder clears
     * both right after each report.
     */
    private boolean partial = false;
    private boolean fromCache = false;
    private Context context = null;
    private FakeFinderListener callback;
    /**
     * submitResult sends only when either value is non-empty, and clears both afterwards.
     */
    private String userId = "";
    private String token = "";
    /**
     * Detected apps, unique by package name. getApps returns this same list, and reset or
     * clearApps empties it.
     */
    private ArrayList<FakeFinderData> apps = new ArrayList<>();

    public static String getTag(DeviceInfo owner) {
        return owner.tag;
    }

    public static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    /**
     * Linear scan comparing package names with equals. It logs the result and the list size, then
     * returns the answer boxed.
     */
    private Boolean containsApp(FakeFinderData compare) {
        boolean result = false;
        if (apps != null && apps.size() > 0) {
            for (int i = 0; i < apps.size(); i++) {
                if (apps.get(i).getAppPackageName().equals(compare.getAppPackageName())) {
                    result = true;
                    break;
                }
            }
        }
        AppLogger.logInfo(HomeResponse.decodeString("") + result + OCRResData.decodeString("") + apps.size());
        return result;
    }

    /**
     * Only stores the references. The finder and its listeners are untouched.
     */
    public void setContextAndCallback(Context pContext, FakeFinderListener pCallback) {
        this.context = pContext;
        this.callback = pCallback;
    }

    /**
     * Any earlier finder is unregistered first, which also sets fakeFinderActive to false, so
     * listeners are never registered twice. The callback is not changed here.
     */
    public void attach(Context pContext) {
        this.context = pContext;
        if (finder != null) {
            unregisterListeners();
            finder = null;
        }
        finder = FakeFinder.getInstance();
        finder.setSiteId(AppConfig2.siteId);
        finder.setLicenseKey(AppConfig2.licenseKey);
        finder.registerFakeAppDetectListener(appDetectListener);
        finder.registerRemoteAppDetectListener(remoteAppDetectListener);

        AppLogger.logDebug(tag, HomeResponse.decodeString("") + context);
    }

    /**
     * Same setup as attach, but it also stores the callback that results are reported to.
     */
    public void start(Context pContext, FakeFinderListener callback) {
        this.context = pContext;

        if (finder != null) {
            unregisterListeners();
            finder = null;
        }
        finder = FakeFinder.getInstance();

        finder.setSiteId(AppConfig2.siteId);
        finder.setLicenseKey(AppConfig2.licenseKey);
        finder.registerFakeAppDetectListener(appDetectListener);
        finder.registerRemoteAppDetectListener(remoteAppDetectListener);
        this.callback = callback;

        AppLogger.logDebug(tag, OCRResData.decodeString("") + context);
    }

    /**
     * Needs an earlier attach or start. With no finder, startFinder resets state and starts
     * nothing.
     */
    public void resume(Context pContext, FakeFinderListener callback) {
        AppLogger.logDebug(tag, OCRResData.decodeString(""));
        AppLogger.logDebug(tag, HomeResponse.decodeString(""));
        this.context = pContext;
        this.callback = callback;
        AppConfig2.fakeFinderActive = true; // resume
        startFinder();

    }

    public void unregisterListeners() {
        AppLogger.logDebug(tag, OCRResData.decodeString(""));
        // The flag is cleared even when no finder exists.
        AppConfig2.fakeFinderActive = false;
        if (finder != null) {
            finder.unRegisterFakeAppDetectListener(appDetectListener);
            finder.unRegisterRemoteAppDetectListener(remoteAppDetectListener);
            finder.clearFakeAppDetectListener();
            finder.clearRemoteAppDetectListener();
        }
    }

    public void startFinder() {
        AppLogger.logDebug(tag, OCRResData.decodeString(""));
        AppLogger.logDebug(tag, HomeResponse.decodeString(""));
        // reset empties apps, so each scan reports only what it finds itself.
        reset();
        if (finder != null) {
            // Passing this routes readiness to onFakeFinderReady or onFakeFinderReadyFail.
            finder.startFakeFinderWithContext(context, this);
        }
    }

    public void startRemoteLoop(int loopCount) {
        AppLogger.logDebug(tag, OCRResData.decodeString(""));
        AppLogger.logDebug(tag, HomeResponse.decodeString(""));
        reset();
        if (finder != null) {
            // loopCount is passed straight to the finder's remote loop service.
            finder.startRemoteAppLoopService(context, loopCount, this);
        }
    }

    public void reset() {
        busy = false;
        loading = false;
        if (apps != null) {
            apps.clear();
        }
    }

    @Override
    public void onFakeFinderReady() {
        AppLogger.logDebug(tag, HomeResponse.decodeString(""));
        // Asks for both local and remote results; these arrive through the two listeners below.
        finder.fetchFakeAppResult();
        finder.fetchRemoteAppResult();
    }

    @Override
    public void onFakeFinderReadyFail(int i) {
        AppLogger.logWarning(tag, OCRResData.decodeString("") + i);
        // A failed start reaches the caller only as onFail.
        callback.onFail();
    }

    private FakeAppDetectListener appDetectListener = new FakeAppDetectListener() {
        @Override
        public void onPartial(final boolean remoteLoop, ArrayList<FakeFinderData> pApps) {
            AppLogger.logDebug(tag, ("Partial"));
            if (remoteLoop) {
                AppLogger.logDebug(tag, ("Loop Partial"));
            }
            // Set before notifyResult so the reported flag is true. notifyResult already calls
            // stopFinder, so the next line clears the flags again.
            partial = true;
            notifyResult(true, remoteLoop);

            stopFinder();
        }

        @Override
        public void onFail(final boolean remoteLoop, final int resultCode) {
            AppLogger.logDebug(tag, ("Fail"));
            if (remoteLoop) {
                AppLogger.logDebug(tag, ("Loop Fail"));
            }
            // Stops the scan before telling the callback, then ends the remote loop when this
            // result came from it.
            stopFinder();
            callback.onFail();
            if (remoteLoop) {
                stopRemoteLoop();
            }
        }

        @Override
        public void onFake(final boolean remoteLoop, ArrayList<FakeFinderData> pApps) {
            AppLogger.logDebug(tag, ("OnFake"));
            // Like onReBuild and onStored, it reads only pApps.get(0), so an empty list throws and
            // any later entries are ignored.
            if (!TextUtils.isEmpty(pApps.get(0).getAppPackageName())) {
                AppLogger.logDebug(tag, ("Fake App:") + pApps.get(0).getAppPackageName());
            }
            partial = false;
            fromCache = false;
            if (!containsApp(pApps.get(0))) {
                apps.add(pApps.get(0));
                AppLogger.logDebug(tag, ("") + apps.size());
            }
            notifyResult(true, remoteLoop);
        }

        @Override
        public void onReBuild(final boolean remoteLoop, ArrayList<FakeFinderData> pApps) {
            AppLogger.logDebug(tag, ("") + remoteLoop);
            AppLogger.logDebug(tag, ("Rebuild"));
            if (!TextUtils.isEmpty(pApps.get(0).getAppPackageName())) {
                AppLogger.logDebug(tag, ("Rebuild App:") + pApps.get(0).getAppPackageName());
            }
            partial = false;
            // fromCache set to true makes onResult's flag true, unlike onFake and onStored.
            fromCache = true;
            if (!containsApp(pApps.get(0))) {
                apps.add(pApps.get(0));
                AppLogger.logDebug(tag, ("") + apps.size());
            }
            notifyResult(true, remoteLoop);
        }

        @Override
        public void onNotFound(boolean remoteLoop) {
            AppLogger.logDebug(tag, ("") + remoteLoop);
            AppLogger.logDebug(tag, ("NotFound"));
            partial = false;
            fromCache = false;
            // Still reports the current apps list, which can hold entries merged earlier by the
            // remote listener.
            notifyResult(true, remoteLoop);
        }

        @Override
        public void onStored(final boolean remoteLoop, ArrayList<FakeFinderData> pApps) {
            AppLogger.logDebug(tag, ("") + remoteLoop);
            AppLogger.logDebug(tag, ("onStored"));
            if (!TextUtils.isEmpty(pApps.get(0).getAppPackageName())) {
                AppLogger.logDebug(tag, ("Stored App:") + pApps.get(0).getAppPackageName());
            }
            partial = false;
            fromCache = false;
            if (!containsApp(pApps.get(0))) {
                apps.add(pApps.get(0));
                AppLogger.logDebug(tag, ("") + apps.size());
            }
            notifyResult(true, remoteLoop);
        }
    };

    private RemoteAppDetectListener remoteAppDetectListener = new RemoteAppDetectListener() {
        @Override
        public void onResult(final FinderInfo remoteFinderInfo, ArrayList<FakeFinderData> pApps) {
            AppLogger.logDebug(tag, ("") + remoteFinderInfo.getFinderResultCode());
            if (pApps == null) {
                AppLogger.logWarning(tag, ("") + remoteFinderInfo.getExtraData());
            }
            // Evaluated before the success check below.
            AppLogger.logDebug(tag, ("") + remoteFinderInfo.getFinderExtraData().getAppCount());
            // A non-success code or null list ends here without changing apps.
            if (remoteFinderInfo.getFinderResultCode() != FinderResultCode.SUCCESS || pApps == null) {
                return;
            }

            for (int i = 0; i < pApps.size(); i++) {
                AppLogger.logVerbose(tag, ("") + pApps.get(i).getAppPackageName());
                AppLogger.logVerbose(tag, ("") + pApps.get(i).toString());
            }

            if (pApps != null && pApps.size() > 0) {
                for (int i = 0; i < pApps.size(); i++) {
                    // Merges every new package but never calls the callback; the apps appear at
                    // the next notifyResult.
                    if (!containsApp(pApps.get(i))) {
                        apps.add(pApps.get(i));
                    }
                }
            }
        }
    };

    public void stopRemoteLoop() {
        AppLogger.logDebug(tag, HomeResponse.decodeString(""));
        // Stops the loop only in remoteLoopMode.
        if (finder != null && AppConfig2.remoteLoopMode) {
            finder.stopRemoteAppLoopService();
        }
    }

    public void stopFinder() {
        loading = false;
        partial = false;
        fromCache = false;
        // In remoteLoopMode only the flags are cleared and the finder keeps running. Otherwise it
        // is stopped only when initialize() returns true.
        if (!AppConfig2.remoteLoopMode) {
            busy = false;
            if (finder != null && finder.initialize()) {
                finder.stopFakeFinder();
                AppLogger.logDebug(tag, OCRResData.decodeString(""));
                AppLogger.logDebug(tag, HomeResponse.decodeString(""));
            }
        }
    }

    /**
     * Example: onFake with remoteLoop true adds a first app, so size is 1. The loop stops, the
     * result is submitted, then onResult("", apps, false) runs and stopFinder follows.
     */
    private void notifyResult(boolean fake, boolean remoteLoop) {
        if (fake) {
            if (remoteLoop && apps != null && apps.size() > 0) {
                AppLogger.logDebug(tag, HomeResponse.decodeString(""));
                stopRemoteLoop();
                submitResult();
            }
            // The live apps list is handed over, so the caller's later edits change this object's
            // state.
            callback.onResult("", apps == null ? new ArrayList<FakeFinderData>() : apps, partial || fromCache);
            stopFinder();
        }
    }

    public ArrayList<FakeFinderData> getApps() {
        return apps;
    }

    public int getAppCount() {
        int count = 0;
        // A null or empty list gives 0.
        if (ObjectUtils.isEmpty(apps)) {
            return count;
        }
        count = apps.size();
        return count;
    }

    public void clearApps() {
        if (apps != null) {
            apps.clear();
        }
    }

    public void removeApp(int pos) {
        try {
            // An out-of-range pos is logged and ignored.
            if (apps != null) {
                apps.remove(pos);
            }
        } catch (IndexOutOfBoundsException e) {
            AppLogger.logDebug(tag, OCRResData.decodeString(""));
        } catch (NullPointerException e1) {
            AppLogger.logDebug(tag, HomeResponse.decodeString(""));
        }
    }

    public String getInstallId() {
        // Empty string until attach or start has created a finder.
        if (finder != null) {
            return finder.getInstallId();
        } else {
            return ("");
        }
    }

    public void clearCredentials() {
        userId = "";
        token = "";
    }

    private void submitResult() {
        AppLogger.logDebug(tag, OCRResData.decodeString("") + userId + HomeResponse.decodeString("") + token);
        if (!userId.equals("") || !token.equals("")) {
            String keyId = ("");
            // keyId falls back to an empty string when the finder has no install id.
            if (!TextUtils.isEmpty(finder.getInstallId())) {
                keyId = finder.getInstallId();
                AppLogger.logWarning(tag, OCRResData.decodeString("") + keyId);
            }
            FakeFinderRetrofit.getInstance().setFakeFinderResult(TextUtil.getDeviceId(context), apps, userId, token, keyId, new ServerCheckListener2(this));
            // Cleared after the request is made, so later loops send nothing until credentials are
            // set again.
            clearCredentials();
        }
    }

}
