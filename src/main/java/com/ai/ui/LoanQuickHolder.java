/*
 * RecyclerView holder for the home screen's loan quick-menu row. At construction it copies three
 * URLs from the shared HomeResponse singleton into a LoanInfo. If that data is present, it wires
 * buttons that open those URLs and record clicks; otherwise it collapses the row. bindData is
 * empty, so the row's content is fixed once the holder is built.
 */
package com.ai.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.bratavex.omb.api.retrofit.PersonMsgDataList;
import kr.co.bratavex.omb.data.main.home.HomeResponse;
import kr.co.bratavex.omb.data.main.home.ext.LoanInfo;
import kr.co.bratavex.omb.databinding.LayoutHomeQuickBinding;

public class LoanQuickHolder extends BindableViewHolder {
    private LayoutHomeQuickBinding binding;
    public LoanInfo loanInfo;
    private final View rootView;

    public LoanQuickHolder(View itemView) {
        super(itemView);
        this.binding = LayoutHomeQuickBinding.bind(itemView);
        this.rootView = itemView;
        // Each step of the response chain is checked because any part may be null, for example
        // before home data has loaded. In that case loanInfo stays null.
        if (HomeResponse.getInstance().getMsg() != null && HomeResponse.getInstance().getMsg().getBody() != null && HomeResponse.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
            HomeResponse.Msg.Body.ResDataPart dataPart = HomeResponse.getInstance().getMsg().getBody().getRES_DATA_PART();
            LoanInfo loanInfo = new LoanInfo();
            loanInfo.setElecContUrl(dataPart.getElecContUrl());
            loanInfo.setLoanSafeInqUrl(dataPart.getLoanSafeInqUrl());
            loanInfo.setOnDocUrl(dataPart.getOnDocUrl());
            this.loanInfo = loanInfo;
        }
        // With no data the row is hidden and given zero-size layout params so it takes no space in
        // the list. The early return also means no click listeners are attached.
        if (this.loanInfo == null) {
            this.rootView.setVisibility(View.GONE);
            this.rootView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            return;
        }
        bindClickListeners();
    }

    @Override
    public void bindData(int position, Context context) {
    }

    public void bindClickListeners() {
        this.binding.btnLoanSafeInq.setOnClickListener(view -> {
            // Opens the safe-inquiry URL through WebLauncher, then records the click under a
            // decoded label.
            WebLauncher.open(view.getContext(), this.loanInfo.getLoanSafeInqUrl());
            ClickTracker.track(TextDecoder.decode((Object) ""));
        });
        this.binding.btnElecCont.setOnClickListener(view -> {
            WebLauncher.open(view.getContext(), this.loanInfo.getElecContUrl());
            ClickTracker.track(PersonMsgDataList.decodeString(""));
        });
        // The office-work button is handled by ButtonClickListener2, which receives this holder so
        // it can reach loanInfo.
        this.binding.btnOfficework.setOnClickListener(new ButtonClickListener2(this));
    }
}
