/*
 * Binds one credit-check card in a RecyclerView from a single ResDataPart held by the adapter.
 * setData stores the response and calls notifyDataSetChanged, after which bindViewHolder fills the
 * binding: score texts, the change status colour and arrow, a four-bar GraphStickView2 graph, four
 * keyword indicators, five credit info counts and the overdue tooltip arrow position. The public
 * onClick methods read the same stored ResDataPart to open menu links through LinkHelper or switch
 * menus via MenuNavigator, so they rely on setData having been called with a non-null value.
 * Runtime failures during binding are logged, and the card stays partly filled.
 */
package kr.co.bratavex.omb.main.mydata.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.obf.MenuNavigator;
import com.ai.obf.LinkHelper;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.response.LiveImageResBody;
import kr.co.bratavex.omb.data.WelBoardData;
import kr.co.bratavex.omb.data.main.home.ext.ProdList;
import kr.co.bratavex.omb.data.welboard.CreditScore;
import kr.co.bratavex.omb.databinding.LayoutCreditCheckBinding;
import kr.co.bratavex.omb.main.MainViewModel;
import kr.co.bratavex.omb.main.home.etc.GraphStickView2;
import kr.co.bratavex.omb.nftf.utils.DensityUtil;
import kr.co.bratavex.omb.util.ResourceUtil;
import kr.co.bratavex.omb.util.AppLogger;

public class CreditCheckAdapter extends BaseWelBoardAdapter<CreditCheckAdapter.ViewHolder> {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Single response shared by binding and click handlers; null until setData, and bindViewHolder
     * does nothing while it stays null.
     */
    private WelBoardData.Msg.Body.ResDataPart resDataPart = null;

    private static final String STATUS_UPWARD = "";
    private static final String STATUS_DOWNWARD = "";
    private static final String STATUS_NORMAL = "";

