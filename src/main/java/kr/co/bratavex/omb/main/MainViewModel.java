package kr.co.bratavex.omb.main;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;

/**
 * 메인(탭바) 화면의 ViewModel: 선택된 GNB 탭, 메인 데이터 요청 상태, 페이지 로드 요청
 */
public class MainViewModel extends ViewModel {

    /**
     * GNB 탭. code 는 탭(페이지) 번호(1 베이스), value 는 인텐트의 "SELECT_GNB" 값(이름).
     * 같은 번호를 가진 탭은 조회 시 앞의 것이 선택된다.
     */
    public enum SELECT_GNB {
        // 웰뱅크 메인 하단 탭
        REPORT("1"), MY_BANKING("2"), SHOPPING_MALL("3"), LIFE("4"), PAY("5"),
        // 마이데이터 메인 하단 탭
        HOME("1"), CREDIT_MNG("2"), LIABILITIES_MNG("3"), RECOMMEND("4"), SERVICE("5"),
        MAIN("1"), MYDATA("1"), MYDATA_HOME("1"), MY_DATA("4"), DEFAULT("1"),
        BANKING("2"), PRODUCT("3"), MENU("5"),
        K("1"), CREDIT("2"), LIABILITIES("3"), DEBT_DETAIL("3"), OUTCOME_STATE("1"), target("2");

        public final String code;
        public final String value;
        public final String menuId;
        public final String index;

        SELECT_GNB(String code) {
            this.code = code;
            this.value = name();
            this.menuId = code;
            this.index = code;
        }

        public static SELECT_GNB fromName(String name) {
            for (SELECT_GNB gnb : values()) {
                if (gnb.value.equalsIgnoreCase(name)) {
                    return gnb;
                }
            }
            for (SELECT_GNB gnb : values()) {
                if (gnb.code.equals(name)) {
                    return gnb;
                }
            }
            return null;
        }

        public static SELECT_GNB fromCode(String code) {
            return fromName(code);
        }

        public static SELECT_GNB fromValue(String value) {
            return fromName(value);
        }
    }

    /**
     * 마이뱅킹 탭
     */
    public enum SELECT_MY_BANKING {
        MAIN("0"), DEFAULT_TAB("0"), MY_ACCOUNT("0"), OTHER_BANK("1"), ALL_ACCOUNT("2"),
        DEPOSIT("0"), LOAN("1"), CARD("2");

        public final String code;
        public final String value;

        SELECT_MY_BANKING(String code) {
            this.code = code;
            this.value = name();
        }

        public static SELECT_MY_BANKING fromName(String name) {
            for (SELECT_MY_BANKING tab : values()) {
                if (tab.value.equalsIgnoreCase(name) || tab.code.equals(name)) {
                    return tab;
                }
            }
            return MAIN;
        }
    }

    public MutableLiveData<SELECT_GNB> mCurrentGNB = new MutableLiveData<>();
    public MutableLiveData<String> needRequestMainData = new MutableLiveData<>();
    public MutableLiveData<Integer> requestPageLoad = new MutableLiveData<>();

    /**
     * 나의 뱅킹 화면 모드 변경 (simple: 간편 뱅킹) 을 서버에 요청하고, 성공하면 메인 데이터를 다시 요청한다.
     */
    public void changeBankingMode(Context context, boolean simple) {
        MyBankingRetrofit.getInstance().myBankingModeRequest(context, simple ? "Y" : "N", new MyBankingRetrofit.OnServerCheckListener() {
            @Override
            public void onSuccess() {
                needRequestMainData.postValue(simple ? "Y" : "N");
            }

            @Override
            public void onFail() {
            }
        });
    }
}
