package org.alvivik.mobile.authenticator;

import org.alvivik.mobile.CommonPreferences;
import org.alvivik.mobile.cryptoutil.CryptoPreferences;
import org.alvivik.mobile.exception.IllegalImplementException;

/**
 * 사용자 어플리케이션에서 외부에서 설정가능한 내부 환경 설정값을 설정하기 위한 클래스
 */
public class AuthenticatorBuilder {

    // CommonPreferences values
    private String logTag;
    private String encoding;
    private String locale;

    // CryptoPreferences values
    private String cryptoAsymmetricTransformation;
    private String cryptoSymmetricTransformation;
    private byte[] cryptoInitialVector;

    // AuthenticatorPreferences values
    private byte[] authenticatorSalt;
    private int patternNodeNumVertical;
    private int patternNodeNumHorizontal;
    private int patternNodeNumNeed;
    private int patternNodeImageResId;
    private int patternNodeSizeResId;
    private int patternLineColor;
    private int patternLineWidth;
    private boolean patternPathVisible;
    private boolean patternErrPathVisible;
    private int patternMaxErrCount;


    /**
     * 생성자
     */
    public AuthenticatorBuilder() {
        // null and -1 mean "not set" here, and build() skips those fields. So -1 cannot be passed
        // as a real value: as an argb colour it is opaque white, but build() treats it as unset.
        logTag = null;
        encoding = null;
        locale = null;
        cryptoAsymmetricTransformation = null;
        cryptoSymmetricTransformation = null;
        cryptoInitialVector = null;
        authenticatorSalt = null;
        patternNodeNumVertical = -1;
        patternNodeNumHorizontal = -1;
        patternNodeNumNeed = -1;
        patternNodeImageResId = -1;
        patternNodeSizeResId = -1;
        patternLineColor = -1;
        patternLineWidth = -1;
        // The booleans have no "not set" marker. build() always applies them, so every build
        // writes false unless the matching setter was called.
        patternPathVisible = false;
        patternErrPathVisible = false;
        patternMaxErrCount = -1;
    }

    /**
     * 로그 태그를 설정하는 메소드
     * @param logTag 설정할 로그 태그
     * @return 빌더 자신의 객체
     * */
    public AuthenticatorBuilder setLogTag(String logTag) {
        this.logTag = logTag;
        return this;
    }

    /**
     * 인코딩 종류를 설정하는 메소드
     * @param encoding 설정할 인코딩 타입
     * @return 빌더 자신의 객체
     * */
    public AuthenticatorBuilder setEncoding(String encoding) {
        this.encoding = encoding;
        return this;
    }

    /**
     * 언어를 설정하는 메소드
     * @param locale 설정할 언어 타입
     * @return 빌더 자신의 객체
     */
    public AuthenticatorBuilder setLocale(String locale) {
        this.locale = locale;
        return this;
    }

    /**
     * 비대칭 알고리즘 종류를 설정하는 메소드
     * @param cryptoAsymmetricTransformation 비대칭 알고리즘 종류
     * @return 빌더 자신의 객체
     * */
    public AuthenticatorBuilder setAsymmetricTransformation(String cryptoAsymmetricTransformation) {
        this.cryptoAsymmetricTransformation = cryptoAsymmetricTransformation;
        return this;
    }

    /**
     * 대칭 알고리즘 종류를 설정하는 메소드
     * @param cryptoSymmetricTransformation 대칭 알고리즘 종류
     * @return 빌더 자신의 객체
     * */
    public AuthenticatorBuilder setSymmetricTransformation(String cryptoSymmetricTransformation) {
        this.cryptoSymmetricTransformation = cryptoSymmetricTransformation;
        return this;
    }

    /**
     * 대칭키 초기화 벡터를 설정하는 메소드</br>
     * 전달된 배열은 복사되어 저장된다.
     * @param initialVector 대칭키 초기화 벡터
     * @return 빌더 자신의 객체
     */
    public AuthenticatorBuilder setSymmetricInitialVector(byte[] initialVector) {
        // The array is copied, so later changes by the caller do not reach the builder. A null
        // argument throws NullPointerException here, not in build().
        cryptoInitialVector = new byte[initialVector.length];
        System.arraycopy(initialVector, 0, cryptoInitialVector, 0, initialVector.length);
        return this;
    }

    /**
     * 인증 정보를 암호화하기위한 SALT값을 설정하는 메소드
     * @param salt 암호화를 위해 사용할 salt값
     * @return 빌더 자신의 객체
     */
    public AuthenticatorBuilder setAuthenticatorSalt(byte[] salt) {
        // The array is copied for the same reason as the initial vector. A null salt throws
        // NullPointerException immediately.
        authenticatorSalt = new byte[salt.length];
        System.arraycopy(salt, 0, authenticatorSalt, 0, salt.length);
        return this;
    }

    /**
     * 패턴의 노드 개수 및 최소 허용 노드 개수를 설정하는 메소드<br>
     * @param patternNumNodeVerticalSet 수직축 노드 개수
     * @param patternNumNodeHorizontalSet 수평축 노드 개수
     * @param patternNumNodeNeedSet 최소 허용 노드의 개수
     * @return 빌더 자신의 객체
     */
    public AuthenticatorBuilder setNodePolicy(int patternNumNodeVerticalSet, int patternNumNodeHorizontalSet, int patternNumNodeNeedSet) {
        // Values are stored unchecked. Nothing here or in build() compares the need count with the
        // grid size or with getPatternMinNumNodesNeed().
        patternNodeNumVertical = patternNumNodeVerticalSet;
        patternNodeNumHorizontal = patternNumNodeHorizontalSet;
        patternNodeNumNeed = patternNumNodeNeedSet;
        return this;
    }

