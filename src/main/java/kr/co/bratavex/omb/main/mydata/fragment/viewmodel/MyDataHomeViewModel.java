/*
 * Builds and sends the MyData home request, then exposes results and UI events through LiveData
 * fields that the view observes. requestHomeData stores the caller's Context, and setErrorResult
 * and showPushPopup use that Context later, so it must run before either of them. It turns on the
 * loading flag, adds a URL suffix that depends on a stored first-access preference, and enqueues
 * the call with a HomeDataCallback bound to this model. isShowEventPopup reads the shared
 * WelBoardData singleton and posts to isEventBanner.
 */
package kr.co.bratavex.omb.main.mydata.fragment.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ai.obf.AlertMessage;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.HoldLoanAccList;
import kr.co.bratavex.omb.api.retrofit.service.MyDataAPIService;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.WelBoardData;
import kr.co.bratavex.omb.data.selfcert.PatternAuthResponse;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.util.PrefUtil;
import kr.co.bratavex.omb.view.web.TransWebActivity;
import kr.co.bratavex.omb.view.web.WebActivity;
import kr.co.bratavex.omb.view.web.WebViewModel;

public class MyDataHomeViewModel extends WebViewModel {

    /**
     * Static, so every instance of this model shares one value.
     */
    public static boolean isAleadyShowEvent = false;
    /**
     * Set by requestHomeData and null until then.
     */
    private Context context = null;

    /**
     * Exposed read-only to observers through getHomeData.
     */
    MutableLiveData<WelBoardData> _homData = new MutableLiveData<>();

    /**
     * Written with postValue, which may be called from any thread.
     */
    public MutableLiveData<Boolean> isEventBanner = new MutableLiveData<>();

    public void requestHomeData(Context activity, String domain_path) {
        this.context = activity;
        isShowLoading.setValue(true);

        //첫접근
        String firstGet = "";
        // The preference is read before the request is built and overwritten only after the call
        // is enqueued. The suffix therefore reflects the value stored before this call.
        if (!"".equals(PrefUtil.getPref(activity, "PREF_FIRST_REQ_MY_DATA", "KEY_FIRST_REQ_MY_DATA", ""))) {
            firstGet = PatternAuthResponse.unscramble("");
        }

        String requestUrl = AppConfig.SERVER_URL +
                "" +
                HoldLoanAccList.xorDecode("") + domain_path +
                firstGet;

        AppLogger.log(TAG, PatternAuthResponse.unscramble("") + requestUrl);

        // enqueue returns at once. The response reaches this model later through HomeDataCallback,
        // which holds a reference to it.
        MyDataAPIService.getRetrofit()
                .requestHomeData(requestUrl).enqueue(new HomeDataCallback(MyDataHomeViewModel.this));

        // 최초 접속 처리
        if(!"".equals(PrefUtil.getPref(activity, "PREF_FIRST_REQ_MY_DATA", "KEY_FIRST_REQ_MY_DATA", ""))) {
            PrefUtil.setPref(activity, "PREF_FIRST_REQ_MY_DATA", "KEY_FIRST_REQ_MY_DATA", "");
        }
    }

    public LiveData<WelBoardData> getHomeData() {
        return _homData;
    }

    /**
     * Publishes with setValue, which LiveData requires on the main thread. Depends on context
     * having been set by requestHomeData.
     */
    final void setErrorResult(String msg) {
        AlertMessage m = new AlertMessage();
        m.title = context.getString(R.string.noti);
        m.message = msg;
        alertMsg.setValue(m);
    }

    /**
     * 이벤트 팝업 팝업
     */
    public void isShowEventPopup() {
        // Only getMsg() is null-checked. The body, data part and event info it leads to must be
        // present.
        if (WelBoardData.getInstance().getMsg() != null && !"".equals(WelBoardData.getInstance().getMsg().getBody().getRES_DATA_PART().getEventInfo().getEvtPopYn())) {
            // Nothing is posted while the app-wide AppConfig.EVENT_POPUP_SHOWN flag is true.
            if (!AppConfig.EVENT_POPUP_SHOWN) {
                if ("".equalsIgnoreCase(WelBoardData.getInstance().getMsg().getBody().getRES_DATA_PART().getEventInfo().getEvtPopYn())) {
                    isEventBanner.postValue(true);
                }
            }
        }
    }

    final void showPushPopup(String url, String target) {
        if (!TextUtils.isEmpty(url)) {
            // A null target opens WebActivity, because equalsIgnoreCase(null) returns false.
            // TransWebActivity opens only when target matches.
            Intent intent = "".equalsIgnoreCase(target) && target != null ? new Intent(context, TransWebActivity.class) : new Intent(context, WebActivity.class);
            intent.putExtra("PARAM_URL", DeviceUtil2.encodeUrl(url));
            // NEW_TASK lets the stored Context start an activity outside an activity stack.
            // CLEAR_TOP with SINGLE_TOP reuses an instance already on the stack instead of adding
            // a copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }
}
