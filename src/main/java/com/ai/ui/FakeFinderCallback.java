package com.ai.ui;

import java.util.ArrayList;

import kr.co.bratavex.omb.data.FakeFinderData;

public interface FakeFinderCallback {
    void onResult(String result, ArrayList<FakeFinderData> packageInfos, Boolean isLatest);
    void onFail();
}
