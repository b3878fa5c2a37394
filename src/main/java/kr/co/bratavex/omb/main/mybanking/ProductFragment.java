package kr.co.bratavex.omb.main.mybanking;

import android.view.View;

/**
 * 길게 눌러 끄는 계좌 행의 복사본(배경 레이어에 띄운 뷰)과 그 표시 상태
 */
public class ProductFragment {

    public final View view;

    public ProductFragment(View view) {
        this.view = view;
    }

    public void setDragCopy(boolean dragCopy) {
        view.setAlpha(dragCopy ? 0.9f : 1f);
    }

    /** 놓을 위치(이체 대상) 위에 있으면 선택 상태로 표시 */
    public void setSelectedState(boolean selected) {
        view.setSelected(selected);
    }
}
