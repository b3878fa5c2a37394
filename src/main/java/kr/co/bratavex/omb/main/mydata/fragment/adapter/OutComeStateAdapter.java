/*
 * Shows a spending summary card with a title, tooltip text, an item count, up to two institution
 * images plus a "+N" count for the rest, and a weekly day strip run by OutComeStateDayAdapter.
 * setData stores the response and triggers a rebind. bindViewHolder fills the views, then creates
 * the day adapter with this class as its click listener. The amount texts are shown or blanked by
 * setAmountText, which runs from a stored preference during binding and from the BooleanSubject
 * through update. onClickDay keeps the chosen day's amounts so that setAmountText can show them
 * again later.
 */
package kr.co.bratavex.omb.main.mydata.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.obf.BooleanObserver;
import com.ai.obf.BooleanSubject;
import com.ai.obf.MenuNavigator;

import java.util.ArrayList;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.WelBoardData;
import kr.co.bratavex.omb.data.main.home.ext.FloorBannerMap;
import kr.co.bratavex.omb.data.welboard.DpstInfo;
import kr.co.bratavex.omb.data.welboard.ExpAmtInfo;
import kr.co.bratavex.omb.data.welboard.StateInfo;
import kr.co.bratavex.omb.databinding.LayoutOutcomeStateBinding;
import kr.co.bratavex.omb.main.MainViewModel;
import kr.co.bratavex.omb.nftf.utils.DensityUtil;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.ImageLoader;
import kr.co.bratavex.omb.util.PrefUtil;
import kr.co.bratavex.omb.view.imageview.WBImageView;

/**
 * Listens to two sources. As a BooleanObserver it receives the privacy toggle, and as the day
 * adapter's listener it receives the amounts of the tapped or preselected day.
 */
public class OutComeStateAdapter extends BaseWelBoardAdapter<OutComeStateAdapter.ViewHolder> implements BooleanObserver<Boolean>, OutComeStateDayAdapter.OnClickCalendarListener {
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Stays null until setData is called. Both bindViewHolder and setAmountText return early while
     * it is null, so the card renders nothing.
     */
    private WelBoardData.Msg.Body.ResDataPart resDataPart = null;

    @Override
    ViewHolder createViewHolder(ViewDataBinding viewDataBinding) {
        return new ViewHolder((LayoutOutcomeStateBinding) viewDataBinding);
    }

