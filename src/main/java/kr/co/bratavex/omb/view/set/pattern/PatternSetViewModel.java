/*
 * Pattern setup state on CommonViewModel: one observable try count next to limits of 3 for
 * re-confirmation and 5 for authentication errors, three message streams and a two-slot string
 * buffer.
 */
package kr.co.bratavex.omb.view.set.pattern;

import androidx.lifecycle.MutableLiveData;

import kr.co.bratavex.omb.viewmodel.CommonViewModel;

public class PatternSetViewModel extends CommonViewModel {

    public MutableLiveData<Integer> tryCount = new MutableLiveData<>();

    public final int MAX_REG_COUNT = 3; // 패턴 재확인 시 최대 횟수
    public final int MAX_AUTH_COUNT = 5; // 패턴 인증 오류시 최대 횟수

    public MutableLiveData<String> msg = new MutableLiveData<>();
    public MutableLiveData<String> msg1 = new MutableLiveData<>();
    public MutableLiveData<String> errMsg = new MutableLiveData<>();

    public String[] cipherString = new String[] {"",""};

}
