package com.zenvatra.saib.api;

import java.util.ArrayList;

/** Receives the events of a group of scraping tasks, and all their results once every task has ended. */
public interface AIBMultiEvents {
    void onProgress(int type, AIBResult result);

    void onResult(ArrayList<AIBResult> results);
}
