package com.ai.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.login.pattern.PatternLoginActivity;

/**
 * 메인 화면 안의 기본 로그인 화면: 로그인 버튼으로 패턴 로그인을 시작한다 (결과는 Activity 가 4113 으로 받는다).
 * 인자: INTENT_BANKID_CALLPAGE, INTENT_PUSH
 */
public class CertLoginFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_login, container, false);
        root.findViewById(R.id.btn_main_login).setOnClickListener(v -> startLogin());
        return root;
    }

    private void startLogin() {
        Intent intent = new Intent(getActivity(), PatternLoginActivity.class);
        intent.putExtra("PURPOSE", 16391);
        intent.putExtra("IS_LOGINTYPE", 1);
        if (getArguments() != null) {
            intent.putExtra("INTENT_BANKID_CALLPAGE", getArguments().getString("INTENT_BANKID_CALLPAGE"));
            intent.putExtra("INTENT_PUSH", getArguments().getBoolean("INTENT_PUSH"));
        }
        requireActivity().startActivityForResult(intent, 4113);
    }
}
