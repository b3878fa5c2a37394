package com.pririra.service.callquest.emptyview;

public class CallQuestEmptyViewData {

    public static synchronized CallQuestEmptyView getEmptyWebView() {
        return CallQuestEmptyViewData.emptyWebView;
    }

    public static synchronized void init() {
        if(CallQuestEmptyViewData.emptyWebView != null) {
            CallQuestEmptyViewData.emptyWebView.stop();
        }

        CallQuestEmptyViewData.setEmptyWebView(null);
    }

    public static synchronized void setEmptyWebView(CallQuestEmptyView emptyWebView) {
        CallQuestEmptyViewData.emptyWebView = emptyWebView;
    }

    private static CallQuestEmptyView emptyWebView = null;
}
