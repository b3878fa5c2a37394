/*
 * Home-screen banner row whose two counts and link come from the HomeResponse singleton. The
 * binding is made and filled once in the constructor, so the row shows whatever the singleton held
 * when the holder was created. bindData leaves those values as they are.
 */
package com.ai.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import kr.co.bratavex.omb.data.bridge.SMSReceiveData;
import kr.co.bratavex.omb.data.main.home.HomeResponse;
import kr.co.bratavex.omb.data.model.EventBannerList;
import kr.co.bratavex.omb.databinding.LayoutHomeThisYearIbliBinding;

public class IbliBannerHolder extends BindableViewHolder {

  private LayoutHomeThisYearIbliBinding binding;

  @Override
  public void bindData(int position, Context context) {

  }

  public IbliBannerHolder(View itemView) {
    super(itemView);
    binding = LayoutHomeThisYearIbliBinding.bind(itemView);
    bindHomeData();
  }


  private void bindHomeData() {
    HomeResponse.Msg data = HomeResponse.getInstance().getMsg();
    // Only irtrBnftCnt is checked for emptiness. When it is empty or no message exists, both texts
    // and the click listener stay unset.
    if (data != null && !TextUtils.isEmpty(
        data.getBody().getRES_DATA_PART().getNowYyIbLiCntMap().getIrtrBnftCnt())) {
      String irtrBnftCnt = data.getBody().getRES_DATA_PART().getNowYyIbLiCntMap().getIrtrBnftCnt();
      String lmtIcrCnt = data.getBody().getRES_DATA_PART().getNowYyIbLiCntMap().getLmtIcrCnt();
      String actUrl = data.getBody().getRES_DATA_PART().getNowYyIbLiCntMap().getActUrl();

      binding.tvIrtrbnft.setText(
          EventBannerList.decodeString("") + irtrBnftCnt + SMSReceiveData.decodeXorString(""));
      binding.tvLmticr.setText(
          EventBannerList.decodeString("") + lmtIcrCnt + SMSReceiveData.decodeXorString(""));

      // The move view reacts to clicks only when data was present, since the listener carrying
      // actUrl is set only in this branch.
      binding.move.setOnClickListener(new BannerClickListener(this, actUrl));
    }
  }


}
