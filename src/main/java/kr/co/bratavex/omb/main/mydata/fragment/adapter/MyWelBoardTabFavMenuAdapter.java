/*
 * Deprecated adapter for a fixed list of three favourite-menu rows. Every row gets the same
 * decoded title text and this adapter as its binding variable. onClickFavoriteStar inverts the
 * checked state of the view it receives if that view is a CheckBox, and ignores any other view.
 */
package kr.co.bratavex.omb.main.mydata.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.ui.KeyboardResizer;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.databinding.LayoutMyWelboardTabFavMenuBinding;

@Deprecated
public class MyWelBoardTabFavMenuAdapter  extends BaseWelBoardAdapter<MyWelBoardTabFavMenuAdapter.ViewHolder> {

    // 로그에서 TAG 로 현재 Class 명을 확인할 수 있도록 작성
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Shadows the base class's public context field. The constructor sets both to the same value.
     */
    private Context context;

    public void onClickFavoriteStar(View view) {

        if (view instanceof CheckBox) {
            CheckBox checkBox = (CheckBox) view;

            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);
            }

        }

    }


    @Override
    public void bindViewHolder(MyWelBoardTabFavMenuAdapter.ViewHolder holder) {
        holder.layoutMyWelboardTabFavMenuBinding.setAdapter(this);
        holder.layoutMyWelboardTabFavMenuBinding.tvFavTitle.setText(KeyboardResizer.decodeString(""));
    }

    public MyWelBoardTabFavMenuAdapter(Context context) {
        super(context, R.layout.layout_my_welboard_tab_fav_menu);
        this.context = context;
    }

    @Override
    public MyWelBoardTabFavMenuAdapter.ViewHolder createViewHolder(ViewDataBinding binding) {
        return new MyWelBoardTabFavMenuAdapter.ViewHolder((LayoutMyWelboardTabFavMenuBinding) binding);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 3, whatever the base itemCount holds.
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public LayoutMyWelboardTabFavMenuBinding layoutMyWelboardTabFavMenuBinding;

        public ViewHolder(LayoutMyWelboardTabFavMenuBinding itemView) {
            super(itemView.getRoot());
            layoutMyWelboardTabFavMenuBinding = itemView;
        }
    }

}
