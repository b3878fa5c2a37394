package kr.co.bratavex.omb.main.mydata.fragment.viewmodel;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import kr.co.bratavex.omb.data.WelBoardData;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 마이데이터 홈(웰보드) 데이터 응답: 보드 데이터를 저장해 화면에 넘기거나, 오류 메시지를 띄운다.
 */
public class HomeDataCallback implements Callback<ResponseBody> {

    public final MyDataHomeViewModel vm;

    public HomeDataCallback(MyDataHomeViewModel vm) {
        this.vm = vm;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        vm.isShowLoading.setValue(false);
        WelBoardData data = null;
        try {
            if (response.isSuccessful() && response.body() != null) {
                data = new Gson().fromJson(response.body().string(), WelBoardData.class);
            }
        } catch (IOException | JsonParseException e) {
            data = null;
        }
        if (data == null || data.getMsg() == null || data.getMsg().getBody() == null
                || data.getMsg().getBody().getRES_DATA_PART() == null) {
            vm._homData.setValue(null);
            vm.setErrorResult(String.valueOf(response.code()));
            return;
        }
        WelBoardData.getInstance().setMsg(data.getMsg());
        vm._homData.setValue(WelBoardData.getInstance());
        vm.isShowEventPopup();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        vm.isShowLoading.setValue(false);
        vm._homData.setValue(null);
        vm.setErrorResult(String.valueOf(t.getMessage()));
    }
}