    /**
     * Keeps the data-binding object so bindViewHolder and the click handlers can reach the card's
     * views directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LayoutCreditCheckBinding layoutCreditCheckBinding;

        public ViewHolder(LayoutCreditCheckBinding layoutCreditCheckBinding) {
            super(layoutCreditCheckBinding.getRoot());
            this.layoutCreditCheckBinding = layoutCreditCheckBinding;
        }
    }

    @Override
    void bindViewHolder(ViewHolder holder) {
        // Covers binds that happen before setData; the card then keeps whatever the inflated
        // layout showed.
        if (resDataPart == null) {
            return;
        }

        holder.layoutCreditCheckBinding.setData(resDataPart);
        // The binding receives both the response and this adapter, so the layout's expressions can
        // reach the data and this adapter's public methods.
        holder.layoutCreditCheckBinding.setAdapter(this);

        // 텍스트 변경
        try {
            // If getCreditScore returns null, this line throws before setLoadingFinish runs, so
            // the title stays in its loading state and the RuntimeException handler logs the
            // error.
            holder.layoutCreditCheckBinding.tvCreditPointDesc.setText(resDataPart.getCreditScore().getGuideHtml());
            holder.layoutCreditCheckBinding.layoutCreditCheckTitle.setLoadingFinish();
            holder.layoutCreditCheckBinding.tvCreditPointLabel.setText(resDataPart.getCreditScore().getTitle());
            holder.layoutCreditCheckBinding.tvCreditPointHint.setText(resDataPart.getCreditScore().getTooltipTitleHtml());

            holder.layoutCreditCheckBinding.tvCreditState.setText(resDataPart.getCreditScore().getCrdtChangeScore());

            // 점수 증감 여부 표시
            String crdtChangeStts = resDataPart.getCreditScore().getCrdtChangeStts();
            // Status "0" shows neutral black with no arrow, "1" blue with an up arrow, and "2" red
            // with a down arrow. Any other value matches no case and leaves the colour and arrow
            // from an earlier bind of a recycled holder. A null status throws in the switch, which
            // the handler logs, skipping the rest of the bind.
            switch (crdtChangeStts) {
                case "0": {
                    holder.layoutCreditCheckBinding.tvCreditState.setTextColor(context.getColor(R.color.black_020c22));
                    holder.layoutCreditCheckBinding.imgUpNDown.setVisibility(View.GONE);
                    break;
                }
                case "1": {
                    holder.layoutCreditCheckBinding.tvCreditState.setTextColor(context.getColor(R.color.blue_4878fa));
                    holder.layoutCreditCheckBinding.imgUpNDown.setVisibility(View.VISIBLE);
                    holder.layoutCreditCheckBinding.imgUpNDown.setImageResource(R.drawable.ic_up_blue);
                    break;
                }
                case "2": {
                    holder.layoutCreditCheckBinding.tvCreditState.setTextColor(context.getColor(R.color.red_e10317));
                    holder.layoutCreditCheckBinding.imgUpNDown.setVisibility(View.VISIBLE);
                    holder.layoutCreditCheckBinding.imgUpNDown.setImageResource(R.drawable.ic_down_red);
                    break;
                }
            }

            holder.layoutCreditCheckBinding.tvCreditPoint.setText(resDataPart.getCreditScore().getCrdtScore());

            // Four zeroed slots, one per bar passed to GraphStickView2; a list shorter than four
            // leaves the remaining bars at zero. Each score string goes through Double.valueOf, so
            // a non-numeric score throws NumberFormatException and ends the bind in the catch.
            Double[] creditPoints = { (double) 0, (double) 0, (double) 0, (double) 0 };
            double totalPoint = 0;
            for (int i = 0; i < resDataPart.getCreditScore().getList().size(); i++) {
                creditPoints[i] = Double.valueOf(resDataPart.getCreditScore().getList().get(i).getScore());
                totalPoint += creditPoints[i];
            }
            // Cleared on every bind so that rebinding replaces the old graph instead of stacking
            // another view on it.
            holder.layoutCreditCheckBinding.layoutCreditGraph.removeAllViews();
            // For example, scores 10, 20, 30 and 40 sum to 100 and the graph is drawn; an empty
            // list or all-zero scores keep the total at 0, so no graph is added and both end dots
            // are hidden.
            if (totalPoint > 0) {
                // credit_point_now_pin 표시
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(LiveImageResBody.G(""));
                // The pin view is inflated without a parent and handed to the graph view together
                // with the scores in compact mode.
                View view = inflater.inflate(R.layout.layout_credit_point_now_pin, null);

                GraphStickView2 graphView = new GraphStickView2(context);
                graphView.setData(4, creditPoints, GraphStickView2.MODE_COMPACT, view);
                holder.layoutCreditCheckBinding.layoutCreditGraph.addView(graphView);

                holder.layoutCreditCheckBinding.imgGraphLeftDot.setVisibility(View.VISIBLE);
                holder.layoutCreditCheckBinding.imgGraphRightDot.setVisibility(View.VISIBLE);
            }
            else {
                // 데이터 없음
                holder.layoutCreditCheckBinding.imgGraphLeftDot.setVisibility(View.INVISIBLE);
                holder.layoutCreditCheckBinding.imgGraphRightDot.setVisibility(View.INVISIBLE);
            }

            String data;
            // Each of the four keywords is lowercased and used three ways. It is appended to a
            // prefix from ProdList.G or LiveImageResBody.G to look up a drawable by name, and it
            // is passed to getWeatherString and getWeatherColor for the label and its colour.
            data = resDataPart.getCreditScore().getKeywordPeriod().toLowerCase();
            holder.layoutCreditCheckBinding.imgCreditIndicators1.setImageDrawable(ResourceUtil.getDrawableByName(context, ProdList.G("") + data));
            holder.layoutCreditCheckBinding.tvCreditWeather1.setText(getWeatherString(data));
            holder.layoutCreditCheckBinding.tvCreditWeather1.setTextColor(getWeatherColor(data));
            data = resDataPart.getCreditScore().getKeywordType().toLowerCase();
            holder.layoutCreditCheckBinding.imgCreditIndicators2.setImageDrawable(ResourceUtil.getDrawableByName(context, LiveImageResBody.G("") + data));
            holder.layoutCreditCheckBinding.tvCreditWeather2.setText(getWeatherString(data));
            holder.layoutCreditCheckBinding.tvCreditWeather2.setTextColor(getWeatherColor(data));
            data = resDataPart.getCreditScore().getKeywordDebt().toLowerCase();
            holder.layoutCreditCheckBinding.imgCreditIndicators3.setImageDrawable(ResourceUtil.getDrawableByName(context, ProdList.G("") + data));
            holder.layoutCreditCheckBinding.tvCreditWeather3.setText(getWeatherString(data));
            holder.layoutCreditCheckBinding.tvCreditWeather3.setTextColor(getWeatherColor(data));
            data = resDataPart.getCreditScore().getKeywordRepay().toLowerCase();
            holder.layoutCreditCheckBinding.imgCreditIndicators4.setImageDrawable(ResourceUtil.getDrawableByName(context, LiveImageResBody.G("") + data));
            holder.layoutCreditCheckBinding.tvCreditWeather4.setText(getWeatherString(data));
            holder.layoutCreditCheckBinding.tvCreditWeather4.setTextColor(getWeatherColor(data));

            // --- 신용평가 지표
            holder.layoutCreditCheckBinding.tvCreditEvaluationInfo.setText(resDataPart.getCreditInfo().getTitle());
            // Each of the five counts is shown as given. An empty string takes the colour parsed
            // from ProdList.G, and any other text takes the one parsed from LiveImageResBody.G.
            holder.layoutCreditCheckBinding.tvLoanCount.setText(resDataPart.getCreditInfo().getCrdtLoanCnt());
            if (resDataPart.getCreditInfo().getCrdtLoanCnt().equals("")) {
                // 데이터 없음
                holder.layoutCreditCheckBinding.tvLoanCount.setTextColor(Color.parseColor(ProdList.G("")));
            }
            else {
                // 데이터 있음
                holder.layoutCreditCheckBinding.tvLoanCount.setTextColor(Color.parseColor(LiveImageResBody.G("")));
            }

            holder.layoutCreditCheckBinding.tvCardCount.setText(resDataPart.getCreditInfo().getCrdtCardCnt());
            if (resDataPart.getCreditInfo().getCrdtCardCnt().equals("")) {
                // 데이터 없음
                holder.layoutCreditCheckBinding.tvCardCount.setTextColor(Color.parseColor(ProdList.G("")));
            }
            else {
                // 데이터 있음
                holder.layoutCreditCheckBinding.tvCardCount.setTextColor(Color.parseColor(LiveImageResBody.G("")));
            }

            // Both overdue counts are kept in locals because the tooltip placement below parses
            // them again.
            String crdtOvduShortCnt = resDataPart.getCreditInfo().getCrdtOvduShortCnt();
            holder.layoutCreditCheckBinding.tvShortOverdueCount.setText(crdtOvduShortCnt);
            if (resDataPart.getCreditInfo().getCrdtOvduShortCnt().equals("")) {
                // 데이터 없음
                holder.layoutCreditCheckBinding.tvShortOverdueCount.setTextColor(Color.parseColor(ProdList.G("")));
            }
            else {
                // 데이터 있음
                holder.layoutCreditCheckBinding.tvShortOverdueCount.setTextColor(Color.parseColor(LiveImageResBody.G("")));
            }

            String crdtOvduLongCnt = resDataPart.getCreditInfo().getCrdtOvduLongCnt();
            holder.layoutCreditCheckBinding.tvLongOverdueCount.setText(crdtOvduLongCnt);
            if (resDataPart.getCreditInfo().getCrdtOvduLongCnt().equals("")) {
                // 데이터 없음
                holder.layoutCreditCheckBinding.tvLongOverdueCount.setTextColor(Color.parseColor(ProdList.G("")));
            }
            else {
                // 데이터 있음
                holder.layoutCreditCheckBinding.tvLongOverdueCount.setTextColor(Color.parseColor(LiveImageResBody.G("")));
            }

            holder.layoutCreditCheckBinding.tvGuaranteeCount.setText(resDataPart.getCreditInfo().getCrdtGurtCnt());
            if (resDataPart.getCreditInfo().getCrdtGurtCnt().equals("")) {
                // 데이터 없음
                holder.layoutCreditCheckBinding.tvGuaranteeCount.setTextColor(Color.parseColor(ProdList.G("")));
            }
            else {
                // 데이터 있음
                holder.layoutCreditCheckBinding.tvGuaranteeCount.setTextColor(Color.parseColor(LiveImageResBody.G("")));
            }
            holder.layoutCreditCheckBinding.tvOverdueToolTip.setText(resDataPart.getCreditInfo().getOvduTooltipTitle());

            // 연체 건수에 따라 툴팁 화살표 위치 조정
            ConstraintSet set = new ConstraintSet();
            ConstraintLayout constraintLayout = holder.layoutCreditCheckBinding.layoutCreditEvaluationInfo;

            // Each branch clones the layout's current constraints first, so the set carries every
            // child's existing constraints and applyTo changes only the arrow's. The arrow's top
            // is pinned 127dp below the parent's top (id 0 is ConstraintSet.PARENT_ID), and its
            // start and end are tied to one target, which centres it horizontally over that
            // target.
            int arrowId = holder.layoutCreditCheckBinding.imgToolTipUp2.getId();

            // When both counts are above zero, the arrow is centred under imgLine3, between the
            // two overdue cells. For example, short 2 and long 1 take this branch, while short 2
            // and long 0 take the next. Integer.parseInt throws on an empty or non-numeric count,
            // and the RuntimeException handler logs it with the arrow left where it was.
            if ((Integer.parseInt(crdtOvduShortCnt) > 0) && (Integer.parseInt(crdtOvduLongCnt) > 0)) {
                // 툴팁 두 연체 영역 사이
                set.clone(constraintLayout);
                set.connect(arrowId, ConstraintSet.TOP, 0, ConstraintSet.TOP, DensityUtil.dpToPx(127.0F, context.getResources()));
                set.connect(arrowId, ConstraintSet.START, holder.layoutCreditCheckBinding.imgLine3.getId(), ConstraintSet.START, 0);
                set.connect(arrowId, ConstraintSet.END, holder.layoutCreditCheckBinding.imgLine3.getId(), ConstraintSet.END, 0);
                set.applyTo(constraintLayout);
            }
            else if (Integer.parseInt(crdtOvduShortCnt) > 0) {
                // 툴팁 한달 미만 영역
                set.clone(constraintLayout);
                set.connect(arrowId, ConstraintSet.TOP, 0, ConstraintSet.TOP, DensityUtil.dpToPx(127.0F, context.getResources()));
                set.connect(arrowId, ConstraintSet.START, holder.layoutCreditCheckBinding.layoutShortOverdue.getId(), ConstraintSet.START, 0);
                set.connect(arrowId, ConstraintSet.END, holder.layoutCreditCheckBinding.layoutShortOverdue.getId(), ConstraintSet.END, 0);
                set.applyTo(constraintLayout);
            }
            else if (Integer.parseInt(crdtOvduLongCnt) > 0) {
                // 툴팁 한달 이상 영역
                set.clone(constraintLayout);
                set.connect(arrowId, ConstraintSet.TOP, 0, ConstraintSet.TOP, DensityUtil.dpToPx(127.0F, context.getResources()));
                set.connect(arrowId, ConstraintSet.START, holder.layoutCreditCheckBinding.layoutLongOverdue.getId(), ConstraintSet.START, 0);
                set.connect(arrowId, ConstraintSet.END, holder.layoutCreditCheckBinding.layoutLongOverdue.getId(), ConstraintSet.END, 0);
                set.applyTo(constraintLayout);
            }
            else {
                // 연체 없음: 툴팁 숨김
                holder.layoutCreditCheckBinding.imgToolTipUp2.setVisibility(View.INVISIBLE);
                holder.layoutCreditCheckBinding.layoutOverdueHint.setVisibility(View.INVISIBLE);
            }
        }
        catch (IllegalStateException e) {
            AppLogger.logException(e);
        }
        catch (RuntimeException e) {
            AppLogger.logException(e);
        }
    }

    @Override
    ViewHolder createViewHolder(ViewDataBinding binding) {
        // The cast holds because the constructor registers R.layout.layout_credit_check, whose
        // generated binding class is LayoutCreditCheckBinding.
        return new ViewHolder((LayoutCreditCheckBinding) binding);
    }

    /**
     * Replaces the single response and rebinds all visible holders. The click handlers read this
     * same field, so it needs a non-null value before any click arrives.
     */
    public void setData(WelBoardData.Msg.Body.ResDataPart resDataPart) {
        this.resDataPart = resDataPart;
        notifyDataSetChanged();
    }

