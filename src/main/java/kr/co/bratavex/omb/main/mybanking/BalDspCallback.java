package kr.co.bratavex.omb.main.mybanking;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 금액 펼침 여부 저장 요청의 결과: 저장되면 화면의 금액 표시를 바꾼다.
 */
public class BalDspCallback implements Callback<ResponseBody> {

    public final MyBankingFragmentSimpleViewModel vm;
    private final boolean show;

    public BalDspCallback(MyBankingFragmentSimpleViewModel vm, boolean show) {
        this.vm = vm;
        this.show = show;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            vm.isShowWon.postValue(show);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