    @Override
    void bindViewHolder(ViewHolder holder) {
        if (resDataPart == null) {
            return;
        }

        holder.layoutOutcomeStateBinding.setData(resDataPart);
        holder.layoutOutcomeStateBinding.setAdapter(this);

        // A null anywhere in the nested response getters stops binding at that point. Views
        // already filled keep their values, while the calendar strip and the amount texts below
        // are skipped.
        try {
            String title = resDataPart.getExpAmtInfo().getTitle();
            holder.layoutOutcomeStateBinding.tvOutComeTitle.setText(title);

            String xtncXptnPtTitleHtml = resDataPart.getExpAmtInfo().getXtncXptnPtTitleHtml();
            holder.layoutOutcomeStateBinding.tvOutComeToolTip.setText(xtncXptnPtTitleHtml);

            ArrayList<ExpAmtInfo.ItemList> listExpAmt = resDataPart.getExpAmtInfo().getList();
            // The count from getExpCnt is formatted into the outcome_cnt_str resource string.
            holder.layoutOutcomeStateBinding.tvOutComeCount.setText(String.format(context.getString(R.string.outcome_cnt_str), resDataPart.getExpAmtInfo().getExpCnt()));

            if (listExpAmt.size() > 0) {
                String loanOrgImageUrl = listExpAmt.get(0).getLoanOrgImageUrl();
                AppLogger.logDebug(DpstInfo.decodeXor(""), FloorBannerMap.decodeXorString("") + listExpAmt.size());
                AppLogger.logDebug(DpstInfo.decodeXor(""), FloorBannerMap.decodeXorString("") + loanOrgImageUrl);

                // The first item's image is loaded as a 50x50 bitmap and wrapped in a new
                // WBImageView. The view is sized 50dp wide by 90dp tall and placed 32dp below the
                // title and 16dp from the start of layoutOutComePrice.
                ImageLoader.getInstance().load(context, loanOrgImageUrl, 50, 50, (bitmap) -> {
                    WBImageView wbImageView = new WBImageView(context, bitmap);
                    int width = DensityUtil.dpToPx(50.0F, context.getResources());
                    int height = DensityUtil.dpToPx(90.0F, context.getResources());
                    wbImageView.setLayoutParams(new ConstraintLayout.LayoutParams(width, height));
                    ConstraintSet set = new ConstraintSet();

                    // ConstraintSet connects views by id, so the new view needs a generated id
                    // before its constraints are set.
                    wbImageView.setId(View.generateViewId());
                    holder.layoutOutcomeStateBinding.layoutOutComePrice.addView(wbImageView);

                    // The clone has to come after addView so the set already contains the new
                    // view; applyTo then writes the two connections back into the layout.
                    set.clone(holder.layoutOutcomeStateBinding.layoutOutComePrice);
                    set.connect(wbImageView.getId(), ConstraintSet.TOP, holder.layoutOutcomeStateBinding.tvOutComeTitle.getId(), ConstraintSet.BOTTOM, DensityUtil.dpToPx(32.0F, context.getResources()));
                    set.connect(wbImageView.getId(), ConstraintSet.START, holder.layoutOutcomeStateBinding.layoutOutComePrice.getId(), ConstraintSet.START, DensityUtil.dpToPx(16.0F, context.getResources()));
                    set.applyTo(holder.layoutOutcomeStateBinding.layoutOutComePrice);
                });

                holder.layoutOutcomeStateBinding.imgCard1.setVisibility(View.VISIBLE);

                if (listExpAmt.size() > 1) {
                    String loanOrgImageUrl2 = listExpAmt.get(1).getLoanOrgImageUrl();
                    AppLogger.logDebug(DpstInfo.decodeXor(""), FloorBannerMap.decodeXorString("") + loanOrgImageUrl2);
                    ImageLoader.getInstance().load(context, holder.layoutOutcomeStateBinding.imgCard2, loanOrgImageUrl2);
                    holder.layoutOutcomeStateBinding.imgCard2.setVisibility(View.VISIBLE);
                }

                // Items beyond the two shown images are counted. For example, five items give
                // mCount = 5 - 2 = 3, shown after a decoded prefix.
                if (listExpAmt.size() > 2) {
                    int mCount = listExpAmt.size() - 2;
                    holder.layoutOutcomeStateBinding.tvOtherOutComeCount.setText(DpstInfo.decodeXor("") + mCount);
                    holder.layoutOutcomeStateBinding.tvOtherOutComeCount.setVisibility(View.VISIBLE);
                }
            }

            ArrayList<StateInfo.ItemList> listStateInfo = resDataPart.getStateInfo().getList();
            AppLogger.logInfo(TAG, FloorBannerMap.decodeXorString("") + resDataPart.getStateInfo().getShowYn() + DpstInfo.decodeXor("") + listStateInfo.size());
            // A new day adapter is created on each bind. While binding its today cell, it can call
            // onClickDay on this adapter straight away.
            OutComeStateDayAdapter outComeStateDayAdapter = new OutComeStateDayAdapter(context, listStateInfo, this);
            holder.layoutOutcomeStateBinding.recyclerOutComeCalendar.setAdapter(outComeStateDayAdapter);

            //마이데이터 개인성 설정
            update(PrefUtil.getPrefBoolean(context, "", "", true));

        } catch (NullPointerException e) {
            AppLogger.logError(FloorBannerMap.decodeXorString(""));
        }
    }

    /**
     * These hold the amounts last passed to onClickDay and stay empty until a day reports.
     * setAmountText redisplays them when the amounts become visible.
     */
    private String selectedExpAmt = "";
    private String selectedImpAmt = "";

