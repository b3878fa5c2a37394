package kr.co.bratavex.omb.main;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.main.mybanking.refresh.ui.RecyclerRefreshLayout;

/**
 * 메인 탭(나의 뱅킹 등) Fragment 의 공통 부분: 소속 Activity, 탭바 ViewModel, 목록 데이터,
 * 당겨서 새로고침 시 requestRefresh() 호출.
 */
public abstract class BaseFragment2 extends Fragment implements MainFragment {

    public final String TAG = getClass().getSimpleName();

    protected Activity mActivity;
    protected MainViewModel mainVM;
    protected boolean isShowPushPopUp;

    protected final List<Object> bankList = new ArrayList<>();
    protected final List<Object> loanList = new ArrayList<>();
    protected final List<Object> cardList = new ArrayList<>();

    protected final RecyclerRefreshLayout.OnRefreshListener mRefreshEventDetector = this::requestRefresh;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        if (mainVM == null) {
            mainVM = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        }
    }

    /** 화면 데이터 초기화 */
    protected void initData() {
        bankList.clear();
        loanList.clear();
        cardList.clear();
    }

    public void closeProgressDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).closeProgressDialog();
        }
    }

    /** 스켈레톤(로딩) 화면 표시 여부 */
    public void showSkeleton(boolean show) {
    }

    /** 화면 데이터 다시 요청 */
    protected void requestRefresh() {
    }

    /** PUSH 안내 팝업 표시 요청 */
    public void isShowPushPopUp(boolean isShow) {
    }

    /** 금액 표시 여부 변경 */
    protected void setBalDspYn(boolean dspYn) {
    }

    @Override
    public void setRefreshEnable(boolean enable) {
    }

    protected void initRecyclerRefreshLayout() {
    }
}
