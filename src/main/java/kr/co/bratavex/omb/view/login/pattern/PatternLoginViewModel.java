/*
 * Holds observable LiveData that a view can watch: an error message, two message strings, and the
 * isAvailableFingerprint and isAvailableCertBio flags.
 */
package kr.co.bratavex.omb.view.login.pattern;

import androidx.lifecycle.MutableLiveData;

import kr.co.bratavex.omb.viewmodel.CommonViewModel;

public class PatternLoginViewModel extends CommonViewModel {
    public MutableLiveData<String> errMsg = new MutableLiveData<>();
    public MutableLiveData<String> msg = new MutableLiveData<>();
    public MutableLiveData<String> msg1 = new MutableLiveData<>();

    public MutableLiveData<Boolean> isAvailableFingerprint = new MutableLiveData<>();
    public MutableLiveData<Boolean> isAvailableCertBio = new MutableLiveData<>();

}
