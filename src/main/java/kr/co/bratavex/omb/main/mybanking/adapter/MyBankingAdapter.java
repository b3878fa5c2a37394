package kr.co.bratavex.omb.main.mybanking.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 나의 뱅킹 목록 어댑터: 행을 끌어 놓으면 목록을 다시 그린다.
 */
public abstract class MyBankingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public void onDragFinished() {
        notifyDataSetChanged();
    }
}