    public CreditCheckAdapter(Context context) {
        super(context, R.layout.layout_credit_check);
    }

    // 신용도 포인트(정보) 클릭
    public void onClickPointDesc(View view) {
        AppLogger.debug(TAG, ProdList.G("") + view.getId());

        // Only a context that implements MenuNavigator can switch menus; with any other context
        // the click is only logged.
        if (context instanceof MenuNavigator) {
            ((MenuNavigator) context).navigateTo(MainViewModel.SELECT_GNB.target, "", false);
        }
    }

    // 신용 기준 영역 펼치기/접기
    public void onClickTopBottomArrow(View view) {
        // The CheckBox's state after the click decides the result: checked shows the credit
        // standard section, and unchecked removes it from the layout with GONE. Clicks from other
        // view types are ignored. This method uses the holder field, not a holder passed in.
        if (view instanceof CheckBox) {
            if (((CheckBox) view).isChecked()) {
                holder.layoutCreditCheckBinding.layoutCreditStandard.setVisibility(View.VISIBLE);
            }
            else {
                holder.layoutCreditCheckBinding.layoutCreditStandard.setVisibility(View.GONE);
            }
        }
    }

    // 신용평가 지표 클릭
    public void onClickCreditEvaluationInfo(View view) {
        // The loan, card and guarantee cells each open their own menu id, and the two overdue
        // cells share one id. Any other view id does nothing.
        switch (view.getId()) {
            case R.id.layoutLoan: {
                LinkHelper.openLink(context, resDataPart.getCreditInfo().getCrdtLoanMenuId());
                break;
            }
            case R.id.layoutCard: {
                LinkHelper.openLink(context, resDataPart.getCreditInfo().getCrdtCardMenuId());
                break;
            }
            case R.id.layoutShortOverdue:
            case R.id.layoutLongOverdue: {
                LinkHelper.openLink(context, resDataPart.getCreditInfo().getCrdtOvduMenuId());
                break;
            }
            case R.id.layoutGuarantee: {
                LinkHelper.openLink(context, resDataPart.getCreditInfo().getCrdtGurtMenuId());
                break;
            }
            default: {
                break;
            }
        }
    }

