/*
 * Feeds a RecyclerView with rows that each show a rate comparison text and an underlined text,
 * read from a list of CompareRate.ItemList entries. The base adapter inflates
 * row_interest_rate_compare and passes the binding to createViewHolder, then bindViewHolder reads
 * the entry at the inherited position field. A tap on any row goes to one shared
 * onItemClickListener with no row details.
 */
package kr.co.bratavex.omb.main.mydata.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.welboard.CompareRate;
import kr.co.bratavex.omb.data.welboard.MktGuideInfo;
import kr.co.bratavex.omb.databinding.RowInterestRateCompareBinding;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.view.textview.WBTextView;

public class InterestRateItemAdapter extends BaseWelBoardAdapter<InterestRateItemAdapter.ViewHolder> {
    private final String TAG = getClass().getSimpleName();
    /**
     * Kept by reference as passed to the constructor; a null list yields zero rows.
     */
    private ArrayList<CompareRate.ItemList> listCompareRateItem = null;
    private onItemClickListener listener = null;

    public void setOnItemClicklistener(onItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowInterestRateCompareBinding rowInterestRateCompareBinding;

        public ViewHolder(RowInterestRateCompareBinding rowInterestRateCompareBinding) {
            super(rowInterestRateCompareBinding.getRoot());
            this.rowInterestRateCompareBinding = rowInterestRateCompareBinding;
            rowInterestRateCompareBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No position or item is passed, so the listener only learns that some row was
                    // tapped; it must be set through setOnItemClicklistener before a tap.
                    listener.onItemClick();
                }
            });
        }
    }

    public InterestRateItemAdapter(Context context, ArrayList<CompareRate.ItemList> listCompareRateItem) {
        super(context, R.layout.row_interest_rate_compare);
        this.listCompareRateItem = listCompareRateItem;
    }

    @Override
    ViewHolder createViewHolder(ViewDataBinding binder) {
        return new ViewHolder((RowInterestRateCompareBinding) binder);
    }

    @Override
    void bindViewHolder(final ViewHolder holder) {
        // position is inherited from BaseWelBoardAdapter and selects the entry for this row.
        String compareRate = listCompareRateItem.get(position).getInfoHtml();
        holder.rowInterestRateCompareBinding.tvRateCompare.setText(compareRate);

        String underLineHtml = listCompareRateItem.get(position).getUnderLineHtml();

        WBTextView tvUnderLineHtml = holder.rowInterestRateCompareBinding.tvUnderLineHtml;
        tvUnderLineHtml.setText(underLineHtml);
        // measure(0, 0) passes UNSPECIFIED specs, so the text view reports its natural width
        // whatever its parent allows; getMeasuredWidth would give 0 before any measure pass.
        tvUnderLineHtml.measure(0, 0);       //must call measure!
        int textWidth = tvUnderLineHtml.getMeasuredWidth();  //get width
        AppLogger.debug(TAG, MktGuideInfo.decode("") + textWidth);
        // Copying the width makes the underline as wide as the text, e.g. text measured at 240 px
        // gives a 240 px line; setLayoutParams requests a new layout so the width takes effect.
        ViewGroup.LayoutParams layoutParams = holder.rowInterestRateCompareBinding.viewUnderLine.getLayoutParams() ;
        layoutParams.width = textWidth;
        holder.rowInterestRateCompareBinding.viewUnderLine.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, otherwise one row per entry.
        return listCompareRateItem == null || listCompareRateItem.size() < 0 ? 0 : listCompareRateItem.size();
    }

     public interface onItemClickListener {
        public void onItemClick();
    }
}