    /**
     * When changeVisible is true, the total is shown at 22dp with the sum from the response, next
     * to the stored day amounts. When it is false, all three texts are cleared and the total drops
     * to 18dp.
     */
    private void setAmountText(boolean changeVisible) {
        if (resDataPart == null) {
            return;
        }
        // changeVisible 이 false 이면 금액 표시를 모두 지웁니다.
        if (changeVisible) {
            String expAmtSum = "";
            try {
                holder.layoutOutcomeStateBinding.tvOutComeTotal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                holder.layoutOutcomeStateBinding.tvOutComeTotal.setTextColor(Color.parseColor(DpstInfo.decodeXor("")));
                expAmtSum = resDataPart.getExpAmtInfo().getExpAmtSum();
                holder.layoutOutcomeStateBinding.tvOutComeTotal.setText(expAmtSum);
            } catch (NullPointerException e) {
                AppLogger.logException(e);
                if (expAmtSum == null) {
                    AppLogger.logWarning(TAG, FloorBannerMap.decodeXorString(""));
                    holder.layoutOutcomeStateBinding.tvOutComeTotal.setText("");
                }
            }
            // A null stored by onClickDay fails the equals check but matches the null test, so it
            // is replaced with an empty string before display.
            if ("".equals(selectedExpAmt) || selectedExpAmt == null) {
                selectedExpAmt = "";
            }
            holder.layoutOutcomeStateBinding.tvOutComeValue.setText(selectedExpAmt);
            holder.layoutOutcomeStateBinding.tvOutComeValue.setTextColor(Color.parseColor(DpstInfo.decodeXor("")));
            if ("".equals(selectedImpAmt) || selectedImpAmt == null) {
                selectedImpAmt = "";
            }
            holder.layoutOutcomeStateBinding.tvInComeValue.setText(selectedImpAmt);
            holder.layoutOutcomeStateBinding.tvInComeValue.setTextColor(Color.parseColor(FloorBannerMap.decodeXorString("")));
        } else {
            holder.layoutOutcomeStateBinding.tvOutComeTotal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            holder.layoutOutcomeStateBinding.tvOutComeTotal.setText("");
            holder.layoutOutcomeStateBinding.tvOutComeValue.setText("");
            holder.layoutOutcomeStateBinding.tvInComeValue.setText("");
        }
    }

    /**
     * Replacing the response and calling notifyDataSetChanged reruns bindViewHolder with the new
     * data.
     */
    public void setData(WelBoardData.Msg.Body.ResDataPart resDataPart) {
        this.resDataPart = resDataPart;
        notifyDataSetChanged();
    }

    /**
     * Registering with the subject is what makes later toggle changes arrive through update.
     */
    public OutComeStateAdapter(Context context, BooleanSubject subject) {
        super(context, R.layout.layout_outcome_state);
        subject.addObserver(this);
    }

    /**
     * 환경설정 개인정보모드 값 변경에 따라 수신
     */
    @Override
    public void update(Boolean changeVisible) {
        // The Boolean is unboxed when it is passed on, so a null value would throw here.
        setAmountText(changeVisible);
    }

    @Override
    public int getItemCount() {
        // The count comes from the base class field rather than from resDataPart.
        return super.itemCount;
    }

    /**
     * The binding receives this adapter through setAdapter, which lets its layout reach these
     * handlers. All three handlers navigate to the same OUTCOME_STATE target, and only when the
     * context is a MenuNavigator.
     */
    public void onClickOutComeState(View view) {
        AppLogger.logInfo(TAG, DpstInfo.decodeXor("") + view.getId());
        if (context instanceof MenuNavigator) {
            ((MenuNavigator) context).navigateTo(MainViewModel.SELECT_GNB.OUTCOME_STATE, "", false);
        }
    }

    public void onClickOutComeMng(View view) {
        AppLogger.logInfo(TAG, DpstInfo.decodeXor("") + view.getId());
        if (context instanceof MenuNavigator) {
            ((MenuNavigator) context).navigateTo(MainViewModel.SELECT_GNB.OUTCOME_STATE, "", false);
        }
    }

    public void onClickToolTip(View view) {
        AppLogger.logInfo(TAG, FloorBannerMap.decodeXorString("") + view.getId());
        if (context instanceof MenuNavigator) {
            ((MenuNavigator) context).navigateTo(MainViewModel.SELECT_GNB.OUTCOME_STATE, "", false);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LayoutOutcomeStateBinding layoutOutcomeStateBinding;

        public ViewHolder(LayoutOutcomeStateBinding layoutOutcomeStateBinding) {
            super(layoutOutcomeStateBinding.getRoot());
            this.layoutOutcomeStateBinding = layoutOutcomeStateBinding;
        }
    }

    @Override
    public void onClickDay(String selectedExpAmt, String selectedImpAmt) {
        this.selectedExpAmt = selectedExpAmt;
        this.selectedImpAmt = selectedImpAmt;
        
        // The texts are written only when the same preference read during binding is true,
        // defaulting to true when unset. Otherwise they stay blank.
        if (PrefUtil.getPrefBoolean(context, "", "", true)) {
            //display amount of selected day.
            holder.layoutOutcomeStateBinding.tvOutComeValue.setText(selectedExpAmt);
            holder.layoutOutcomeStateBinding.tvInComeValue.setText(selectedImpAmt);
        }
    }
}