    // 신용 상세 클릭
    public void onClickCreditCheckDetail(View view) {
        AppLogger.debug(TAG, LiveImageResBody.G("") + view.getId());

        // Reads resDataPart without a null check, so it depends on setData having already run.
        LinkHelper.openLink(context, resDataPart.getCreditScore().getDetailMenuId());
    }

    // 신용 점수 올리는 방법 클릭
    public void onClickCreditPointHint(View view) {
        AppLogger.debug(TAG, ProdList.G("") + view.getId());

        // Like the detail click, this opens a menu id taken from the stored credit score and needs
        // setData to have run first.
        LinkHelper.openLink(context, resDataPart.getCreditScore().getScoreUpMenuId());
    }

    /**
     * Compares the lowercased keyword with keys from ProdList.G and LiveImageResBody.G in order
     * and returns the first matching string resource. With no match it returns an empty string, so
     * the label goes blank. Callers in bindViewHolder already pass lowercased text.
     */
    private String getWeatherString(String data) {
        String retVal = "";
        String key = data.toLowerCase();
        if (key.equals(ProdList.G(""))) {
            retVal = context.getString(R.string.credit_point_good);
        }
        else if (key.equals(LiveImageResBody.G(""))) {
            retVal = context.getString(R.string.credit_point_soso);
        }
        else if (key.equals(ProdList.G(""))) {
            retVal = context.getString(R.string.credit_point_bad);
        }
        else if (key.equals(LiveImageResBody.G(""))) {
            retVal = context.getString(R.string.credit_point_no_data);
        }
        return retVal;
    }

    /**
     * Uses the same key order as getWeatherString, so each key gets the colour paired with its
     * label. With no match it returns 0, which setTextColor treats as fully transparent.
     */
    private int getWeatherColor(String data) {
        int retVal = 0;
        String key = data.toLowerCase();
        if (key.equals(ProdList.G(""))) {
            retVal = context.getColor(R.color.blue_4878fa);
        }
        else if (key.equals(LiveImageResBody.G(""))) {
            retVal = context.getColor(R.color.yellow_ffab2d);
        }
        else if (key.equals(ProdList.G(""))) {
            retVal = context.getColor(R.color.red_e10317);
        }
        else if (key.equals(LiveImageResBody.G(""))) {
            retVal = context.getColor(R.color.gray_adaeb2);
        }
        return retVal;
    }

    @Override
    public int getItemCount() {
        // Reports itemCount as it stands; setData does not change this count and only triggers a
        // rebind.
        return itemCount;
    }
}
