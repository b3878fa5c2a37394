package com.ai.ui;

import kr.co.bratavex.omb.main.MainActivity;

/**
 * 나의 뱅킹이 받은 새 알림 수를 앱 아이콘 배지에 표시한다.
 */
public class BadgeCountListener implements IndexCallback {

    public final MainActivity activity;

    public BadgeCountListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndex(int count) {
        UrlEncoder.setBadgeCount(activity, count);
    }
}
