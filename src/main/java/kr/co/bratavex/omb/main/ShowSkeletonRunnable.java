package kr.co.bratavex.omb.main;

import android.view.View;

/**
 * 나의 뱅킹(간편) 스켈레톤 화면을 보이고 새로고침을 막는다 (UI 스레드에서 실행).
 */
public class ShowSkeletonRunnable implements Runnable {

    public final FragmentMyBankingSimple fragment;

    public ShowSkeletonRunnable(FragmentMyBankingSimple fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.binding.accountSimpleNestScrollView.setVisibility(View.INVISIBLE);
        fragment.binding.accountSimpleSkeleton.accountSimpleSkeletonLayout.setVisibility(View.VISIBLE);
        fragment.binding.accountSimpleSkeleton.accountSimpleSkeletonLayout.startShimmer();
        fragment.setRefreshEnable(false);
    }
}
