/*
 * Holds the pattern screen's state as LiveData: the drawn password, the result code and the
 * attempt count. It also fixes the result codes and the attempt limits, and keeps a main-looper
 * handler bound to this model.
 */
package kr.co.bratavex.omb.view.pattern;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import kr.co.bratavex.omb.viewmodel.CommonViewModel;

public class PatternViewModel extends CommonViewModel {
    // 패턴 그리기 result code
    public final int PATTERN_SUCCESS = 0;
    public final int PATTERN_ERROR = 1;

    // 최대 입력 횟수 지정
    public final int MAX_REG_COUNT = 3;
    public final int MAX_AUTH_COUNT = 5;

    // 패턴 그림 결과
    public MutableLiveData<String> password = new MutableLiveData<>();
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();

    // 시도회수
    public MutableLiveData<Integer> tryCount = new MutableLiveData<>();

    public PatternViewModel() {

    }

    public Handler drawPatternHandler = new DrawPatternHandler(this, Looper.getMainLooper());
}
