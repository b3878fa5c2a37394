package org.alvivik.mobile.authenticator;

import android.graphics.Color;

/**
 * Authenticator에서 사용자가 재설정(Builder사용)하는 값 이외의 <br>
 * 어플리케이션의 환경을 설정할 수 있도록 사용되는 클래스
 */
public class AuthenticatorPreferences {
    /** 정보 저장시 암호화에 사용되는 Salt 값 */
    private static byte[] SALT = new byte[] {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    /** 어플리케이션에서 설정값(res에 설정된 값 등)을 사용하여 설정값을 초기화할지의 여부  */
    private static boolean USE_SETTING_RES_VALUE = true;

    /** 패턴 수직축(세로) 노드 개수 : 둘다 3이면 3X3 매트릭스가 생성되어진다. */
    private static int PATTERN_NUM_NODE_VERTICAL = 3;
    /** 패턴 수평축(가로) 노드 개수 : 둘다 3이면 3X3 매트릭스가 생성되어진다. */
    private static int PATTERN_NUM_NODE_HORIZONTAL = 3;

    /** 전체 노드의 개수 합 */
    private static int PATTERN_NUM_NODES = PATTERN_NUM_NODE_VERTICAL*PATTERN_NUM_NODE_HORIZONTAL;

    /** 패턴의 최소 노드 : 전체 노드 중 최소한의 노드 개수 */
    private static int PATTERN_NUM_NODES_NEED = 6;

    /** 최소 노드 개수 하한값 */
    private static int PATTERN_MIN_NUM_NODES_NEED = 4;

    /** 패턴 노드에 설정되어질 드로어블 이미지의 리소스 id */
    private static int PATTERN_NODE_IMG_RES_ID = R.drawable.pattern_default_node;

    /** 패턴 드로어블 이미지의 사이즈 dimen 리소스 id */
    private static int PATTERN_NODE_SIZE_RES_ID = R.dimen.node_size;

    /** 패턴 선 색상 argb 값 */
    private static int PATTERN_PATH_COLOR = Color.parseColor("#0050bb");

    /** 패턴 선 너비 값 */
    private static int PATTERN_PATH_WIDTH = 12;

    /** 패턴 선 출력 여부 */
    private static boolean PATTERN_PATH_VISIBLE = false;

    /** 패턴 선 에러시 출력 여부 */
    private static boolean PATTERN_ERR_PATH_VISIBLE = false;

    /** 패턴 선 출력 딜레이 시간(밀리초) */
    private static long PATTERN_PATH_VISIBLE_DELAY_MILLIS = 1000;

    /** 최대 오류 가능 횟수 */
    private static int PATTERN_MAX_ERR_COUNT = 5;

    /**
     * 정보 저장시 암호화에 사용되는 Salt 값을 설정한다.<br>
     * 전달된 배열은 복사되어 저장된다.
     * @param currentSalt 정보 저장시 암호화에 사용되는 Salt 값
     */
    public static void setSalt(byte[] currentSalt) {
        // The array is copied, so the caller cannot change the stored salt afterwards. A null
        // argument throws NullPointerException. Any length is accepted, including zero.
        SALT = new byte[currentSalt.length];
        System.arraycopy(currentSalt, 0, SALT, 0, currentSalt.length);
    }

    /**
     * 암호화에 사용되는 Salt 값의 복사본을 반환하는 메소드
     * @return Salt 값
     */
    public static byte[] getSalt() {
        // Returns a copy on every call, so changing the result does not affect the stored salt.
        byte[] currentSalt = new byte[SALT.length];
        System.arraycopy(SALT, 0, currentSalt, 0, SALT.length);
        return currentSalt;
    }

    /**
     * 패턴의 세로 노드의 개수를 반환하는 메소드
     * @return 패턴의 세로 노드의 개수
     */
    public static int getPatternNumNodeVertical() {
        return PATTERN_NUM_NODE_VERTICAL;
    }

    /**
     * 패턴의 가로 노드의 개수를 반환하는 메소드
     * @return 패턴의 가로 노드의 개수
     */
    public static int getPatternNumNodeHorizontal() {
        return PATTERN_NUM_NODE_HORIZONTAL;
    }

    /**
     * 패턴의 총 노드의 개수를 반환하는 메소드
     * @return 패턴의 총 노드의 개수
     */
    public static int getPatternNumNodes() {
        // The total changes only through setPatternNumNode, where it is recomputed as vertical ×
        // horizontal.
        return PATTERN_NUM_NODES;
    }

    /**
     * 패턴의 유효한 노드의 개수를 반환하는 메소드
     * @return 패턴의 유효한 노드의 개수
     */
    public static int getPatternNumNodesNeed() {
        return PATTERN_NUM_NODES_NEED;
    }

    /**
     * 생성할 패턴의 노드의 개수를 설정하는 메소드<br>
     * @param patternNumNodeVerticalSet 생성할 패턴의 세로 축 노드의 개수
     * @param patternNumNodeHorizontalSet 생성할 패턴의 가로 축 노드의 개수
     */
    public static void setPatternNumNode(int patternNumNodeVerticalSet, int patternNumNodeHorizontalSet){
        // The total is recomputed here to stay equal to the product, e.g. 3 and 4 give 12. No
        // range check is made, and the required node count is not compared with the new total.
        PATTERN_NUM_NODE_VERTICAL = patternNumNodeVerticalSet;
        PATTERN_NUM_NODE_HORIZONTAL = patternNumNodeHorizontalSet;
        PATTERN_NUM_NODES = PATTERN_NUM_NODE_VERTICAL*PATTERN_NUM_NODE_HORIZONTAL;
    }

    /**
     * 패턴 유효 노드의 개수를 설정하는 메소드<br>
     * @param patternNumNodeNeedSet 패턴 유효 노드의 개수
     */
    public static void setPatternNumNodesNeed(int patternNumNodeNeedSet){
        // Stored unchecked. It is not compared with getPatternMinNumNodesNeed() or
        // getPatternNumNodes(). AuthenticatorBuilder.build() sets it to 6 before applying its own
        // value.
        PATTERN_NUM_NODES_NEED = patternNumNodeNeedSet;
    }

    /**
     * 패턴 노드의 이미지 리소스 id를 반환하는 메소드
     * @return 패턴 노드의 이미지 리소스 id
     */
    public static int getPatternNodeImgResId() {
        return PATTERN_NODE_IMG_RES_ID;
    }


    /**
     * 패턴 노드의 사이즈 리소스 id를 반환하는 메소드
     * @return 패턴 노드의 사이즈 리소스 id
     */
    public static int getPatternNodeSizeResId() {
        return PATTERN_NODE_SIZE_RES_ID;
    }

    /**
     * 패턴 선 색상 argb 값 반환 메소드
     * @return 패턴 선 색상 argb 값
     */
    public static int getPatternPathColor() {
        return PATTERN_PATH_COLOR;
    }

    /**
     * 패턴 선 너비 값 반환 메소드
     * @return 패턴 선 너비 값
     */
    public static int getPatternPathWidth() {
        return PATTERN_PATH_WIDTH;
    }

    /**
     * 패턴 노드 이미지 및 패턴 노드 사이즈 설정 메소드</br>
     * AuthenticatorBuilder에서 build()를 통해 설정된 경우 기존의 값을 무시하고 Builder를 통해 설정된 값으로 초기화된다.
     *
     * @param patternNodeImgResId 노드 이미지 리소스 id
     * @param patternNodeSizeResId 노드 사이즈 리소스 id
     */
    public static void setPatternNodeAttributes(int patternNodeImgResId, int patternNodeSizeResId) {
        PATTERN_NODE_IMG_RES_ID = patternNodeImgResId;
        PATTERN_NODE_SIZE_RES_ID = patternNodeSizeResId;
    }

    /**
     * 패턴 선 색상 설정 메소드</br>
     * AuthenticatorBuilder에서 build()를 통해 설정된 경우 기존의 값을 무시하고 Builder를 통해 설정된 값으로 초기화된다.
     *
     * @param color argb 값
     */
    public static void setPatternLineColor(int color) {
        // A full argb value is expected. 0x0050bb has alpha 0, so it is fully transparent. The
        // default parsed from "#0050bb" gets alpha 0xFF because the string has no alpha digits.
        PATTERN_PATH_COLOR = color;
    }


    /**
     * 패턴 선 너비 설정 메소드</br>
     * AuthenticatorBuilder에서 build()를 통해 설정된 경우 기존의 값을 무시하고 Builder를 통해 설정된 값으로 초기화된다.
     *
     * @param width 너비 값
     */
    public static void setPatternLineWidth(int width) {
        PATTERN_PATH_WIDTH = width;
    }

    /**
     * 패턴 라인 visibility 설정 메소드<br>
     * @param visible visibility
     */
    public static void setPatternLineVisibility(boolean visible) {
        // AuthenticatorBuilder.build() overwrites this on every call, with false if not set on the
        // builder.
        PATTERN_PATH_VISIBLE = visible;
    }

    /**
     * 패턴 라인 error시 visibility 설정 메소드<br>
     * @param visible visibility
     */
    public static void setPatternLineErrVisibility(boolean visible) {
        // AuthenticatorBuilder.build() also overwrites this on every call.
        PATTERN_ERR_PATH_VISIBLE = visible;
    }


    /**
     * 패턴 라인 visibility 딜레이 설정 메소드<br>
     * @param visibilityDelayMillis 딜레이 millis
     */
    public static void setPatternLineVisibleDelay(long visibilityDelayMillis) {
        // Stored unchecked; zero or negative values are kept as given.
        PATTERN_PATH_VISIBLE_DELAY_MILLIS = visibilityDelayMillis;
    }

    /**
     * 패턴 라인 visibility 딜레이 설정 반환 메소드<br>
     * @return 딜레이 millis
     */
    public static long getPatternPathVisibleDelayMillis() {
        return PATTERN_PATH_VISIBLE_DELAY_MILLIS;
    }

    /**
     * 패턴 라인 visibility 여부 반환 메소드</br>
     *
     * @return 출력 가능 여부
     */
    public static boolean isPatternPathVisible() {
        return PATTERN_PATH_VISIBLE;
    }

    /**
     * 패턴 라인 error시 visibility 여부 반환 메소드</br>
     *
     * @return 출력 가능 여부
     */
    public static boolean isPatternErrPathVisible() {
        return PATTERN_ERR_PATH_VISIBLE;
    }

    /**
     * 패턴 최대 오류 허용 횟수를 반환하는 메소드<br>
     * @return 오류 허용 횟수 (기본값 5)
     */
    public static int getPatternMaxErrCount() {
        return PATTERN_MAX_ERR_COUNT;
    }

    /**
     * 패턴 최대 오류 허용 횟수를 설정하는 메소드<br>
     * @param errCount 오류 허용 횟수
     */
    public static void setPatternMaxErrCount(int errCount) {
        // Stored unchecked; zero or negative counts are kept as given.
        PATTERN_MAX_ERR_COUNT = errCount;
    }

    /**
     * 최소 노드 개수 하한값 반환
     * @return 최소 노드 개수 하한값
     */
    public static int getPatternMinNumNodesNeed() {
        return PATTERN_MIN_NUM_NODES_NEED;
    }

    /**
     * 최소 노드 개수 하한값 설정<br>
     * @param patternMinNumNodesNeedSet 최소 노드 개수 하한값
     */
    public static void setPatternMinNumNodesNeed(int patternMinNumNodesNeedSet) {
        // Only stored here; setPatternNumNodesNeed does not enforce this lower bound.
        PATTERN_MIN_NUM_NODES_NEED = patternMinNumNodesNeedSet;
    }


    /**
     * AuthenticatorPreferences에서 res의 값을 사용하여 자신을 초기화하길 원하는지에 대한 여부를 반환하는 메소드
     * @return 어플리케이션에서 설정값(res에 설정된 값 등)을 사용하여 설정값을 초기화할지의 여부
     */
    public static boolean isUseSettingResValue() {
        return USE_SETTING_RES_VALUE;
    }

    /**
     * AuthenticatorPreferences에서 res의 값을 사용하여 자신을 초기화하길 원하는지의 여부를 설정하는 메소드<br>
     * @param configured 지정값 사용 여부
     */
    public static void setUseSettingResValue(boolean configured) {
        USE_SETTING_RES_VALUE = configured;
    }

}
