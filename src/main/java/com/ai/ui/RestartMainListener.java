/*
 * On any result, shows a toast and restarts MainActivity in a fresh task, ignoring the title,
 * message and tag arguments.
 */
package com.ai.ui;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import kr.co.bratavex.omb.data.main.home.ext.FloorBannerMap;
import kr.co.bratavex.omb.main.MainActivity;

/**
 * 결과를 받으면 Toast를 띄우고 새 태스크로 MainActivity를 연 뒤 현재 액티비티들을 종료한다.
 * 콜백 파라미터는 사용하지 않는다.
 */
public class RestartMainListener implements ResultListener {
    public final BridgeHost owner;
    public final AppCompatActivity activity;

    public RestartMainListener(BridgeHost owner, AppCompatActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onResult(String title, String message, String tag) {
        AppLogger.logTrace(FloorBannerMap.unmaskString(""));

        Toast.makeText(owner.context, ResourceUtils.decodeText((Object) ""), Toast.LENGTH_SHORT).show();

        // The intent is built with the owner's context but started from the activity field.
        Intent intent = new Intent(owner.context, MainActivity.class);
        intent.putExtra("", FloorBannerMap.unmaskString(""));
        // NEW_TASK together with CLEAR_TASK removes the task's existing activities before
        // MainActivity starts, so Back cannot return to the old screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // finishAffinity also finishes the current activity and the activities below it that share
        // its affinity.
        activity.finishAffinity();
    }
}
