/*
 * Exposes LiveData flags and popup helpers for the banking screen, reading the shared
 * MyBankingResponse singleton to decide what to show. Flags are set with postValue, so the checks
 * may run off the main thread. getMyBankingData starts the load with a callback that holds this
 * view model.
 */
package kr.co.bratavex.omb.main.mybanking;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.ai.ui.AppConfig2;
import com.ai.ui.AppLogger;
import com.ai.ui.IndexCallback;
import com.ai.ui.MyBankingLoadCallback;
import com.ai.ui.StateListener;
import com.ai.ui.UrlEncoder;

import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.data.selfcert.MyBankingResponse;
import kr.co.bratavex.omb.data.welboard.DebtInfo;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.view.web.TransWebActivity;
import kr.co.bratavex.omb.view.web.WebActivity;
import kr.co.bratavex.omb.viewmodel.CommonViewModel;

public class MyBankingFragmentViewModel extends CommonViewModel {
	public MutableLiveData<Boolean> isDispBalance = new MutableLiveData<>();
	public MutableLiveData<Boolean> isReceiveComplete = new MutableLiveData<>();

	public MutableLiveData<Boolean> isEventBanner = new MutableLiveData<>();
	public MutableLiveData<Boolean> isSmartLogin = new MutableLiveData<>();

	/**
	 * 팝업 보여줄까?
	 * */
	public void isShowPushPopUp(Context context) {
		// Each level of the cached response is null-checked before the guide URL is read, so
		// nothing opens until a response with a data part exists.
		if(MyBankingResponse.getInstance().getMsg() != null) {
			if(MyBankingResponse.getInstance().getMsg().getBody() != null) {
				if(MyBankingResponse.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
					String actGudUrl = MyBankingResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getActGudUrl();
					if(actGudUrl != null && actGudUrl.trim().length() > 0) {
						Intent intent;
						String actGudHalfYn = MyBankingResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getActGudHalfYn();
						// A non-null actGudHalfYn that matches the literal case-insensitively
						// picks TransWebActivity; any other value, including null, opens
						// WebActivity.
						if(actGudHalfYn != null && "".equalsIgnoreCase(actGudHalfYn)) {
							intent = new Intent(context, TransWebActivity.class);
						} else {
							intent = new Intent(context, WebActivity.class);
						}

						intent.putExtra("PARAM_URL", UrlEncoder.prefixUrl(actGudUrl));
						// NEW_TASK lets startActivity succeed when context is not an Activity.
						// CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target
						// instead of stacking a second one.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(intent);
					}
				}
			}
		}
	}

	/**
	 * 팝업 보여줄까?
	 * */
	public void isShowEventPopup() {
		if(MyBankingResponse.getInstance().getMsg() != null && MyBankingResponse.getInstance().getMsg().getBody() != null && MyBankingResponse.getInstance().getMsg().getBody().getRES_DATA_PART() != null){
			if(!TextUtils.isEmpty(
					MyBankingResponse.getInstance().getMsg()
							.getBody()
							.getRES_DATA_PART()
							.getEvtPopYn())) {

				if("".equalsIgnoreCase(
						MyBankingResponse.getInstance().getMsg()
						.getBody()
						.getRES_DATA_PART()
						.getEvtPopYn())) {
					isEventBanner.postValue(true);
				}
			}
		}
		// Runs whether or not the event check passed, so the smart-login check always follows it.
		isSmartLoginPopup();
	}

	public void getMyBankingData(Context context, StateListener stateListener, boolean isRefresh){
		AppLogger.logDebug(TAG, DebtInfo.xorDecodeString(""));
		MyBankingRetrofit.getInstance().myBankingRequest(context, new MyBankingLoadCallback(this, stateListener, context));
	}

	public void setOnBadgeCountListener(IndexCallback callback) {
		// Stored in a static field on MainActivity, so each call replaces the callback for the
		// whole process.
		MainActivity.appState = callback;
	}

	public void isSmartLoginPopup() {
		if ( !"".equals(AppConfig2.smartLoginStatus) ) {
			return;
		}
		isSmartLogin.postValue(true);
	}

}
