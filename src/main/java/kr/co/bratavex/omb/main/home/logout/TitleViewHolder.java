package kr.co.bratavex.omb.main.home.logout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 홈 화면 목록의 제목(타이틀) 행 ViewHolder. 홈 행 레이아웃들의 바인딩 변수 vm 의 타입.
 */
public class TitleViewHolder extends RecyclerView.ViewHolder {

    public TitleViewHolder(View itemView) {
        super(itemView);
    }
}
