package kr.or.alvivik.fdid.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import org.alvivik.mobile.authenticator.AuthenticatorBuilder;

/**
 * <p>KFTC FDID Manager 클래스</p>
 * <p>기관에서 직접적으로 접근할 수 있는 인터페이스 클래스</p>
 */
public class KFTCFDidManager implements KFTCFDidConst {

    /**
     * Every setPatternView overload reads resources through this context, so it must be non-null
     * before any of them is called.
     */
    private static Context context;

    private static Handler handler = new Handler();

    /**
     * AppIntController 클래스
     * app2app 토큰 제공 서비스 지정
     */
    public static class AppIntController {

        private static AppIntService service;

        public static void setAppIntClass(AppIntService service) {
            AppIntController.service = service;
        }

        public static String getAppIntToken() {
            // setAppIntClass must be called first; otherwise service is null and this throws
            // NullPointerException.
            return service.getToken();
        }
    }

    /**
     * <p>KFTCFDidManager의 객체 생성을 구성</p>
     **/
    private static class Singleton {

        private static KFTCFDidManager instance;

        public static KFTCFDidManager getInstance() throws KFTCFDidException {
            // Each call creates and returns a new manager and overwrites the stored instance.
            instance = new KFTCFDidManager();
            return instance;
        }

    }



    /**
     * <p>로그인 패턴 컨트롤</p>
     * <p>패턴 경로 노출 여부 등을 설정할 수 있다.</p>
     * @param activity   FragmentActivity
     * @param userName   String 타입의 user 명
     * @param orgId   String 타입의 orgID 명
     * @param preDefinedSize   int 타입의 최소 노드 수 결과값
     * @param isStatusVisible  boolean 타입의 패턴 경로 노출여부
     * @param pathColor String 타입의 패턴 경로 색
     * @param pathThickness int 타입의 패턴 경로 두께
     */
    public void setPatternView(FragmentActivity activity, Handler handler, String orgId, String userName, int preDefinedSize,
                               boolean isStatusVisible, String pathColor, int pathThickness) {
        AuthenticatorBuilder authBuilder = new AuthenticatorBuilder();
        // Color.parseColor throws IllegalArgumentException if pathColor is not a colour string it
        // accepts. The error-path visibility always comes from resources, not from the caller.
        authBuilder
                .setPathVisible(isStatusVisible)
                .setErrPathVisible(context.getResources().getBoolean(R.bool.kftc_pattern_err_path_visible))
                .setNodePolicy(3, 3, preDefinedSize)
                .setLineUI(Color.parseColor(pathColor), pathThickness);

        setPatternView(activity, handler, orgId, userName, authBuilder);
    }



    /**
     * <p>VP 유효기간</p>
     * <p>현재 시각으로부터 5년</p>
     **/
    private String getVpValidationDate() {
        DateFormat sf = null;

        Date currentTime = new Date();
        Calendar currentCalendar = Calendar.getInstance();
        sf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        int years = 5;

        currentCalendar.setTime(currentTime);
        // Calendar clamps an invalid day, so February 29 plus five years gives February 28.
        currentCalendar.add(Calendar.YEAR, years);

        String expiredDate = sf.format(currentCalendar.getTime());
        KFTCFDidDebug.logMessage("VP Validation Date : " + expiredDate);

        return expiredDate;
    }


    /**
     * <p>로그인 패턴 컨트롤</p>
     * <p>패턴 경로 노출 여부를 설정할 수 있다.</p>
     * @param activity   FragmentActivity
     * @param userName   String 타입의 user 명
     * @param orgId   String 타입의 orgID 명
     * @param preDefinedSize   int 타입의 최소 노드 수 결과값
     * @param isStatusVisible  boolean 패턴 경로 노출여부
     */
    public void setPatternView(FragmentActivity activity, Handler handler, String orgId, String userName, int preDefinedSize, boolean isStatusVisible) {
        // The resource colour is masked to its low 24 bits and formatted as "#RRGGBB", dropping
        // alpha, so 0xFF3366CC becomes "#3366CC", which Color.parseColor reads back as opaque. The
        // path width also comes from resources.
        setPatternView(activity, handler, orgId, userName, preDefinedSize, isStatusVisible, String.format("#%06X", 0xFFFFFF & (context.getResources().getColor(R.color.kftc_pattern_path_color))), context.getResources().getInteger(R.integer.kftc_pattern_path_width));
    }

    /**
     * <p>로그인 패턴 컨트롤</p>
     * <p>패턴 경로 노출여부는 리소스에 설정된 기본값이 적용된다.</p>
     * @param activity   FragmentActivity
     * @param userName   String 타입의 user 명
     * @param orgId   String 타입의 orgID 명
     * @param preDefinedSize   int 타입의 최소 노드 수 결과값
     * @see KFTCFDidManager#setPatternView(FragmentActivity, Handler, String, String, int, boolean)
     */
    public void setPatternView(FragmentActivity activity, Handler handler, String orgId, String userName, int preDefinedSize) {
        // The path visibility defaults to the resource value, and the colour and width are filled
        // in by the next overload.
        setPatternView(activity, handler, orgId, userName, preDefinedSize, context.getResources().getBoolean(R.bool.kftc_pattern_path_visible));
    }

    /**
     * <p>로그인 패턴 컨트롤</p>
     * <p>AuthenticatorBuilder 직접 지정</p>
     * @param activity  FragmentActivity
     * @param orgId   String 타입의 orgID 명
     * @param userName   String 타입의 user 명
     * @param authBuilder  AuthenticatorBuilder
     */
    public void setPatternView(FragmentActivity activity, Handler handler, String orgId, String userName, AuthenticatorBuilder authBuilder) {
        // Activity, handler and builder are set before patternInit so they are in place when it
        // runs.
        KFTCFDidAuthenticator.setActivity(activity);
        KFTCFDidAuthenticator.setUiHandler(handler);
        KFTCFDidAuthenticator.setAuthBuilder(authBuilder);

        KFTCFDidAuthenticator.patternInit(orgId, userName);
    }

}