    /**
     * 패턴 노드에 대한 UI를 설정하는 메소드<br>
     * 노드의 이미지와 노드의 사이즈를 조절할 수 있다.
     * @param nodeImageResId 노드의 이미지 비트맵 리소스 id
     * @param nodeSizeResId 노드의 사이즈 dimen 리소스 id
     * @return 빌더 자신의 객체
     */
    public AuthenticatorBuilder setNodeUI(int nodeImageResId, int nodeSizeResId) {
        patternNodeImageResId = nodeImageResId;
        patternNodeSizeResId = nodeSizeResId;
        return this;
    }

    /**
     * 패턴 라인에 대한 UI를 설정하는 메소드<br>
     * 패턴의 색상과 너비를 조절할 수 있다.
     * @param patternPathColor 패턴 라인 색상 argb 값
     * @param patternPathWidth 패턴 라인 너비
     * @return 빌더 자신의 객체
     */
    public AuthenticatorBuilder setLineUI(int patternPathColor, int patternPathWidth) {
        patternLineColor = patternPathColor;
        patternLineWidth = patternPathWidth;
        return this;
    }

    /**
     * 패턴 입력 시 이전에 입력한 노드를 표시해주는 라인의 visibility 설정 메소드<br>
     * 설정값은 AuthenticatorPreferences.isPatternPathVisible()을 통해 확인할 수 있으며 기본값은 false
     * @param visible visibility
     * @return 빌더 자신의 객체
     */
    public AuthenticatorBuilder setPathVisible(boolean visible) {
        patternPathVisible = visible;
        return this;
    }

    /**
     * 최대 패턴 오류 횟수 설정 메소드<br>
     * @param patternMaxErrCountSet 최대 오류 횟수
     * @return 빌더 자신의 객체
     */
    public AuthenticatorBuilder setPatternMaxErrCount(int patternMaxErrCountSet) {
        patternMaxErrCount = patternMaxErrCountSet;
        return this;
    }

    /**
     * 패턴 입력 시 이전에 입력한 노드를 표시해주는 라인의 visibility(error일때) 설정 메소드<br>
     * 설정값은 AuthenticatorPreferences.isPatternErrPathVisible()을 통해 확인할 수 있으며 기본값은 false
     * @param visible visibility
     * @return 빌더 자신의 객체
     */
    public AuthenticatorBuilder setErrPathVisible(boolean visible) {
        patternErrPathVisible = visible;
        return this;
    }

    /**
     * 입력된 값을 환경설정에 적용시키는 메소드
     * @throws IllegalImplementException 입력받은 parameter가 규격에 맞지 않는 경우
     */
    public void build() throws IllegalImplementException {

        // Settings are applied in order: common, crypto, then pattern. An invalid locale makes
        // CommonPreferences.setLocale throw IllegalArgumentException. By then the log tag and
        // encoding are already applied, and nothing after the locale is applied.
        if(logTag != null) { CommonPreferences.setLogTag(logTag); }
        if(encoding != null) { CommonPreferences.setEncoding(encoding); }
        if(locale != null) { CommonPreferences.setLocale(locale); }

        if(cryptoAsymmetricTransformation != null) { CryptoPreferences.setAsymmetricTransformation(cryptoAsymmetricTransformation); }
        if(cryptoSymmetricTransformation != null) { CryptoPreferences.setSymmetricTransformation(cryptoSymmetricTransformation); }
        if(cryptoInitialVector != null) { CryptoPreferences.setInitialVector(cryptoInitialVector); }

        if(authenticatorSalt != null) { AuthenticatorPreferences.setSalt(authenticatorSalt); }

        // The grid changes only when both axes were given; a single axis is ignored.
        if(patternNodeNumVertical!=-1 && patternNodeNumHorizontal!=-1) { AuthenticatorPreferences.setPatternNumNode(patternNodeNumVertical, patternNodeNumHorizontal); }
        // Every build resets the required node count to 6. A value set earlier directly on
        // AuthenticatorPreferences is lost unless setNodePolicy supplied a need count.
        AuthenticatorPreferences.setPatternNumNodesNeed(6);
        if(patternNodeNumNeed!=-1) { AuthenticatorPreferences.setPatternNumNodesNeed(patternNodeNumNeed); }
        // Image and size are applied only as a pair.
        if(patternNodeSizeResId!=-1 && patternNodeImageResId!=-1) { AuthenticatorPreferences.setPatternNodeAttributes(patternNodeImageResId, patternNodeSizeResId); }
        // Both line values are applied together whenever either one differs from -1.
        if(patternLineWidth!=-1 || patternLineColor!=-1) { AuthenticatorPreferences.setPatternLineColor(patternLineColor); AuthenticatorPreferences.setPatternLineWidth(patternLineWidth); }
        // Always applied, because the booleans have no unset state.
        AuthenticatorPreferences.setPatternLineVisibility(patternPathVisible);
        AuthenticatorPreferences.setPatternLineErrVisibility(patternErrPathVisible);
        if(patternMaxErrCount!=-1) { AuthenticatorPreferences.setPatternMaxErrCount(patternMaxErrCount); }
    }

}
