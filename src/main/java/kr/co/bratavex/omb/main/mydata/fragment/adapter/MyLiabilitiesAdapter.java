/*
 * Builds a single card that summarises the user's liabilities from one ResDataPart response. The
 * card shows a DSR headline with an underline sized to its text, a total-debt figure, lender
 * logos, a nested repayment schedule, a rate graph and a swipeable rate-comparison list with
 * radio-button indicators. setData stores the response and sets the item count to one or zero.
 * bindViewHolder then reads that stored response in three separate try blocks, so a failure in one
 * section is logged and the sections after it are still drawn. The constructor registers the
 * adapter with a BooleanSubject whose observer callback is update, which either shows or blanks
 * the total amount. The click handlers navigate through MenuNavigator or LinkHelper, using menu
 * ids taken from the same response.
 */
package kr.co.bratavex.omb.main.mydata.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.obf.BooleanObserver;
import com.ai.obf.BooleanSubject;
import com.ai.obf.LinkHelper;
import com.ai.obf.MenuNavigator;

import java.util.ArrayList;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.WelBoardData;
import kr.co.bratavex.omb.data.main.home.ext.CrdtMstrMap;
import kr.co.bratavex.omb.data.welboard.DebtInfo;
import kr.co.bratavex.omb.data.welboard.LoanInfo;
import kr.co.bratavex.omb.databinding.LayoutMyLiabilitiesBinding;
import kr.co.bratavex.omb.main.MainViewModel;
import kr.co.bratavex.omb.main.home.etc.GraphStickView2;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.ImageLoader;
import kr.co.bratavex.omb.util.PrefUtil;
import kr.co.bratavex.omb.view.textview.WBTextView;
import kr.co.bratavex.omb.view.web.WebResultKeys;

/**
 * 부채 현황 어댑터
 */

public class MyLiabilitiesAdapter extends BaseWelBoardAdapter<MyLiabilitiesAdapter.ViewHolder> implements BooleanObserver<Boolean> {

    private final String TAG = getClass().getSimpleName();

    /**
     * Keeps the generated binding, so bind code reaches every view of the card through its typed
     * fields without looking views up by id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LayoutMyLiabilitiesBinding layoutMyLiabilitiesBinding;

        public ViewHolder(LayoutMyLiabilitiesBinding itemView) {
            super(itemView.getRoot());
            layoutMyLiabilitiesBinding = itemView;
        }
    }

    /**
     * The last response passed to setData; it stays null until then, and bindViewHolder and update
     * both return early while it is null.
     */
    private WelBoardData.Msg.Body.ResDataPart resDataPart = null;

    /**
     * Registering with the subject lets it call update later, so the total-debt display can be
     * switched without rebinding the whole card.
     */
    public MyLiabilitiesAdapter(Context c, BooleanSubject subject) {
        super(c, R.layout.layout_my_liabilities);

        subject.addObserver(this);
    }

