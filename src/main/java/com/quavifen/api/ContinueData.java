package com.quavifen.api;

/** Where a waiting client stands in the queue, from the server's last answer. */
public class ContinueData {
    int currentWaitTimeSecond;
    int currentWaitPercent;
    int currentWaitCount;
    int currentNextCount;
    int firstWaitCount;
    int acountNotice;
    int updateAcount;

    public int getCurrentWaitTimeSecond() {
        return currentWaitTimeSecond;
    }

    public int getCurrentWaitPercent() {
        return currentWaitPercent;
    }

    public int getCurrentWaitCount() {
        return currentWaitCount;
    }

    public int getCurrentNextCount() {
        return currentNextCount;
    }

    public int getAcountNotice() {
        return acountNotice;
    }

    public int getUpdateAcount() {
        return updateAcount;
    }
}
