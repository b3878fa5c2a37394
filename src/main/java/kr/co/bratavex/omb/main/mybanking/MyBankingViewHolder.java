package kr.co.bratavex.omb.main.mybanking;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 나의 뱅킹 목록의 행: 길게 눌러 끌 때 복사본의 기준이 되는 내용 뷰와 끄는 중 여부를 가진다.
 */
public abstract class MyBankingViewHolder extends RecyclerView.ViewHolder {

    private boolean dragging;

    public MyBankingViewHolder(View itemView) {
        super(itemView);
    }

    /** 끌 때 복사해 띄우는 내용 뷰 */
    public View getContentView() {
        return itemView;
    }

    public boolean isDragging() {
        return dragging;
    }

    /** 끄는 동안 원래 행은 숨긴다 */
    public void setDragging(boolean dragging) {
        this.dragging = dragging;
        getContentView().setVisibility(dragging ? View.INVISIBLE : View.VISIBLE);
    }
}
