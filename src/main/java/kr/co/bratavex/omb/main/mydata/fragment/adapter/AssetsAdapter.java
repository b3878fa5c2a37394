/*
 * Renders the single-row "my assets" section of a board screen: title and guide text, the total
 * balance, a pie chart chosen by the number of asset entries and by whether their ratios are
 * equal, and a nested list of deposit and savings items. setData stores the response part and
 * notifies the adapter, and bindViewHolder then fills the row and calls update to draw the total.
 * The constructor registers the adapter as an observer of the given ObservableSource, so later
 * update calls with a Boolean show or hide the total without a full rebind. update reads the
 * holder field that the base class sets while binding.
 */
package kr.co.bratavex.omb.main.mydata.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.ui.AppLog;
import com.ai.ui.GnbSelectListener;
import com.ai.ui.ObservableSource;
import com.ai.ui.PrefsHelper;
import com.ai.ui.RoundRectOutlineProvider;
import com.ai.ui.UpdateCallback;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.WelBoardData;
import kr.co.bratavex.omb.data.bridge.SecureKeypad;
import kr.co.bratavex.omb.data.welboard.MileageInfo;
import kr.co.bratavex.omb.databinding.LayoutAssetsBinding;
import kr.co.bratavex.omb.main.MainViewModel;
import kr.co.bratavex.omb.view.textview.WBTextView;

public class AssetsAdapter extends BaseWelBoardAdapter<AssetsAdapter.ViewHolder> implements UpdateCallback<Boolean> {

    // 로그에서 TAG 로 현재 Class 명을 확인할 수 있도록 작성
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Response part for the whole section. It is null until setData is called, and while it is
     * null both bindViewHolder and update return without touching any view.
     */
    private WelBoardData.Msg.Body.ResDataPart resDataPart = null;

