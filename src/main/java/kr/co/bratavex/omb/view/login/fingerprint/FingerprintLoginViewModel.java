/*
 * Adds two observable strings, msg and errMsg, to the state inherited from
 * FingerprintSignViewModel.
 */
package kr.co.bratavex.omb.view.login.fingerprint;

import androidx.lifecycle.MutableLiveData;

import kr.co.bratavex.omb.view.sign.FingerprintSignViewModel;

public class FingerprintLoginViewModel extends FingerprintSignViewModel {

    public MutableLiveData<String> msg = new MutableLiveData<>();
    public MutableLiveData<String> errMsg = new MutableLiveData<>();

}
