package kr.co.bratavex.omb.main.mybanking;

import kr.co.bratavex.omb.api.retrofit.LogoutRetrofit;

/**
 * 중복 로그인으로 로그아웃한 결과: 성공하면 처음 화면으로, 실패하면 오류 팝업을 띄우게 한다.
 */
public class LogoutCallback implements LogoutRetrofit.OnLogoutListener {

    public final MyBankingFragmentSimpleViewModel vm;

    public LogoutCallback(MyBankingFragmentSimpleViewModel vm) {
        this.vm = vm;
    }

    @Override
    public void onSuccess() {
        vm.isDupliLogin.postValue(true);
    }

    @Override
    public void onFail() {
        vm.isDupliLogin.postValue(false);
    }
}
