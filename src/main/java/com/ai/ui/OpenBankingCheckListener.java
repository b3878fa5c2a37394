/*
 * Server-check callback that merges open-banking balance results into the held deposit account
 * list, then reports to the wrapped inquiry listener. Both lists are read from static fields of
 * MyBankingRetrofit. Results and accounts are matched by list index, and a balance is copied only
 * when the account numbers at that index agree. inquiryListener.onSuccess is called when the item
 * being processed sits at the last index. A missing list, or a failed server check, shows a toast
 * and calls onFail.
 */
package com.ai.ui;

import android.widget.Toast;

import com.gun0912.tedpermission.util.ObjectUtils;

import java.util.List;

import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList1;
import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.api.retrofit.OpenBankingAccBalData;
import kr.co.bratavex.omb.data.welboard.DpstInfo;

public class OpenBankingCheckListener implements MyBankingRetrofit.OnServerCheckListener {
    public final MyBankingHolder holder;
    public final MyBankingRetrofit.OnOpenBankingInquiryListener inquiryListener;

    public OpenBankingCheckListener(MyBankingHolder holder, MyBankingRetrofit.OnOpenBankingInquiryListener listener) {
        this.holder = holder;
        this.inquiryListener = listener;
    }

    @Override
    public void onSuccess() {
        try {
            // A null in either list is turned into a NullPointerException, so the catch below
            // handles both cases the same way.
            if(MyBankingRetrofit.gsonOpenHoldDpstAccList1 != null){
                if(MyBankingRetrofit.gsonOpenBankingArr != null){
                    List<HoldDpstAccList1> holdDpstList = MyBankingRetrofit.gsonOpenHoldDpstAccList1;

                    for(OpenBankingAccBalData bankingAccBalData : MyBankingRetrofit.gsonOpenBankingArr){
                        // The position comes from indexOf, which finds the first equal element.
                        // The same index is used on holdDpstList, so the two lists must line up
                        // one to one.
                        int index = MyBankingRetrofit.gsonOpenBankingArr.indexOf(bankingAccBalData);

                        // Only results whose inquiry flag equals the expected string update a
                        // balance. Every other result shows its own toast.
                        if(bankingAccBalData.getInqrSucYn().equals("")){
                            if(!ObjectUtils.isEmpty(holdDpstList.get(index)))
                            {
                                if(holdDpstList.get(index).getAccNo().equals(bankingAccBalData.getAccNo())){
                                    holdDpstList.get(index).setAccBal(bankingAccBalData.getBalanceAmt());
                                }
                            }
                        }else{
                            Toast.makeText(holder.itemView.getContext(), DpstInfo.xorDecodeString(""),
                                    Toast.LENGTH_SHORT).show();
                        }

                        if(index == MyBankingRetrofit.gsonOpenBankingArr.size() - 1){
                            inquiryListener.onSuccess();
                        }
                    }
                }else{
                    throw new NullPointerException();
                }
            }else{
                throw new NullPointerException();
            }
        } catch (NullPointerException npe) {
            Toast.makeText(holder.itemView.getContext(), TimeStampUtil.decodeString(""), Toast.LENGTH_SHORT).show();
            inquiryListener.onFail();
        }
    }

    @Override
    public void onFail() {
        Toast.makeText(holder.itemView.getContext(), DpstInfo.xorDecodeString(""),
                Toast.LENGTH_SHORT).show();
        inquiryListener.onFail();
    }
}
