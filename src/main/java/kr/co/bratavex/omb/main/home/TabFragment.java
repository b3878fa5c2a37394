package kr.co.bratavex.omb.main.home;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.main.home.HomeResponse;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 홈 화면 데이터(SWBAPPHOM000_00AM) 응답: HomeResponse 에 담고 홈 ViewModel 에 알린다.
 * 응답에 데이터 부분이 없으면(미로그인, 오류) 비운 HomeResponse 를 알린다.
 */
public class TabFragment implements Callback<ResponseBody> {

    public final HomeViewModel vm;
    private final Context context;

    public TabFragment(HomeViewModel vm, Context context) {
        this.vm = vm;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        HomeResponse parsed = null;
        try {
            if (response.body() != null) {
                parsed = new Gson().fromJson(response.body().string(), HomeResponse.class);
            }
        } catch (IOException | JsonParseException e) {
            parsed = null;
        }
        HomeResponse home = HomeResponse.getInstance();
        if (parsed != null && parsed.getMsg() != null && parsed.getMsg().getBody() != null
                && parsed.getMsg().getBody().getRES_DATA_PART() != null) {
            home.setMsg(parsed.getMsg());
            HomeResponse.Msg.Body.ResDataPart data = parsed.getMsg().getBody().getRES_DATA_PART();
            vm.prodList.setValue(data.getProdList());
            vm.elecContUrl.setValue(data.getElecContUrl());
            vm.ptctEvtTimeArea.setValue(data.getPtctEvtTimeArea());
        } else {
            home.setMsg(null);
        }
        done(home);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        HomeResponse.getInstance().setMsg(null);
        done(HomeResponse.getInstance());
    }

    private void done(HomeResponse home) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).closeProgressDialog();
        }
        vm.res.setValue(home);
    }
}
