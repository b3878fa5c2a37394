package com.ai.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.databinding.WebFragmentBinding;
import kr.co.bratavex.omb.main.mydata.MyDataMainActivity;
import kr.co.bratavex.omb.view.web.WebViewModel;

/**
 * 웹뷰 하나를 담은 탭 화면(Fragment)의 공통 부분.
 * hasGnb 이면 마이데이터 메인의 하단 탭으로서 메인 데이터 요청 상태(LOGIN, NO_MEMBER, 탭 번호)를 지켜보고
 * OwnerStateObserver 가 이 화면의 메뉴 주소를 읽게 한다.
 */
public class BaseWebActivity extends Fragment {

    public final String TAG = getClass().getSimpleName();

    public WebFragmentBinding binding;
    public WebViewModel viewModel = new WebViewModel();
    /** 마지막으로 받은 메인 데이터 요청 상태 */
    public String serviceState = "";
    /** 하단 탭(GNB) 화면 여부 */
    protected boolean hasGnb;
    /** 하위 탭을 가진 화면 여부: 주소는 상태를 받은 뒤에 읽는다 */
    protected boolean hasTabs;

    public static String getLogTag(BaseWebActivity fragment) {
        return fragment.TAG;
    }

    /** 하단 탭 번호(1 베이스) */
    public int getTabIndex() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.web_fragment, container, false);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (hasGnb && getActivity() instanceof MyDataMainActivity) {
            ((MyDataMainActivity) getActivity()).getViewModel().needRequestMainData
                    .observe(getViewLifecycleOwner(), new OwnerStateObserver(this));
            if (!hasTabs && this instanceof TabPageLoader) {
                ((TabPageLoader) this).onValue("");
            }
        }
    }
}
