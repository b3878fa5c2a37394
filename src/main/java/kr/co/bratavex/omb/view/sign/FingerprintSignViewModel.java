package kr.co.bratavex.omb.view.sign;

import kr.co.bratavex.omb.viewmodel.CommonViewModel;

/** The view model type the fingerprint sign screen's binding takes; the screen hands it a FingerprintLoginViewModel. */
public class FingerprintSignViewModel extends CommonViewModel {
}
