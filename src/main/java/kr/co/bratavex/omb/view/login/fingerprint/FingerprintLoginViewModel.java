package kr.co.bratavex.omb.view.login.fingerprint;

import androidx.lifecycle.MutableLiveData;

import kr.co.bratavex.omb.viewmodel.CommonViewModel;

public class FingerprintLoginViewModel extends CommonViewModel {

    public MutableLiveData<String> msg = new MutableLiveData<>();
    public MutableLiveData<String> errMsg = new MutableLiveData<>();

}
