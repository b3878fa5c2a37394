package com.ai.obf;

import java.util.ArrayList;

import kr.co.bratavex.omb.data.FakeFinderData;

public interface FakeFinderListener {
    void onResult(String result, ArrayList<FakeFinderData> packageInfos, Boolean isLatest);
    void onFail();
}
