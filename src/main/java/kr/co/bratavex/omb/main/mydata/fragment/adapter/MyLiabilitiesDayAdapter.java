/*
 * Fills the horizontal repayment-schedule list, one card for each RdptInfo item, with a count of
 * zero when the list is null. Each bind sizes the card from the item count and position, then
 * colours it by checking the overdue flag, then the due-soon flag, and otherwise using the normal
 * style. After that it sets the day, lender and product texts and loads the lender logo. Runtime
 * errors during binding are logged and not thrown further.
 */
package kr.co.bratavex.omb.main.mydata.fragment.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.StringDecoder;
import kr.co.bratavex.omb.data.welboard.EventInfo;
import kr.co.bratavex.omb.data.welboard.RdptInfo;
import kr.co.bratavex.omb.databinding.RowRepaymentScheduleBinding;
import kr.co.bratavex.omb.nftf.utils.DensityUtil;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.util.ImageLoader;

/**
 * 상환 일정 어댑터
 */
public class MyLiabilitiesDayAdapter extends BaseWelBoardAdapter<MyLiabilitiesDayAdapter.ViewHolder>{
    private final String TAG = getClass().getSimpleName();
    public class ViewHolder extends RecyclerView.ViewHolder {
        RowRepaymentScheduleBinding rowRepaymentScheduleBinding;

        public ViewHolder(RowRepaymentScheduleBinding itemView) {
            super(itemView.getRoot());
            rowRepaymentScheduleBinding = itemView;
        }
    }

    /**
     * Set only by the constructor. bindViewHolder reads the item at the current position from this
     * list.
     */
    private ArrayList<RdptInfo.ItemList> listRdptInfo = null;

    public MyLiabilitiesDayAdapter(Context c, ArrayList<RdptInfo.ItemList> listRdptInfo) {
        super(c, R.layout.row_repayment_schedule);
        this.listRdptInfo = listRdptInfo;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so bindViewHolder is never reached with a null list in
        // normal use.
        return listRdptInfo == null ? 0 : listRdptInfo.size();
    }

    @Override
    void bindViewHolder(ViewHolder holder) {
        if (listRdptInfo == null) return;

        holder.rowRepaymentScheduleBinding.setAdapter(this);
        try {

            int width = 0;
            // A single repayment card fills the width at 130dp high, with 16dp on the left and
            // 32dp on the right.
            if (getItemCount()==1){
                width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, DensityUtil.dpToPx(130, context.getResources()));
                params.leftMargin =  DensityUtil.dpToPx(16, context.getResources());
                params.rightMargin =  DensityUtil.dpToPx(32, context.getResources());
                holder.rowRepaymentScheduleBinding.layoutRepayment.setLayoutParams( params );
            } else {
                // With several cards each one is 290dp wide, or 250dp on small screens. Only the
                // last card also gets a 32dp right margin; for example, with three items only
                // position 2 gets it.
                width = DensityUtil.dpToPx(290, context.getResources());

                if(DeviceUtil2.isSmallScreen(context)) width = DensityUtil.dpToPx(250, context.getResources());

                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams( width, DensityUtil.dpToPx(130, context.getResources()));
                params.leftMargin =  DensityUtil.dpToPx(16, context.getResources());
                if (position == getItemCount()-1){
                    params.rightMargin =  DensityUtil.dpToPx(32, context.getResources());
                }
                holder.rowRepaymentScheduleBinding.layoutRepayment.setLayoutParams( params );
            }

            String todayYn = this.listRdptInfo.get(position).getTodayYn();      //당일~3일 이내 여부
            String ovduYn = this.listRdptInfo.get(position).getOvduYn();        //연체 여부

            //연체 - 최우선
            if ("".equals(ovduYn) && ovduYn != null) {
                AppLogger.debug(TAG, EventInfo.decode(""));
                AppLogger.info(StringDecoder.decode(""), EventInfo.decode(""));
                holder.rowRepaymentScheduleBinding.layoutRepayment.setBackgroundResource(R.drawable.background_red_e10317_rounded);
                holder.rowRepaymentScheduleBinding.tvRepayMentDay.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.rowRepaymentScheduleBinding.tvRepayMentOrg.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.rowRepaymentScheduleBinding.tvRepayMentProd.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else if ("".equals(todayYn) && todayYn != null) {  //당일 ~ 3일 이내
                AppLogger.debug(TAG, StringDecoder.decode(""));
                AppLogger.info(EventInfo.decode(""), StringDecoder.decode(""));
                holder.rowRepaymentScheduleBinding.layoutRepayment.setBackgroundResource(R.drawable.background_black_020c22_rounded);
                holder.rowRepaymentScheduleBinding.tvRepayMentDay.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.rowRepaymentScheduleBinding.tvRepayMentOrg.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.rowRepaymentScheduleBinding.tvRepayMentProd.setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
            } else { // 정상
                AppLogger.debug(TAG, EventInfo.decode(""));
                AppLogger.info(StringDecoder.decode(""), EventInfo.decode(""));
                holder.rowRepaymentScheduleBinding.layoutRepayment.setBackgroundResource(R.drawable.background_gray_edf2f4_rounded);
                holder.rowRepaymentScheduleBinding.tvRepayMentDay.setTextColor(ContextCompat.getColor(context, R.color.black_020c22));
                holder.rowRepaymentScheduleBinding.tvRepayMentOrg.setTextColor(ContextCompat.getColor(context, R.color.black_020c22));
                holder.rowRepaymentScheduleBinding.tvRepayMentProd.setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
            }

            // The text fields are set after the colours, and the logo is loaded from the same
            // item's image URL.
            holder.rowRepaymentScheduleBinding.tvRepayMentDay.setText(this.listRdptInfo.get(position).getDday());
            holder.rowRepaymentScheduleBinding.tvRepayMentOrg.setText(this.listRdptInfo.get(position).getLoanOrgNm());
            holder.rowRepaymentScheduleBinding.tvRepayMentProd.setText(this.listRdptInfo.get(position).getLoanProdNm());

            ImageView imgRepayMent = holder.rowRepaymentScheduleBinding.imgRepayMent;
            String loanOrgImageUrl = this.listRdptInfo.get(position).getLoanOrgImageUrl();
            ImageLoader.getInstance().load(context, imgRepayMent, loanOrgImageUrl);

        }catch (IllegalStateException ise){
            // Binding errors are only logged, so the row keeps whatever it showed before.
            AppLogger.error(StringDecoder.decode(""));
        }catch (RuntimeException ex){
            AppLogger.error(EventInfo.decode(""));
        }
    }

    @Override
    MyLiabilitiesDayAdapter.ViewHolder createViewHolder(ViewDataBinding binding) {
        return new MyLiabilitiesDayAdapter.ViewHolder((RowRepaymentScheduleBinding) binding);
    }
}
