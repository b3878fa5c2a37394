package com.ai.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.login.fingerprint.FingerprintLoginActivity;

/**
 * 메인 화면 안의 생체(지문) 로그인 화면: 로그인 버튼으로 지문 로그인을 시작한다 (결과는 Activity 가 4114 로 받는다).
 * 인자의 값들(생체 인증서 사용 여부, INTENT_BANKID_CALLPAGE, INTENT_PUSH)을 그대로 넘긴다.
 */
public class BioLoginFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_login, container, false);
        root.findViewById(R.id.btn_main_login).setOnClickListener(v -> startLogin());
        return root;
    }

    private void startLogin() {
        Intent intent = new Intent(getActivity(), FingerprintLoginActivity.class);
        if (getArguments() != null) {
            intent.putExtras(getArguments());
        }
        intent.putExtra("PURPOSE", 16402);
        intent.putExtra("IS_LOGINTYPE", 3);
        requireActivity().startActivityForResult(intent, 4114);
    }
}
