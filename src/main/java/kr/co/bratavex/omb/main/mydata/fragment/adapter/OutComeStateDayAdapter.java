/*
 * Builds a seven-day row of cells, each showing a weekday, a date, and dots for days with spending
 * or income. Tapping a cell highlights it and reports that day's two amounts to the listener.
 * Selection state lives in selectedView, the one highlighted item view, and in todayPosition, the
 * index of the item flagged as today. During binding, the today cell is preselected and its
 * amounts are reported. If no cell is today, binding the last cell reports the first day's amounts
 * instead. Cells after today lose their dots, get another date color and stop being clickable.
 */
package kr.co.bratavex.omb.main.mydata.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.bratavex.omb.ColorCodes;
import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.config.ErrorMessageKeys;
import kr.co.bratavex.omb.data.welboard.StateInfo;
import kr.co.bratavex.omb.databinding.RowOutcomeDayStateBinding;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.PrefUtil;

public class OutComeStateDayAdapter extends BaseWelBoardAdapter<OutComeStateDayAdapter.ViewHolder> {
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Index 6 is treated as the last cell, so the "no today" fallback fires only when an item at
     * position 6 is bound.
     */
    private static final int COUNT_DAY_OF_THE_WEEK = 7;

    private ArrayList<StateInfo.ItemList> listStateInfo;
    /**
     * A value of -1 means no today item has been bound yet. It is set inside bindViewHolder, so it
     * reflects only the rows bound so far.
     */
    private int todayPosition = -1;
    /**
     * This is the only highlighted item view. It is cleared before a new one is highlighted, so at
     * most one cell looks selected.
     */
    private View selectedView = null;
    private OnClickCalendarListener onClickCalendarListener;

    public interface OnClickCalendarListener {
        void onClickDay(String expAmt, String impAmt);
    }

    public OutComeStateDayAdapter(Context context, ArrayList<StateInfo.ItemList> list, OnClickCalendarListener listener) {
        super(context, R.layout.row_outcome_day_state);
        this.listStateInfo = list;
        this.onClickCalendarListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RowOutcomeDayStateBinding rowOutcomeDayStateBinding;

        public ViewHolder(RowOutcomeDayStateBinding rowOutcomeDayStateBinding) {
            super(rowOutcomeDayStateBinding.getRoot());
            this.rowOutcomeDayStateBinding = rowOutcomeDayStateBinding;

            rowOutcomeDayStateBinding.layoutOutComeDay.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Without a listener a tap does nothing at all, not even change the highlight.
            if (onClickCalendarListener != null) {
                // Unchecks and restyles the previously selected view, whether it came from an
                // earlier tap or from the today preselection.
                if (selectedView != null) {
                    selectedView.findViewById(R.id.layoutOutComeDay).setBackgroundResource(R.drawable.welboard_outcome_day_unselected);
                    ((CheckedTextView) selectedView.findViewById(R.id.tvDayOfTheWeek)).setChecked(false);
                    ((CheckedTextView) selectedView.findViewById(R.id.tvDay)).setChecked(false);
                }

                if (view != null) {
                    selectedView = view;
                    selectedView.findViewById(R.id.layoutOutComeDay).setBackgroundResource(R.drawable.welboard_outcome_day_selected);
                    ((CheckedTextView) selectedView.findViewById(R.id.tvDayOfTheWeek)).setChecked(true);
                    ((CheckedTextView) selectedView.findViewById(R.id.tvDay)).setChecked(true);
                }
                // getAdapterPosition indexes listStateInfo, so the reported amounts belong to the
                // tapped row.
                String expAmt = listStateInfo.get(getAdapterPosition()).getExpAmt();
                String impAmt = listStateInfo.get(getAdapterPosition()).getImpAmt();
                onClickCalendarListener.onClickDay(expAmt, impAmt);
            }

        }
    }

    @Override
    ViewHolder createViewHolder(ViewDataBinding viewDataBinding) {
        return new ViewHolder((RowOutcomeDayStateBinding) viewDataBinding);
    }

