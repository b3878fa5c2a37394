/*
 * Shows a single card of interest-reduction info (short tooltip, HTML contents, date) from the
 * ResDataPart handed to setData. The item count is fixed at 1, so the card binds even before data
 * arrives, and its texts are left as they are while resDataPart is null. The binding receives the
 * adapter itself, giving the layout access to the two click handlers. Closing hides the card's
 * root layout and reports to the AdapterCloseListener given at construction.
 */
package kr.co.bratavex.omb.main.mydata.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.ui.AdapterCloseListener;
import com.ai.obf.LinkHelper;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.WelBoardData;
import kr.co.bratavex.omb.data.bridge.CheckCustomerCode;
import kr.co.bratavex.omb.data.main.home.ext.MyFinaActArea;
import kr.co.bratavex.omb.databinding.LayoutInterestRemissionBinding;
import kr.co.bratavex.omb.util.AppLogger;

public class InterestRemissionAdapter extends BaseWelBoardAdapter<InterestRemissionAdapter.ViewHolder> {

    private final String TAG = getClass().getSimpleName();
    private PopupWindow popupWindow = null;
    private WelBoardData.Msg.Body.ResDataPart resDataPart = null;

    /**
     * May be null; onClickClose checks before calling it.
     */
    private AdapterCloseListener welboardAdapterListener = null;

    public class ViewHolder extends RecyclerView.ViewHolder {
        LayoutInterestRemissionBinding layoutInterestRemissionBinding;

        public ViewHolder(LayoutInterestRemissionBinding layoutInterestRemissionBinding) {
            super(layoutInterestRemissionBinding.getRoot());
            this.layoutInterestRemissionBinding = layoutInterestRemissionBinding;
        }
    }

    public InterestRemissionAdapter(Context context, AdapterCloseListener welboardAdapterListener) {
        super(context, R.layout.layout_interest_remission);
        this.welboardAdapterListener = welboardAdapterListener;
    }

    @Override
    ViewHolder createViewHolder(ViewDataBinding binder) {
        return new ViewHolder((LayoutInterestRemissionBinding) binder);
    }

    @Override
    void bindViewHolder(ViewHolder holder) {
        // Hands this adapter to the layout binding so its expressions can reach onClickClose and
        // onClickDetailMenuId.
        holder.layoutInterestRemissionBinding.setAdapter(this);

        // A RuntimeException from the getter chain, such as a NullPointerException when
        // getIntReductionInfo returns null, is only logged, and the texts already set stay in
        // place; IllegalStateException is itself a RuntimeException, so the first catch takes it
        // first.
        try {
            if (resDataPart != null) {
                holder.layoutInterestRemissionBinding.tvShortToolTip.setText(resDataPart.getIntReductionInfo().getShortTooltip());
                holder.layoutInterestRemissionBinding.tvRemission.setText(resDataPart.getIntReductionInfo().getContentsHtml());
                holder.layoutInterestRemissionBinding.tvRemissionToolTip.setText(resDataPart.getIntReductionInfo().getDate());
            }
        } catch (IllegalStateException e) {
            AppLogger.logException(e);
        }catch(RuntimeException e){
            AppLogger.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whether or not data has been set.
        return 1;
    }

    public void setData(WelBoardData.Msg.Body.ResDataPart resDataPart) {
        this.resDataPart = resDataPart;
        // Makes the RecyclerView rebind the single row so bindViewHolder reads the new data.
        notifyDataSetChanged();
    }

    public void onClickClose(View view) {
        AppLogger.debug(TAG, MyFinaActArea.decode("") + view.getId());

        if(popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // GONE removes the card from layout space; it uses the holder field inherited from the
        // base adapter, and the item count stays 1.
        holder.layoutInterestRemissionBinding.layoutInterestRemissionRoot.setVisibility(View.GONE);
        // Called only after the card is hidden.
        if(welboardAdapterListener != null)
            welboardAdapterListener.onCloseAdapter();
    }

    public void onClickDetailMenuId(View view) {
        AppLogger.debug(TAG, CheckCustomerCode.decode("") + view.getId());
        // Requires setData to have supplied data with interest-reduction info first; the menu id
        // is passed to LinkHelper.openMenu unchanged.
        LinkHelper.openMenu(context, resDataPart.getIntReductionInfo().getDetailMenuId());
    }
}
