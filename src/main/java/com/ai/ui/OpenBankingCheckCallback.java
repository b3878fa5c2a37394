/*
 * Server-check callback run before an open-banking balance inquiry. On failure it shows a toast
 * and forwards onFail. On success it copies balances from MyBankingRetrofit.gsonOpenBankingArr
 * onto the entries of gsonOpenHoldDpstAccList2 at the same position, then calls the listener's
 * onSuccess. Any NullPointerException along the way becomes a toast plus onFail instead.
 */
package com.ai.ui;

import android.widget.Toast;

import com.gun0912.tedpermission.util.ObjectUtils;

import java.util.List;

import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList2;
import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.api.retrofit.OpenBankingAccBalData;
import kr.co.bratavex.omb.data.welboard.StateInfo;

public class OpenBankingCheckCallback implements MyBankingRetrofit.OnServerCheckListener {
    public final AccountViewHolder holder;
    public final MyBankingRetrofit.OnOpenBankingInquiryListener listener;

    public OpenBankingCheckCallback(AccountViewHolder holder, MyBankingRetrofit.OnOpenBankingInquiryListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onFail() {
        Toast.makeText(this.holder.itemView.getContext(), ErrorMessages.decodeString(""), Toast.LENGTH_SHORT).show();
        this.listener.onFail();
    }

    @Override
    public void onSuccess() {
        try {
            // Missing result lists are sent to the catch block below, so the listener gets onFail
            // rather than onSuccess.
            if (MyBankingRetrofit.gsonOpenHoldDpstAccList2 == null || MyBankingRetrofit.gsonOpenBankingArr == null) {
                throw new NullPointerException();
            }

            List<HoldDpstAccList2> dpstList = MyBankingRetrofit.gsonOpenHoldDpstAccList2;

            for (OpenBankingAccBalData balData : MyBankingRetrofit.gsonOpenBankingArr) {
                // The position comes from indexOf, the first equal element. The deposit entry at
                // that position is updated only if it is non-empty and its account number matches.
                final int i = MyBankingRetrofit.gsonOpenBankingArr.indexOf(balData);
                if (balData.getInqrSucYn().equals("")) {
                    if (!ObjectUtils.isEmpty(dpstList.get(i)) && dpstList.get(i).getAccNo().equals(balData.getAccNo())) {
                        dpstList.get(i).setAccBal(balData.getBalanceAmt());
                    }
                } else {
                    // Every other entry shows its own toast and leaves the matching deposit
                    // balance unchanged.
                    Toast.makeText(holder.itemView.getContext(), ErrorMessages.decodeString(""), Toast.LENGTH_SHORT).show();
                }

                // onSuccess fires once, when the loop reaches the last balance entry; an empty
                // balance array never calls the listener.
                if (i == MyBankingRetrofit.gsonOpenBankingArr.size() - 1) {
                    listener.onSuccess();
                }
            }
        } catch (NullPointerException e) {
            Toast.makeText(holder.itemView.getContext(), StateInfo.decodeString(""), Toast.LENGTH_SHORT).show();
            listener.onFail();
        }

    }
}