    @Override
    void bindViewHolder(ViewHolder holder) {
        holder.rowOutcomeDayStateBinding.setAdapter(this);

        try {
            AppLogger.logInfo(TAG, ErrorMessageKeys.decode("") + listStateInfo.get(position).getTodayYn());
            // The same preference the card uses, defaulting to true when unset, decides whether
            // amounts are reported during binding.
            boolean changeVisible = PrefUtil.getPrefBoolean(context, "", "", true);

            if (listStateInfo.get(position).getTodayYn()) {
                todayPosition = position;
                holder.rowOutcomeDayStateBinding.layoutOutComeDay.setBackgroundResource(R.drawable.welboard_outcome_day_selected);
                holder.rowOutcomeDayStateBinding.tvDayOfTheWeek.setChecked(true);
                holder.rowOutcomeDayStateBinding.tvDay.setChecked(true);
                // Records the today cell as the selection, so the first tap un-highlights it.
                selectedView = holder.itemView;

                //최초 today 선택설정일때 선택된날짜 지출, 수입금액 표시해줌
                if (onClickCalendarListener != null && changeVisible) {
                    // Reporting here fills the card's day amounts without any tap.
                    onClickCalendarListener.onClickDay(listStateInfo.get(position).getExpAmt(), listStateInfo.get(position).getImpAmt());
                }
            } else {
                holder.rowOutcomeDayStateBinding.layoutOutComeDay.setBackgroundResource(R.drawable.welboard_outcome_day_unselected);
                holder.rowOutcomeDayStateBinding.tvDayOfTheWeek.setChecked(false);
                holder.rowOutcomeDayStateBinding.tvDay.setChecked(false);
            }

            holder.rowOutcomeDayStateBinding.tvDayOfTheWeek.setText(listStateInfo.get(position).getExpDwk());
            holder.rowOutcomeDayStateBinding.tvDay.setText(listStateInfo.get(position).getExpDt());

            // A dot appears only for a non-empty amount. A null amount throws here, and the
            // RuntimeException handler catches it, leaving the rest of the row unbound.
            if (!listStateInfo.get(position).getExpAmt().isEmpty() && !listStateInfo.get(position).getExpAmt().equals("")) {
                holder.rowOutcomeDayStateBinding.imgOutComeDot.setVisibility(View.VISIBLE);
            } else {
                holder.rowOutcomeDayStateBinding.imgOutComeDot.setVisibility(View.INVISIBLE);
            }

            if (!listStateInfo.get(position).getImpAmt().isEmpty() && !listStateInfo.get(position).getImpAmt().equals("")) {
                holder.rowOutcomeDayStateBinding.imgInComeDot.setVisibility(View.VISIBLE);
            } else {
                holder.rowOutcomeDayStateBinding.imgInComeDot.setVisibility(View.INVISIBLE);
            }

            //today 가 없으면 마지막 날짜 바인딩 시 첫째 날 금액을 표시해줌
            if (position == (COUNT_DAY_OF_THE_WEEK - 1) && todayPosition == -1) {
                if (onClickCalendarListener != null && changeVisible) {
                    onClickCalendarListener.onClickDay(listStateInfo.get(0).getExpAmt(), listStateInfo.get(0).getImpAmt());
                }
            }

            // For example, with today at position 3, positions 4 to 6 hide both dots, take the
            // ColorCodes color on the date, and become unclickable.
            if (todayPosition >= 0 && position > todayPosition) {
                holder.rowOutcomeDayStateBinding.imgOutComeDot.setVisibility(View.INVISIBLE);
                holder.rowOutcomeDayStateBinding.imgInComeDot.setVisibility(View.INVISIBLE);
                holder.rowOutcomeDayStateBinding.tvDay.setTextColor(Color.parseColor(ColorCodes.decode("")));
                holder.rowOutcomeDayStateBinding.layoutOutComeDay.setClickable(false);
            }
        } catch (IllegalStateException e) {
            // IllegalStateException is caught first, and any other runtime error falls through to
            // the broader handler below.
            AppLogger.logError(ErrorMessageKeys.decode(""));
        } catch (RuntimeException re) {
            AppLogger.logError(ColorCodes.decode(""));
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items. Otherwise the count is the list size, and the size check
        // is always true.
        return (listStateInfo != null && listStateInfo.size() >= 0) ? listStateInfo.size() : 0;
    }
}
