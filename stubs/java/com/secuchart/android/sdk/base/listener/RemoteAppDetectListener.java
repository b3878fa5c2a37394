package com.secuchart.android.sdk.base.listener;

import com.secuchart.android.sdk.base.model.FinderInfo;

import java.util.ArrayList;

import kr.co.bratavex.omb.data.FakeFinderData;

/** Stand-in (fake-app finder SDK): the remote check's result. */
public interface RemoteAppDetectListener {
    void onResult(FinderInfo info, ArrayList<FakeFinderData> apps);
}