    /**
     * Stores the response and decides whether the card appears at all. The card is hidden only
     * when the DSR, debt, repayment, loan and compare sections all report a non-zero showYn, in
     * which case the count becomes 0.
     */
    public void setData(WelBoardData.Msg.Body.ResDataPart resDataPart) {
        itemCount = 1;
        this.resDataPart = resDataPart;
        notifyDataSetChanged();

        // Every one of the five flags must be non-zero to hide the card. For example, flags
        // 1,1,1,1,0 leave the count at 1 and the card is shown.
        if( resDataPart.getDsrInfo().getShowYn() != 0
                && resDataPart.getDebtInfo().getShowYn() != 0
                && resDataPart.getRdptInfo().getShowYn() != 0
                && resDataPart.getLoanInfo().getShowYn() != 0
                && resDataPart.getCompareRate().getShowYn() != 0
         ) {
            itemCount = 0;
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    void bindViewHolder(ViewHolder holder) {
        if (resDataPart == null) return;

        // The inflater is used further down to build the three graph header views and the
        // radio-button indicators.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(WebResultKeys.decode(""));

        // Passes the response and this adapter into the layout binding, which gives the layout
        // access to the data and to this adapter.
        holder.layoutMyLiabilitiesBinding.setData(resDataPart);
        holder.layoutMyLiabilitiesBinding.setAdapter(this);

        //내부채
        try{
            holder.layoutMyLiabilitiesBinding.tvDSRPercent.setText(resDataPart.getDsrInfo().getDsrTitle());
            String infoHtml = resDataPart.getDsrInfo().getInfoHtml();
            holder.layoutMyLiabilitiesBinding.tvDSRDesc.setText(infoHtml);

            String underLineHtml = resDataPart.getDsrInfo().getUnderLineHtml();
            holder.layoutMyLiabilitiesBinding.tvUnderLineHtml.setText(underLineHtml);

            // Measuring with UNSPECIFIED gives the text's natural single-line width. Copying that
            // width into the underline view makes the underline exactly as long as the text,
            // however long the server string is.
            WBTextView aTextView = holder.layoutMyLiabilitiesBinding.tvUnderLineHtml;
            aTextView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            final int dynamicWidth = aTextView.getMeasuredWidth();
            final ViewGroup.LayoutParams params = holder.layoutMyLiabilitiesBinding.viewUnderLine.getLayoutParams();
            params.width = dynamicWidth;
            holder.layoutMyLiabilitiesBinding.viewUnderLine.setLayoutParams(params);

            // Marks the title layout as finished loading once the DSR texts are in place.
            holder.layoutMyLiabilitiesBinding.layoutMyLiabilitiesTitle.setLoadingFinish();

            holder.layoutMyLiabilitiesBinding.tvMyLiabilitiesDesc.setText(resDataPart.getDebtInfo().getGuideHtml());
            holder.layoutMyLiabilitiesBinding.tvMyLiabilitiesLabel.setText(resDataPart.getDebtInfo().getTitle());

            //show data
            final boolean show = PrefUtil.getBoolean(context, "", "", true);
            // Applies the saved show or hide choice for the total amount, defaulting to showing it
            // when no preference has been stored yet.
            update(show);  //총 부채

            //내부채(대출기관 이미지)
            ArrayList<DebtInfo.ItemList> list = resDataPart.getDebtInfo().getList();

            int listSize = list.size();
            // At most two lender logos are drawn. From three lenders up, the count label shows a
            // prefix plus the number left over; for example, 5 lenders give two logos and a label
            // ending in 3. INVISIBLE is used instead of GONE, so the hidden slots keep their space
            // in the layout.
            switch (listSize) {
                case 0:
                    holder.layoutMyLiabilitiesBinding.imgLoanOrgan1.setVisibility(View.INVISIBLE);
                    holder.layoutMyLiabilitiesBinding.imgLoanOrgan2.setVisibility(View.INVISIBLE);
                    holder.layoutMyLiabilitiesBinding.tvCreditLoanOrganCnt.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    holder.layoutMyLiabilitiesBinding.imgLoanOrgan1.setVisibility(View.VISIBLE);
                    holder.layoutMyLiabilitiesBinding.imgLoanOrgan2.setVisibility(View.INVISIBLE);
                    holder.layoutMyLiabilitiesBinding.tvCreditLoanOrganCnt.setVisibility(View.INVISIBLE);
                    ImageLoader.getInstance().load(context, holder.layoutMyLiabilitiesBinding.imgLoanOrgan1, list.get(0).getLoanOrgImageUrl());
                    break;
                case 2:
                    holder.layoutMyLiabilitiesBinding.imgLoanOrgan1.setVisibility(View.VISIBLE);
                    holder.layoutMyLiabilitiesBinding.imgLoanOrgan2.setVisibility(View.VISIBLE);
                    holder.layoutMyLiabilitiesBinding.tvCreditLoanOrganCnt.setVisibility(View.INVISIBLE);
                    ImageLoader.getInstance().load(context, holder.layoutMyLiabilitiesBinding.imgLoanOrgan1, list.get(0).getLoanOrgImageUrl());
                    ImageLoader.getInstance().load(context, holder.layoutMyLiabilitiesBinding.imgLoanOrgan2, list.get(1).getLoanOrgImageUrl());
                    break;
                default:
                    holder.layoutMyLiabilitiesBinding.imgLoanOrgan1.setVisibility(View.VISIBLE);
                    holder.layoutMyLiabilitiesBinding.imgLoanOrgan2.setVisibility(View.VISIBLE);
                    holder.layoutMyLiabilitiesBinding.tvCreditLoanOrganCnt.setVisibility(View.VISIBLE);
                    holder.layoutMyLiabilitiesBinding.tvCreditLoanOrganCnt.setText(CrdtMstrMap.decode("") + (list.size()-2));
                    ImageLoader.getInstance().load(context, holder.layoutMyLiabilitiesBinding.imgLoanOrgan1, list.get(0).getLoanOrgImageUrl());
                    ImageLoader.getInstance().load(context, holder.layoutMyLiabilitiesBinding.imgLoanOrgan2, list.get(1).getLoanOrgImageUrl());
                    break;
            }

            // A new repayment-schedule adapter is created on each bind from the current repayment
            // list, replacing any earlier one on the nested list.
            MyLiabilitiesDayAdapter ServiceAdapter = new MyLiabilitiesDayAdapter(context, resDataPart.getRdptInfo().getList());
            holder.layoutMyLiabilitiesBinding.recyclerRepayMentSchedule.setAdapter(ServiceAdapter);

        }catch (IllegalStateException ise){
            // Failures in this section are only logged, and the loan graph and rate-compare
            // sections below still run.
            AppLogger.error(WebResultKeys.decode(""));
        }catch (RuntimeException ex){
            AppLogger.error(CrdtMstrMap.decode(""));
        }

        //내 부채
        try{
            // The loan section is made visible before it is filled, so it stays visible even when
            // a later step in this block throws.
            holder.layoutMyLiabilitiesBinding.layoutMyLiabilities.setVisibility(View.VISIBLE);
            String mTitle = resDataPart.getLoanInfo().getTitle();

            holder.layoutMyLiabilitiesBinding.tvMyLiabilitiesWarring.setText(mTitle);

            ImageView imgMyLoanOrgan = holder.layoutMyLiabilitiesBinding.imgMyLoanOrgan;
            String logImageUrl = resDataPart.getLoanInfo().getLoanOrgImageUrl();
            ImageLoader.getInstance().load(context, imgMyLoanOrgan, logImageUrl);

            //생성한 그래프 객체
            GraphStickView2 graphViewObj = null;
            // 조작할 상세 그래프 리스트
            Double[] detailGraphList = {0.0, 0.0, 0.0, 0.0};

            //현재 대출 받은 곳의 그래프 값
            int jsonArrayLength = resDataPart.getLoanInfo().getList().size();
            // Copies each loan's interest rate into the four-slot array in list order. Slots past
            // the list size keep 0.0, so two loans give values like {rate0, rate1, 0.0, 0.0}.
            for (int i = 0; i < jsonArrayLength; i++) {
                detailGraphList[i] = Double.parseDouble(resDataPart.getLoanInfo().getList().get(i).getIntRate());
            }

            holder.layoutMyLiabilitiesBinding.tvMyLoanOrgan.setText(resDataPart.getLoanInfo().getLoanProdNm());
            // The three header views are inflated without a parent, filled with title text below,
            // and then handed to the graph, which places them.
            View headerLeftView = inflater.inflate( R.layout.layout_loan_interest_rate_base, null);
            View headerCenterView = inflater.inflate( R.layout.layout_loan_interest_rate_average, null);
            View headerRightView = inflater.inflate(R.layout.layout_loan_interest_rate_max, null);

            //내 평균 금리 설정
            String strCurrentRate = resDataPart.getLoanInfo().getLoanAvgItrt();
            // An empty or null average-rate string leaves the current rate at 0 instead of parsing
            // it.
            double intCurrentRate = 0;
            if (!TextUtils.isEmpty(strCurrentRate)) {
                intCurrentRate = Double.parseDouble(strCurrentRate);
            }

            //평균 금리 소스 레이아웃
            String myAverageValue = resDataPart.getLoanInfo().getLoanAvgItrtTitle();
            WBTextView tvMyAverageValue = headerCenterView.findViewById(R.id.tvMyAverageValue);
            tvMyAverageValue.setText(myAverageValue);

            //범위 설정 (법정 최고금리)
            String legalMax = resDataPart.getLoanInfo().getIntRateMaxTitle();
            WBTextView tvLegalMaxRate =headerLeftView.findViewById(R.id.tvLegalMaxRate);
            tvLegalMaxRate.setText(legalMax);

            //범위 설정 (가장 높은 이자율)
            String maxIntRate = resDataPart.getLoanInfo().getIntRatePrdMaxTitle();
            TextView tvLoanMaxInterestRate = headerRightView.findViewById(R.id.tvLoanMaxInterestRate);
            tvLoanMaxInterestRate.setText(maxIntRate);

            // 합산 그래프 최고 이자율 설정
            double maxGraphValue = 0.0;
            String strMaxGraphValue = resDataPart.getLoanInfo().getIntRateMax();
            if (!TextUtils.isEmpty(strMaxGraphValue)) {
                maxGraphValue = Double.parseDouble(strMaxGraphValue);
            }

            // When the maximum-rate string is missing or empty, or parses to zero or a negative
            // number, the graph scale falls back to 19.9. For example, "0" and "" both become
            // 19.9.
            if (maxGraphValue <= 0.0) {
                maxGraphValue = 19.9;
            }

            // A new graph is built on every bind. Clearing the container before adding it stops
            // older graphs from stacking up when the card is rebound.
            graphViewObj = new GraphStickView2(context);
            graphViewObj.setThresholdData(-1, detailGraphList
                    , maxGraphValue, intCurrentRate, GraphStickView2.MODE_THRESHOLD
                    , headerLeftView, headerCenterView, headerRightView);
            holder.layoutMyLiabilitiesBinding.layoutMyLiabilitiesGraph.removeAllViews();
            holder.layoutMyLiabilitiesBinding.layoutMyLiabilitiesGraph.addView(graphViewObj);
        }catch (RuntimeException ex){
            AppLogger.error(WebResultKeys.decode(""));
        }

        try{
            holder.layoutMyLiabilitiesBinding.tvInterestRateCompare.setText(resDataPart.getCompareRate().getTitle());
            String compareStatus = resDataPart.getCompareRate().getCompareStatus();
            // A background is set only for a non-empty status that matches one of the three
            // checks. Any other status leaves the list's current background unchanged.
            if(compareStatus != null && !compareStatus.isEmpty()) {
                //display card
                if(compareStatus.equals("")) {
                    holder.layoutMyLiabilitiesBinding.recyclerInterestRateCompare.setBackgroundResource(R.drawable.background_pink_f9dede_rounded);
                } else if(compareStatus.equals("")) {
                    holder.layoutMyLiabilitiesBinding.recyclerInterestRateCompare.setBackgroundResource(R.drawable.background_blue_dee8f9_rounded);
                } else if(compareStatus.equals("")) {
                    holder.layoutMyLiabilitiesBinding.recyclerInterestRateCompare.setBackgroundResource(R.drawable.background_pink_fff1db_rounded);
                }
            }
            InterestRateItemAdapter adapter =new InterestRateItemAdapter(context, resDataPart.getCompareRate().getList());
            // The click reads the menu id from the resDataPart field at the moment of the click,
            // so it uses whatever response is stored at that time.
            adapter.setOnItemClicklistener(new InterestRateItemAdapter.onItemClickListener() {
                @Override
                public void onItemClick() {
                    LinkHelper.openMenu(context, resDataPart.getCompareRate().getLiabilitiesReportMenuId());
                }
            });
            holder.layoutMyLiabilitiesBinding.recyclerInterestRateCompare.setAdapter(adapter);


            // On scroll, the indicator checks the radio button whose id equals the first visible
            // item position. This works only because each button's id is set to its index below.
            holder.layoutMyLiabilitiesBinding.recyclerInterestRateCompare.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    LinearLayoutManager layout = (LinearLayoutManager)holder.layoutMyLiabilitiesBinding.recyclerInterestRateCompare.getLayoutManager();
                    holder.layoutMyLiabilitiesBinding.tabInterestRate.check(layout.findFirstVisibleItemPosition());
                }
            });
            //setting indicator tablayout
            int listSizeTab = resDataPart.getCompareRate().getList().size();

            RadioGroup tabLayout = holder.layoutMyLiabilitiesBinding.tabInterestRate;
            // The old indicators are removed first, so a rebind does not add a second set of
            // buttons.
            tabLayout.removeAllViews();
            tabLayout.setOrientation(RadioGroup.HORIZONTAL);
            tabLayout.setGravity(Gravity.CENTER);

            // Each indicator button is inflated from its own layout and given its list index as
            // id, which the scroll listener above depends on.
            AppCompatRadioButton[] radioButtons = new AppCompatRadioButton[listSizeTab];

            for(int i=0; i<listSizeTab; i++) {
                radioButtons[i] = (AppCompatRadioButton)inflater.inflate(R.layout.layout_radio_tab, null);
                radioButtons[i].setId(i);
                RadioGroup.LayoutParams rprms;
                rprms = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rprms.setMargins(2, 0, 2, 0);
                radioButtons[i].setLayoutParams(rprms);
                // The first button starts checked to match the list's starting position before any
                // scroll happens.
                if(i==0) {
                    radioButtons[i].setChecked(true);
                }
                tabLayout.addView(radioButtons[i]);
            }
        }catch (RuntimeException ex){
            AppLogger.error(CrdtMstrMap.decode(""));
        }
    }

    @Override
    MyLiabilitiesAdapter.ViewHolder createViewHolder(ViewDataBinding binding) {
        return new MyLiabilitiesAdapter.ViewHolder((LayoutMyLiabilitiesBinding) binding);
    }


    /**
     * Does nothing unless the context implements MenuNavigator. The title row with more than one
     * loan, the total row and the loan section open the liabilities tab. Any other view, including
     * the title when the loan count is 0 or 1, opens the debt detail screen.
     */
    public void onClickLiabilities(View view) {
        if(context instanceof MenuNavigator) {
            if(view.getId() == R.id.layoutMyLiabilitiesTitle && resDataPart.getDebtInfo().getLoanCnt()>1
                    || view.getId() == R.id.layoutMyLiabilitiesTotal
                    || view.getId() == R.id.layoutMyLiabilities) {
                ((MenuNavigator) context).navigateTo(MainViewModel.SELECT_GNB.LIABILITIES, "", false);
            }else{
                ((MenuNavigator) context).navigateTo(MainViewModel.SELECT_GNB.DEBT_DETAIL, "", false);
            }
        }
    }

    /**
     * DSR 설명 클릭 시 리포트 메뉴로 이동
     * @param view 클릭된 뷰
     */
    public void onClickLiabilitiesReport(View view) {
        // Only the DSR description view opens the report menu; clicks from any other view are
        // ignored.
        if (view.getId() == R.id.layoutDSRDesc) {
            LinkHelper.openMenu(context, resDataPart.getDsrInfo().getLiabilitiesReportMenuId());
        }
    }

    /**
     * Switches the total-debt text between a shown and a hidden style. Shown means 22dip bold with
     * the balance, and hidden means 18dip regular with blank text.
     */
    @Override
    public void update(Boolean show) {
        // str stays empty unless the balance getter runs. The catch below blanks the text only
        // when that getter returned null; otherwise it just logs the exception.
        String str = "";

        if (resDataPart == null) return;

        try {
            if (show) {
                holder.layoutMyLiabilitiesBinding.tvTotalLiabilities.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                holder.layoutMyLiabilitiesBinding.tvTotalLiabilities.setTextColor(Color.parseColor(WebResultKeys.decode("")));
                holder.layoutMyLiabilitiesBinding.tvTotalLiabilities.setFont(WBTextView.FONT_STYLE_BOLD);
                str = resDataPart.getDebtInfo().getLoanTotalBal();
                holder.layoutMyLiabilitiesBinding.tvTotalLiabilities.setText(str);
            } else {
                holder.layoutMyLiabilitiesBinding.tvTotalLiabilities.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                holder.layoutMyLiabilitiesBinding.tvTotalLiabilities.setTextColor(Color.parseColor(CrdtMstrMap.decode("")));
                holder.layoutMyLiabilitiesBinding.tvTotalLiabilities.setFont(WBTextView.FONT_STYLE_REGULAR);

                holder.layoutMyLiabilitiesBinding.tvTotalLiabilities.setText("");

            }
        } catch (NullPointerException npe) {
            AppLogger.printException(npe);
            if (str == null) {
                AppLogger.warn(TAG, WebResultKeys.decode(""));
                holder.layoutMyLiabilitiesBinding.tvTotalLiabilities.setText("");
            }
        }
    }
}
