package com.secuchart.android.sdk.base.listener;

import java.util.ArrayList;

import kr.co.bratavex.omb.data.FakeFinderData;

/** Stand-in (fake-app finder SDK): the local check's results. */
public interface FakeAppDetectListener {
    void onPartial(boolean remoteLoop, ArrayList<FakeFinderData> apps);

    void onFail(boolean remoteLoop, int resultCode);

    void onFake(boolean remoteLoop, ArrayList<FakeFinderData> apps);

    void onReBuild(boolean remoteLoop, ArrayList<FakeFinderData> apps);

    void onNotFound(boolean remoteLoop);

    void onStored(boolean remoteLoop, ArrayList<FakeFinderData> apps);
}
