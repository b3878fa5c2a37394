package com.ai.ui;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.view.dialog.DialogButtonListener;

/**
 * 스마트 로그인(PUSH) 안내 팝업: 확인하면 떠 있던 로그인 화면을 닫고 등록된 방식으로 다시 로그인 화면을 고른다.
 */
public class SmartLoginDialogListener implements DialogButtonListener {

    public final MainActivity activity;
    private final Fragment fragment;

    public SmartLoginDialogListener(MainActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onPressButton(int index, Dialog dialog) {
        dialog.dismiss();
        if (index != 0) {
            return;
        }
        if (fragment != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        activity.showProgress();
    }
}
