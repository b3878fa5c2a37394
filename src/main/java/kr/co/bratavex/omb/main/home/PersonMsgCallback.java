package kr.co.bratavex.omb.main.home;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.main.home.HomePersonMsgResponse;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 홈 맞춤 메시지(SWBAPPHOM000_01AM) 응답: HomePersonMsgResponse 에 담고 수신 완료를 표시해 알린다.
 */
public class PersonMsgCallback implements Callback<ResponseBody> {

    public final HomeViewModel vm;
    private final Context context;

    public PersonMsgCallback(HomeViewModel vm, Context context) {
        this.vm = vm;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        HomePersonMsgResponse parsed = null;
        try {
            if (response.body() != null) {
                parsed = new Gson().fromJson(response.body().string(), HomePersonMsgResponse.class);
            }
        } catch (IOException | JsonParseException e) {
            parsed = null;
        }
        HomePersonMsgResponse msg = HomePersonMsgResponse.getInstance();
        boolean hasData = parsed != null && parsed.getMsg() != null && parsed.getMsg().getBody() != null
                && parsed.getMsg().getBody().getRES_DATA_PART() != null;
        msg.setMsg(hasData ? parsed.getMsg() : null);
        done(msg);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        HomePersonMsgResponse.getInstance().setMsg(null);
        done(HomePersonMsgResponse.getInstance());
    }

    private void done(HomePersonMsgResponse msg) {
        msg.setCallComplete(true);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).closeProgressDialog();
        }
        vm.resPersonMsg.setValue(msg);
    }
}
