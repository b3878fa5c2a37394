/*
 * Shows a single row with a token-expiry notice built from the tokenExp part of the response.
 * setData stores the response, notifies the adapter, and drops the count to 0 when tokenExp is
 * missing. bindViewHolder shows or hides the notice according to showYn and fills the day and
 * message texts after URL-decoding them. It also wires a click handler that opens the linked menu
 * id.
 */
package kr.co.bratavex.omb.main.mydata.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.ui.AppUtils2;
import com.ai.ui.UrlEncoder;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.WelBoardData;
import kr.co.bratavex.omb.databinding.LayoutExpirationAssestBinding;

public class ExpirationAssetsAdapter extends BaseWelBoardAdapter<ExpirationAssetsAdapter.ViewHolder> {

    // 로그에서 TAG 로 현재 Class 명을 확인할 수 있도록 작성
    private final String TAG = this.getClass().getSimpleName();

    private WelBoardData.Msg.Body.ResDataPart resDataPart = null;

    @Override
    public void bindViewHolder(ExpirationAssetsAdapter.ViewHolder holder) {

        if (resDataPart == null)
            return;

        // A showYn of 0 shows the notice. Any other value hides it with GONE, so it takes no
        // space.
        if (resDataPart.getTokenExp().getShowYn() == 0) {
            holder.layoutExpirationAssestBinding.layoutExpiration.setVisibility(View.VISIBLE);
        } else {
            holder.layoutExpirationAssestBinding.layoutExpiration.setVisibility(View.GONE);
        }

        holder.layoutExpirationAssestBinding.setData(resDataPart);
        holder.layoutExpirationAssestBinding.setAdapter(this);

        // 인증서 만료영역
        if (!TextUtils.isEmpty(resDataPart.getTokenExp().getRpsvTknDay()))
            holder.layoutExpirationAssestBinding.tvExpirationDday.setText(UrlEncoder.decode(resDataPart.getTokenExp().getRpsvTknDay()));

        // Each text is set only when non-empty, so an empty field leaves whatever the layout or an
        // earlier bind put there.
        if (!TextUtils.isEmpty(resDataPart.getTokenExp().getShowMsg()))
            holder.layoutExpirationAssestBinding.tvExpirationMsg.setText(UrlEncoder.decode(resDataPart.getTokenExp().getShowMsg()));

        holder.layoutExpirationAssestBinding.llExpiration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener reads resDataPart when clicked, so it uses the data current at that
                // moment rather than at bind time.
                if (resDataPart.getTokenExp() != null)
                    if (resDataPart.getTokenExp().getLnkMenuId() != null) {
                        String menuId = UrlEncoder.decode(resDataPart.getTokenExp().getLnkMenuId());
                        AppUtils2.openWebPageExternal(context, menuId);
                    }
            }
        });

    }

    public void setData(WelBoardData.Msg.Body.ResDataPart resDataPart) {
        this.resDataPart = resDataPart;
        notifyDataSetChanged();

        // With no tokenExp, the count becomes 0, so no row is bound and bindViewHolder's unchecked
        // getTokenExp() calls are not reached.
        if (resDataPart.getTokenExp() == null)
            itemCount = 0;
    }

    public ExpirationAssetsAdapter(Context context) {
        super(context, R.layout.layout_expiration_assest);
    }

    @Override
    public ExpirationAssetsAdapter.ViewHolder createViewHolder(ViewDataBinding binding) {
        return new ExpirationAssetsAdapter.ViewHolder((LayoutExpirationAssestBinding) binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public LayoutExpirationAssestBinding layoutExpirationAssestBinding;

        public ViewHolder(LayoutExpirationAssestBinding itemView) {
            super(itemView.getRoot());
            layoutExpirationAssestBinding = itemView;
        }
    }

}
