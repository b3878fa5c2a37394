package com.zenvatra.saib.api;

/** Receives the events of one scraping task: progress (8), interactions (2, 3, 7) and the result (1). */
public interface AIBEvents {
    void onResult(int type, AIBResult result);
}
