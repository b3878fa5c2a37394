/*
 * Adds one observable message string to CommonViewModel for fingerprint setup.
 */
package kr.co.bratavex.omb.view.set.fingerprint;

import androidx.lifecycle.MutableLiveData;

import kr.co.bratavex.omb.viewmodel.CommonViewModel;

public class FingerprintSetViewModel extends CommonViewModel {
    public MutableLiveData<String> msg = new MutableLiveData<>();
}
