package kr.co.bratavex.omb.main;

import androidx.lifecycle.ViewModel;

/**
 * fragment_fingerprient 레이아웃의 바인딩 변수 vm 의 타입
 */
public class FragmentFingerprintViewModel extends ViewModel {
}
