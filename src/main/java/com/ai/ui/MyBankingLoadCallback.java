package com.ai.ui;

import static kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit.gsonCust_nm;
import static kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit.gsonErrorMessage;
import static kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit.gsonHoldCardList;
import static kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit.gsonHomeBadgeCntResult;
import static kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit.gsonInqrTotcnt1Result;
import static kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit.gsonInqrTotcnt2Result;
import static kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit.gsonInqrTotcnt3Result;
import static kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit.gsonOpenHoldCardList;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import com.gun0912.tedpermission.util.ObjectUtils;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.welboard.LoanInfo;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.main.mybanking.MyBankingFragmentViewModel;
import kr.co.bratavex.omb.view.mtranskey.KeypadData;

public class MyBankingLoadCallback implements MyBankingRetrofit.OnServerCheckListener {
	public final MyBankingFragmentViewModel viewModel;
	public final StateListener callback;
	public final Context context;

	public MyBankingLoadCallback(MyBankingFragmentViewModel viewModel, StateListener callback, Context context) {
		this.viewModel = viewModel;
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void onSuccess() {
		try {
			if (callback != null) callback.onMessage(gsonCust_nm);
			if (!TextUtils.isEmpty(gsonHomeBadgeCntResult)) {
				if (MainActivity.appState != null)
					MainActivity.appState.onIndex(Integer.parseInt(IntentReader.urlDecode(gsonHomeBadgeCntResult)));
			}
			int inqrTotcnt1 = TextUtil.parseIntOrDefault(gsonInqrTotcnt1Result, 0);
			int inqrTotcnt2 = TextUtil.parseIntOrDefault(gsonInqrTotcnt2Result, 0);
			int inqrTotcnt3 = TextUtil.parseIntOrDefault(gsonInqrTotcnt3Result, 0);
			int currentTab = MyBankingFragment.getCurrentTab();
			AppLogger.logWarning(viewModel.TAG, LoanInfo.decodeString("") + inqrTotcnt1
					+ KeypadData.decodeString("") + inqrTotcnt2
					+ LoanInfo.decodeString("") + inqrTotcnt3);

			switch (currentTab) {
				case -1:
					if (inqrTotcnt2 > 0) {
						if (callback != null) callback.onProgress(1);
					} else {
						if (callback != null) callback.onProgress(0);
					}
					break;
				case 0:
					if (!TextUtils.isEmpty(gsonInqrTotcnt1Result)) {
						if (Integer.parseInt(IntentReader.urlDecode(gsonInqrTotcnt1Result)) == 0) {
							if (callback != null) callback.onEnabledChanged(false); // disabled
						} else {
							if (callback != null) callback.onEnabledChanged(true);
						}
						MyBankingFragment.depositList = AccountCard.loadCards();

						if (callback != null) callback.onIndexChanged(0);
					} else {
						if (callback != null) callback.onEnabledChanged(false);
					}
					break;
				case 1:
					if (!TextUtils.isEmpty(gsonInqrTotcnt2Result)) {
						if (Integer.parseInt(gsonInqrTotcnt2Result) == 0) {
							if (callback != null) callback.onEnabledChanged(false);
						} else {
							if (callback != null) callback.onEnabledChanged(true);
						}
					} else {
						if (callback != null) callback.onEnabledChanged(false);
					}
					break;
				case 2:
					if (!TextUtils.isEmpty(gsonInqrTotcnt3Result)) {
						if (Integer.parseInt(gsonInqrTotcnt3Result) == 0) {
							if (callback != null) callback.onEnabledChanged(false);
						} else {
							if (callback != null) callback.onEnabledChanged(true);
						}

						MyBankingFragment.cardList = CardItem.buildCardList(gsonHoldCardList, true);
						if (gsonOpenHoldCardList != null && gsonOpenHoldCardList.size() > 0) {
							MyBankingFragment.cardList.addAll(CardItem.buildCardList(gsonOpenHoldCardList, ObjectUtils.isEmpty(gsonInqrTotcnt3Result)));
						}

						if (callback != null) callback.onIndexChanged(2);
					} else if (gsonOpenHoldCardList != null) {
						if (gsonOpenHoldCardList.size() < 1) {
							if (callback != null) callback.onEnabledChanged(false);
						} else {
							if (callback != null) callback.onEnabledChanged(true);
						}
						MyBankingFragment.cardList = CardItem.buildCardList(gsonOpenHoldCardList, ObjectUtils.isEmpty(gsonInqrTotcnt3Result));
						if (callback != null) callback.onIndexChanged(2);
					} else {
						if (callback != null) callback.onEnabledChanged(false);
					}
					break;
			}

			viewModel.isShowEventPopup();
			viewModel.isReceiveComplete.postValue(true);

		} catch (NullPointerException e) {
			AppLogger.logDebug(KeypadData.decodeString(""), LoanInfo.decodeString(""));
		} catch (ParseException e) {
			AppLogger.logDebug(KeypadData.decodeString(""), LoanInfo.decodeString(""));
		} catch (IllegalStateException e) {
			AppLogger.logDebug(KeypadData.decodeString(""), LoanInfo.decodeString(""));
		} finally {
			if (context instanceof BaseActivity) {
				((BaseActivity)context).closeProgressDialog();
			}
		}
		if (callback != null) {
			callback.onReset();
		}
	}

	@Override
	public void onFail() {
		AppLogger.logWarning(KeypadData.decodeString(""), LoanInfo.decodeString(""));
		AppLogger.logDebug(KeypadData.decodeString(""), LoanInfo.decodeString(""));
		if (context instanceof BaseActivity) {
			((BaseActivity)context).closeProgressDialog();
		}
		if (TextUtils.isEmpty(gsonErrorMessage))
			gsonErrorMessage = context.getString(R.string.net_mybank_error_01);
		DialogUtil.showAlert(context, gsonErrorMessage, new LogoutDialogListener2(this));
		if (callback != null) {
			callback.onReset();
		}
	}
}