    @Override
    public void bindViewHolder(ViewHolder holder) {

        if (resDataPart == null)
            return;

        // Hands the data and this adapter to the layout's data binding, so layout expressions can
        // read the data and call adapter methods.
        holder.layoutAssetsBinding.setData(resDataPart);
        holder.layoutAssetsBinding.setAdapter(this);

        // An IllegalStateException or any other RuntimeException, including a
        // NumberFormatException from a ratio that doesn't parse, is logged and ends the bind
        // early. Later parts, such as the deposit list, are then skipped.
        try {

            // 나의 자산 영역
            holder.layoutAssetsBinding.layoutAssetsTitle.setLoadingFinish();
            holder.layoutAssetsBinding.tvAssetsDesc.setText(resDataPart.getAsetInfo().getGuideHtml());
            holder.layoutAssetsBinding.tvMyFinanceAssets.setText(resDataPart.getAsetInfo().getTitle());

            // 자산 총액 출력
            update(PrefsHelper.getBoolean(context, "", "", true));

            // 자산 구성 그래프
            View viewPieChart = null;
            // The chart layout depends on the entry count: 3, 2 or 1. Any other count leaves
            // viewPieChart null, so the previous chart and the legend visibility stay as they
            // were.
            switch (resDataPart.getAsetInfo().getList().size()) {
                case 3: {
                    // 자산 구성 chart
                    int holderVal1 = Integer.parseInt(resDataPart.getAsetInfo().getList().get(0).getAsetRto().replace(MileageInfo.decodeString(""), ""));
                    int holderVal2 = Integer.parseInt(resDataPart.getAsetInfo().getList().get(1).getAsetRto().replace(SecureKeypad.decodeXorString(""), ""));
                    int holderVal3 = Integer.parseInt(resDataPart.getAsetInfo().getList().get(2).getAsetRto().replace(MileageInfo.decodeString(""), ""));

                    // Each ratio is parsed as an int after a decoded string is removed from it.
                    // The four checks cover every outcome of the two neighbour comparisons, so
                    // exactly one layout is picked, and holderVal1 is never compared with
                    // holderVal3. For example, 40, 30, 30 gives 40 != 30 and 30 == 30, which
                    // selects type4. 50, 30, 50 selects type1.
                    if ((holderVal1 != holderVal2) && (holderVal2 != holderVal3)) {
                        viewPieChart = LayoutInflater.from(context).inflate(R.layout.layout_pie_chart_type1, null, false);
                    }

                    if ((holderVal1 == holderVal2) && (holderVal2 == holderVal3)) {
                        viewPieChart = LayoutInflater.from(context).inflate(R.layout.layout_pie_chart_type2, null, false);
                    }

                    if ((holderVal1 == holderVal2) && (holderVal2 != holderVal3)) {
                        viewPieChart = LayoutInflater.from(context).inflate(R.layout.layout_pie_chart_type3, null, false);
                    }

                    if ((holderVal1 != holderVal2) && (holderVal2 == holderVal3)) {
                        viewPieChart = LayoutInflater.from(context).inflate(R.layout.layout_pie_chart_type4, null, false);
                    }

                    // All three legend labels and markers are made visible because the 2- and
                    // 1-entry cases hide the unused slots, and this row may have been bound
                    // earlier with fewer entries.
                    holder.layoutAssetsBinding.tvAssetLabel1.setVisibility(View.VISIBLE);
                    holder.layoutAssetsBinding.tvAssetLabel2.setVisibility(View.VISIBLE);
                    holder.layoutAssetsBinding.tvAssetLabel3.setVisibility(View.VISIBLE);
                    holder.layoutAssetsBinding.img1.setVisibility(View.VISIBLE);
                    holder.layoutAssetsBinding.img2.setVisibility(View.VISIBLE);
                    holder.layoutAssetsBinding.img3.setVisibility(View.VISIBLE);

                    holder.layoutAssetsBinding.tvAssetLabel1.setText(resDataPart.getAsetInfo().getList().get(0).getAsetNm());
                    holder.layoutAssetsBinding.tvAssetLabel2.setText(resDataPart.getAsetInfo().getList().get(1).getAsetNm());
                    holder.layoutAssetsBinding.tvAssetLabel3.setText(resDataPart.getAsetInfo().getList().get(2).getAsetNm());

                    break;
                }
                case 2: {
                    // 자산 구성 chart
                    int holderVal4 = Integer.parseInt(resDataPart.getAsetInfo().getList().get(0).getAsetRto().replace(SecureKeypad.decodeXorString(""), ""));
                    int holderVal5 = Integer.parseInt(resDataPart.getAsetInfo().getList().get(1).getAsetRto().replace(MileageInfo.decodeString(""), ""));

                    // With two entries, differing ratios select type5 and equal ratios select
                    // type6. For example, 60 and 40 select type5.
                    if (holderVal4 != holderVal5) {
                        viewPieChart = LayoutInflater.from(context).inflate(R.layout.layout_pie_chart_type5, null, false);
                    }

                    if (holderVal4 == holderVal5) {
                        viewPieChart = LayoutInflater.from(context).inflate(R.layout.layout_pie_chart_type6, null, false);
                    }

                    holder.layoutAssetsBinding.tvAssetLabel1.setVisibility(View.VISIBLE);
                    holder.layoutAssetsBinding.tvAssetLabel2.setVisibility(View.VISIBLE);
                    holder.layoutAssetsBinding.img1.setVisibility(View.VISIBLE);
                    holder.layoutAssetsBinding.img2.setVisibility(View.VISIBLE);

                    holder.layoutAssetsBinding.tvAssetLabel1.setText(resDataPart.getAsetInfo().getList().get(0).getAsetNm());
                    holder.layoutAssetsBinding.tvAssetLabel2.setText(resDataPart.getAsetInfo().getList().get(1).getAsetNm());

                    // INVISIBLE rather than GONE keeps the third slot's space in the legend
                    // layout.
                    holder.layoutAssetsBinding.img3.setVisibility(View.INVISIBLE);
                    holder.layoutAssetsBinding.tvAssetLabel3.setVisibility(View.INVISIBLE);
                    break;
                }
                case 1: {
                    // A single entry always uses type7 and needs no ratio comparison.
                    viewPieChart = LayoutInflater.from(context).inflate(R.layout.layout_pie_chart_type7, null, false);

                    holder.layoutAssetsBinding.tvAssetLabel1.setVisibility(View.VISIBLE);
                    holder.layoutAssetsBinding.img1.setVisibility(View.VISIBLE);
                    holder.layoutAssetsBinding.tvAssetLabel1.setText(resDataPart.getAsetInfo().getList().get(0).getAsetNm());

                    holder.layoutAssetsBinding.img2.setVisibility(View.INVISIBLE);
                    holder.layoutAssetsBinding.tvAssetLabel2.setVisibility(View.INVISIBLE);
                    holder.layoutAssetsBinding.img3.setVisibility(View.INVISIBLE);
                    holder.layoutAssetsBinding.tvAssetLabel3.setVisibility(View.INVISIBLE);

                    break;
                }

            }

            if (viewPieChart != null) {

                // 그래프
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The chart background is found by a tag string and given a rounded outline.
                    // View outline providers exist only from Lollipop on, hence the version check.
                    ImageView img_bg = viewPieChart.findViewWithTag(SecureKeypad.decodeXorString(""));
                    img_bg.setOutlineProvider(new RoundRectOutlineProvider(20, 30));
                }

                // graph label
                WBTextView txtPercentsNormal = viewPieChart.findViewWithTag(MileageInfo.decodeString(""));
                // The first ratio text is set for every chart type, so each chart layout needs a
                // view with this tag. A missing tag yields a null view, and the resulting
                // exception is caught below as a RuntimeException.
                txtPercentsNormal.setText(resDataPart.getAsetInfo().getList().get(0).getAsetRto());

                // The second and third ratios go to further tagged views according to the count.
                // With one entry, only the first ratio is shown.
                if (2 == resDataPart.getAsetInfo().getList().size()) {
                    WBTextView txtViewPercent = viewPieChart.findViewWithTag(SecureKeypad.decodeXorString(""));
                    txtViewPercent.setText(resDataPart.getAsetInfo().getList().get(1).getAsetRto());
                } else if (3 == resDataPart.getAsetInfo().getList().size()) {
                    WBTextView txtPercentsNormal2 = viewPieChart.findViewWithTag(MileageInfo.decodeString(""));
                    txtPercentsNormal2.setText(resDataPart.getAsetInfo().getList().get(1).getAsetRto());
                    WBTextView txtViewPercent2 = viewPieChart.findViewWithTag(SecureKeypad.decodeXorString(""));
                    txtViewPercent2.setText(resDataPart.getAsetInfo().getList().get(2).getAsetRto());
                }

                // Clearing the container first makes a rebind replace the old chart rather than
                // add a second one beside it.
                holder.layoutAssetsBinding.layoutGraphContainer.removeAllViews();
                holder.layoutAssetsBinding.layoutGraphContainer.addView(viewPieChart);
            }


            // 예금/적금 영역
            holder.layoutAssetsBinding.tvAssetsMaturity.setText(resDataPart.getDpstInfo().getTitle());
            // A fresh nested adapter is built with the deposit item list on every bind.
            holder.layoutAssetsBinding.recyclerAssetsSavings.setAdapter(new AssetsMaturityAdapter(context, resDataPart.getDpstInfo().getList()));

        } catch (IllegalStateException e) {
            AppLog.logException(e);
        } catch (RuntimeException e) {
            AppLog.logException(e);
        }
    }

    /**
     * Logs the clicked view id, then asks the hosting context, if it implements GnbSelectListener,
     * to switch to GNB entry K. Any other context ignores the click.
     */
    public void onClickMyAssets(View view) {
        AppLog.logTrace(TAG, SecureKeypad.decodeXorString("") + view.getId());

        if (context instanceof GnbSelectListener) {
            ((GnbSelectListener) context).onSelect(MainViewModel.SELECT_GNB.K, "", false);
        }
    }

    @Override
    public void update(Boolean showAssets) {

        String assets = "";

        if (resDataPart == null)
            return;

        // Uses the base-class holder field, so a call before the first bind has no holder. The
        // resulting NullPointerException, like one from unboxing a null Boolean, is only logged.
        try {
            if (showAssets) {
                holder.layoutAssetsBinding.tvTotalFinanceAssets.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                holder.layoutAssetsBinding.tvTotalFinanceAssets.setTextColor(Color.parseColor(MileageInfo.decodeString("")));
                assets = resDataPart.getAsetInfo().getAsetTotalBal();
                holder.layoutAssetsBinding.tvTotalFinanceAssets.setText(assets);
            } else if (!showAssets) {
                holder.layoutAssetsBinding.tvTotalFinanceAssets.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                holder.layoutAssetsBinding.tvTotalFinanceAssets.setTextColor(Color.parseColor(SecureKeypad.decodeXorString("")));
                holder.layoutAssetsBinding.tvTotalFinanceAssets.setText("");
            }
        } catch (NullPointerException e) {
            AppLog.logException(e);
            // assets stays as the empty text unless getAsetTotalBal returned null, so a warning is
            // logged and the text cleared only in that case.
            if (assets == null) {
                AppLog.logWarning(TAG, MileageInfo.decodeString(""));
                holder.layoutAssetsBinding.tvTotalFinanceAssets.setText("");
            }
        }
    }

    /**
     * Replaces the section data and notifies the whole adapter, which rebinds its single row.
     */
    public void setData(WelBoardData.Msg.Body.ResDataPart resDataPart) {
        this.resDataPart = resDataPart;
        notifyDataSetChanged();
    }

    /**
     * The item count stays at the base default of 1.
     */
    public AssetsAdapter(Context context, ObservableSource observableSource) {
        super(context, R.layout.layout_assets);
        observableSource.addObserver(this);
    }

    @Override
    public ViewHolder createViewHolder(ViewDataBinding binding) {
        return new ViewHolder((LayoutAssetsBinding) binding);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public LayoutAssetsBinding layoutAssetsBinding;

        public ViewHolder(LayoutAssetsBinding itemView) {
            super(itemView.getRoot());
            layoutAssetsBinding = itemView;
        }
    }

}
