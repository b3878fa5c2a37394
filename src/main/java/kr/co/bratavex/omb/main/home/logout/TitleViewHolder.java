package kr.co.bratavex.omb.main.home.logout;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.text.NumberFormat;
import java.util.List;

import kr.co.bratavex.omb.data.main.home.HomeResponse;
import kr.co.bratavex.omb.data.main.home.ext.MinusList;
import kr.co.bratavex.omb.data.main.home.ext.ProdList;
import kr.co.bratavex.omb.data.main.home.ext.TotList;
import kr.co.bratavex.omb.databinding.RowHomeMinusAccountBinding;
import kr.co.bratavex.omb.databinding.RowHomeMyfinanceBinding;
import kr.co.bratavex.omb.databinding.RowHomeTitleLoginedBinding;
import kr.co.bratavex.omb.databinding.RowHomeTitleLogoutBinding;

/**
 * 홈 화면 목록의 제목·금융현황 행: 로그인 전 제목, 로그인 후 인사, 총자산/대출, 마이너스통장 행을
 * 홈 응답(HomeResponse) 값으로 채운다. 행 레이아웃 바인딩의 변수 vm 이 이 ViewHolder 이다.
 */
public class TitleViewHolder extends RecyclerView.ViewHolder {

    public TitleViewHolder(View itemView) {
        super(itemView);
    }

    /** 로그인 전 제목 행: 추천 상품이 있으면 첫 상품을 보인다 */
    public void bindLogout(List<ProdList> prodList) {
        RowHomeTitleLogoutBinding b = RowHomeTitleLogoutBinding.bind(itemView);
        if (prodList != null && !prodList.isEmpty()) {
            ProdList prod = prodList.get(0);
            b.prodNm.setText(prod.getProdNm());
            b.submsg.setText(prod.getSubMsg());
            b.figure.setText(prod.getFigure());
            b.unit.setText(prod.getUnit());
        }
    }

    /** 로그인 후 인사 행 */
    public void bindTitle(HomeResponse.Msg.Body.ResDataPart data) {
        RowHomeTitleLoginedBinding b = DataBindingUtil.bind(itemView);
        b.setVm(this);
        b.greeting.setText(data.getCUST_NM());
    }

    /** 총자산·대출잔액 행 */
    public void bindFinance(TotList tot) {
        RowHomeMyfinanceBinding b = DataBindingUtil.bind(itemView);
        b.setVm(this);
        b.totAsetAmt.setText(amount(tot.getTotAsetAmt()));
        b.detail.setText(amount(tot.getTotLnBalAmt()));
        b.date.setText(tot.getToDayDttm());
    }

    /** 마이너스통장 행: 한도, 사용액, 출금가능액과 그 비율 */
    public void bindMinus(MinusList minus) {
        RowHomeMinusAccountBinding b = DataBindingUtil.bind(itemView);
        b.setVm(this);
        b.title.setText(minus.getPrdNm());
        b.priceLimit.setText(amount(minus.getTotLmtVal()));
        b.price.setText(amount(minus.getUseAmtVal()));
        b.priceTotal.setText(amount(minus.getWtdrwCanAmtVal()));
        b.percent.setText(minus.getWtdrwCanPcntAmt());
        b.date.setText(minus.getToDayDttm());
    }

    /** 숫자 금액에 천 단위 구분을 넣는다 (숫자가 아니면 그대로) */
    static String amount(String value) {
        try {
            return NumberFormat.getIntegerInstance().format(Long.parseLong(value.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return value == null ? "" : value;
        }
    }
}
