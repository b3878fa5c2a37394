/*
 * Shows the deposit and savings items of the assets section as cards, one for each entry of the
 * list passed to the constructor. Card width depends on how many items there are. Each card shows
 * a date, an organisation image, the product name and the account number, and items flagged for
 * today get a gray background. Clicking a card looks up its entry by adapter position and opens
 * that entry's menu id through AppUtils2.
 */
package kr.co.bratavex.omb.main.mydata.fragment.adapter;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.ui.AppLog;
import com.ai.ui.AppUtils;
import com.ai.ui.AppUtils2;
import com.ai.ui.GnbSelectListener;
import com.ai.ui.ImageLoader3;

import java.util.ArrayList;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.ScTanentRetrofit;
import kr.co.bratavex.omb.data.welboard.DpstInfo;
import kr.co.bratavex.omb.databinding.RowAssetsMaturityBinding;

public class AssetsMaturityAdapter extends BaseWelBoardAdapter<AssetsMaturityAdapter.ViewHolder> {

    // 로그에서 TAG 로 현재 Class 명을 확인할 수 있도록 작성
    private final String TAG = this.getClass().getSimpleName();

    /**
     * A null list gives a count of 0, so no rows are bound without data.
     */
    private ArrayList<DpstInfo.ItemList> listDpstInfo = null;


    @Override
    public int getItemCount() {
        if (listDpstInfo == null)
            return 0;
        else
            return listDpstInfo.size();
    }

    /**
     * The clicked row's position comes from the parent RecyclerView, not the shared position
     * field, which holds whichever row was bound last. The method acts only when the context
     * implements GnbSelectListener, though it doesn't call that listener.
     */
    public void onClickMaturity(View view) {
        if ((context instanceof GnbSelectListener)) {
            AppUtils2.openWebPageExternal(context, listDpstInfo.get(((RecyclerView) view.getParent()).getChildAdapterPosition(view)).getMenuId());
        }
    }


    @Override
    public void bindViewHolder(ViewHolder holder) {

        if (listDpstInfo == null)
            return;

        holder.rowAssetsMaturityBinding.setAdapter(this);

        try {

            // A single card fills the parent width at 130dp height, with a 16dp left and a 32dp
            // right margin. With several cards, each is 290dp wide and only the last gets the 32dp
            // right margin. For example, with 3 items only position 2 gets it.
            if (getItemCount() == 1) {
                ConstraintLayout.LayoutParams scrollParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, AppUtils.dimensionToPixels(130.0F, context.getResources()));
                scrollParams.leftMargin = AppUtils.dimensionToPixels(16.0F, context.getResources());
                scrollParams.rightMargin = AppUtils.dimensionToPixels(32.0F, context.getResources());
                holder.rowAssetsMaturityBinding.layoutAssetsMaturity.setLayoutParams(scrollParams);
            } else {
                ConstraintLayout.LayoutParams scrollParams = new ConstraintLayout.LayoutParams(AppUtils.dimensionToPixels(290.0F, context.getResources()), AppUtils.dimensionToPixels(130.0F, context.getResources()));
                scrollParams.leftMargin = AppUtils.dimensionToPixels(16.0F, context.getResources());
                if (position == (getItemCount() - 1)) {
                    scrollParams.rightMargin = AppUtils.dimensionToPixels(32.0F, context.getResources());
                }
                holder.rowAssetsMaturityBinding.layoutAssetsMaturity.setLayoutParams(scrollParams);
            }

            // position is the base-class field set by onBindViewHolder just before this call.
            holder.rowAssetsMaturityBinding.tvDate.setText(listDpstInfo.get(position).getDday());
            AppLog.logDebug(TAG, ScTanentRetrofit.decodeString("") + listDpstInfo.get(position).getOrgImageUrl());
            ImageLoader3.getInstance().loadImageWithLog(context, holder.rowAssetsMaturityBinding.imgOrgan, listDpstInfo.get(position).getOrgImageUrl());
            holder.rowAssetsMaturityBinding.tvTitle.setText(listDpstInfo.get(position).getProdNm());
            holder.rowAssetsMaturityBinding.tvDesc.setText(listDpstInfo.get(position).getDpsinAccNo());
            // Both branches set a background, so a recycled card never keeps the background of the
            // item it showed before.
            if (listDpstInfo.get(position).getTodayYn()) {
                holder.rowAssetsMaturityBinding.layoutAssetsMaturity.setBackgroundResource(R.drawable.background_gray_f6_rounded);
            } else {
                holder.rowAssetsMaturityBinding.layoutAssetsMaturity.setBackgroundResource(R.drawable.background_white_border_ee_rounded);
            }
        } catch (NullPointerException e) {
            AppLog.logException(e);
        }

    }

    public AssetsMaturityAdapter(Context context, ArrayList<DpstInfo.ItemList> listDpstInfo) {
        super(context, R.layout.row_assets_maturity);
        this.listDpstInfo = listDpstInfo;
    }

    @Override
    public ViewHolder createViewHolder(ViewDataBinding binding) {
        return new ViewHolder((RowAssetsMaturityBinding) binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public RowAssetsMaturityBinding rowAssetsMaturityBinding;

        public ViewHolder(RowAssetsMaturityBinding itemView) {
            super(itemView.getRoot());
            rowAssetsMaturityBinding = itemView;
        }
    }

}
